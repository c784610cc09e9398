/*
 * Serializable holder for the mboId, detailUrl and payMoney strings, with getters and setters and
 * no logic; payMoney stays a String, so any arithmetic on it needs parsing first.
 */
package com.peltavan;

import java.io.Serializable;

public class BuyGrabOrderBean implements Serializable {


    private String mboId;
    private String detailUrl;
    private String payMoney;

    public String getMboId() {
        return mboId;
    }

    public void setMboId(String mboId) {
        this.mboId = mboId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
