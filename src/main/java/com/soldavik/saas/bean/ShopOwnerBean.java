/*
 * Holds a single UI type code kept as a string, so compare it as text.
 */
package com.soldavik.saas.bean;

import java.io.Serializable;

public class ShopOwnerBean implements Serializable {
    /**
     * uiType : 3
     */

    private String uiType;

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }
}
