package com.dortefen.xxzl.ianus.s;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 校验页面的定制项；0、空串和null表示用布局的默认值
 */
public class UiConfig {
    private int titleBgColor;
    private String title;
    private int titleIconRes;
    private View titleRightView;
    private Drawable verCodeIcon;
    private String nextText;
    private float nextTextSize;
    private Drawable nextBackground;
    private View protocolView;

    public int getTitleBgColor() {
        return titleBgColor;
    }

    public UiConfig setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public UiConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getTitleIconRes() {
        return titleIconRes;
    }

    public UiConfig setTitleIconRes(int titleIconRes) {
        this.titleIconRes = titleIconRes;
        return this;
    }

    public View getTitleRightView() {
        return titleRightView;
    }

    public UiConfig setTitleRightView(View titleRightView) {
        this.titleRightView = titleRightView;
        return this;
    }

    public Drawable getVerCodeIcon() {
        return verCodeIcon;
    }

    public UiConfig setVerCodeIcon(Drawable verCodeIcon) {
        this.verCodeIcon = verCodeIcon;
        return this;
    }

    public String getNextText() {
        return nextText;
    }

    public UiConfig setNextText(String nextText) {
        this.nextText = nextText;
        return this;
    }

    public float getNextTextSize() {
        return nextTextSize;
    }

    public UiConfig setNextTextSize(float nextTextSize) {
        this.nextTextSize = nextTextSize;
        return this;
    }

    public Drawable getNextBackground() {
        return nextBackground;
    }

    public UiConfig setNextBackground(Drawable nextBackground) {
        this.nextBackground = nextBackground;
        return this;
    }

    public View getProtocolView() {
        return protocolView;
    }

    public UiConfig setProtocolView(View protocolView) {
        this.protocolView = protocolView;
        return this;
    }
}
