package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * 支付单信息
 */
public class PayInfo implements Serializable {
    public String payId;
    public int result;
    public String message;
}
