/*
 * Tracks two independent completion flags, one for a cache load and one for a network load, and
 * both start false. setCacheCompleted and setNetCompleted can only raise them, while
 * setratCacheFlag and setratFlag can also lower them; the is...Completed methods just return the
 * flag.
 */
package com.soldavik.saas.bean;

public class RATCompletedFlag {
    public RATCompletedFlag() {
        ratCacheFlag = false;
        ratFlag = false;
    }

    private boolean ratFlag = false;

    private boolean ratCacheFlag = false;

    public void setCacheCompleted() {
        ratCacheFlag = true;
    }

    public void setNetCompleted() {
        ratFlag = true;
    }

    public boolean isCacheCompleted() {
        if (isratCacheFlag()) {
            return true;
        }
        return false;
    }

    public boolean isNetCompleted() {
        if (isratFlag()) {
            return true;
        }
        return false;
    }

    public boolean isratFlag() {
        return ratFlag;
    }

    public void setratFlag(boolean ratFlag) {
        this.ratFlag = ratFlag;
    }

    public boolean isratCacheFlag() {
        return ratCacheFlag;
    }

    public void setratCacheFlag(boolean ratCacheFlag) {
        this.ratCacheFlag = ratCacheFlag;
    }

}
