/*
 * Wraps one GrabDetailBean as the data of a grab-detail response; data stays null until setData is
 * called.
 */
package com.ixralia.bean;

import java.io.Serializable;

public class GrabDetailResponse implements Serializable{
	private GrabDetailBean data;

	public GrabDetailBean getData() {
		return data;
	}

	public void setData(GrabDetailBean data) {
		this.data = data;
	}
	
}
