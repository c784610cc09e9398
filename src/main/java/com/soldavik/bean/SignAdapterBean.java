package com.soldavik.bean;

import java.io.Serializable;

public class SignAdapterBean implements Serializable {
    private int backgroundImageState;
    private boolean state;
    private String date;
    private String score;

    public int getBackgroundImageState() {
        return backgroundImageState;
    }

    public void setBackgroundImageState(int backgroundImageState) {
        this.backgroundImageState = backgroundImageState;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
