package com.soldavik.bean.shop;

import java.io.Serializable;

public class BusinessPlatformBean implements Serializable {
    private String norIcon;
    private String name;
    private int jumpType;
    private String symbol;
    private String uri;
    private String params;

    public String getNorIcon() {
        return norIcon;
    }

    public void setNorIcon(String norIcon) {
        this.norIcon = norIcon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
