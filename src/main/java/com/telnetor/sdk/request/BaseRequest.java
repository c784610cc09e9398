/*
 * Subclasses call sendRequest, which stores the request parts, builds an HttpRequest through the
 * inherited builder setters, and sends it through RequestManager with this object as the callback.
 * onResponse Des3-decodes String bodies, except for three request ids whose bodies pass through
 * raw, and forwards streams and readers unchanged. Results go through dispatchResult and
 * forwardResult, and failures through dispatchError. The dispatched flag lets onResponse tell
 * decoding failures apart from exceptions thrown by the caller's own handler.
 */
package com.telnetor.sdk.request;

import android.text.TextUtils;

import com.telnetor.sdk.net.HttpRequest;
import com.telnetor.sdk.net.NameValuePair;
import com.telnetor.sdk.net.RequestConfig;
import com.telnetor.sdk.net.RequestManager;
import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.cookie.CookieHelper;
import com.telnetor.sdk.net.error.ErrorCode;
import com.telnetor.sdk.utils.Des3;
import com.telnetor.sdk.utils.DebugLog;

import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;

/**
 * Base for requests that report to one RequestCallback. This class is itself the callback given
 * to RequestManager, and it forwards decoded results or errors to the caller's callback.
 */
public abstract class BaseRequest extends HttpRequest.Builder implements RequestCallback {

	protected String requestName;
	protected Object requestBody;
	protected RequestParams headers;
	protected RequestParams params;
	protected RequestParams commonParams;
	protected RequestConfig config;
	protected String path;
	protected String method = "POST";
	/**
	 * Passed to setParams when the request is built.
	 */
	protected int retryCount = 2;

	protected int state = 1;

	protected RequestCallback callback;
	/**
	 * Reset at the start of every onResponse and set only by forwardResult, just before the caller
	 * is invoked.
	 */
	private boolean dispatched;

	public static long requestCount = 0;

	private static final String TAG = "a";

	public BaseRequest(RequestCallback callback) {
		this.state = 1;
		this.callback = callback;
	}

	public void dispatchResult(String requestId, Object response,
			HashMap info) {
		// Overrides can reshape the result before calling forwardResult. An exception thrown
		// before forwardResult is reached is reported as PARSE_ERROR.
		forwardResult(requestId, response, info);
	}

	protected void dispatchError(String requestId, String code, String message,
			HashMap info) {
		// With no callback, the error is dropped.
		if (callback != null) {
			callback.onFailure(requestId, code, message, info);

		}
	}

	protected RequestParams buildCommonParams() {
		if (commonParams == null) {
			commonParams = new RequestParams();
		}
		// The PPU value is read from CookieHelper each time a request is built, so every send
		// carries the current cookie value.
		commonParams.addString("PPU", CookieHelper.getPpu());
		return commonParams;
	}

	protected HttpRequest buildRequest(String requestId,
			Object requestBodyData, RequestParams headers,
			RequestParams params) {
		// The builder setters must all run before build(), which turns the collected state into
		// the HttpRequest.
		setRequestId(requestId);
		setBody(requestBodyData);
		setMethod(method);
		setUrl(path, headers);
		setCommonParams(buildCommonParams());
		setParams(retryCount, params);
		return build();
	}

	@Override
	public void onResponse(String requestId, Object response,
			HashMap info) {

		// dispatchResult runs inside this try. An exception from Des3.decode or from reading the
		// result is reported to onFailure as PARSE_ERROR; one from the caller's own onResponse is
		// rethrown.
		dispatched = false;
		try {
			if (response != null) {
				// 业务结果
				if (response instanceof String) {
					String result;
					String logMessage = "requestID:" + requestId + "; result:";

					// These three request ids get the body as it came in, and every other id is
					// Des3-decoded. For example, "quickPaySendSms" is forwarded unchanged, while
					// any other id's body goes through Des3.decode first.
					if (TextUtils.equals(requestId, "checkBindCardBin")
							|| TextUtils.equals(requestId, "quickPaySendSms")
							|| TextUtils.equals(requestId, "getSupportBankList")) {
						result = (String) response;
					} else {
						result = Des3.decode((String) response);
					}
					logMessage += result;

					DebugLog.debug(TAG, logMessage);

					this.dispatchResult(requestId, result, info);
				} else if (response instanceof InputStream
						|| response instanceof Reader) {
					// Stream bodies are forwarded with null info, not the info map given here.
					this.dispatchResult(requestId, response, null);
				}
			} else {
				// A null response becomes EMPTY_RESULT. A non-null response that is not a String,
				// InputStream or Reader reaches neither callback method.
				dispatchError(requestId, "" + ErrorCode.EMPTY_RESULT.getValue(),
						ErrorCode.EMPTY_RESULT.getMessage(), info);
			}
		} catch (Exception e) {
			// dispatched is true only when the exception came after forwardResult handed the
			// result to the caller, so that exception is passed on rather than reported as a parse
			// error.
			if (dispatched) {
				throw (RuntimeException) e;
			}
			// 数据解析错误
			dispatchError(requestId, "" + ErrorCode.PARSE_ERROR.getValue(),
					ErrorCode.PARSE_ERROR.getMessage(), info);
		}
	}

	@Override
	public void onFailure(String requestId, String errorCode,
			String errorMessage, HashMap info) {
		dispatchError(requestId, errorCode, errorMessage, info);
	}

	protected RequestConfig getConfig() {

		if (config == null) {
			config = new RequestConfig();
		}

		// refresh() replaces the stored config on every call, so each send uses the refreshed
		// instance.
		return config = config.refresh();
	}

	protected void sendRequest(String requestID, Object requestBody,
			RequestParams headers, RequestParams params) {

		requestName = requestID;
		this.requestBody = requestBody;
		this.headers = headers;
		this.params = params;
		HttpRequest request = this.buildRequest(requestID, requestBody,
				headers, params);
		RequestManager.getInstance().send(request, getConfig(), this);
		
		// The log line is built only after the request has been handed to RequestManager. For
		// example, params a=1 and b=2 log as "url?a=1&b=2&".
		StringBuilder builder = new StringBuilder();
		StringBuilder paramBuilder = new StringBuilder();
		for (NameValuePair pair : params) {
			builder.append(pair.name).append("=").append(pair.value).append("&");
			paramBuilder.append(pair.name).append("=").append(pair.value).append("\n");
		}
		DebugLog.debug(TAG, "url:" + request.getUrl() + "?" +builder.toString());
	}

	protected void forwardResult(String actionName, Object body,
			HashMap info) {
		if (callback != null) {
			// Set before the call, so an exception from the caller's onResponse is rethrown by
			// onResponse instead of being turned into PARSE_ERROR.
			dispatched = true;
			callback.onResponse(actionName, body, info);
		}
	}
}
