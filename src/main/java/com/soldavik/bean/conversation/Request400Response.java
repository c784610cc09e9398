/*
 * Wraps a single Result400Bean under data, with a getter and setter.
 */
package com.soldavik.bean.conversation;

import java.io.Serializable;

public class Request400Response implements Serializable {
    private Result400Bean data;

    public Result400Bean getData() {
        return data;
    }

    public void setData(Result400Bean data) {
        this.data = data;
    }

}
