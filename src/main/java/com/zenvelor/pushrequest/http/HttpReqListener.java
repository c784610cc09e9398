package com.zenvelor.pushrequest.http;

/**
 * Callback pair for requests; onReqError also receives -7 when the async pool rejects a request.
 */
public interface HttpReqListener {
	/**
	 * Callback when completes request.
	 * 
	 * @param request
	 * @param resultData
	 */
	public void onReqComplete(NetRequest request, Object resultData);

	/**
	 * Callback on any request error.
	 * 
	 * @param request
	 * @param errCode
	 * @param msg
	 */
	public void onReqError(NetRequest request, int errCode, String msg);
}
