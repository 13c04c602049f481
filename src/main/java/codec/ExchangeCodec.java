package codec;

import http.MapScreenState;
import okhttp3.Request;
import okhttp3.Response;

import connection.Connection;

import io.BodySink;
import io.BodySource;

import java.io.IOException;

/**
 * Writes one request and reads its response over the connection from getConnection.
 */
public interface ExchangeCodec {

    void finishRequest() throws IOException;

    void flushRequest() throws IOException;

    BodySource openResponseBody(Response response);

    void cancel();

    long reportedLength(Response response);

    BodySink createRequestBody(Request request, long nBytes);

    MapScreenState readResponseHeaders(boolean expectContinue) throws IOException;

    Connection getConnection();

    void writeRequestHeaders(Request request) throws IOException;

}
