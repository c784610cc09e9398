/*
 * Per-client startup settings; ClientInternal.init takes an array of them.
 */
package com.dortefen.wchat.api.bean;

public class InitParams {
	public String app_id;
	public String client_type;				//客户端类型(android/ios)
	public String app_version;
	public String app_data_dir;
	public int talk_limit;
}
