/*
 * Carries three int results: a success indicator, plus counts of cards that succeeded and cards
 * that failed.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class CardObtainData implements Serializable {

    /**
     * These fields have package access, so other classes in com.soldavik.bean can read them
     * directly; any int left unset stays 0.
     */
    int isSuccess;
    int successCardCount;
    int failCardCount;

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
