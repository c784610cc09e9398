package com.dortefen.loginsdk.network;

/**
 * 把响应文本转换为结果对象
 */
public interface ResponseParser<T> {

    T parse(String response) throws Exception;
}
