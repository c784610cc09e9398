package com.soldavik.bean;

import java.io.Serializable;

public class GoodsDesLabelBean implements Serializable {
    private String leftMessage;
    private String rightMessage;

    public String getLeftMessage() {
        return leftMessage;
    }

    public void setLeftMessage(String leftMessage) {
        this.leftMessage = leftMessage;
    }

    public String getRightMessage() {
        return rightMessage;
    }

    public void setRightMessage(String rightMessage) {
        this.rightMessage = rightMessage;
    }
}
