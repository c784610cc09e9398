package com.zenvelor.videocache;

/**
 * 源站对请求回答了错误状态（如 404）时抛出：再请求也是同样的回答，不重试
 */
public class SourceErrorException extends ProxyException {

    public SourceErrorException(String message) {
        super(message);
    }
}
