/*
 * Wraps one AIStateData payload behind a getter and setter, and is Serializable so the whole
 * result can be serialized.
 */
package com.soldavik.saas.bean.message;

import java.io.Serializable;

public class AIStateResult implements Serializable {
    /**
     * data{AI小蜜：是否可用，{"shopId":"1","hasAi":true}}}
     */
    private AIStateData data;

    public AIStateData getData() {
        return data;
    }

    public void setData(AIStateData data) {
        this.data = data;
    }
}
