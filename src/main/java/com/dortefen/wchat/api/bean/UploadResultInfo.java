/*
 * Holds the two URL strings returned when a file upload finishes.
 */
package com.dortefen.wchat.api.bean;

public class UploadResultInfo {
	public String url;
	public String access_url;
	/**
	 * A field that is null prints as the text null.
	 */
	@Override
	public String toString() {
		return "UploadResultInfo{" +
				"access_url='" + access_url + '\'' +
				", url='" + url + '\'' +
				'}';
	}
}
