/*
 * Contract for writing an HTTP request and reading its response over an OkHttp connection,
 * covering headers, the body sink and source, flushing, finishing and cancelling.
 */
package codec;

import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Connection;

import okio.Sink;
import okio.Source;

import java.io.IOException;

public interface ExchangeCodec {

    void finishRequest() throws IOException;

    void flushRequest() throws IOException;

    Source openResponseBody(Response response);

    void cancel();

    long reportedLength(Response response);

    Sink createRequestBody(Request request, long nBytes);

    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    Connection getConnection();

    void writeRequestHeaders(Request request) throws IOException;

}
