package com.ixralia.bean;

import java.io.Serializable;

/**
 * 退单关闭页：退单申请的开始与截止时间
 */
public class RefundCloseTimeBean implements Serializable {
	private String openTime;
	private String closeTime;

	public String getOpenTime() {
		return openTime;
	}

	public String getCloseTime() {
		return closeTime;
	}
}
