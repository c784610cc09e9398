/*
 * Tracks whether three sections, named home, yuan and story, have finished from cache and from the
 * network, using six booleans that all start false. setCacheCompleted and setNetCompleted raise a
 * whole group at once, while the individual setters change one flag each. isCacheCompleted needs
 * all three cache flags, but isNetCompleted consults homeFlag alone.
 */
package com.soldavik.bean;

/**
 * Function:是否缓存数据返回完成
 */
public class CompletedFlag {

    private boolean homeFlag = false;
    private boolean yuanFlag = false;
    private boolean storyFlag = false;


    private boolean homeCacheFlag = false;
    private boolean yuanCacheFlag = false;
    private boolean storyCacheFlag = false;


    /**
     * Resets every flag to false, matching the field initializers.
     */
    public CompletedFlag() {
        this.homeCacheFlag = false;
        this.yuanCacheFlag = false;
        this.storyCacheFlag = false;


        this.homeFlag = false;
        this.yuanFlag = false;
        this.storyFlag = false;
    }

    /**
     * Marks all three cache flags; only the individual setters can clear them again.
     */
    public void setCacheCompleted() {
        this.homeCacheFlag = true;
        this.yuanCacheFlag = true;
        this.storyCacheFlag = true;
    }

    public void setNetCompleted() {
        this.homeFlag = true;
        this.yuanFlag = true;
        this.storyFlag = true;
    }

    /**
     * Example: after setHomeCacheFlag(true) alone this returns false; after setCacheCompleted it
     * returns true.
     */
    public boolean isCacheCompleted() {
        if (isHomeCacheFlag() && isYuanCacheFlag() && isStoryCacheFlag()) {
            return true;
        }
        return false;
    }

    /**
     * Example: setHomeFlag(true) alone makes this true even while yuanFlag and storyFlag are still
     * false.
     */
    public boolean isNetCompleted() {
        if (isHomeFlag()) {
            return true;
        }
        return false;
    }


    public boolean isHomeFlag() {
        return homeFlag;
    }

    public void setHomeFlag(boolean homeFlag) {
        this.homeFlag = homeFlag;
    }

    public boolean isYuanFlag() {
        return yuanFlag;
    }

    public void setYuanFlag(boolean yuanFlag) {
        this.yuanFlag = yuanFlag;
    }

    public boolean isStoryFlag() {
        return storyFlag;
    }

    public void setStoryFlag(boolean storyFlag) {
        this.storyFlag = storyFlag;
    }

    public boolean isHomeCacheFlag() {
        return homeCacheFlag;
    }

    public void setHomeCacheFlag(boolean homeCacheFlag) {
        this.homeCacheFlag = homeCacheFlag;
    }

    public boolean isYuanCacheFlag() {
        return yuanCacheFlag;
    }

    public void setYuanCacheFlag(boolean yuanCacheFlag) {
        this.yuanCacheFlag = yuanCacheFlag;
    }

    public boolean isStoryCacheFlag() {
        return storyCacheFlag;
    }

    public void setStoryCacheFlag(boolean storyCacheFlag) {
        this.storyCacheFlag = storyCacheFlag;
    }
}
