package com.ixralia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首次申请退单页：订单号与可选的退单原因
 */
public class RefundFirstCommitBean implements Serializable {
	private String orderId;
	private List<RefundFirstReasonEntity> cancelReasons;

	public String getOrderId() {
		return orderId;
	}

	public List<RefundFirstReasonEntity> getCancelReasons() {
		return cancelReasons;
	}
}
