/*
 * Serializable holder for a single pubInfo string, exposed through a plain getter and setter pair.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class ShopAuthorityBean implements Serializable {
    private String pubInfo;

    public String getPubInfo() {
        return pubInfo;
    }

    public void setPubInfo(String pubInfo) {
        this.pubInfo = pubInfo;
    }
}
