package com.soldavik.ui.goodspublish;

/**
 * 选项：id 和显示的文字（类目、城市、计价单位）
 */
public class ChoiceBean {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
