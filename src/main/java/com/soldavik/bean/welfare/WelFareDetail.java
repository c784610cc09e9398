package com.soldavik.bean.welfare;

import java.io.Serializable;
import java.util.List;

/**
 * A plain value holder with no checks. The int fields equalValue, realPrize, validate and
 * remainAmount read as 0 when never set, so an unset value can't be told apart from a real zero.
 * activityId, prizeId and activityPrizeId are independent strings, and nothing here ties them
 * together.
 */
public class WelFareDetail implements Serializable{
	
	private String name;
	private String realValue;
	private int equalValue;
	private String condition;
	private String goodDes;
	private String exchangeDes;
	private int realPrize;
	private int validate;
	private int remainAmount;
	private String activityId;
	private String prizeId;
	private String activityPrizeId;
	/**
	 * pics and picDetails are separate lists with separate accessors. Setting one never fills the
	 * other.
	 */
	private List<PicDetail> pics;
	private List<PicDetail> picDetails;
	/**
	 * @param picDetails the picDetails to set
	 */
	public void setPicDetails(List<PicDetail> picDetails) {
		this.picDetails = picDetails;
	}
	/**
	 * @return the picDetails
	 */
	public List<PicDetail> getPicDetails() {
		return picDetails;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the realValue
	 */
	public String getRealValue() {
		return realValue;
	}
	/**
	 * @param realValue the realValue to set
	 */
	public void setRealValue(String realValue) {
		this.realValue = realValue;
	}
	/**
	 * @param equalValue the equalValue to set
	 */
	public void setEqualValue(int equalValue) {
		this.equalValue = equalValue;
	}
	/**
	 * @return the equalValue
	 */
	public int getEqualValue() {
		return equalValue;
	}
	/**
	 * @param condition the condition to set
	 */
	public void setCondition(String condition) {
		this.condition = condition;
	}
	/**
	 * @return the condition
	 */
	public String getCondition() {
		return condition;
	}
	/**
	 * @param goodDes the goodDes to set
	 */
	public void setGoodDes(String goodDes) {
		this.goodDes = goodDes;
	}
	/**
	 * @return the goodDes
	 */
	public String getGoodDes() {
		return goodDes;
	}
	/**
	 * @return the pics
	 */
	public List<PicDetail> getPics() {
		return pics;
	}
	/**
	 * @param pics the pics to set
	 */
	public void setPics(List<PicDetail> pics) {
		this.pics = pics;
	}
	public void setExchangeDes(String exchangeDes) {
		this.exchangeDes = exchangeDes;
	}
	public String getExchangeDes() {
		return exchangeDes;
	}
	public int getRealPrize() {
		return realPrize;
	}
	public void setRealPrize(int realPrize) {
		this.realPrize = realPrize;
	}
	public int getValidate() {
		return validate;
	}
	public void setValidate(int validate) {
		this.validate = validate;
	}
	public int getRemainAmount() {
		return remainAmount;
	}
	public void setRemainAmount(int remainAmount) {
		this.remainAmount = remainAmount;
	}
	public String getActivityId() {
		return activityId;
	}
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	public String getPrizeId() {
		return prizeId;
	}
	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}
	public String getActivityPrizeId() {
		return activityPrizeId;
	}
	public void setActivityPrizeId(String activityPrizeId) {
		this.activityPrizeId = activityPrizeId;
	}
	
	
}
