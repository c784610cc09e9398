package com.soldavik.saas.utils;

/**
 * 待办列表筛选: the code of the order category that was picked.
 */
public class DBScreenEventAction {
    private String code;

    public DBScreenEventAction(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
