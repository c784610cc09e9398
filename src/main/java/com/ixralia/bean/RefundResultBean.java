package com.ixralia.bean;

import java.io.Serializable;

/**
 * 再次申请退单页：已提交的退单内容与处理结果
 */
public class RefundResultBean implements Serializable {
	private String orderId;
	private String detailDesc;
	private String evidence;
	private String cancelReason;
	private String cancelResult;

	public String getOrderId() {
		return orderId;
	}

	public String getDetailDesc() {
		return detailDesc;
	}

	public String getEvidence() {
		return evidence;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public String getCancelResult() {
		return cancelResult;
	}
}
