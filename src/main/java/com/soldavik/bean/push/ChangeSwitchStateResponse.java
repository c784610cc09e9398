/*
 * Wraps a data object holding one int ret, with getters and setters on both levels.
 */
package com.soldavik.bean.push;

import java.io.Serializable;

public class ChangeSwitchStateResponse implements Serializable {

 private ChangeSwitchStateBean data;

    public ChangeSwitchStateBean getData() {
        return data;
    }

    public void setData(ChangeSwitchStateBean data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so every instance is tied to an enclosing
     * ChangeSwitchStateResponse instance.
     */
    public class ChangeSwitchStateBean implements Serializable{
     int ret;

        public int getRet() {
            return ret;
        }

        public void setRet(int ret) {
            this.ret = ret;
        }
    }
}
