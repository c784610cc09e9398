/*
 * Serializable holder of payment request parameters as public mutable fields, all strings except
 * productType and productCount, which are ints and default to zero.
 */
package com.braretec.bean;

import java.io.Serializable;

public class PayParamBean implements Serializable {

    public String cityId;
    public String orderId;
    public String orderMoney;
    public String notifyUrl;
    public String merId;
    public String startTime;
    public String endTime;
    public String payFrom;
    public String sign;
    public String productId;
    public String buyAccountId;
    public String accountType;
    public String productName;
    public String productDesc;
    public int productType;
    public int productCount;
    public String validPayTime;

}
