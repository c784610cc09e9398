package com.dortefen.loginsdk.model;

/**
 * QQ 授权得到的资料：beta 为 openId，gamma 为头像地址，delta 为昵称，epsilon 为性别
 */
public class ContactBean {

    private String beta;
    private String gamma;
    private String delta;
    private String epsilon;

    public String getBeta() {
        return beta;
    }

    public void setBeta(String beta) {
        this.beta = beta;
    }

    public String getGamma() {
        return gamma;
    }

    public void setGamma(String gamma) {
        this.gamma = gamma;
    }

    public String getDelta() {
        return delta;
    }

    public void setDelta(String delta) {
        this.delta = delta;
    }

    public String getEpsilon() {
        return epsilon;
    }
}
