package com.dortefen.xxzl.sauron.challenge;

/**
 * 人机验证结果回调
 */
public interface SauronChallengeCallback {
    /**
     * 验证通过，服务端已放行该 Sec-Access-ID 的请求
     */
    void success();

    void failure(int code, String message);
}
