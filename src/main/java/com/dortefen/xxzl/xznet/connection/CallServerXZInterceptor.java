package com.dortefen.xxzl.xznet.connection;

import com.dortefen.xxzl.xznet.XZInterceptor;
import com.dortefen.xxzl.xznet.XZRequest;
import com.dortefen.xxzl.xznet.XZResponse;
import com.dortefen.xxzl.xznet.http.RealInterceptorChain;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ProtocolException;

/**
 * 链上最后一个拦截器：写出请求，读回响应
 */
public final class CallServerXZInterceptor implements XZInterceptor {
    private final boolean forWebSocket;

    public CallServerXZInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public XZResponse intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Exchange exchange = realChain.exchange();
        XZRequest request = realChain.request();

        exchange.writeRequestHeaders(request);
        if (!request.method().equals("GET") && !request.method().equals("HEAD") && request.body() != null) {
            try (OutputStream requestBody = exchange.createRequestBody(request, false)) {
                request.body().writeTo(requestBody);
            }
        } else {
            exchange.noRequestBody();
        }
        exchange.finishRequest();

        exchange.responseHeadersStart();
        XZResponse response = exchange.readResponseHeaders(false)
                .request(request)
                .build();
        exchange.responseHeadersEnd(response);

        response = response.newBuilder()
                .body(exchange.openResponseBody(response))
                .build();

        int code = response.code();
        if ((code == 204 || code == 205) && response.body().contentLength() > 0) {
            throw new ProtocolException(
                    "HTTP " + code + " had non-zero Content-Length: " + response.body().contentLength());
        }
        return response;
    }
}
