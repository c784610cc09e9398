package com.galsavo;

/**
 * 服务端下发的支付参数（金额等都是字符串）
 */
public class PayBean {

    private String balanceType;
    private String productName;
    private String productDesc;
    private String orderMoney;
    private String payfrom;
    private String payType;
    private String merId;

    public String getBalanceType() {
        return balanceType;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getPayfrom() {
        return payfrom;
    }

    public String getPayType() {
        return payType;
    }

    public String getMerId() {
        return merId;
    }
}
