package cn.com.chinatelecom.gateway.lib.auth;

/**
 * Result of a one-click login started by a button; onClick reports the tap.
 */
public interface LoginListener {
	
	/**
	 * 登录结果返回
	 * @param code
	 * @param token
	 * @param msg
	 */
	void onSuccess(int code, String token, String msg);

	/**
	 * 登录失败
	 * @param code
	 * @param msg
	 */
	void onFail(int code, String msg);
	
	/**
	 * 按钮点击事件回调
	 */
	void onClick();
}
