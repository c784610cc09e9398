package com.dortefen.xxzl.sauron;

/**
 * 子能力被配置禁用或不可用时抛出，code 为服务端下发的授权码或 LogEnum 的错误码
 */
public class ServiceDisabledException extends Exception {
    private final String code;

    public ServiceDisabledException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
