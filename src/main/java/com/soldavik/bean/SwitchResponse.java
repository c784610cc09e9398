/*
 * Serializable wrapper whose data field holds one SwitchBean, stored and returned as given.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class SwitchResponse implements Serializable{
	private SwitchBean data;

	public SwitchBean getData() {
		return data;
	}

	public void setData(SwitchBean data) {
		this.data = data;
	}
}
