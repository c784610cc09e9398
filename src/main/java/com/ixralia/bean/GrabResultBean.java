package com.ixralia.bean;

import java.io.Serializable;

/**
 * 抢单结果：status 为抢单状态（"1" 已抢完、"2" 余额不足、"3" 成功、"4" 已抢过、"5" 失败），orderId 为生成的订单id
 */
public class GrabResultBean implements Serializable {
	private String status;
	private String orderId;
	private String cateId;

	public String getStatus() {
		return status;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getCateId() {
		return cateId;
	}
}
