/*
 * Builds RTC endpoint URLs from one process-wide, mutable base URL. isTest switches every endpoint
 * to its test variant by appending ?test=1.
 */
package com.zenvelor.wbrtckit.http;

public class RtcUrls {
	public static boolean isTest=false;
	private static String baseUrl = "";
	public static final String getUrl() {
		return baseUrl;
	}

	/**
	 * Not synchronized, so set it before any request builds its URL.
	 */
	public static void setUrl(String baseUrl) {
		RtcUrls.baseUrl = baseUrl;
	}

	public static String getHost(){
		// Always returns null.
		return null;
	}

	public static final String preJoinUrl(){
		return isTest ? getUrl()+"/rtc/pre_join?test=1":getUrl()+"/rtc/pre_join";
	}

	public static final String userInfoUrl(){
		return isTest ? getUrl()+"/rtc/user/get?test=1":getUrl()+"/rtc/user/get";
	}

	public static final String tokenUpdateUrl(){
		return  isTest ? getUrl()+"/rtc/token/update?test=1":getUrl()+"/rtc/token/update";
	}

	public static final String wosConfUrl(){
		return  isTest ? getUrl()+"/rtc/wos_conf/get?test=1":getUrl()+"/rtc/wos_conf/get";
	}

	public static final String sdkLogWosUrl(){
		return isTest ? getUrl() + "/rtc/sdk_log_wos_url?test=1" : getUrl() + "/rtc/sdk_log_wos_url";
	}
}
