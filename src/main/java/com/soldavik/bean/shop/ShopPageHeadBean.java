/*
 * Pairs a ShopCreditMapBean with a RedDotBean so both can be passed around as one header value.
 * Unlike the neighbouring beans it does not implement Serializable, and neither field has a
 * default.
 */
package com.soldavik.bean.shop;

import com.soldavik.utils.RedDotBean;

public class ShopPageHeadBean {
    private ShopCreditMapBean creditMapBean;
    private RedDotBean redDotBean;

    public ShopCreditMapBean getCreditMapBean() {
        return creditMapBean;
    }

    public void setCreditMapBean(ShopCreditMapBean creditMapBean) {
        this.creditMapBean = creditMapBean;
    }

    public RedDotBean getRedDotBean() {
        return redDotBean;
    }

    public void setRedDotBean(RedDotBean redDotBean) {
        this.redDotBean = redDotBean;
    }

}
