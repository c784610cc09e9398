package com.soldavik.bean;

import java.io.Serializable;

/**
 * 一个悬浮入口：页面标识和跳转地址
 */
public class SymboltemBean implements Serializable {
    private String symbol;
    private String jumpUrl;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
