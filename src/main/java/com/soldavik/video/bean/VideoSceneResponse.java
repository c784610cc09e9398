/*
 * Outer response holder; scene entries are reached through data.videoSceneList.
 */
package com.soldavik.video.bean;

public class VideoSceneResponse {
    public VideoSceneData data;
}
