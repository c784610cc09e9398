package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * 订单查询结果: status为success即已支付
 */
public class OrderModel implements Serializable {
    public String status;
}
