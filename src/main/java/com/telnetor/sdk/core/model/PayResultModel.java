package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * 快捷支付短信下单结果
 */
public class PayResultModel implements Serializable {
    public String outTradeNo;
    public String gatewayId;
    public String tradeId;
    public String para;
    public String tip;
}
