package com.dortefen.rn.net.bean;

import com.dortefen.commoncode.network.rx.RxRequest;
import com.dortefen.commoncode.network.rx.parser.RxParser;

import java.util.List;

/**
 * RN SDK 请求的描述：地址、参数、解析与方法，由子类生成RxRequest
 */
public abstract class RNBaseRequest<T> {

    public abstract String url();

    public abstract RxRequest<T> createRxRequest();

    public abstract RxParser<T> parser();

    public abstract List<Param> params();

    /**
     * 0 GET, 1 POST
     */
    public abstract int method();

    public static class Param {
        public final String key;
        public final Object value;

        public Param(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
