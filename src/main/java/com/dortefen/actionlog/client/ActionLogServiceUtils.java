/*
 * Static entry points that either start the observer service named in ActionLogConstant with a
 * "state" extra selecting open, cancel, single, periodic or forced sending, or write one log
 * entry. The write overloads fill absent arguments with "-" and funnel through writeLocalActionLog
 * into ActionLogClient.logWithParams, while the web variant goes to ActionLogClient.log.
 * createOpeateJson saves operate and source values in ActionLogSetting preferences and then stores
 * their combined JSON, which getOperateJson reads back.
 */
package com.dortefen.actionlog.client;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.actionlog.utils.ActionLogSetting;
import com.dortefen.actionlog.utils.LogTagUtils;
import com.dortefen.actionlog.utils.LogUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ActionLog的客户端调用工具类。
 * 
 */
public class ActionLogServiceUtils {

	private static final String TAG = ActionLogServiceUtils.class
			.getSimpleName();

	private static final String KEY_TAG = LogTagUtils.getWbLogTag(ActionLogServiceUtils.class);

	/**
	 * 取消定时发送的开关
	 * 
	 * @param context
	 */
	public static void cancelAlarmObserv(Context context) {
		LogUtils.debug(TAG, "**ActionLogObservService cancelAlarmObserv()");
		// With no context there is no package name to address the service, so the call does
		// nothing.
		if (context == null)
			return;
		Intent intent = new Intent();
		intent.setClassName(context.getPackageName(),
				ActionLogConstant.ACTION_LOG_OBSERV_SERVICE_CLASS);
		intent.putExtra("state", ActionLogConstant.STATE_CANCEL);
		// Any exception from startService is caught and discarded, so the caller gets no sign that
		// the service failed to start.
		try {
			context.startService(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * Empty arguments leave the saved value untouched, so one field can be updated alone. Example:
	 * (ctx, "", "app") keeps the saved operate, saves "app" as source, and the stored info becomes
	 * {"operate":<saved>,"source":"app"}.
	 */
	public static void createOpeateJson(Context context, String logOpeate,
			String formatSource) {
		if (!TextUtils.isEmpty(logOpeate)) {
			ActionLogSetting.getSharePreferences()
					.saveLogOpeate(logOpeate);
		}
		if (!TextUtils.isEmpty(formatSource)) {
			ActionLogSetting.getSharePreferences()
					.saveFormatSource(formatSource);
		}
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject
					.put("operate",
							TextUtils
									.isEmpty(logOpeate) ? ActionLogSetting
									.getSharePreferences()
									.getLogOpeate()
									: logOpeate);
			jsonObject
					.put("source",
							TextUtils
									.isEmpty(formatSource) ? ActionLogSetting
									.getSharePreferences()
									.getFormatSource()
									: formatSource);
		} catch (JSONException e) {
			LogUtils.error(TAG, "", e);
		}
		// Rebuilt from preferences after the saves above, so it holds the merged pair rather than
		// just the arguments.
		ActionLogSetting
				.getSharePreferences()
				.saveOperateInfo(
						getOperateJsonStr(context));
	}

	/**
	 * Returns the stored info string as saved; it is not recomputed from the current operate and
	 * source values.
	 */
	public static String getOperateJson(Context context) {
		return ActionLogSetting
				.getSharePreferences().getOperateInfo();
	}

	/**
	 * 获取上传的操作共用信息
	 * 
	 * @param context
	 */
	private static String getOperateJsonStr(Context context) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("operate", ActionLogSetting
					.getSharePreferences().getLogOpeate());
			jsonObject.put("source", ActionLogSetting
					.getSharePreferences().getFormatSource());
		} catch (JSONException e) {
			LogUtils.error(TAG, "", e);
		}
		return jsonObject.toString();
	}

