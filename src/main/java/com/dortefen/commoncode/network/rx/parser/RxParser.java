package com.dortefen.commoncode.network.rx.parser;

import com.dortefen.commoncode.network.monitor.OOMReporter;
import com.dortefen.commoncode.network.rx.RxRequest;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 把成功的响应转成请求的结果类型，在请求线程上调用
 */
public abstract class RxParser<T> {

    public abstract T parse(RxRequest<T> request, Response response) throws Exception;

    /**
     * 响应体文本；超过 OOMReporter 的大小上限时上报并抛出 IOException，不读入内存
     */
    protected String bodyString(RxRequest<T> request, Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return "";
        }
        OOMReporter.checkSize(request.getUrl(), body.contentLength());
        return body.string();
    }
}
