/*
 * Holds one user's login identity, token and device id.
 */
package com.dortefen.wchat.api.bean;

public class LoginUserInfo {
	/**
	 * imToken and deviceId are adjacent String parameters, so swapping them at a call site still
	 * compiles.
	 */
	public LoginUserInfo(String userId, int userSource, String imToken, String deviceId) {
		this.userId = userId;
		this.deviceId = deviceId;
		this.imToken = imToken;
		this.userSource = userSource;
	}
	
	public String userId;
	public int userSource;
	public String imToken;
	public String deviceId;
}
