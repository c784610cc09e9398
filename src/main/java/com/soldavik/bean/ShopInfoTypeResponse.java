/*
 * Serializable wrapper whose data field holds one ShopInfoTypeBean, stored and returned as given.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class ShopInfoTypeResponse implements Serializable{
	private ShopInfoTypeBean data;

	public ShopInfoTypeBean getData() {
		return data;
	}

	public void setData(ShopInfoTypeBean data) {
		this.data = data;
	}


}
