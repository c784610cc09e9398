/*
 * Wraps one ShopOwnerBean under data, as in the sample below; it is null until set.
 */
package com.soldavik.saas.bean;

import java.io.Serializable;

public class ShopOwnerResponse implements Serializable {


    /**
     * data : {"uiType":"3"}
     */

    private ShopOwnerBean data;

    public ShopOwnerBean getData() {
        return data;
    }

    public void setData(ShopOwnerBean data) {
        this.data = data;
    }

}
