package com.dortefen.certify.thrid.parsefull;

/**
 * 把响应文本解析为结果对象
 */
public interface NetParse {

    Object parse(String body) throws Exception;
}
