package com.dortefen.wbvideoandroidapp.baselive.bean;

import android.text.TextUtils;

import com.soldavik.live.bean.Anchor;

/**
 * 直播间的一位观众：用户 id 和 extra 里的昵称、头像。同一 id 即同一观众，重复进入只留一条
 */
public class LiveWatcherBean {
    private final String id;
    private final Anchor anchor;

    public LiveWatcherBean(String id, Anchor anchor) {
        this.id = id;
        this.anchor = anchor;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LiveWatcherBean && TextUtils.equals(id, ((LiveWatcherBean) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