	/**
	 * 开始定时发送的开关
	 * 
	 * @param context
	 */
	public static void startActionLogObserv(Context context, int source) {
		Intent intent = new Intent();
		if (context == null)
			return;
		intent.setClassName(context.getPackageName(),
				ActionLogConstant.ACTION_LOG_OBSERV_SERVICE_CLASS);
		intent.putExtra("state", ActionLogConstant.STATE_OPEN);
		// The caller's int is forwarded unchanged as the "source" extra beside STATE_OPEN.
		intent.putExtra("source", source);
		try {
			context.startService(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * 强制发送log.
	 * 
	 * @param context
	 */
	public static void startForceAlarmObserv(Context context) {
		Intent intent = new Intent();
		if (context == null)
			return;
		intent.setClassName(context.getPackageName(),
				ActionLogConstant.ACTION_LOG_OBSERV_SERVICE_CLASS);
		intent.putExtra("state", ActionLogConstant.STATE_FORCE_SEND);
		try {
			context.startService(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * 发送Log文件
	 * 
	 * @param context
	 */
	public static void startSendLog(Context context) {
		Intent intent = new Intent();
		if (context == null)
			return;
		intent.setClassName(context.getPackageName(),
				ActionLogConstant.ACTION_LOG_OBSERV_SERVICE_CLASS);
		intent.putExtra("state", ActionLogConstant.STATE_ALARM_SEND);
		try {
			context.startService(intent);
		} catch (Exception e) {
		}
	}

	public static void startSingleAlarmObserv(Context context) {
		if (context == null)
			return;
		Intent intent = new Intent();
		intent.setClassName(context.getPackageName(),
				ActionLogConstant.ACTION_LOG_OBSERV_SERVICE_CLASS);
		intent.putExtra("state", ActionLogConstant.STATE_SINGLE_SEND);
		try {
			context.startService(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * 写日志
	 */
	public static void writeActionLog(Context pagerContext, String actionType,
			String pageType, String logSid, String... params) {
		// logSid goes into the sid slot of writeLocalActionLog, the trace is fixed to "-" and no
		// format map is passed.
		ActionLogServiceUtils.writeLogPersonal(pagerContext, actionType,
				pageType, logSid, "-", params);
	}

	/**
	 * 生成普通日志
	 *
	 * @param pagerContext
	 * @param actionType
	 * @param pageType
	 * @param params
	 */
	public static void writeActionLogNC(Context pagerContext, String actionType,
			String pageType, String... params) {
		// "-" fills logSid, so the entry carries the placeholder as its sid.
		writeActionLog(pagerContext, actionType, pageType, "-", params);
	}

	/**
	 * 生成普通带Map日志
	 *
	 * @param pagerContext
	 * @param actionType
	 * @param pageType
	 * @param formatMap
	 * @param params
	 */
	public static void writeActionLogNCWithMap(Context pagerContext,
			String actionType, String pageType,
			HashMap<String, Object> formatMap, String... params) {
		// "-" fills pro, which writeActionLogWithMap passes on as the sid.
		writeActionLogWithMap(pagerContext, actionType, pageType, "-",
				formatMap, params);
	}

	/**
	 * 生成普通带sid日志
	 *
	 * @param pagerContext
	 * @param actionType
	 * @param pageType
	 * @param logSid
	 * @param params
	 */
	public static void writeActionLogNCWithSid(Context pagerContext,
			String actionType, String pageType, String logSid,
			String... params) {
		// "-" fills pro, and the caller's logSid becomes the sidDict entry.
		writeActionLogWithSid(pagerContext, actionType, pageType, "-", logSid,
				params);
	}

	/**
	 * 写带 map 的本地日志
	 *
	 * @param pagerContext
	 * @param actionType
	 * @param pageType
	 * @param pro
	 * @param formatMap
	 * @param params
	 */
	public static void writeActionLogWithMap(Context pagerContext,
			String actionType, String pageType, String pro,
			HashMap<String, Object> formatMap, String... params) {
		writeLocalActionLog(pagerContext, actionType, pageType, pro, "-",
				formatMap, params);
	}

	/**
	 * 写常规本地日志
	 *
	 * @param pagerContext
	 * @param actionType
	 * @param pageType
	 * @param pro
	 * @param logSid
	 * @param params
	 */
	public static void writeActionLogWithSid(Context pagerContext,
			String actionType, String pageType, String pro, String logSid,
			String... params) {
		// logSid is parsed as a JSON object when possible; otherwise the raw string is stored
		// under sidDict, and an empty or null logSid yields an empty JSONObject. Example:
		// "{\"a\":1}" stores a JSONObject, while "abc" stores the string "abc".
		HashMap<String, Object> eventSidHashMap = new HashMap<String, Object>();
		if (!TextUtils.isEmpty(logSid)) {
			try {
				JSONObject eventSidJsonObject = new JSONObject(logSid);
				eventSidHashMap.put("sidDict", eventSidJsonObject);
			} catch (JSONException e) {
				LogUtils.debug(TAG, "json cast error:" + logSid, e);
				eventSidHashMap.put("sidDict", logSid);
			}
		} else {
			eventSidHashMap.put("sidDict", new JSONObject());
		}
		// pro is passed as the sid argument, and the trace is fixed to "-".
		ActionLogServiceUtils.writeLocalActionLog(pagerContext, actionType,
				pageType, pro, "-", eventSidHashMap, params);
	}

	/**
	 * 本地写日志方法
	 *
	 * @param ctx
	 * @param node
	 * @param type
	 * @param sid
	 * @param trace
	 * @param formatMap
	 * @param params
	 */
	public static void writeLocalActionLog(Context ctx, String node,
			String type, String sid, String trace,
			HashMap<String, Object> formatMap, String... params) {
		// Every write overload here except writeWebActionLog ends in this call; the
		// ActionLogClient singleton is fetched on each call.
		ActionLogClient.getInstance().logWithParams(ctx, node, type, sid, trace,
				formatMap, params);
	}

	/**
	 * 写私有化字段日志
	 *
	 * @param pagerContext
	 * @param actionType
	 * @param pageType
	 * @param logSid
	 * @param params
	 */
	public static void writeLogPersonal(Context pagerContext, String actionType,
			String pageType, String logSid, String psTrace10005,
			String... params) {
		// This path passes a null format map, unlike the Sid and Map variants.
		ActionLogServiceUtils.writeLocalActionLog(pagerContext, actionType,
				pageType, logSid, psTrace10005, null, params);
	}

	/**
	 * Uses ActionLogClient.log instead of logWithParams, with url placed before logSid.
	 */
	public static void writeWebActionLog(Context pagerContext, String actionType,
			String pageType, String pro, String url, String logSid) {
		// 网页埋点日志交由ActionLogClient处理
		ActionLogClient.getInstance().log(pagerContext, actionType, pageType, pro,
				url, logSid);
	}

}
