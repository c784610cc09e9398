package com.ixralia.bean;

import java.io.Serializable;

/**
 * 可选的退单原因：id 提交给服务端，reason 显示给商家
 */
public class RefundFirstReasonEntity implements Serializable {
	private String id;
	private String reason;

	public String getId() {
		return id;
	}

	public String getReason() {
		return reason;
	}
}
