/*
 * Pairs an int count with a list of CardVideoEntity items; count is a separate field and is not
 * derived from the list's size, so the two can differ.
 */
package com.soldavik.bean.video;

import com.soldavik.bean.card.CardVideoEntity;

import java.io.Serializable;
import java.util.List;

public class VideoListBean implements Serializable {

    private int count;
    private List<CardVideoEntity> videoList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CardVideoEntity> getVideoList() {
        return videoList;
    }

    /**
     * Stores the given list reference as is.
     */
    public void setVideoList(List<CardVideoEntity> videoList) {
        this.videoList = videoList;
    }
}
