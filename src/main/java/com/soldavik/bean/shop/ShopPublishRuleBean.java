/*
 * Result bean with an activity tag, a video-support flag, and two ShopPublishRule blocks,
 * pubStrategy and pubRules, each made of a title plus lines of content. ShopPublishRuleResponse
 * wraps one as its data.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;
import java.util.List;

/**
 * 查询店铺动态发布权限
 */
public class ShopPublishRuleBean implements Serializable {

    /**
     * Set to -1L, so serialized copies stay compatible with this class across field changes,
     * though ShopPublishRule has no fixed value of its own.
     */
    private static final long serialVersionUID = -1L;
    private String activityTag;
    private String isSupportVideo;
    private ShopPublishRule pubStrategy;
    private ShopPublishRule pubRules;

    public ShopPublishRule getPubStrategy() {
        return pubStrategy;
    }

    public void setPubStrategy(ShopPublishRule pubStrategy) {
        this.pubStrategy = pubStrategy;
    }

    public ShopPublishRule getPubRules() {
        return pubRules;
    }

    public void setPubRules(ShopPublishRule pubRules) {
        this.pubRules = pubRules;
    }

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

    /**
     * This class is package-private and static, so code outside com.soldavik.bean.shop can call
     * getPubStrategy or getPubRules but cannot name this type or use its accessors.
     */
    static class ShopPublishRule implements Serializable {
        private String title;
        private List<String> content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }

    }
}
