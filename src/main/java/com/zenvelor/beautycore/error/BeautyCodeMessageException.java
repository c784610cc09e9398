package com.zenvelor.beautycore.error;

/**
 * 美颜模块带错误码的异常
 */
public class BeautyCodeMessageException extends Exception {

    private final int code;

    public BeautyCodeMessageException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
