package com.dortefen.loginsdk.model;

/**
 * 带标题的网页回传
 */
public class TitleBean extends AbstractTask {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
