package com.soldavik.saas.bean.tools;

import com.peltavan.RouterCommonBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一组服务: the section title and its services.
 */
public class CommonBean implements Serializable {
    private String title;
    private ArrayList<RouterCommonBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<RouterCommonBean> getList() {
        return list;
    }

    public void setList(ArrayList<RouterCommonBean> list) {
        this.list = list;
    }
}
