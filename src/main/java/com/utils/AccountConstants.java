package com.utils;

/**
 * 账号管理
 */

public class AccountConstants {

    //是否已存在子账户状态：
    public static final int ACCOUNT_ISNEW_SUBUSER_NO = 0; //没有
    /**
     * Several groups share the values 0 and 1, so a stored int only has meaning with the group it
     * came from.
     */
    public static final int ACCOUNT_ISNEW_SUBUSER_YES = 1; //已有

    //角色：
    public static final int ACCOUNT_ROLE_NORMAL = 0; //普通用户
    public static final int ACCOUNT_ROLE_MAIN = 1; //主账号
    public static final int ACCOUNT_ROLE_CHILD = 2; //子账号

    //账号操作权限:
    public static final int ACCOUNT_PERMISSION_CLOSE = 0; //关闭
    public static final int ACCOUNT_PERMISSION_OPEN = 1; //打开

    //是修改还是增加账户页面
    public static final int ACCOUNT_PAGE_TYPE_ADD = 0; //增加
    public static final int ACCOUNT_PAGE_TYPE_MODIFY = 1; //修改

    /**
     * Keys for passing page type, phone and account between pages. Sender and receiver must use
     * the same constant.
     */
    public static final String ACCOUNT_PAGE_TYPE = "account_page_type";//页面类型标志
    public static final String ACCOUNT_PHONE_STR = "account_phone_str";//手机号
    public static final String ACCOUNT_BEAN = "account_bean";//账户bean
}
