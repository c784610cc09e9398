/*
 * Describes one recorded live video as plain public fields: its play URL, cover, frame size,
 * duration and view counts.
 */
package com.soldavik.live.bean;

public class LiveVideoBean {
    public String startTime;
    public String userId;
    public int width;
    public String url;
    public String id;
    public String title;
    public String coverUrl;
    public long totalNum;
    public String extJson;
    public long duration;
    public int height;
    public int playNum;
}
