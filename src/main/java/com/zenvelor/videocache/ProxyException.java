package com.zenvelor.videocache;

/**
 * 代理缓存过程中的异常
 */
public class ProxyException extends Exception {

    public ProxyException(String message) {
        super(message);
    }

    public ProxyException(String message, Throwable cause) {
        super(message, cause);
    }
}
