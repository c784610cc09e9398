/*
 * Carries a title and two show/hide settings, isShowClose and isShowTitleBar, as Strings in a
 * Serializable parameter object.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class ShopCommonListParam implements Serializable {

	/**
	 * This fixed value keeps previously serialized instances readable after fields change, as long
	 * as the number itself stays the same.
	 */
	private static final long serialVersionUID = -3979398136001840947L;
	private String titleName;
	private String isShowClose;
	private String isShowTitleBar;

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public String getIsShowClose() {
		return isShowClose;
	}

	public void setIsShowClose(String isShowClose) {
		this.isShowClose = isShowClose;
	}

	public String getIsShowTitleBar() {
		return isShowTitleBar;
	}

	public void setIsShowTitleBar(String isShowTitleBar) {
		this.isShowTitleBar = isShowTitleBar;
	}

}
