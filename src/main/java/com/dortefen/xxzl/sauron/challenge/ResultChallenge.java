package com.dortefen.xxzl.sauron.challenge;

public enum ResultChallenge {
    BUSINESS_DATA_FAULT(-1, "业务数据错误"),
    NETWORK_FAULT(-2, "网络错误"),
    TYPE_UNSUPPORTED(-3, "不支持的验证方式"),
    VERIFY_FAULT(-4, "验证失败"),
    CANCEL(-5, "用户取消验证");

    private final int code;
    private final String message;

    ResultChallenge(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
