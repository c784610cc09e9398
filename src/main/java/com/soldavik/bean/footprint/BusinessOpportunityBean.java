/*
 * Holds one business-opportunity entry: body text, title, source, detail link, image link and a
 * creation time. Each value is exposed both as a public field and through a getter and setter
 * pair.
 */
package com.soldavik.bean.footprint;

import java.io.Serializable;

public class BusinessOpportunityBean implements Serializable {
    /**
     * The fields are public, so code can bypass the accessors; a setter and a direct write change
     * the same value, and neither checks for null.
     */
    public String businessContent;
    /**
     * A new instance starts at 0 here, and the setter accepts any long, including negative values.
     */
    public long createTimestamp;//毫秒级时间戳
    public String businessName;//广告标题
    public String businessSource;//来源
    public String businessDetailURL;
    public String headRRL;//图片的Url路径
    public String getBusinessContent() {
        return businessContent;
    }

    public void setBusinessContent(String businessContent) {
        this.businessContent = businessContent;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessSource() {
        return businessSource;
    }

    public void setBusinessSource(String businessSource) {
        this.businessSource = businessSource;
    }

    public String getBusinessDetailURL() {
        return businessDetailURL;
    }

    public void setBusinessDetailURL(String businessDetailURL) {
        this.businessDetailURL = businessDetailURL;
    }

    public String getHeadRRL() {
        return headRRL;
    }

    public void setHeadRRL(String headRRL) {
        this.headRRL = headRRL;
    }
}
