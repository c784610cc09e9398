package cn.com.chinatelecom.gateway.lib.auth;

/**
 * Receives operator and one-click status, or a failure code and message.
 */
public interface StatusListener {
	/**
	 * 状态信息返回
	 *
	 * @param code
	 * @param msg
	 * @param operator
	 * @param status
	 */
	void onSuccess(int code, String msg, String operator, String status);

	/**
	 * 获取失败
	 * @param code
	 * @param msg
	 */
	void onFail(int code, String msg);
}
