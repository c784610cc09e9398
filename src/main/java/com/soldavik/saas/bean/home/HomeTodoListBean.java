package com.soldavik.saas.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * One to-do group of the old to-do card, with its explanation pop-up text and its entries.
 */
public class HomeTodoListBean implements Serializable {
    private String icon;
    private String title;
    private String popupText;
    private List<HomeTodoDetailBean> list;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getPopupText() {
        return popupText;
    }

    public List<HomeTodoDetailBean> getList() {
        return list;
    }
}
