package com.ralbevex.tripartitesaas.utils;

/**
 * 待办列表筛选: the code of the order category that was picked.
 */
public class TSDBScreenEventAction {
    private String code;

    public TSDBScreenEventAction(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
