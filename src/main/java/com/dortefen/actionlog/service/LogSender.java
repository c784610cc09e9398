/*
 * Zips pending action-log files, uploads them with device and app parameters, and keeps the shared
 * has-log flag in step with the outcome. sendNewLogs moves the live log file into the trace
 * directory under a timestamp name, zips the whole directory and uploads it with uploadFile. It
 * then passes the reply to onSendResult, which asks for the trace files to be deleted only on
 * reply "0". triggerSendProcess only starts ActionLogService, which calls sendNewLogs on its own
 * worker thread. One static SendListener, set through any instance, receives the result and
 * no-content callbacks.
 */
package com.dortefen.actionlog.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.dortefen.actionlog.client.ActionLogConstant;
import com.dortefen.actionlog.client.ActionLogConstant.LogFiles;
import com.dortefen.actionlog.utils.ActionLogSetting;
import com.dortefen.actionlog.utils.AppInfo;
import com.dortefen.actionlog.utils.DeviceInfo;
import com.dortefen.actionlog.utils.FileUtils;
import com.dortefen.actionlog.utils.LogTagUtils;
import com.dortefen.actionlog.utils.LogUtils;
import com.dortefen.actionlog.utils.StringUtils;
import com.dortefen.actionlog.utils.UuidProvider;
import com.dortefen.actionlog.utils.ZipUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送Log的方式
 */
public class LogSender {
	private static final String logTag = LogTagUtils.getWbLogTag(LogSender.class);
	public interface SendListener {
		void onSendResult(boolean isSuccessful);
		void onNoContent();
	}

	/**
	 * Static, so setListener on any instance replaces it for all of them. It is null until set,
	 * and every callback checks for null first.
	 */
	private static SendListener listener;

	public static boolean isLogFileFull() {
		File file = new File(LogFiles.logFilePath);
		// Example: with a limit of 100, a 100-byte file counts as full, and a missing file never
		// does.
		return file.exists() && file.length() >= ActionLogSetting.getLimitLogSize();
	}

	/**
	 * 传入字节发送
	 *
	 * @param zip_bytes
	 */
	public static String uploadBytes(Context context, byte[] zip_bytes) throws UnsupportedEncodingException, JSONException {
		final String filename = LogFiles.zipFilePath;
		// Release builds post to getApiDomain(false) and other builds to getApiDomain(true).
		// uploadFile chooses by the immediate-report setting instead.
		String action = ActionLogSetting.getApiDomain(false) + "api/log/realtimeaction";

		if (!ActionLogConstant.IS_RELEASE_PACKGAGE) {
			action = ActionLogSetting.getApiDomain(true) + "api/log/realtimeaction";
		}
		Map<String, String> params = buildParams(context, action);
		String result = ActionLogSetting.getINetWork().uploadBytesSync(action, null, params, "logfile", filename, zip_bytes);
		// A bare "0" or "1" reply is returned as is, and anything else goes to parseResult. A null
		// or empty reply becomes "", and non-JSON text throws JSONException to the caller.
		if ("0".equals(result) || "1".equals(result)) {
			return result;
		} else {
			return parseResult(result);
		}
	}

	public static String parseResult(String result) throws JSONException {
		// Example: {"result":"0"} yields "0", while {} or empty input yields "".
		String ret = "";
		if (!TextUtils.isEmpty(result)) {
			final JSONObject resultObj = new JSONObject(result);
			if (resultObj.has("result")) {
				ret = resultObj.optString("result");
			}

		}
		return ret;
	}

	/**
	 * Only the model, OS version and location name are URL-encoded here, and the other values go
	 * in raw. Entries from getCommonHeader are added last and overwrite any key of the same name.
	 */
	private static Map<String, String> buildParams(Context mContext, String url) throws UnsupportedEncodingException {
		HashMap<String, String> params = new HashMap<String, String>();
		final String modelName = StringUtils.safeString(Build.MODEL);
		final String osVersion = StringUtils.safeString(Build.VERSION.RELEASE);
		final String appTitle = "58";
		final String appVersion = StringUtils.safeString(ActionLogSetting.getHeaderInfo().getVersionCodeStr(mContext
		));
		final String manufacturer = Build.BRAND;
		final String locationName = StringUtils.safeString(AppInfo.getLocationName(mContext));
		final String uuid = StringUtils.safeString(UuidProvider.getUuid());

		params.put("r", DeviceInfo.getScreenSize(mContext));
		params.put("f", appTitle);
		params.put("i", ActionLogSetting.getHeaderInfo().getImei(mContext));// IMEI
		params.put("p", ActionLogSetting.getProductId());
		params.put("c", ActionLogSetting.getHeaderInfo().getChannelId(mContext));
		params.put("u", URLEncoder.encode(modelName, "utf-8"));
		params.put("v", appVersion);
		params.put("o", "android");
		params.put("ov", URLEncoder.encode(osVersion, "utf-8"));
		params.put("a", URLEncoder.encode(locationName, "utf-8"));
		params.put("ut", LogFiles.timestampFormat.format(System.currentTimeMillis()));
		params.put("uid", ActionLogSetting.getHeaderInfo().getUserid(mContext));

		params.put("lat", ActionLogSetting.getHeaderInfo().getLat(mContext));
		params.put("lon", ActionLogSetting.getHeaderInfo().getLon(mContext));
		params.put("ltext", ActionLogSetting.getHeaderInfo().getLocationText(mContext));
		params.put("pid", "");
		params.put("cid", ActionLogSetting.getHeaderInfo().getCityId(mContext));
		params.put("cityname", ActionLogSetting.getHeaderInfo().getCityName(mContext));
		params.put("brand",manufacturer);
		params.put("m",DeviceInfo.getMacAddress(mContext));
		params.put("uuid", uuid); // UUID
		params.put("locationtype", ActionLogSetting.getHeaderInfo().getLocationType(mContext));
        Map<String,String> common = ActionLogSetting.getHeaderInfo().getCommonHeader(mContext,url);
        if(common!=null){
            params.putAll(common);
        }

		return params;
	}

