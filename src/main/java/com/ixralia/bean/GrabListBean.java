/*
 * Carries one entry of the grab list as a mutable Serializable bean with ids, a category, a bid
 * state, a title and several display strings. The getters and setters only store and return
 * values, so nothing is validated, parsed or derived here.
 */
package com.ixralia.bean;

import java.io.Serializable;

public class GrabListBean implements Serializable {
	private String bidId;
	/**
	 * pushId is the only long field, while bidId is kept as a String.
	 */
	private long pushId;
	private String pushTurn;
	private int cateId;
	private int bidState;
	private String title;
	/**
	 * Several fields come in pairs, such as createTimeKey with createTimeValue and remarkKey with
	 * remarkValue. priceKey has no Value partner and sits beside originFee and fee.
	 */
	private String createTimeKey;
	private String createTimeValue;
	private String remarkKey;
	private String remarkValue;
	private String priceKey;
	/**
	 * Both fee fields are Strings, so any number formatting or arithmetic happens outside this
	 * bean.
	 */
	private String originFee;
	private String fee;
	public String getBidId() {
		return bidId;
	}
	public void setBidId(String bidId) {
		this.bidId = bidId;
	}
	public long getPushId() {
		return pushId;
	}
	public void setPushId(long pushId) {
		this.pushId = pushId;
	}
	public String getPushTurn() {
		return pushTurn;
	}
	public void setPushTurn(String pushTurn) {
		this.pushTurn = pushTurn;
	}
	public int getCateId() {
		return cateId;
	}
	public void setCateId(int cateId) {
		this.cateId = cateId;
	}
	public int getBidState() {
		return bidState;
	}
	public void setBidState(int bidState) {
		this.bidState = bidState;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getCreateTimeKey() {
		return createTimeKey;
	}
	public void setCreateTimeKey(String createTimeKey) {
		this.createTimeKey = createTimeKey;
	}
	public String getCreateTimeValue() {
		return createTimeValue;
	}
	public void setCreateTimeValue(String createTimeValue) {
		this.createTimeValue = createTimeValue;
	}
	public String getRemarkKey() {
		return remarkKey;
	}
	public void setRemarkKey(String remarkKey) {
		this.remarkKey = remarkKey;
	}
	public String getRemarkValue() {
		return remarkValue;
	}
	public void setRemarkValue(String remarkValue) {
		this.remarkValue = remarkValue;
	}
	public String getPriceKey() {
		return priceKey;
	}
	public void setPriceKey(String priceKey) {
		this.priceKey = priceKey;
	}
	public String getOriginFee() {
		return originFee;
	}
	public void setOriginFee(String originFee) {
		this.originFee = originFee;
	}
	public String getFee() {
		return fee;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	
	
}
