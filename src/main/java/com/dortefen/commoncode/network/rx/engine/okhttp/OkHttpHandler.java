package com.dortefen.commoncode.network.rx.engine.okhttp;

import com.dortefen.commoncode.network.rx.RxRequest;
import com.dortefen.commoncode.network.toolbox.ICommonHeader;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 进程内唯一的 OkHttp 执行者：持有 OkHttpClient 与公共 Header，把 RxRequest 转成 okhttp 请求并执行
 */
public final class OkHttpHandler {

    private static final OkHttpHandler INSTANCE = new OkHttpHandler();

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private volatile ICommonHeader mCommonHeader;

    private OkHttpHandler() {
    }

    public static OkHttpHandler getInstance() {
        return INSTANCE;
    }

    public ICommonHeader getCommonHeader() {
        return mCommonHeader;
    }

    public void setCommonHeader(ICommonHeader commonHeader) {
        mCommonHeader = commonHeader;
    }

    /**
     * 执行请求；网络失败时按 retryTimes 重试。调用方负责关闭返回的 Response。
     */
    public Response execute(RxRequest<?> rxRequest) throws IOException {
        OkHttpClient client = mClient;
        if (rxRequest.getTimeout() > 0) {
            client = mClient.newBuilder()
                    .callTimeout(rxRequest.getTimeout(), TimeUnit.MILLISECONDS)
                    .build();
        }
        Request request = buildRequest(rxRequest);
        IOException failure = null;
        for (int i = 0; i <= rxRequest.getRetryTimes(); i++) {
            try {
                return client.newCall(request).execute();
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }

    Request buildRequest(RxRequest<?> rxRequest) {
        Headers.Builder headers = new Headers.Builder();
        for (Map.Entry<String, String> entry : rxRequest.getHeaders().entrySet()) {
            headers.add(entry.getKey(), entry.getValue());
        }
        ICommonHeader commonHeader = mCommonHeader;
        Map<String, String> common = commonHeader == null ? null : commonHeader.get(rxRequest.getUrl());
        if (common != null) {
            for (Map.Entry<String, String> entry : common.entrySet()) {
                // 已存在同名Header时不再添加
                if (headers.get(entry.getKey()) == null && entry.getValue() != null) {
                    headers.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request.Builder builder = new Request.Builder().headers(headers.build());
        if (rxRequest.getMethod() == RxRequest.POST || !rxRequest.getFiles().isEmpty()) {
            builder.url(rxRequest.getUrl()).post(buildBody(rxRequest));
        } else {
            HttpUrl.Builder url = HttpUrl.get(rxRequest.getUrl()).newBuilder();
            for (Map.Entry<String, String> entry : rxRequest.getParams().entrySet()) {
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.url(url.build()).get();
        }
        return builder.build();
    }

    private RequestBody buildBody(RxRequest<?> rxRequest) {
        if (rxRequest.getFiles().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : rxRequest.getParams().entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : rxRequest.getParams().entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (RxRequest.FilePart part : rxRequest.getFiles()) {
            multipart.addFormDataPart(part.formName, part.fileName,
                    RequestBody.create(MediaType.parse(part.mimeType), part.file));
        }
        return multipart.build();
    }
}
