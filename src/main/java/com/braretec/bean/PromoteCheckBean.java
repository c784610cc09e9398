/*
 * Serializable holder of one int, havePromoteMoney, read and written through a getter and setter
 * and zero until set.
 */
package com.braretec.bean;

import java.io.Serializable;

public class PromoteCheckBean implements Serializable {

    private int havePromoteMoney;

    public int getHavePromoteMoney() {
        return havePromoteMoney;
    }

    public void setHavePromoteMoney(int havePromoteMoney) {
        this.havePromoteMoney = havePromoteMoney;
    }
}
