// Joins the cleaned-up name to okhttp3.Response.Builder (what ExchangeCodec.readResponseHeaders returns).
package http;

import okhttp3.Response;

public class MapScreenState extends Response.Builder {
}
