package com.dortefen.loginsdk.network;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.thread.CancellableTask;
import com.dortefen.loginsdk.thread.ThreadHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 异步请求：execute 在工作线程经 {@link WubaHttpClient} 发出，解析后在主线程回调；cancel 之后不再回调。
 * {@link GetRequest} 以 GET 发出，其余以 POST 表单发出
 */
public abstract class WuBaRequest<T> implements ApiRequest {

    private static final String TAG = "WuBaRequest";

    private final String url;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> urlParams = new HashMap<>();
    private final Map<String, String> bodyParams = new HashMap<>();
    private ResponseParser<T> parser;
    private RequestCallback<T> callback;
    private boolean businessTokenRequired;
    private File file;
    private String fileFieldName;
    private volatile boolean canceled;

    protected WuBaRequest(String url) {
        this.url = url;
    }

    public WuBaRequest<T> addHeaders(Map<String, String> map) {
        if (map != null) {
            headers.putAll(map);
        }
        return this;
    }

    public WuBaRequest<T> addUrlParams(Map<String, String> map) {
        if (map != null) {
            urlParams.putAll(map);
        }
        return this;
    }

    public WuBaRequest<T> addBodyParams(Map<String, String> map) {
        if (map != null) {
            bodyParams.putAll(map);
        }
        return this;
    }

    public WuBaRequest<T> setParser(ResponseParser<T> parser) {
        this.parser = parser;
        return this;
    }

    public WuBaRequest<T> setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public WuBaRequest<T> setBusinessTokenRequired(boolean required) {
        this.businessTokenRequired = required;
        return this;
    }

    public WuBaRequest<T> setFile(String fieldName, File file) {
        this.fileFieldName = fieldName;
        this.file = file;
        return this;
    }

    /**
     * 构建完成，之后以 send 发出
     */
    public WuBaRequest<T> build() {
        return this;
    }

    /**
     * 同 execute
     */
    public WuBaRequest<T> send() {
        return execute();
    }

    /**
     * 发出请求并返回自身，便于之后 cancel
     */
    public WuBaRequest<T> execute() {
        ThreadHelper.runTask(new CancellableTask(TAG) {
            @Override
            public void run() {
                deliver();
            }
        });
        return this;
    }

    /**
     * 在当前线程发出并返回解析结果，不经回调；失败时抛出
     */
    public T executeSync() throws Exception {
        ApiResponse response = WubaHttpClient.executeRequest(this);
        if (response == null) {
            throw new IllegalArgumentException("url 不合法：" + url);
        }
        if (!response.isSuccessful()) {
            throw new IOException(response.message != null ? response.message : "http " + response.statusCode);
        }
        return parser != null ? parser.parse(response.body) : null;
    }

    public void cancel() {
        if (!canceled) {
            canceled = true;
            final RequestCallback<T> cb = callback;
            if (cb != null) {
                ThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onCancel();
                    }
                });
            }
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    private void deliver() {
        T result = null;
        Exception error = null;
        try {
            result = executeSync();
        } catch (Exception e) {
            LOGGER.d(TAG, "request failed", e);
            error = e;
        }
        final T finalResult = result;
        final Exception finalError = error;
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                if (canceled || callback == null) {
                    return;
                }
                if (finalError != null) {
                    callback.onError(finalError);
                } else {
                    callback.onSuccess(finalResult);
                }
            }
        });
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Map<String, String> getQueryParams() {
        return urlParams;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public Map<String, String> getFormParams() {
        return bodyParams;
    }

    @Override
    public boolean isBusinessTokenRequired() {
        return businessTokenRequired;
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public String getFileFieldName() {
        return fileFieldName;
    }

    public static class PostRequest<T> extends WuBaRequest<T> {
        public PostRequest(String url) {
            super(url);
        }
    }

    public static class GetRequest<T> extends WuBaRequest<T> {
        public GetRequest(String url) {
            super(url);
        }
    }
}
