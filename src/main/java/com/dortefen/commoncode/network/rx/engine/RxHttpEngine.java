package com.dortefen.commoncode.network.rx.engine;

import com.dortefen.commoncode.network.rx.RxRequest;
import com.dortefen.commoncode.network.rx.engine.okhttp.OkHttpHandler;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Response;
import rx.Observable;

/**
 * 执行 RxRequest：exec 返回发出解析结果的 Observable（订阅时才发请求），execSync 在当前线程执行。
 * 非 2xx 的响应以 IOException 失败。
 */
public class RxHttpEngine {

    private final OkHttpHandler mHandler;

    public RxHttpEngine(OkHttpHandler handler) {
        mHandler = handler;
    }

    public <T> Observable<T> exec(final RxRequest<T> request) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return execSync(request).exec();
            }
        });
    }

    public <T> SyncCall<T> execSync(final RxRequest<T> request) {
        return new SyncCall<T>() {
            @Override
            public T exec() throws Exception {
                if (request.getParser() == null) {
                    throw new IllegalArgumentException("RxRequest has no parser: " + request.getUrl());
                }
                try (Response response = mHandler.execute(request)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + request.getUrl());
                    }
                    return request.getParser().parse(request, response);
                }
            }
        };
    }

    /**
     * 一次同步执行
     */
    public interface SyncCall<T> {
        T exec() throws Exception;
    }
}
