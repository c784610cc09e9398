/*
 * Holds a list of DingDanBean entries plus two URL strings, jxUrl and dbUrl, behind plain
 * accessors that add no checks.
 */
package com.soldavik.bean.shop.jiedan;

import java.io.Serializable;
import java.util.List;

public class DingDanData implements Serializable{
    private List<DingDanBean> list;
    private String jxUrl;
    private String dbUrl;

    /**
     * The DingDanList accessors read and write the field named list; the setter stores the given
     * list reference rather than a copy.
     */
    public List<DingDanBean> getDingDanList() {
        return list;
    }
    public void setDingDanList(List<DingDanBean> orderModelVOList) {
        this.list = orderModelVOList;
    }

    public String getJxUrl() {
        return jxUrl;
    }

    public void setJxUrl(String jxUrl) {
        this.jxUrl = jxUrl;
    }

    public String getDbUrl() {
        return dbUrl;
    }

    public void setDbUrl(String dbUrl) {
        this.dbUrl = dbUrl;
    }
}
