/*
 * Tracks two one-way completion flags, one for a cached load and one for a network load, both
 * starting false.
 */
package com.ralbevex.tripartitesaas.bean.home;

public class TSCompletedFlag {
    private boolean shopOwnerFlag = false;
    private boolean shopOwnerCacheFlag = false;

    public TSCompletedFlag() {
        shopOwnerCacheFlag = false;
        shopOwnerFlag = false;
    }

    /**
     * Only raises the cache flag; setshopOwnerCacheFlag is the one way to lower it again.
     */
    public void setCacheCompleted() {
        shopOwnerCacheFlag = true;
    }

    public void setNetCompleted() {
        shopOwnerFlag = true;
    }

    /**
     * Gives the same answer as isshopOwnerCacheFlag; isNetCompleted likewise mirrors
     * isshopOwnerFlag.
     */
    public boolean isCacheCompleted() {
        if (isshopOwnerCacheFlag()) {
            return true;
        }
        return false;
    }

    public boolean isNetCompleted() {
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
