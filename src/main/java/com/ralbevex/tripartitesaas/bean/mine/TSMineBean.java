package com.ralbevex.tripartitesaas.bean.mine;

import com.soldavik.saas.bean.SMineBean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的页面数据: the header fields of TSMineTopBean and the function groups with their entries
 * (the SaaS mine page's groups, SMineBean.ItemsBean).
 */
public class TSMineBean extends TSMineTopBean implements Serializable {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean extends SMineBean.ItemsBean {
    }
}
