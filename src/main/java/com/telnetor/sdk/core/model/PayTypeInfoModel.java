package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * 支付方式提示
 */
public class PayTypeInfoModel implements Serializable {
    public String payType;
    public String tip;
}
