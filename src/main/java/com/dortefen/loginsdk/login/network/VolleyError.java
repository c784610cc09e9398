package com.dortefen.loginsdk.login.network;

/**
 * 登录接口请求失败：网络错误、非 2xx 响应或响应无法解析
 */
public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
