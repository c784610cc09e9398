/*
 * Wraps a PublishVideoData holding a long videoId and an alert string; the nested class is a
 * non-static inner class, so creating one needs an enclosing PublishVideoResponse instance.
 */
package com.soldavik.bean.video;

import java.io.Serializable;

public class PublishVideoResponse implements Serializable {

    private PublishVideoData data;


    public PublishVideoData getData() {
        return data;
    }

    public void setData(PublishVideoData data) {
        this.data = data;
    }

    public class PublishVideoData implements Serializable{
        private long videoId;
        private String alert;

        /**
         * getResult and getVideoId both read videoId, so they always return the same value.
         */
        public long getResult() {
            return videoId;
        }

        /**
         * Writes the same field as setVideoId, widening its int argument to long.
         */
        public void setResult(int videoId) {
            this.videoId = videoId;
        }

        public long getVideoId() {
            return videoId;
        }

        public void setVideoId(long videoId) {
            this.videoId = videoId;
        }

        public String getAlert() {
            return alert;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }
    }
}
