package com.dortefen.certify.model;

import org.json.JSONObject;

/**
 * 微信支付认证的订单参数
 */
public class PayModel extends BaseBean {

    public PayModel() {
    }

    public PayModel(JSONObject json) {
        super(json);
    }

    public String getStarttime() {
        return optString("starttime");
    }

    public String getEndtime() {
        return optString("endtime");
    }

    public String getAccountType() {
        return optString("accountType");
    }

    public String getPayfrom() {
        return optString("payfrom");
    }

    public String getBuyAccountId() {
        return optString("buyAccountId");
    }

    public String getMerId() {
        return optString("merId");
    }

    public String getSign() {
        return optString("sign");
    }

    public String getOrderId() {
        return optString("orderId");
    }

    public String getOrderMoney() {
        return optString("orderMoney");
    }

    public String getValidPayTime() {
        return optString("validPayTime");
    }

    public String getProductName() {
        return optString("productName");
    }

    public String getProductDesc() {
        return optString("productDesc");
    }

    public String getNotifyUrl() {
        return optString("notifyUrl");
    }

    public String getName() {
        return optString("name");
    }

    public String getIdentityCard() {
        return optString("identityCard");
    }
}
