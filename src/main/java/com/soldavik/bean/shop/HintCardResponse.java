/*
 * Wraps one HintCardDataResponse under the key data, with a plain getter and setter.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class HintCardResponse implements Serializable {

    private HintCardDataResponse data;

    public HintCardDataResponse getData() {
        return data;
    }

    public void setData(HintCardDataResponse data) {
        this.data = data;
    }
}
