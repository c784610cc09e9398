/*
 * Wraps one WelFareDetail in the field data, with getData returning null until setData runs.
 */
package com.soldavik.bean.welfare;

import java.io.Serializable;

public class WelFareDetailResponse implements Serializable{
	private WelFareDetail data;

	public WelFareDetail getData() {
		return data;
	}

	public void setData(WelFareDetail data) {
		this.data = data;
	}
	
	
}
