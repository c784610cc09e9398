/*
 * Holds the coupon exchange list response: a Data block with several int gather values and a
 * score, plus separate lists of valid and invalid coupons. Everything lives in Data, so callers go
 * through getData first, which returns null until setData runs.
 */
package com.soldavik.bean;

import java.util.List;

/**
 * 获取卡券兑换列表
 */
public class ExchangeListResponse {
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each Data keeps a reference to its ExchangeListResponse and must
     * be built through an instance, as in response.new Data().
     */
    public class Data {

        /**
         * The int fields default to 0 when never set, so a missing value reads the same as zero.
         */
        int isGather;
        int gatherScore;
        int gatherContinuityDay;
        int score;
        int gatherState;
        List<ExchangeListData> validCoupons;
        List<ExchangeListData> invalidCoupons;

        public int getIsGather() {
            return isGather;
        }

        public void setIsGather(int isGather) {
            this.isGather = isGather;
        }

        public int getGatherScore() {
            return gatherScore;
        }

        public void setGatherScore(int gatherScore) {
            this.gatherScore = gatherScore;
        }

        public int getGatherContinuityDay() {
            return gatherContinuityDay;
        }

        public void setGatherContinuityDay(int gatherContinuityDay) {
            this.gatherContinuityDay = gatherContinuityDay;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getGatherState() {
            return gatherState;
        }

        public void setGatherState(int gatherState) {
            this.gatherState = gatherState;
        }

        public List<ExchangeListData> getValidCoupons() {
            return validCoupons;
        }

        public void setValidCoupons(List<ExchangeListData> validCoupons) {
            this.validCoupons = validCoupons;
        }

        public List<ExchangeListData> getInvalidCoupons() {
            return invalidCoupons;
        }

        public void setInvalidCoupons(List<ExchangeListData> invalidCoupons) {
            this.invalidCoupons = invalidCoupons;
        }
    }
}