	/**
	 * 触发发送
	 *
	 * @param context
	 */
	public static void triggerSendProcess(Context context) {
		if (context == null) {
			return;
		}

		Intent serviceIntent = new Intent();
		// The target is named by a string, so renaming or moving ActionLogService breaks this with
		// no compile error. A failed startService is dropped silently.
		serviceIntent.setClassName(context.getPackageName(), "com.dortefen.actionlog.service.ActionLogService");
		serviceIntent.putExtra("action_name", "actionlog_send_process");
		try {
			context.startService(serviceIntent);
		} catch (Exception e) {
		}
	}

	private void onSendResult(String result) {
		boolean success = false;
		// Only "0" counts as success. "1", "" and every other reply take the failure branch.
		if ("0".equals(result)) {
			success = true;
			LogUtils.debug("debug_actionlog", "send successful");
			LogUtils.debug("debug_actionlog", "send success zipfile delete:" + FileUtils.deleteFile(LogFiles.zipFilePath));
			// On success FileUtils.deleteFile is asked to remove both the zip and the trace
			// directory, so those lines are not uploaded again.
			LogUtils.debug("debug_actionlog", "fileDelete delete:" + FileUtils.deleteFile(LogFiles.traceDirPath));
		} else {
			LogUtils.debug("debug_actionlog", "send failed");
			// On failure only the zip is removed. The renamed text files stay in the trace
			// directory and are zipped again on the next send, and the flag is set back to true so
			// the pending data still counts as present.
			LogUtils.debug("debug_actionlog", "send failed zipfile delete:" + FileUtils.deleteFile(LogFiles.zipFilePath));

            ActionLogSetting.getSharePreferences().saveActionLogHasLog(true);
			success = false;
		}

		if (listener != null) {
			listener.onSendResult(success);
		}
	}

	/**
	 * 在子线程中进行
	 */
	private String uploadFile(Context context) throws UnsupportedEncodingException, JSONException {
		final String filename = LogFiles.zipFilePath;
		// Immediate-report mode switches to getApiDomain(true). The path is appended after the
		// domain is chosen.
		String action = ActionLogSetting.getApiDomain(false);

		if (ActionLogSetting.getEnableImmediateReport()) {
			action = ActionLogSetting.getApiDomain(true);
			
		}
		action += "api/log/trackaction";
		Map<String, String> params = buildParams(context,action);
        File file = new File(filename);
		// Replies are handled the same way as in uploadBytes.
		String result = ActionLogSetting.getINetWork().uploadFileSync(action, null, params, "logfile", filename, file);
		if ("0".equals(result) || "1".equals(result)) {
			return result;
		} else {
			return parseResult(result);
		}
	}

	public LogSender() {
	}

	public void setListener(SendListener listener) {
		// This writes the static field, so it affects every LogSender.
		this.listener = listener;
	}

	/**
	 * 压缩本地日志文件并上报
	 */
	public String sendNewLogs(Context context) {
		LogUtils.debug("debug_actionlog", "**sendNewLogMessage");
		File traceDir = new File(LogFiles.traceDirPath);
		if (!traceDir.exists()) {
			// Created before the file check so the rename and the zip below have a target
			// directory.
			traceDir.mkdirs();
		}

		File newFile = new File(LogFiles.logFilePath);

		//日志文件不存在就不用发送
		if (!newFile.exists()) {
			// With no live log file, the listener's onNoContent clears the has-log flag. The ""
			// return means ActionLogService shows nothing in the float window.
			if (listener != null) {
				listener.onNoContent();
			}
			return "";
		}

        //移动日志文件
        ActionLogSetting.getSharePreferences().saveActionLogHasLog(false);

		// The flag was cleared before this move. A line written after the rename recreates the
		// live file and, finding the flag false, arms a new alarm. The new name is the current
		// millis plus ".txt".
		String renameFilePath = LogFiles.traceDirPath + File.separator + System.currentTimeMillis() + ".txt";
		newFile.renameTo(new File(renameFilePath));

		//压缩
		File zipFile = new File(LogFiles.zipFilePath);
		if (zipFile.exists()) {
			// A stale zip is removed first so the new archive holds only the current directory
			// contents.
			FileUtils.deleteFile(LogFiles.zipFilePath);
		}

		try {
			// The whole trace directory is zipped, so files left by earlier failed sends go into
			// this upload too. If zipping fails, the flag is restored and the listener gets false.
			ZipUtils.zipFile(LogFiles.traceDirPath + File.separator, LogFiles.zipFilePath);
		} catch (Exception e) {
			LogUtils.error("debug_actionlog", e.getMessage(), e);
            ActionLogSetting.getSharePreferences().saveActionLogHasLog(true);
			if (listener != null) {
				listener.onSendResult(false);
			}
			return "";

		}

		//上报日志
		try {
			String result = uploadFile(context);
			// A null reply is normalized so onSendResult and the log line always get a string.
			if (result == null) {
				result = "";
			}
			LogUtils.debug(logTag, "LogSendCounting 发送日志到服务器 result=" + result);
            onSendResult(result);
			return result;
		}catch (Exception e){
            // The exception text is returned. The failure handling runs as for any failed send.
            onSendResult("");
            return e.toString();
        }

	}

}
