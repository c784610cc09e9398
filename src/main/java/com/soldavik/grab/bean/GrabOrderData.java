/*
 * Carries the outcome of a grab request: a state code, an optional toast, and a title,
 * description, button text and URL for display. GrabOrderResult wraps it as its data.
 */
package com.soldavik.grab.bean;

import android.text.TextUtils;

public class GrabOrderData {
    private String toast;
    private String url;

    private int state;
    private String title;
    private String desc;
    private String buttonTitle;

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    /**
     * Prefers a non-empty toast from the response. Otherwise state 0 maps to the
     * order-already-taken text and 1 to the success text. Any other state, such as 2, falls
     * through to the upgrade-required text.
     */
    public String getToastForDefault(){
        if(!TextUtils.isEmpty(getToast())){
            return getToast();
        }
        if(getState() == 0){
            return "手慢一步，已有其他人抢单";
        }else if(getState() == 1){
            return "抢单成功！快去商机列表跟进吧！";
        }
        return "暂不支持,请升级版本";
    }
}
