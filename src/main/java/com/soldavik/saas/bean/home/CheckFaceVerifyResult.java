/*
 * Serializable envelope whose only content is a CheckFaceVerifyData under data, which is null
 * until setData is called.
 */
package com.soldavik.saas.bean.home;

import java.io.Serializable;

public class CheckFaceVerifyResult implements Serializable {
    private CheckFaceVerifyData data;

    public CheckFaceVerifyData getData() {
        return data;
    }

    public void setData(CheckFaceVerifyData data) {
        this.data = data;
    }
}
