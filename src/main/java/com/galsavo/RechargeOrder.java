package com.galsavo;

/**
 * 充值订单的内容，由 PaySdkUtil 转成支付 SDK 的 Order
 */
public class RechargeOrder {

    private String merId;
    private String productName;
    private String productDesc;
    private float orderMoney;
    private String cookie;
    private String buyAccountId;
    private String rechargeType;
    private String payFrom;
    private String platfrom;

    public void setOrderContent(String merId, String productName, String productDesc, float orderMoney) {
        this.merId = merId;
        this.productName = productName;
        this.productDesc = productDesc;
        this.orderMoney = orderMoney;
    }

    public String getMerId() {
        return merId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public float getOrderMoney() {
        return orderMoney;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getBuyAccountId() {
        return buyAccountId;
    }

    public void setBuyAccountId(String buyAccountId) {
        this.buyAccountId = buyAccountId;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public String getPlatfrom() {
        return platfrom;
    }
}
