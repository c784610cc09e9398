package com.soldavik.bean;

import java.io.Serializable;

public class PickerTimeData implements Serializable {
    private String content;
    private String flag;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public PickerTimeData() {
    }

    public PickerTimeData(String content, String flag) {
        this.content = content;
        this.flag = flag;
    }
}
