package com.dortefen.commoncode.network.rx.parser;

import com.dortefen.commoncode.network.rx.RxRequest;

import okhttp3.Response;

/**
 * 结果为响应体文本
 */
public class RxStringParser extends RxParser<String> {

    @Override
    public String parse(RxRequest<String> request, Response response) throws Exception {
        return bodyString(request, response);
    }
}
