/*
 * Serializable wrapper holding one PromoteCheckBean in data, which stays null until setData
 * assigns it.
 */
package com.braretec.bean;

import java.io.Serializable;

public class PromoteCheckResponse implements Serializable {

    private PromoteCheckBean data;

    public PromoteCheckBean getData() {
        return data;
    }

    public void setData(PromoteCheckBean data) {
        this.data = data;
    }
}
