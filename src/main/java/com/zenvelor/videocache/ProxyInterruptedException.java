package com.zenvelor.videocache;

/**
 * 代理任务被停止时抛出，只记为调试日志
 */
public class ProxyInterruptedException extends ProxyException {

    public ProxyInterruptedException(String message) {
        super(message);
    }
}
