/*
 * Holds a push's version type and action URL, plus an id that is generated lazily.
 */
package com.ixralia.push;

import android.content.Context;
import android.text.TextUtils;

import com.utils.UserUtils;

public class PopUpdateBean {
    private String versionType;
    /**
     * 返回事件
     */
    private String actionUrl;
    private String gtid;
    public String getVersionType() {
        return versionType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }



    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    /**
     * The first call builds gtid from the user id and the current milliseconds, then keeps it, so
     * later calls on this instance return it unchanged.
     */
    public String getGtid(Context context) {
        if (TextUtils.isEmpty(gtid)) {
            gtid = UserUtils.getUserId(context) + System.currentTimeMillis();
        }
        return gtid;
    }
}
