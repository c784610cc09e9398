package com.dortefen.xxzl.ianus;

/**
 * 手机号校验的结果
 */
public interface IanusListener {
    /**
     * @param token 校验通过后的token
     * @param extra 补充信息（json）
     */
    void onSuccess(String token, String extra);

    void onFailed(int code, String msg);
}
