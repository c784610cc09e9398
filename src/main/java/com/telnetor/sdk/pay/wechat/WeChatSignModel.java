package com.telnetor.sdk.pay.wechat;

import java.io.Serializable;

/**
 * 微信支付参数
 */
public class WeChatSignModel implements Serializable {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String signPackage;
    public String sign;
    public String payid;
}
