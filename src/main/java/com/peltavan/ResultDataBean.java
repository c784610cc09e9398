package com.peltavan;

import java.io.Serializable;

/**
 * JS 协议的公共部分：function 为协议方法名，子类的 params 为该方法的参数
 */
public class ResultDataBean implements Serializable {

    private String function;

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
