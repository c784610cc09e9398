/*
 * Keeps the upload slice size in default shared preferences and refreshes it from the API host in
 * the background. Alongside this are helpers that turn API JSON into error objects and add the
 * authorization and multipart headers that HttpUtils.post needs. The preference and fetch paths
 * read DeviceInfo.context, so it must be set first.
 */
package com.dortefen.wos.util;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dortefen.wos.WError;
import com.dortefen.wos.api.DeviceInfo;
import com.dortefen.wos.model.ApiError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SliceConfig {

    /**
     * 获取分片大小
     */
    public static int getSliceSize() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(DeviceInfo.context);
        // Returns the stored value at once, defaulting to 4194304 (4 MiB); the refresh started
        // below only changes what later calls return.
        int size = preferences.getInt("pref_wos_slice_size", 4194304);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    fetchSliceSize();
                }
            });
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fetchSliceSize();
                }
            }).start();
        }
        return size;
    }

    /**
     * 获取配置分片大小接口
     */
    private static void fetchSliceSize() {
        StringBuilder builder = new StringBuilder(DeviceInfo.getApiHost());
        // get_slicesize is appended directly to the host string, so any separator must already be
        // part of it; appid and bucket follow as query parameters.
        builder.append("get_slicesize?").append("appid=").append(DeviceInfo.appId)
                .append("&bucket=").append(DeviceInfo.bucket);

        WLogger.debug("[WUpload]", "配置接口:" + builder.toString());

        HttpUtils.Response response = HttpUtils.get(DeviceInfo.context, builder.toString());

        if (response.status == HttpUtils.Response.Status.SUCCESS) {
            try {
                // Expects a body shaped like {"data":{"slice_size":n}}; a missing key or non-JSON
                // body ends in the JSONException branch and leaves the stored size unchanged.
                JSONObject data = new JSONObject(response.content);
                JSONObject info = data.getJSONObject("data");
                int sliceSize = info.getInt("slice_size");
                saveSliceSize(sliceSize);
            } catch (JSONException ex) {
                WLogger.warn("[WUpload]", "ApiUtils 获取配置接口解析失败:" + ex.getMessage());
            }
        } else {
            WLogger.warn("[WUpload]", "ApiUtils 获取配置接口请求失败:" + response.toString());
        }
    }

    /**
     * 将返回的code和message写入错误对象
     */
    public static void parseErrorInto(ApiError apiError, JSONObject json) {
        if (json == null) return;

        // A missing code becomes -2002 and a missing message becomes an empty string, since
        // optString defaults to "".
        apiError.code = json.optInt("code", -2002);
        apiError.message = json.optString("message");
    }

    public static void addAuthHeaders(Map<String, String> headers, String authHeader) {
        headers.put("Authorization", authHeader);
        // This Content-Type must start with the exact string HttpUtils.isMultipart checks, or
        // post sends a URL-encoded body instead of multipart.
        headers.put("Content-Type", "multipart/form-data; boundary=-----------------------------GMACSv5v5v5v5");
    }

    public static WError parseError(String data, String taskId) {
        // Unlike parseErrorInto, code is required here: null is returned for empty data, invalid
        // JSON or a missing integer code, while message stays optional.
        if (TextUtils.isEmpty(data)) return null;

        WError error = null;
        try {
            JSONObject json = new JSONObject(data);
            int code = json.getInt("code");
            String desc = json.optString("message");
            error = new WError(code, desc);
        } catch (JSONException ex) {
            WLogger.error("[WUpload]", "ApiUtils parseErrorData error:" + ex.getMessage() + ",taskId:" + taskId);
        }
        return error;
    }

    /**
     * 保存分片大小
     */
    private static void saveSliceSize(int sliceSize) {
        // Accepts only 1048576 to 4194304 bytes inclusive (1 to 4 MiB); for example 524288 is
        // logged and dropped, keeping the previous value.
        if (sliceSize < 1048576 || sliceSize > 4194304) {
            WLogger.warn("[WUpload]", "分片配置接口返回的大小异常！size:" + sliceSize);
            return;
        }

        PreferenceManager.getDefaultSharedPreferences(DeviceInfo.context)
                .edit()
                .putInt("pref_wos_slice_size", sliceSize)
                .apply();
        WLogger.debug("[WUpload]", "保存分片大小成功.size:" + sliceSize);
    }

}
