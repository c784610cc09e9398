package com.ixralia.bean;

import java.io.Serializable;

/**
 * 装修抢单可用的优惠券：type 为券类型（见 CouponTypeEnum），content 为显示内容，couponCode 抢单时提交
 */
public class DecorationCouponBean implements Serializable {
	private String type;
	private String content;
	private String couponCode;

	public String getType() {
		return type;
	}

	public String getContent() {
		return content;
	}

	public String getCouponCode() {
		return couponCode;
	}
}
