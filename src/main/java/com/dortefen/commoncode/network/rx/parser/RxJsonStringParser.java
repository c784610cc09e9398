package com.dortefen.commoncode.network.rx.parser;

import com.dortefen.commoncode.network.rx.RxRequest;

import org.json.JSONException;

import okhttp3.Response;

/**
 * 响应体为 JSON 文本，由子类的 {@link #parse(String)} 转成 T
 */
public abstract class RxJsonStringParser<T> extends RxParser<T> {

    @Override
    public T parse(RxRequest<T> request, Response response) throws Exception {
        return parse(bodyString(request, response));
    }

    public abstract T parse(String input) throws JSONException;
}
