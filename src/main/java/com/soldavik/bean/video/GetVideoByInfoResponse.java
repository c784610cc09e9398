/*
 * Wraps one VideoListBean, which holds a count and a video list, in data; the accessors do no
 * checking.
 */
package com.soldavik.bean.video;

import java.io.Serializable;

public class GetVideoByInfoResponse implements Serializable {

    private VideoListBean data;

    public VideoListBean getData() {
        return data;
    }

    public void setData(VideoListBean data) {
        this.data = data;
    }
}
