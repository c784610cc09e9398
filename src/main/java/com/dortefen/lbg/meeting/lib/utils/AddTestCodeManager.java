/*
 * Holds the logged-in user's id and phone in one process-wide instance and copies them into
 * request parameter maps. Callers set the values through the setters, and each later call to
 * addTextParamsToRequest writes whatever was last set.
 */
package com.dortefen.lbg.meeting.lib.utils;

import java.util.Map;

/**
 * 存储登录用户参数并添加到请求参数中
 */
public class AddTestCodeManager {
    private static AddTestCodeManager mContextManager;
    private String mLoginUserPhone;
    private String mLoginUserId;

    private AddTestCodeManager() {
        mLoginUserId = "";
        mLoginUserPhone = "";
    }

    public static AddTestCodeManager getInstance() {
        if (mContextManager == null) {
            synchronized (AddTestCodeManager.class) {
                if (mContextManager == null) {
                    mContextManager = new AddTestCodeManager();
                }
            }
        }
        return mContextManager;
    }

    public void setUserId(String userId) {
        mLoginUserId = userId;
    }

    public void setUserPhone(String userPhone) {
        mLoginUserPhone = userPhone;
    }

    /**
     * Overwrites any existing loginUserId or loginPhone entry in the map; before any setter runs,
     * both values start empty rather than null.
     */
    public void addTextParamsToRequest(Map<String, String> param) {
        param.put("loginUserId", mLoginUserId);
        param.put("loginPhone", mLoginUserPhone);
    }
}
