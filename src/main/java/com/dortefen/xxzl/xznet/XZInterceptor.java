package com.dortefen.xxzl.xznet;

import java.io.IOException;

/**
 * 拦截器：观察、修改请求和响应，并交给链上的下一个
 */
public interface XZInterceptor {
    XZResponse intercept(Chain chain) throws IOException;

    interface Chain {
        XZRequest request();

        XZResponse proceed(XZRequest request) throws IOException;

        Call call();
    }
}
