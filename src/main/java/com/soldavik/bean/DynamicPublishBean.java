/*
 * Holds two publishing settings, an activity tag and a video support value.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class DynamicPublishBean implements Serializable {

    private String activityTag;
    /**
     * Stored as a String rather than a boolean, so callers compare its text.
     */
    private String isSupportVideo;

    public String getActivityTag() {
        return activityTag;
    }

    public void setActivityTag(String activityTag) {
        this.activityTag = activityTag;
    }

    public String getIsSupportVideo() {
        return isSupportVideo;
    }

    public void setIsSupportVideo(String isSupportVideo) {
        this.isSupportVideo = isSupportVideo;
    }
}
