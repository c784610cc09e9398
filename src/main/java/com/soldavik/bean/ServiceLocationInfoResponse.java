/*
 * Serializable wrapper carrying one ServiceLocationInfoBean payload in its data field, read and
 * replaced through its accessors.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class ServiceLocationInfoResponse implements Serializable{
	private ServiceLocationInfoBean data;

	public ServiceLocationInfoBean getData() {
		return data;
	}

	public void setData(ServiceLocationInfoBean data) {
		this.data = data;
	}
}
