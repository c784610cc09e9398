package com.dortefen.wbpush;

/**
 * Push回调给业务方的结果码
 */
public class ErrorCode {
    public static final int REGISTER_PUSH_OK = 0;
    public static final int BIND_USER_OK = 1;
    public static final int BIND_ALIAS_OK = 2;
    public static final int UNBIND_ALIAS_OK = 3;
    public static final int NETWORK_ERROR = 1001;
    public static final int NO_LOCATION = 1002;
    public static final int PERMISSION_DENY = 1003;
    public static final int USERID_HASBINDRE = 1007;
    public static final int USERID_EMPTY = 1008;
    public static final int MESSAGEID_EMPTY = 1009;
    public static final int NOT_BIND = 1010;
    public static final int AUTHENTICATION_ERROR = 1011;
    public static final int INTERNAL_ERROR = 1012;
    public static final int BINDER_USERID_DENY = 1013;
    public static final int APPID_EMPTY = 1014;
    public static final int CUSTOMCONTENT_EMPTY = 1015;
    public static final int BINDER_ALIAS_OVER_FREQUENCY = 1016;
}
