package com.soldavik.saas.bean;

import com.peltavan.WebFragmentConfigBean;

import java.util.ArrayList;

/**
 * 身份切换信息: where the user enters (1 SaaS, 2 third-party SaaS, 0 none), whether the user still
 * has to settle in (1), the bottom tabs of the home and the user's face and name.
 */
public class UserSwitchInfoBean {
    private int enter;
    private int settleIn;
    private ArrayList<WebFragmentConfigBean> list;
    private String face;
    private String name;

    public int getEnter() {
        return enter;
    }

    public int getSettleIn() {
        return settleIn;
    }

    public ArrayList<WebFragmentConfigBean> getList() {
        return list;
    }

    public String getFace() {
        return face;
    }

    public String getName() {
        return name;
    }
}
