/*
 * Serializable payload holding a name, an oriType string and a cateList of ShopTypeBean entries;
 * each accessor stores or returns its own field directly, so a null value means it was never set.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

public class ShopInfoTypeBean  implements Serializable{
	private String name;
	private String oriType;
	private List<ShopTypeBean> cateList;

	public String getOriType() {
		return oriType;
	}

	public void setOriType(String oriType) {
		this.oriType = oriType;
	}

	public List<ShopTypeBean> getCateList() {
		return cateList;
	}

	public void setCateList(List<ShopTypeBean> cateList) {
		this.cateList = cateList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
