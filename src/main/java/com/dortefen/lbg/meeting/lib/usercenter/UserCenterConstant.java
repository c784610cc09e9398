/*
 * Holds the preference keys that AccountManagerEX writes and reads through SPHelper, along with
 * type names for SPHelper.get.
 */
package com.dortefen.lbg.meeting.lib.usercenter;

public class UserCenterConstant {
    /**
     * 数据类型
     */
    public static final String TYPE_STRING = "string";
    /**
     * These type names match the strings that SPHelper.get_impl compares, ignoring case;
     * string_set is read back as a plain string.
     */
    public static final String TYPE_BOOLEAN = "boolean";
    public static final String TYPE_INT = "int";
    public static final String TYPE_LONG = "long";
    public static final String TYPE_FLOAT = "float";
    public static final String TYPE_STRING_SET = "string_set";
    //记录使用
    public static final String TYPE_REPORT_TIP = "type_report_tip";

    /**
     * 用户数据
     */
    public static final String USER_ID = "lbg_meeting_user_id";
    /**
     * All of these keys share one preference file with the report-tip flags, which are keyed by
     * raw user id.
     */
    public static final String GENDER = "lbg_meeting_gender";
    public static final String USER_NAME = "lbg_meeting_user_name";
    public static final String REAL_NAME = "lbg_meeting_real_name";
    public static final String CLIENT_NAME = "lbg_meeting_client_name";
    public static final String COOKIE = "lbg_meeting_cookie";

    /**
     * Stored as a boolean, set to true by storeLoginInfo, and removed with the whole file by
     * clearLoginInfo.
     */
    public static final String ISLOGIN = "lbg_meeting_islogin";
}
