/*
 * Holds the list of HomeDialogItemData entries, stored and returned by reference, and null when
 * never set.
 */
package com.soldavik.saas.bean.home;

import java.util.List;

public class HomeDialogDataBean {
    private List<HomeDialogItemData> list;

    public List<HomeDialogItemData> getList() {
        return list;
    }

    public void setList(List<HomeDialogItemData> list) {
        this.list = list;
    }
}
