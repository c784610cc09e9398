package com.soldavik.saas.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the old to-do card (uiType todo): icon, title and the to-do groups.
 */
public class HomeTodoData implements Serializable {
    private String icon;
    private String title;
    private List<HomeTodoListBean> list;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public List<HomeTodoListBean> getList() {
        return list;
    }
}
