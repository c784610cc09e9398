/*
 * Holds a shop's id and source plus a shop type that the constructor sets to 2.
 */
package com.common.gmacs.parse.contact;

/**
 * 店铺参数
 */
public class ShopParams {

    /**
     * Public and writable, so callers may change the type after construction, while the id and
     * source stay fixed.
     */
    public  int mShopType; // 店铺类型，默认为2

    private String shopId;
    private int shopSource;

    /**
     * 构造函数
     * @param shopId 店铺的userId
     * @param shopSource 店铺的source
     */
    public ShopParams(String shopId, int shopSource) {
        this.shopId = shopId;
        this.shopSource = shopSource;
        mShopType = 2;
    }

    public String getShopId() {
        return shopId;
    }

    public int getShopSource() {
        return shopSource;
    }

    public int getShopType() {
        return mShopType;
    }
}
