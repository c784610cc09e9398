/*
 * Serializable payload pairing a hint string with a list of ShopInfoBean entries; both start null
 * until set, and the getter returns the stored list itself rather than a copy.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

public class ShopInfoListBean implements Serializable {
    private String hint;
    private List<ShopInfoBean> shopList;

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public List<ShopInfoBean> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopInfoBean> shopList) {
        this.shopList = shopList;
    }
}
