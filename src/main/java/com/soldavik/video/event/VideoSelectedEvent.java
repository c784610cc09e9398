/*
 * Event object carrying the selected EntityVideo in a public field.
 */
package com.soldavik.video.event;

import com.soldavik.video.bean.EntityVideo;

/**
 * 选取视频的回调
 */
public class VideoSelectedEvent {

    public VideoSelectedEvent(EntityVideo video) {
        this.video = video;
    }

    public EntityVideo video;
}
