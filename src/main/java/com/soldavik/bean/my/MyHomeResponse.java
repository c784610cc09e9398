/*
 * Wraps one MyResponseBean under data behind a getter and setter; it is null until set, and the
 * class implements Serializable.
 */
package com.soldavik.bean.my;

import java.io.Serializable;

public class MyHomeResponse implements Serializable{

    private MyResponseBean data;

    public MyResponseBean getData() {
        return data;
    }

    public void setData(MyResponseBean data) {
        this.data = data;
    }

}
