/*
 * Event holding an int VIP value, set at construction and changeable later through setVip.
 */
package com.utils.eventbus;

public class ShopPageVipEvent {
    private int isVip;

    public ShopPageVipEvent(int isVip) {
        this.isVip = isVip;
    }

    public int isVip() {
        return isVip;
    }

    public void setVip(int vip) {
        isVip = vip;
    }
}
