package com.soldavik.bean;

import java.io.Serializable;
import com.utils.log.LogUmengEnum;

public class BusiCollegeCateBean implements Serializable {
    private String cateId;
    private String name;
    private LogUmengEnum logUmengEnum;
    private int icon;

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LogUmengEnum getLogUmengEnum() {
        return logUmengEnum;
    }

    public void setLogUmengEnum(LogUmengEnum logUmengEnum) {
        this.logUmengEnum = logUmengEnum;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
