package com.dortefen.xxzl.xznet.http;

import com.dortefen.xxzl.xznet.Call;
import com.dortefen.xxzl.xznet.XZInterceptor;
import com.dortefen.xxzl.xznet.XZRequest;
import com.dortefen.xxzl.xznet.XZResponse;
import com.dortefen.xxzl.xznet.connection.Exchange;

import java.io.IOException;
import java.util.List;

/**
 * 拦截器链：每次proceed交给下一个拦截器，最后一个负责和服务器通信
 */
public final class RealInterceptorChain implements XZInterceptor.Chain {
    private final List<XZInterceptor> interceptors;
    private final Exchange exchange;
    private final int index;
    private final XZRequest request;
    private final Call call;
    private final int connectTimeout;
    private final int readTimeout;
    private final int writeTimeout;
    private int calls;

    public RealInterceptorChain(List<XZInterceptor> interceptors, Exchange exchange, int index,
                                XZRequest request, Call call, int connectTimeout, int readTimeout,
                                int writeTimeout) {
        this.interceptors = interceptors;
        this.exchange = exchange;
        this.index = index;
        this.request = request;
        this.call = call;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    @Override
    public XZRequest request() {
        return request;
    }

    @Override
    public Call call() {
        return call;
    }

    public Exchange exchange() {
        if (exchange == null) throw new IllegalStateException();
        return exchange;
    }

    @Override
    public XZResponse proceed(XZRequest request) throws IOException {
        return proceed(request, exchange);
    }

    public XZResponse proceed(XZRequest request, Exchange exchange) throws IOException {
        if (index >= interceptors.size()) throw new AssertionError();
        calls++;
        // 已经建立连接后，每个拦截器只能proceed一次
        if (this.exchange != null && calls > 1) {
            throw new IllegalStateException("network interceptor " + interceptors.get(index - 1)
                    + " must call proceed() exactly once");
        }

        RealInterceptorChain next = new RealInterceptorChain(interceptors, exchange, index + 1,
                request, call, connectTimeout, readTimeout, writeTimeout);
        XZInterceptor interceptor = interceptors.get(index);
        XZResponse response = interceptor.intercept(next);
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptor + " returned null");
        }
        if (response.body() == null) {
            throw new IllegalStateException("interceptor " + interceptor + " returned a response with no body");
        }
        return response;
    }
}
