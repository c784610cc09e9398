/*
 * Maps numeric result codes to Chinese messages for the certification flow, covering success,
 * cancel, local failures and server error ids. value turns a raw code back into its constant by
 * scanning every constant. TransActivity uses CANCEL's code (-100) as the default activity result,
 * so a screen closed without an outcome reports cancel. Negative and small codes come from the
 * client side, and the six-digit groups (1xxxxx, 2xxxxx, 3xxxxx and so on) cluster related server
 * errors.
 */
package com.dortefen.certify;

/**
 * 错误码
 */

public enum ErrorCode {

    /**
     * 成功
     */
    SUCCESS(0, "成功"),
    /**
     * 取消
     */
    CANCEL(-100, "取消"),
    /**
     * 认证中
     */
    CERTIFING(100, "认证中"),

    /**
     * Code 101 sits right after CERTIFING (100), so callers that treat 100 specially must not test
     * with a range.
     */
    faceauth_error(101, "人脸认证失败"),

    /**
     * 动态化加载，初始化参数有问题
     */
    DYNAMIC_FAILED_INIT(-120, "动态化初始参数失败"),

    /**
     * 动态化中间界面按钮返回
     */
    DYNAMIC_INTERFACE_BACK(-121, "动态化中间界面按钮返回"),
    /**
     * 网络问题
     */
    NET_ERROR(1004, "网络问题"),
    /**
     * 数据格式错误
     */
    JSON_ERROR(1005, "数据格式错误"),
    /**
     * 未取得权限
     */
    NO_PERMISSION(1006, "未取得权限"),
    /**
     * 系统错误
     */
    system_error(100001, "系统错误"),
    /**
     * 账号未登录
     */
    no_login(100002, "账号未登录"),
    /**
     * 绑定账号数超过限制时
     */
    binding_too_much(100003, "绑定账号数超过限制时"),
    /**
     * appid错误
     */
    invalid_appId(100004, "appid 错误"),
    /**
     * 未绑定手机号!
     */
    phone_not_bound(100005, "未绑定手机号!"),
    /**
     * 用户信息错误
     */
    user_message_error(100006, "用户信息错误"),
    /**
     * 腾讯登录失败
     */
    tencent_error(800000, "腾讯登录失败"),
    /**
     * 腾讯返回格式不对
     */
    tencent_format_error(800001, "腾讯返回格式不对"),
    /**
     * 已认证过人脸
     */
    bodyauth_passed(200001, "已认证过人脸"),
    /**
     * 身份证号不能为空
     */
    idcard_empty(200002, "身份证号不能为空"),
    /**
     * 姓名不能为空
     */
    name_empty(200003, "姓名不能为空"),
    /**
     * 人脸认证初始化失败
     */
    bodyauth_init_error(200004, "人脸认证初始化失败"),
    /**
     * 今日认证次数超过上限
     */
    count_over_today(200005, "今日认证次数超过上限"),
    /**
     * 身份证格式错误
     */
    idcard_format_error(200006, "身份证错误"),
    /**
     * 已绑定他人账号
     */
    idcard_more_error(200007, "已经绑定到他人账号"),
    /**
     * 已认证过法人人脸
     */
    authface_passed(300001, "已认证过法人人脸"),
    /**
     * 注册号绑定账号数超过限制
     */
    number_binding_too_much(300002, "注册号绑定账号数超过限制"),
    /**
     * 法人姓名不能为空
     */
    legalperson_name_empty(300003, "法人姓名不能为空"),
    /**
     * 法人身份证号不能为空
     */
    legalperson_idcard_empty(300004, "法人身份证号不能为空"),
    /**
     * 法人身份证号错误
     */
    legalperson_idcard_format_error(300005, "法人身份证号错误"),
    /**
     * 公司名称不能为空
     */
    corpname_empty(300006, "公司名称不能为空"),
    /**
     * 注册号不能为空
     */
    corpnumber_empty(300007, "注册号不能为空"),
    /**
     * 法人认证失败
     */
    legalauth_error(300009, "法人认证失败"),


    /**
     * 正在申诉中
     */
    feedbak_ing(500002, "正在申诉中"),
    /**
     * 支付认证失败
     */
    pay_error(900002, "支付认证失败"),

    /**
     * The lone semicolon ends the constant list after the trailing comma, which lets new constants
     * be added above it without editing the previous line.
     */
    ;


    /**
     * Every code in the list is distinct, which value relies on to return a single constant.
     */
    private int code;
    private String msg;

    ErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Declared final, so constant-specific bodies cannot change what a code or message reports.
     */
    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    /**
     * 根据返回的ERROR_ID，转成具体的类型
     *
     * @param value 返回的ERROR_ID
     * @return ErrorCode
     */
    public static ErrorCode value(int value) {
        // Unknown codes fall through to null rather than to a default such as system_error, so
        // callers must null-check the result.
        for (ErrorCode one : values()) {
            if (one.code == value)
                return one;
        }
        return null;
    }
}
