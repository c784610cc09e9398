/*
 * Holds a user id and its source as a serializable pair, and compares two pairs field by field,
 * ignoring case.
 */
package com.dortefen.wbpush.parameter.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
	private String userid;
	private String source;

	public UserInfo(String userid, String source) {
		this.userid = userid;
		this.source = source;
	}

	public String getUserid() {
		return userid;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * Matches only when the argument and both of this object's fields are non-null; for example
	 * ("Ab", "x") matches ("aB", "X").
	 */
	public boolean equals(UserInfo userInfo) {
		return userInfo != null && userid != null && source != null
				&& userid.equalsIgnoreCase(userInfo.getUserid())
				&& source.equalsIgnoreCase(userInfo.getSource());
	}
}
