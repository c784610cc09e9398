/*
 * Wraps a list of ShangXuanYuanBean entries as data; the getter returns the stored list, or null
 * if it was never set.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;
import java.util.ArrayList;

public class XueyuanResponse implements Serializable {

	private ArrayList<ShangXuanYuanBean> data;

	public ArrayList<ShangXuanYuanBean> getData() {
		return data;
	}

	public void setData(ArrayList<ShangXuanYuanBean> data) {
		this.data = data;
	}
}
