package com.telnetor.sdk.pay.ali;

import java.io.Serializable;

/**
 * 支付宝下单参数; rechargeInfo非空时为整串下单信息
 */
public class AlipaySignModel implements Serializable {
    public String payid;
    public String payType;
    public String appinfo;
    public String rechargeInfo;
    public String partner;
    public String seller_id;
    public String out_trade_no;
    public String subject;
    public String body;
    public String total_fee;
    public String notify_url;
    public String service;
    public String payment_type;
    public String _input_charset;
    public String it_b_pay;
    public String sign;
    public String sign_type;
}
