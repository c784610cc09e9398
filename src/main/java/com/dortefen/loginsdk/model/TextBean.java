package com.dortefen.loginsdk.model;

/**
 * 带文本的网页回传
 */
public class TextBean extends AbstractTask {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
