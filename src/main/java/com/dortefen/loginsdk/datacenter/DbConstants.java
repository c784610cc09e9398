/*
 * Holds the table and column name strings for three tables: users, biometric records and the
 * remembered-account list. Each nested class pairs one table's name with its column names, so
 * those strings are defined in one place.
 */
package com.dortefen.loginsdk.datacenter;

public class DbConstants {

	/**
	 * Columns of the user table, covering identity, ticket, mobile, business path and domain, head
	 * image, remember flags and a finger token.
	 */
	public static class UserTable {

			//表名
		public static final String TABLE_NAME = "user";
			//列名
		public static final String USER_ID = "user_id";
		public static final String USER_NAME = "user_name";
		public static final String USER_TICKET = "user_ticket";
		public static final String USER_MOBILE = "user_mobile";
		public static final String CUR_TIME = "cur_time";
		public static final String USER_PPU = "user_ppu";
		public static final String BIZ_PATH = "biz_path";
		public static final String BIZ_DOMAIN = "biz_domain";
		public static final String HEAD_URL = "head_url";
		public static final String REMEMBER_UN = "remember_un";
		public static final String REMEMBER_PWD = "remember_pwd";
			//免密指纹token字段
		public static final String USER_FINGER_TOKEN = "user_finger_token";


	}

	/**
	 * Besides TABLE_NAME, this class defines NEW_TABLE_NAME; the column names below are declared
	 * once for the class.
	 */
	public static class BiometricTable {

		//表名
		public static final String TABLE_NAME = "user_biometric";
		public static final String NEW_TABLE_NAME = "new_user_biometric";
		//列名
		public static final String UID = "uid"; //用户ID
		public static final String U_NAME = "u_name"; //用户名
		public static final String MOBILE = "mobile"; //手机号
		public static final String BIOMETRIC_TOKEN = "biometric_token"; //免密token
		public static final String BIOMETRIC_TYPE = "biometric_type"; //免密类型
		public static final String CREATE_TIME = "create_time"; //创建时间
		public static final String UPDATE_TIME = "update_time"; //更新时间
		public static final String SCENE_ID = "scene_id"; //场景ID

	}

	/**
	 * account_list keys each entry by user id and the account text as typed, plus an update time.
	 */
	public static class AccountListTable {

		//表名
		public static final String TABLE_NAME = "account_list";
		//列名
		public static final String USER_ID = "user_id";
		public static final String INPUT_ACCOUNT = "input_account";
		public static final String UPDATE_TIME = "update_time";
	}

}
