/*
 * Serializable wrapper whose data field holds one ShopInfoUpdateBean, stored and returned as
 * given.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class ShopInfoUpdateResponse implements Serializable {
	private ShopInfoUpdateBean data;

	public ShopInfoUpdateBean getData() {
		return data;
	}

	public void setData(ShopInfoUpdateBean data) {
		this.data = data;
	}

}
