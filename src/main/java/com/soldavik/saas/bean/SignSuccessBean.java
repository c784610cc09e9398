package com.soldavik.saas.bean;

import java.io.Serializable;

/**
 * Answer of the sign-in (online status) request; the callers read nothing from it beyond its
 * arrival.
 */
public class SignSuccessBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
