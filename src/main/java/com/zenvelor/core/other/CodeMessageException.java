package com.zenvelor.core.other;

/**
 * 带错误码的异常，错误码和描述由抛出处给出
 */
public class CodeMessageException extends Exception {

    private final int code;

    public CodeMessageException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
