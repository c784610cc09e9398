/*
 * Holds SDK start-up settings: the app id fixed by the constructor, plus a talk limit, client type
 * and console-log flag that default to 1000, "app" and off. The setters store values without
 * checking them.
 */
package com.common.gmacs.core;

/**
 * 初始化的配置选项。
 * 
 *
 */
public class SDKOptions {
	/**
	 * Has no setter, so only the constructor can set it.
	 */
	private String appId = null;
	private int talkLimit = 1000;		// 会话数限制
	private String clientType = "app";
	private boolean consoleLogEnabled = false;	// 是否输出控制台日志

	public SDKOptions(String appId) {
		this.appId = appId;
	}
	
	public String getAppId() {
		return appId;
	}

	public String getClientType() {
		return clientType;
	}

	public int getTalkLimit() {
		return talkLimit;
	}

	public boolean isConsoleLogEnable() {
		return consoleLogEnabled;
	}

	/**
	 * 客户端类型。默认为"app"
	 *
	 * @param clientType 客户端类型
	 */
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	/**
	 * 是否开启控制台日志输出
	 *
	 * @param enable true开启，false关闭
	 */
	public void setConsoleLogEnable(boolean enable) {
		consoleLogEnabled = enable;
	}

	/**
	 * 会话数限制。默认1000
	 *
	 * @param limit 会话数
	 */
	public void setTalkLimit(int limit) {
		talkLimit = limit;
	}
}
