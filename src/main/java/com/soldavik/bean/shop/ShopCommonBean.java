/*
 * Adds a tip text and three state-named icon values (unable, press, nor) to the fields inherited
 * from ShopGridBaseBean, with plain accessors and no logic.
 */
package com.soldavik.bean.shop;

public class ShopCommonBean extends ShopGridBaseBean {

	private String tip;
	/**
	 * Each icon value is stored and returned unchanged; this class does no choosing between them.
	 */
	private String unableIcon;
	private String pressIcon;
	private String norIcon;
	public String getTip() {
		return tip;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	public String getUnableIcon() {
		return unableIcon;
	}
	public void setUnableIcon(String unableIcon) {
		this.unableIcon = unableIcon;
	}
	public String getPressIcon() {
		return pressIcon;
	}
	public void setPressIcon(String pressIcon) {
		this.pressIcon = pressIcon;
	}
	public String getNorIcon() {
		return norIcon;
	}
	public void setNorIcon(String norIcon) {
		this.norIcon = norIcon;
	}
}
