/*
 * Wraps one ShopDynamicPrePubBean that holds an activity tag and a video-support flag, both as
 * Strings.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class ShopDynamicPrePubReponse implements Serializable {

    private ShopDynamicPrePubBean data;

    public ShopDynamicPrePubBean getData() {
        return data;
    }

    public void setData(ShopDynamicPrePubBean data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing
     * ShopDynamicPrePubReponse and carries a reference to it. The same two fields also appear in
     * ShopPublishRuleBean.
     */
    public class ShopDynamicPrePubBean implements Serializable {
        private String activityTag;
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
}
