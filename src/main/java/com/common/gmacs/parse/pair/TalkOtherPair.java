/*
 * Immutable holder naming the other party of a conversation: an id, an int source and shop
 * parameters, set once in the constructor and read back through getters.
 */
package com.common.gmacs.parse.pair;

import android.support.annotation.NonNull;

import com.common.gmacs.parse.contact.ShopParams;

/**
 * 会话目标人
 */
public class TalkOtherPair {

    private String otherId;
    private int otherSource;
    private ShopParams shopParams;

    /**
     * Only otherId carries a non-null annotation, and no field can change after construction.
     */
    public TalkOtherPair(@NonNull String otherId, int otherSource, ShopParams shopParams) {
        this.otherId = otherId;
        this.otherSource = otherSource;
        this.shopParams = shopParams;
    }

    public String getOtherId() {
        return otherId;
    }

    public int getOtherSource() {
        return otherSource;
    }

    public ShopParams getShopParams() {
        return shopParams;
    }
}
