/*
 * Abstract RequestEngine base with a listener hook that notifies nothing by default, and a retry
 * test keyed on direct-IP requests.
 */
package com.zenvelor.wbrtckit.http;

public abstract class BaseRequestHandler implements RequestEngine {
	private static final String TAG = "a";


	/**
	 * 默认实现不做任何通知，由实现类重写。
	 */
	public void notifyListener(NetRequest request,int retCode, Object dataObj){
		// Only retCode 1 is examined. Its null checks return early, but no branch calls the
		// listener.
		switch (retCode) {
		case 1:
			if(dataObj == null) {
				return;
			}
			if (request == null) {
				return;
			}
			if (request.listener == null) {
				return;
			}
			break;
		}
	}

	/**
	 * 判断当前异常信息情况，是否需要执行重试
	 */
	protected boolean shouldRetry(boolean isIp, int errCode){
		// True only for an IP request failing with 500, 502 or 403. For example, (true, 502) gives
		// true and (false, 500) gives false.
		return (isIp && (errCode == 500 || errCode == 502 || errCode == 403));
	}
}
