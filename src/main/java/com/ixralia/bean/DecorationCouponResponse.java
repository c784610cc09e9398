package com.ixralia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 装修抢单的优惠券列表：data.coupon
 */
public class DecorationCouponResponse implements Serializable {
	private CouponData data;

	public CouponData getData() {
		return data;
	}

	public static class CouponData implements Serializable {
		private List<DecorationCouponBean> coupon;

		public List<DecorationCouponBean> getCoupon() {
			return coupon;
		}
	}
}
