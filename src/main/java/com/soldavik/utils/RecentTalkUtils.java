/*
 * Enum singleton that forwards recent-talk queries to WChatClient.at(0) and stores a permission
 * flag.
 */
package com.soldavik.utils;

import android.util.Log;

import com.common.gmacs.core.RecentTalkManager;
import com.common.gmacs.core.WChatClient;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public enum RecentTalkUtils {
    INSTANCE;
    private AtomicInteger count = new AtomicInteger();

    /**
     * Results come back through callback; this method returns before they arrive.
     */
    public void getTalkByMsgTypeAsync(int[] msgTypes, int size, final RecentTalkManager.GetTalkByMsgTypeCb callback) {
        Log.e("RecentTalkUtils", " request  =1");
        WChatClient.at(0).getRecentTalkManager().getTalkByMsgTypeAsync(msgTypes, size, callback);
    }

    private boolean hasPermit = false;

    /**
     * Only returns the stored flag, which is false until setHasPermit(true) is called.
     */
    public boolean isHasPermit() throws ExecutionException, InterruptedException {
        return hasPermit;
    }

    public void setHasPermit(boolean hasPermit) {
        this.hasPermit = hasPermit;
    }
}
