/*
 * Wraps one RemindSettingDataBean under data; it stays null until setData is called.
 */
package com.soldavik.bean.my;

public class RemindSettingBean {

    private RemindSettingDataBean data;

    public RemindSettingDataBean getData() {
        return data;
    }

    public void setData(RemindSettingDataBean data) {
        this.data = data;
    }

}
