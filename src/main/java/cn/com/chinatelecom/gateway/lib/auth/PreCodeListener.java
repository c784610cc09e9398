package cn.com.chinatelecom.gateway.lib.auth;

/**
 * Receives the pre-code outcome: verify code, request ID and timestamp, or failure.
 */
public interface PreCodeListener {

	/**
	 * 获取预取号结果返回
	 * 
	 * @param code
	 * @param msg
	 * @param verifyCode
	 * @param requestID
	 * @param timeStamp
	 */
	void onSuccess(int code, String msg, String verifyCode, String requestID, long timeStamp);

	/**
	 * 获取失败
	 * @param code
	 * @param msg
	 */
	void onFail(int code, String msg);
}
