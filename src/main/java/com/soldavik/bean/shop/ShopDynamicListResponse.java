/*
 * Wraps a list of ShopDynamicListBean items as data; getData returns the stored list itself, or
 * null if it was never set.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopDynamicListResponse implements Serializable {

	private ArrayList<ShopDynamicListBean> data;

	public ArrayList<ShopDynamicListBean> getData() {
		return data;
	}

	public void setData(ArrayList<ShopDynamicListBean> data) {
		this.data = data;
	}
}
