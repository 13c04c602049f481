// The value app/callbacks/DefaultFactory builds on each call (library class not identified); it
// holds nothing.
package app.callbacks;

public final class DefaultInstance {
}
