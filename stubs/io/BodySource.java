// Joins the cleaned-up name to okio.Source.
package io;

public interface BodySource extends okio.Source {
}
