/*
 * Wraps one OaidConfigData payload under the key data, with a plain getter and setter.
 */
package com.soldavik.bean.oaid;

public class OaidConfigBean {
    private OaidConfigData data;

    public OaidConfigData getData() {
        return data;
    }

    public void setData(OaidConfigData data) {
        this.data = data;
    }
}
