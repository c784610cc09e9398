package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * 充值赠送信息
 */
public class GiftInfoModel implements Serializable {
    public String data;
    public String giftMoney;
    public String linkman;
    public String mobile;
}
