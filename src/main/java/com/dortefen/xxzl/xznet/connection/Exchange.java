/*
 * Carries one request and its response over a single HttpURLConnection. It copies request headers
 * onto the connection, hands out a buffered stream for the request body, then reads back the
 * status, headers and body stream. The response body is wrapped in ResponseBodySource, which
 * counts bytes against the declared length and reports completion or failure once through
 * bodyComplete. Headers and any body must be written before readResponseHeaders, because the
 * connection sends the request when the response code is first asked for.
 */
package com.dortefen.xxzl.xznet.connection;

import com.dortefen.xxzl.xznet.Call;
import com.dortefen.xxzl.xznet.Headers;
import com.dortefen.xxzl.xznet.XZRequest;
import com.dortefen.xxzl.xznet.XZResponse;
import com.dortefen.xxzl.xznet.XZResponseBody;
import com.dortefen.xxzl.xznet.http.RealResponseBody;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;

public final class Exchange {

    final Call call;
    final HttpURLConnection connection;

    private RequestBodySink requestBody;

    public Exchange(Call call, HttpURLConnection connection) {
        this.call = call;
        this.connection = connection;
    }

    public HttpURLConnection connection(){ return connection; }

    /** Copies the request headers onto the connection. */
    public void writeRequestHeaders(XZRequest request) throws IOException {
        HttpURLConnection connection = connection();
        Headers headers = request.headers();

        // Each name gets one string through setRequestProperty, which replaces any earlier value
        // for that name.
        for ( String name : headers.names() ) {
            connection.setRequestProperty(name, headers.get(name));
        }
    }

    public OutputStream createRequestBody(XZRequest request , boolean duplex) throws IOException {

        request.body().contentLength();
        // Output must be enabled before getOutputStream() is called.
        connection().setDoOutput(true);
        OutputStream out = connection().getOutputStream();
        // The sink is kept so flushRequest() can push any buffered bytes to the connection.
        requestBody = new RequestBodySink(out);
        return requestBody;
    }


    private final class RequestBodySink extends BufferedOutputStream {

        public RequestBodySink(OutputStream out) {
            super(out);
        }

        public RequestBodySink(OutputStream out, int size) {
            super(out, size);
        }
    }

    public void flushRequest() throws IOException {
        // Does nothing when no body stream was created.
        if (requestBody != null) requestBody.flush();
    }

    public void finishRequest() throws IOException {

    }

    public void noRequestBody() {

    }

    public XZResponse.Builder readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            HttpURLConnection connection = connection();
            // getResponseCode() sends the request if it has not been sent yet and blocks until the
            // status line arrives.
            XZResponse.Builder responseBuilder = new XZResponse.Builder()
                    .code(connection.getResponseCode())
                    .message(connection.getResponseMessage())
                    .headers(readHeaders());

            return responseBuilder;
        } catch (IOException e) {
            trackFailure(e);
            throw e;
        }

    }

    private Headers readHeaders() {
        Headers.Builder headers =  new Headers.Builder();
        for (final String key : connection().getHeaderFields().keySet()){
            // HttpURLConnection reports the status line under a null key, which is not a header
            // and is skipped.
            if (key == null) continue;

            // A repeated header is reported as a list, and every value is kept.
            for (String value : connection().getHeaderFields().get(key)) {
                headers.add(key, value);
            }
        }
        return headers.build();
    }

    public void responseHeadersStart() {

    }

    public void responseHeadersEnd(XZResponse response) {

    }

    public XZResponseBody openResponseBody(XZResponse response) throws IOException {

        try {
            String contentType = connection().getContentType();
            // getContentLength() gives -1 when the length is unknown, which ResponseBodySource
            // treats as unlimited.
            long contentLength = connection().getContentLength();

            // For error status codes such as 404, getInputStream() throws, so those responses
            // surface here as an IOException.
            InputStream inputStream = connection().getInputStream();
            ResponseBodySource source = new ResponseBodySource(inputStream,contentLength) ;
            return new RealResponseBody(contentType, contentLength, source);
        } catch (IOException e) {
            trackFailure(e);
            throw e;
        }
    }

    /**
     * Returns e unchanged so callers can rethrow it in one statement.
     */
    IOException bodyComplete(
            long bytesRead, boolean responseDone, boolean requestDone, IOException e) {
        if (e != null) {
            trackFailure(e);
        }
        return e;
    }

    void trackFailure(IOException e) {
    }

    /**
     * Only read(byte[], int) counts bytes; the inherited read methods pass data through without
     * counting. Completion is reported once: on end of stream, on reaching the declared length, on
     * close, or on the first IOException.
     */
    final class ResponseBodySource extends BufferedInputStream {
        /** the total bytes read so far */
        private long bytesReceived;

        private final long contentLength;

        /** True once this stream has been closed. */
         private boolean closed;

        private boolean completed;

        ResponseBodySource( InputStream source, long contentLength) {
            super(source);
            this.contentLength = contentLength;

            // An empty body counts as complete before any read.
            if (contentLength == 0L) complete(null);
        }

        public long read(byte[] sink, int byteCount) throws IOException {
            if (closed) throw new IllegalStateException("closed");

            try {
                long read = super.read(sink,0,byteCount);

                if (read == -1L) {
                    complete(null);
                    return -1L;
                }

                long newByteCount = bytesReceived + read;
                // With a declared length of 100, reads of 60 and then 50 give 110 and throw; a
                // length of -1 turns this check off.
                if (contentLength != -1L && newByteCount > contentLength) {
                    throw new ProtocolException("expected " + contentLength + " bytes but received " + newByteCount);
                }

                bytesReceived = newByteCount;
                // Reaching exactly the declared length completes the body without waiting for -1.
                if (newByteCount == contentLength) {
                    complete(null);
                }

                return read;
            } catch (IOException e) {
                // Any failure, including the protocol error above, is reported once through
                // complete() and then rethrown.
                throw complete(e);
            }
        }



        @Override
        public void close() throws IOException {
            // A second close is ignored; after the first, read() throws IllegalStateException.
            if (closed) return;
            closed = true;
            try {
                super.close();
                complete(null);
            } catch (IOException e) {
                throw complete(e);
            }
        }

        IOException complete(IOException e) {
            if (completed) return e; // Do not notify twice.

            completed = true;
            return bodyComplete(bytesReceived, true, false, e);
        }
    }
}
