/*
 * Wraps one ExchangeDetailData; the package-private data field is null until set.
 */
package com.soldavik.bean;

/**
 * 卡券兑换详情
 */
public class ExchangeDetailResponse {

    ExchangeDetailData data;

    public ExchangeDetailData getData() {
        return data;
    }

    public void setData(ExchangeDetailData data) {
        this.data = data;
    }
}
