/*
 * Top-level live video response whose data field holds the video list wrapper.
 */
package com.soldavik.live.bean;

public class LiveVideoResponse {
    public LiveVideoDataBean data;
}
