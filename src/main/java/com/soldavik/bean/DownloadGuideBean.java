/*
 * Holds one business entry for the download guide: content, name, source, a detail URL, headRRL
 * and a creation timestamp. The fields are public as well as wrapped by getters and setters, so
 * code may read or write them either way with the same effect.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class DownloadGuideBean implements Serializable {

    public String businessContent;
    /**
     * A long, unlike the other fields, and 0 until set; this class does not fix its unit.
     */
    public long createTimestamp;
    public String businessName;
    public String businessSource;
    public String businessDetailURL;
    public String headRRL;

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
