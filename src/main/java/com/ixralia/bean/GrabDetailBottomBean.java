package com.ixralia.bean;

import java.io.Serializable;

/**
 * 抢单详情底部：优惠价 previlage、原价 originFee 与抢单状态 bidState（"0" 可抢）
 */
public class GrabDetailBottomBean implements Serializable {
	private String previlage;
	private String originFee;
	private String bidState;

	public String getPrevilage() {
		return previlage;
	}

	public String getOriginFee() {
		return originFee;
	}

	public String getBidState() {
		return bidState;
	}
}
