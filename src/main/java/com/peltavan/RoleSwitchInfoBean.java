package com.peltavan;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 角色切换信息：身份对应的底部 tab、入驻地址、头像与名称
 */
public class RoleSwitchInfoBean implements Serializable {

    private ArrayList<WebFragmentConfigBean> list;
    private String settleUrl;
    private String face;
    private String name;

    public ArrayList<WebFragmentConfigBean> getList() {
        return list;
    }

    public void setList(ArrayList<WebFragmentConfigBean> list) {
        this.list = list;
    }

    public String getSettleUrl() {
        return settleUrl;
    }

    public void setSettleUrl(String settleUrl) {
        this.settleUrl = settleUrl;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
