/*
 * Adds a JSON array string of users to the version, app id and device id copied from an existing
 * DeviceIDInfo.
 */
package com.dortefen.wbpush.parameter.bean;

/**
 * 设置用户列表接口参数 实体类
 *
 */
public class UserListParameter extends DeviceIDInfo {

	public String mUsersJsonArrayString;
	
	/**
	 * 构造函数
	 * 
	 * @param usersJsonArrayString 用户列表 JsonArray 格式字串
	 */
	public UserListParameter(DeviceIDInfo deviceIDInfo, String usersJsonArrayString) {
		// The passed DeviceIDInfo must be non-null, because its fields are read directly here.
		super(deviceIDInfo.version, deviceIDInfo.appid, deviceIDInfo.devid);
		mUsersJsonArrayString = usersJsonArrayString;
		
	}

}
