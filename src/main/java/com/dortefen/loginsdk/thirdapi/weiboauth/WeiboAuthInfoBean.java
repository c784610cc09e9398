/*
 * Mutable holder for the outcome of a Weibo authorization, filled through setters or by direct
 * field writes, since every field is public and the accessors add no checks. WeiboSignInAuth
 * passes a freshly created one when no implementation is injected, so callers then see null
 * strings, an expiry of 0 and a false session flag.
 */
package com.dortefen.loginsdk.thirdapi.weiboauth;

import android.content.Context;

/**
 * 微博授权结果
 *
 */

public class WeiboAuthInfoBean {

    /** token */
    public String  token;

    /** token 过期时间 */
    public long    expiresTime;

    /** 微博唯一uid */
    public String  uid;

    /** 刷新token */
    public String  refreshToken;

    /** 微博会话信息是否存在 */
    public boolean isSessionValid;

    /** 上下文 */
    public Context context;

    /** 微博AppKey */
    public String  consumerKeySina;

    /** 错误信息 */
    public String  errorMessage;

    public String getConsumerKeySina() {
        return consumerKeySina;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public boolean isSessionValid() {
        return isSessionValid;
    }

    public void setConsumerKeySina(String consumerKeySina) {
        this.consumerKeySina = consumerKeySina;
    }


    /**
     * Context has a setter but no getter; in this class it is read only by toString.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Sets isSessionValid; the parameter name differs, but it is the same field that
     * isSessionValid() returns.
     */
    public void setSessionValid(boolean sessionValid) {
        isSessionValid = sessionValid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // The output includes the token and refresh token as plain text, plus the Context's own
        // toString, so printing the bean exposes these values wherever the text goes.
        return "WeiboAuthInfoBean{" +
                "token='" + token + '\'' +
                ", expiresTime=" + expiresTime +
                ", uid='" + uid + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", isSessionValid=" + isSessionValid +
                ", context=" + context +
                ", consumerKeySina='" + consumerKeySina + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
