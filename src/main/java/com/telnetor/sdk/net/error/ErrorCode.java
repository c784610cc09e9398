package com.telnetor.sdk.net.error;

public enum ErrorCode {
    NETWORK_ERROR(-1, "网络异常，请稍后再试"),
    EMPTY_RESULT(-2, "返回数据为空"),
    PARSE_ERROR(-3, "数据解析错误");

    private final int value;
    private final String message;

    ErrorCode(int value, String message) {
        this.value = value;
        this.message = message;
    }

    public int getValue() {
        return value;
    }

    public String getMessage() {
        return message;
    }
}
