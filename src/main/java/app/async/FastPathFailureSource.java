/*
 * Abstract base with a single hook that subclasses implement to return a Throwable.
 */
package app.async;

public abstract class FastPathFailureSource {

    public abstract Throwable tryInternalFastPathGetFailure();
}
