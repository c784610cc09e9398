/*
 * Holds a list of HintCardDataBean cards under cardlist and one HintCardTitleBean under upComing,
 * each with plain accessors.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;
import java.util.List;

public class HintCardDataResponse implements Serializable {

    /**
     * The key is the all-lowercase cardlist, and the field stays null when the key is absent.
     */
    private List<HintCardDataBean> cardlist;
    private HintCardTitleBean upComing;

    public List<HintCardDataBean> getCardlist() {
        return cardlist;
    }

    public void setCardlist(List<HintCardDataBean> cardlist) {
        this.cardlist = cardlist;
    }

    public HintCardTitleBean getUpComing() {
        return upComing;
    }

    public void setUpComing(HintCardTitleBean upComing) {
        this.upComing = upComing;
    }
}
