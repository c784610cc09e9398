package com.soldavik.bean.shop;

import com.peltavan.AuthCheckParamBean;

import java.io.Serializable;

public class ShopBannerListBean implements Serializable {
    private AuthCheckParamBean authCheckParam;
    private String url;
    private String pic;
    private String jumpType;
    private String symbol;

    public AuthCheckParamBean getAuthCheckParam() {
        return authCheckParam;
    }

    public void setAuthCheckParam(AuthCheckParamBean authCheckParam) {
        this.authCheckParam = authCheckParam;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
