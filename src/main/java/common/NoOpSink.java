/*
 * Holds one shared instance of a Dispatchers subclass that adds no members.
 */
package common;

import ui.util.Dispatchers;

public final class NoOpSink extends Dispatchers {
    public static final NoOpSink instance = new NoOpSink();

}
