// Joins the cleaned-up name to okhttp3.Connection.
package connection;

public interface Connection extends okhttp3.Connection {
}
