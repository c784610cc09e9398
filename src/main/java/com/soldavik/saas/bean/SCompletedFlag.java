/*
 * Tracks two independent completion markers, one for a cached load and one for a network load,
 * both false at construction.
 */
package com.soldavik.saas.bean;

public class SCompletedFlag {
    private boolean shopOwnerFlag = false;//是否默认完成
    private boolean shopOwnerCacheFlag = false;

    public SCompletedFlag() {
        shopOwnerCacheFlag = false;
        shopOwnerFlag = false;
    }

    /**
     * Marks done one way only; only the plain setters further down can set a flag back to false.
     */
    public void setCacheCompleted()
    {
        shopOwnerCacheFlag = true;

    }

    public void setNetCompleted() {
        shopOwnerFlag = true;

    }

    /**
     * Gives the same result as isshopOwnerCacheFlag, and isNetCompleted mirrors it for the network
     * flag.
     */
    public boolean isCacheCompleted()//是否默认缓存完成
    {
        if (isshopOwnerCacheFlag())
            return true;
        return false;

    }

    public boolean isNetCompleted()//是否默认网络请求成功完成
    {
        if (isshopOwnerFlag()) {
            return true;
        }
        return false;

    }

    public boolean isshopOwnerFlag() {
        return shopOwnerFlag;
    }

    public void setshopOwnerFlag(boolean shopOwnerFlag) {
        this.shopOwnerFlag = shopOwnerFlag;
    }

    public boolean isshopOwnerCacheFlag() {
        return shopOwnerCacheFlag;
    }

    public void setshopOwnerCacheFlag(boolean shopOwnerCacheFlag) {
        this.shopOwnerCacheFlag = shopOwnerCacheFlag;
    }
}
