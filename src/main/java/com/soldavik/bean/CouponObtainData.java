/*
 * Carries the result of obtaining coupons as three ints: a success indicator plus counts of cards
 * that succeeded and failed, each 0 until set.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class CouponObtainData implements Serializable {

    /**
     * Kept private, so unlike CardObtainData's fields these are reachable only through the
     * accessors.
     */
    private int isSuccess;
    private int successCardCount;
    private int failCardCount;

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getSuccessCardCount() {
        return successCardCount;
    }

    public void setSuccessCardCount(int successCardCount) {
        this.successCardCount = successCardCount;
    }

    public int getFailCardCount() {
        return failCardCount;
    }

    public void setFailCardCount(int failCardCount) {
        this.failCardCount = failCardCount;
    }
}
