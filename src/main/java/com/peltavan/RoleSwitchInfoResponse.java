/*
 * Wraps one RoleSwitchInfoBean in its data field, which is null until setData is called.
 */
package com.peltavan;

public class RoleSwitchInfoResponse {
    private RoleSwitchInfoBean data;

    public RoleSwitchInfoBean getData() {
        return data;
    }

    public void setData(RoleSwitchInfoBean data) {
        this.data = data;
    }


}
