package com.peltavan;

import java.io.Serializable;

/**
 * 路由入口项
 */
public class RouterCommonBean implements Serializable {

    private String id = "";
    private String name = "";
    private String symbol = "";
    private String state = "";
    private String jumpType = "";
    private String url = "";
    private String params = "";
    private String norIcon = "";
    private String pressIcon = "";
    private String unableIcon = "";
    private String tip = "";
    private String alert = "";
    private String markPointName = "";
    private int number;
    private String subhead = "";
    private String btntxt = "";
    private AuthCheckParamBean authCheckParam;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getNorIcon() {
        return norIcon;
    }

    public void setNorIcon(String norIcon) {
        this.norIcon = norIcon;
    }

    public String getPressIcon() {
        return pressIcon;
    }

    public void setPressIcon(String pressIcon) {
        this.pressIcon = pressIcon;
    }

    public String getUnableIcon() {
        return unableIcon;
    }

    public void setUnableIcon(String unableIcon) {
        this.unableIcon = unableIcon;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getMarkPointName() {
        return markPointName;
    }

    public void setMarkPointName(String markPointName) {
        this.markPointName = markPointName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getSubhead() {
        return subhead;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public String getBtntxt() {
        return btntxt;
    }

    public void setBtntxt(String btntxt) {
        this.btntxt = btntxt;
    }

    public AuthCheckParamBean getAuthCheckParam() {
        return authCheckParam;
    }

    public void setAuthCheckParam(AuthCheckParamBean authCheckParam) {
        this.authCheckParam = authCheckParam;
    }
}
