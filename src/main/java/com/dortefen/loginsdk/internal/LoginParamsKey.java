package com.dortefen.loginsdk.internal;

import android.support.annotation.Keep;

/**
 * 登录请求参数
 */
@Keep
public interface LoginParamsKey {
    /**
     * 统一的key前缀
     */
    String PREFIX = "com.dortefen:loginsdk";

    /**
     * 注册时是否来自登录。
     */
    String IS_REGISTER_LOGIN_ENABLE = PREFIX + ":is_register_login_enable";
    /**
     * 登录界面是否可以忘记密码。
     */
    String IS_LOGIN_FORGET_PWD_ENABLE = PREFIX + ":is_login_forget_pwd_enable";
    /**
     * 登录界面是否可以注册。
     */
    String IS_LOGIN_REGISTER_ENABLE = PREFIX + ":is_login_register_enable";
    /**
     * 登录界面是否可以短信登录。
     */
    String IS_LOGIN_PHONE_ENABLE = PREFIX + ":is_login_login_enable";
    /**
     * 登录界面是否可以清除记住的账号。
     */
    String IS_NEED_CLEAR_REMEMBER = PREFIX + ":is_need_clear_remember";
    /**
     * 账号登录是否支持切换。
     */
    String IS_ACCOUNT_LOGIN_SWITCH_ENABLE = PREFIX + ":is_account_login_switch_enable";
    /**
     * 是否开启第三方登录入口。
     */
    String IS_SOCIAL_ENTRANCE_ENABLE = PREFIX + ":is_social_entrance_enable";
    /**
     * 登录界面是否有关闭按钮。
     */
    String IS_CLOSE_ENABLE = PREFIX + ":is_close_enable";
    /**
     * 是否需要隐藏指纹登录。
     */
    String IS_NEED_HIDE_FINGER = PREFIX + ":is_need_hide_finger";
    /**
     * dynamic页面是否需要显示返回。
     */
    String IS_PHONEDYNAMICLOGIN_BACK_SHOW = PREFIX + ":phonelogin_backshow";
    /**
     * 是否需要在finish之前等待一秒，默认 {@code false}。
     */
    String IS_WAIT_SECONDS_BEFORE_FINISH_UI = PREFIX + ":is_is_wait_seconds_before_finish_ui";
    /**
     * 额外参数。
     */
    String EXTRA = PREFIX + ":extra";
    /**
     * 导航栏logo信息。
     */
    String LOGO_RES = PREFIX + ":logo_res";
    /**
     * 协议实体类。
     */
    String LOGIN_PROTOCOL = PREFIX + ":login_protocol";
    /**
     * 城市类型。
     */
    String CITY_TYPE = "city_type";
    /**
     * 登录界面业务自定义的记住账号提示文本。
     */
    String LOGIN_REMEMBER_NAME = PREFIX + ":login_remember_name";
    /**
     * 指定跳转到短信登录界面时带入的手机号。
     */
    String PHONE_LOGIN_WITH_NUMBER = PREFIX + ":phone_login_with_number";
    /**
     * 登录界面获取业务自定义协议文本。
     */
    String LOGIN_PROTOCOL_TEXT = PREFIX + ":login_protocol_text";
    /**
     * 登录界面获取业务自定义协议链接。
     */
    String USER_PROTOCOLS_LINK = PREFIX + ":user_protocols_link";
    /**
     * 登录完成后的自定义跳转。
     */
    String LOGIN_FINISH_JUMP = PREFIX + ":login_finish_jump";
    /**
     * web交互容器需要跳转的地址。
     */
    String WEB_JUMP_URL = PREFIX + ":web_jump_url";
    /**
     * web交互容器需要跳转的标题。
     */
    String WEB_JUMP_TITLE = PREFIX + ":web_jump_title";
    /**
     * 登录界面获取业务自定义的用户协议文本。
     */
    String USER_PROTOCOLS = PREFIX + ":user_protocols";
    /**
     * 设置intent的标记（android官方现有的标记），默认为0。
     */
    String INTENT_FLAGS = PREFIX + ":flags";

    /**
     * 获取金融注册链接。
     */
    String FINANCE_REGIST_ADURL = PREFIX + ":finance_reigst_adurl";

    /**
     * 获取金融登录链接。
     */
    String FINANCE_LOGIN_ADURL = PREFIX + ":finance_login_adurl";

    /**
     * 是否显示登录界面协议。
     */
    String IS_SHOW_LOGIN_PROTOCAL = PREFIX + ":is_show_login_protocol";

    /**
     * 业务风控参数。
     */
    String BUSINESS_SHIELD_PARAMS = PREFIX + ":business_shield_params";

    /**
     * 登录界面跳转到手机登录界面时带入的手机号。
     */
    String LOGIN_TO_PHONELOGIN_PHONE = PREFIX + ":login_to_phone_login_phone";
}
