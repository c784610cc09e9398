package com.soldavik.bean.conversation;

import java.io.Serializable;

public class FollowHistroyBean implements Serializable {
    private String dataTime;
    private String content;

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
