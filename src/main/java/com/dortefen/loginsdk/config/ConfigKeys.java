/*
 * Defines the string keys under which AppConfig stores each setting; ConfigParser writes them and
 * AppConfig.initDefaults seeds most of them. gatewayProtocolKey, biometricLoadAskKey,
 * biometricLoadDelayKey, prefetchPhoneNumKey, helperCenterUrlKey and thirdBindGatewayBtnKey get no
 * default, so reads of them return the caller's fallback until a config sets them.
 */
package com.dortefen.loginsdk.config;

/**
 * config 字段key常量
 *
 */
public final class ConfigKeys {
	/**
	 * Differs from gatewayProtocolTextKey only in letter case. The map is case-sensitive, so these
	 * are separate entries, filled from the payload's GatewayProtocol and GateWayProtocol2 fields
	 * respectively.
	 */
	public static final String gatewayProtocolKey = "GatewayProtocol";// 一键登录服务条款协议
	public static final String closeGatewayKey = "close-gateway";// 是否关闭一键登录
	/**
	 * Holds milliseconds as a Long. The payload gives minutes, and the parser multiplies by
	 * 60,000.
	 */
	public static final String configRefreshIntervalKey = "config-refresh-interval-time";// config 更新时间间隔
	/**
	 * Stored as an Integer with default 3, so it must be read with getInt.
	 */
	public static final String gatewayTimeoutKey = "gateway-timeout";// 网关超时时间
	/**
	 * This and the register status are Integers defaulting to 2, replaced from the payload's
	 * protocolShow block.
	 */
	public static final String loginProtocolStatusKey = "login-protocol-dialog-status";// 登录 弹窗协议状态
	public static final String registerProtocolStatusKey = "register-protocol-dialog-status";// 注册 弹窗协议状态
	/**
	 * Integer defaulting to 0, replaced from protocolShow.ProtocolVersion.
	 */
	public static final String protocolDialogVersionKey = "protocol-dialog-version";// 登录注册 弹窗协议版本号

	public static final String biometricStatusKey = "biometric-status";// 指纹登录开关
	public static final String biometricLoadAskKey = "biometric-load-ask";// 是否延迟加载指纹key
	/**
	 * Stored exactly as the payload gives it, with no unit conversion.
	 */
	public static final String biometricLoadDelayKey = "biometric-load-delay-time";// 延迟加载指纹key时间
	public static final String prefetchPhoneNumKey = "prefetch-phone-num";

	public static final String showAppealEnterKey = "is-show-appeal-enter";// 申诉入口是否展示

	/**
	 * Boolean defaulting to true; the parser falls back to true as well when the field is not a
	 * boolean.
	 */
	public static final String enableWmdaLiteKey = "enable_wmda_lite";// 是否开启wmda lite

	//string
	public static final String helperCenterUrlKey = "helper_center_url";// 帮助中心url
	public static final String verifyCodeTipKey = "verifyCodeTip";// 验证码提示文案
	public static final String pwdInputKey = "pwdInput";// 密码输入框hint
	public static final String pwdTipKey = "pwdTip";// 密码提示文案
	public static final String loginProtocolKey = "loginProtocol";// 登录协议文案
	public static final String regProtocolKey = "regProtocol";// 注册协议文案
	public static final String thirdBindProtocolKey = "thirdBindProtocol";// 三方绑定
	public static final String gatewayProtocolTextKey = "gatewayProtocol";// 一键登录服务条款协议
	public static final String telecomProtocolKey = "telecomProtocol";// 一键登录服务条款协议
	public static final String mobileProtocolKey = "mobileProtocol";// 一键登录服务条款协议
	public static final String unicomProtocolKey = "unicomProtocol";// 一键登录服务条款协议
	public static final String telecomUrlKey = "teleconUrl";// 一键登录telecom服务条款协议
	public static final String mobileUrlKey = "mobileUrl";// 一键登录mobile服务条款协议
	public static final String unicomUrlKey = "unicomUrl";// 一键登录unicom服务条款协议
	public static final String gatewayLoginBtnKey = "GateWayLoginBtn";// 一键登录按钮文案
	public static final String thirdBindBtnKey = "thirdBindBtn";//一键绑定按钮文案
	public static final String thirdBindGatewayBtnKey = "thirdBindGatewayBtn";//一键绑定按钮文案

	public static final String userNameLoginBtnKey = "UserNameLoginBtn";// 账号登录按钮文案
	public static final String mobileCodeLoginBtnKey = "MobileCodeLoginBtn";// 手机验证码登录按钮文案
	public static final String fingerLoginBtnKey = "FingerLoginBtn";// 指纹登录
	public static final String faceLoginBtnKey = "FaceLoginBtn";// 面容ID登录
	public static final String regBtnKey = "RegBtn";// 注册按钮文案
	public static final String refuseProtocolKey = "RefuseProtocol";// 拒绝协议提示文案
	public static final String popProtocol1Key = "PopProtocol1";// 弹窗协议alert文案
	public static final String popProtocol2Key = "PopProtocol2";// 弹窗协议alert文案
	public static final String popNewProtocolKey = "PopNewProtocol";// 注册 新协议弹窗协议alert文案
	public static final String popNewProtocolFooterKey = "PopNewProtocolFooter";// 注册 新协议弹窗下方协议alert文案
}
