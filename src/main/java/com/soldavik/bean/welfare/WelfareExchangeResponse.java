/*
 * Wraps one WelfareExchangeData in data; the field is package-private while its accessors are
 * public.
 */
package com.soldavik.bean.welfare;

import java.io.Serializable;

public class WelfareExchangeResponse implements Serializable{

	WelfareExchangeData data;

	public WelfareExchangeData getData() {
		return data;
	}

	public void setData(WelfareExchangeData data) {
		this.data = data;
	}
	
	
}
