/*
 * Wraps a single CardObtainData payload as the card claiming result; data is null until setData
 * runs.
 */
package com.soldavik.bean;

import java.io.Serializable;

//删卡领取的返回

public class CardObtainResponse implements Serializable {

    CardObtainData data;

    public CardObtainData getData() {
        return data;
    }

    public void setData(CardObtainData data) {
        this.data = data;
    }
}
