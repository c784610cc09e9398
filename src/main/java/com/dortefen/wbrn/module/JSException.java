package com.dortefen.wbrn.module;

/**
 * js端上报的错误，堆栈由上报的信息组成
 */
public class JSException extends Exception {

    public JSException(String message) {
        super(message);
    }
}
