package com.soldavik.saas.bean.home;

import java.io.Serializable;

/**
 * Whether the user has to pass a face check now, and the page that does it.
 */
public class CheckFaceVerifyData implements Serializable {
    private boolean result;
    private String jumpUrl;

    public boolean isResult() {
        return result;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
