/*
 * Defines integer result codes and maps each one to a string resource id, so that a code can be
 * turned into localized text for a Context. The map is static but is filled by the private
 * constructor, so getInstance() must run at least once before getErrorText can resolve any code.
 * mapErrorCode converts a numeric MiPush result code into one of these codes.
 */
package com.dortefen.wbpush.receiver;

import android.content.Context;

import com.dortefen.wbpush.R;

import java.util.HashMap;
import java.util.Map;

public final class ReceiverErrorCodes {
	public static int REGISTER_SUCCESS = 0;
	public static int BIND_USER_ID_SUCCESS = 1;
	public static int BIND_ALIAS_SUCCESS = 2;
	public static int NETWORK_ERROR = 1001;
	private static int NO_LOCATION_ERROR = 1002;
	private static int PERMISSION_DENIED = 1003;
	private static int USERID_ALREADY_BOUND = 1007;
	private static int USERID_EMPTY = 1008;
	public static int MESSAGEID_EMPTY = 1009;
	private static int UNBIND_ERROR = 1010;
	private static int AUTHENTICATE_ERROR = 1011;
	private static int INTERNAL_ERROR = 1012;
	public static int BIND_USER_ID_DENIED = 1013;
	public static int APPID_EMPTY = 1014;

	/**
	 * Shared by all callers, and empty until the singleton is first created.
	 */
	private static Map<Integer, Integer> messageResIds = new HashMap<Integer, Integer>();
	private static ReceiverErrorCodes instance;

	public static synchronized ReceiverErrorCodes getInstance() {
		if (instance == null) {
			instance = new ReceiverErrorCodes();
		}
		return instance;
	}

	/**
	 * Keys 0 to 2 are success codes and the rest are error codes; a code can be resolved only if
	 * it is put here.
	 */
	private ReceiverErrorCodes() {
		messageResIds.put(0, R.string.wpush_register_push_ok);
		messageResIds.put(BIND_USER_ID_SUCCESS, R.string.wpush_bind_user_id_ok);
		messageResIds.put(BIND_ALIAS_SUCCESS, R.string.wpush_bind_alias_ok);
		messageResIds.put(NETWORK_ERROR, R.string.wpush_network_error);
		messageResIds.put(NO_LOCATION_ERROR, R.string.wpush_no_location);
		messageResIds.put(PERMISSION_DENIED, R.string.wpush_permission_deny);
		messageResIds.put(USERID_ALREADY_BOUND, R.string.wpush_userid_had_binder);
		messageResIds.put(USERID_EMPTY, R.string.wpush_userid_empty);
		messageResIds.put(MESSAGEID_EMPTY, R.string.wpush_messageid_empty);
		messageResIds.put(UNBIND_ERROR, R.string.wpush_unbinder);
		messageResIds.put(AUTHENTICATE_ERROR, R.string.wpush_authenticate_error);
		messageResIds.put(INTERNAL_ERROR, R.string.wpush_internal_error);
		messageResIds.put(BIND_USER_ID_DENIED, R.string.wpush_bind_user_id_deny);
		messageResIds.put(APPID_EMPTY, R.string.wpush_appid_empty);
	}

	/**
	 * Returns null when context is null; otherwise the code must be a key in messageResIds,
	 * because the Integer found there is unboxed for getString.
	 */
	public static String getErrorText(Context context, int code) {
		return context == null ? null : context.getString(messageResIds.get(code));
	}

	// 将小米推送的结果码映射为内部错误码
	public static int mapErrorCode(long errCode) {
		// Only these two values get specific codes; any other value, including 0, falls through to
		// INTERNAL_ERROR (1012).
		if (errCode == 70000004L) {
			return NETWORK_ERROR;
		}

		if (errCode == 70000002L) {
			return AUTHENTICATE_ERROR;
		}

		return INTERNAL_ERROR;
	}
}
