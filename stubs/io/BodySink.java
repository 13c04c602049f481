// Joins the cleaned-up name to okio.Sink.
package io;

public interface BodySink extends okio.Sink {
}
