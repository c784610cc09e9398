/*
 * Carries the video list found inside a live video response's data field.
 */
package com.soldavik.live.bean;

import java.util.List;

public class LiveVideoDataBean {
    public List<LiveVideoBean> videoList;
}
