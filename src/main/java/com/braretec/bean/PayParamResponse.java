/*
 * Serializable wrapper holding one PayParamBean in data, which is null until setData assigns it.
 */
package com.braretec.bean;

import java.io.Serializable;

public class PayParamResponse implements Serializable {

    private PayParamBean data;

    public PayParamBean getData() {
        return data;
    }

    public void setData(PayParamBean data) {
        this.data = data;
    }
}
