package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

public class PopupCouponBean implements Serializable {
    private ArrayList<PopupCouponListData> userCards;
    private String title;
    private String explain;

    public ArrayList<PopupCouponListData> getUserCards() {
        return userCards;
    }

    public void setUserCards(ArrayList<PopupCouponListData> userCards) {
        this.userCards = userCards;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
