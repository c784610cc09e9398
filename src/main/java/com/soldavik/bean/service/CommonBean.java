package com.soldavik.bean.service;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import com.peltavan.RouterCommonBean;

public class CommonBean implements Serializable {
    private ArrayList<RouterCommonBean> content;
    private String title;
    private String symbol;

    public ArrayList<RouterCommonBean> getContent() {
        return content;
    }

    public void setContent(ArrayList<RouterCommonBean> content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
