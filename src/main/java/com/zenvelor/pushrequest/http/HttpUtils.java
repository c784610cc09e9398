/*
 * Static helpers for the HTTP layer: form-encoding a parameter map into a UTF-8 request body,
 * reading the app's version code through PackageManager, and flattening response headers from a
 * multi-value map into a single-value Hashtable. Null or empty input is a normal case and gives
 * back null, false or a default rather than an exception. The exception is encodeParameters, which
 * turns a missing charset into a RuntimeException.
 */
package com.zenvelor.pushrequest.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenvelor.core.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

public class HttpUtils {
    private static final String TAG = "HttpUtils";
    private HttpUtils() {

    }

    /**
     * Builds key=value pairs joined by '&' in the map's iteration order, each side URL-encoded, so
     * {q: "a b", n: null} gives q=a+b&n= (pair order may vary). A null or empty map returns null,
     * not an empty array.
     */
    public static byte[] encodeParameters(Map<String, String> params) {
        byte[] postData = null;
        if (params != null && params.size() > 0) {
            StringBuilder builder = new StringBuilder();
            try {
                for (Entry<String, String> item : params.entrySet()) {
                    builder.append(URLEncoder.encode(item.getKey(), URLConstants.PROJECT_ENCODING));
                    builder.append('=');
                    // A null value becomes an empty value, which keeps the key in the body.
                    if (item.getValue() == null) {
                        builder.append("");
                    } else {
                        builder.append(URLEncoder.encode(item.getValue(), URLConstants.PROJECT_ENCODING));
                    }
                    builder.append('&');
                }
                // Every pair ends with '&', so the last character is always that separator and is
                // dropped here.
                int offset = builder.length();
                if (offset > 0) {
                    builder.deleteCharAt(offset - 1);
                }
                LogUtils.d(TAG, "encodeParameters = " + builder);
                postData = builder.toString().getBytes(URLConstants.PROJECT_ENCODING);
            } catch (UnsupportedEncodingException uee) {
                throw new RuntimeException("Encoding not supported: " + URLConstants.PROJECT_ENCODING, uee);
            }
        }
        return postData;
    }

    /**
     * Returns a fixed value that is never null and only logs it; nothing is read from any store.
     */
    public static String getCookieStr() {
        String cookieStr = "";
        LogUtils.d(TAG, "-->getCookieStr(), cookie=" + cookieStr);
        return cookieStr;
    }

    /**
     * Returns null if the lookup throws, and getVersionCode turns that into its default.
     */
    private static PackageInfo getPackageInfo(Context context) {

        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * 获取app的VersionCode
     */
    public static int getVersionCode(Context context) {
        // 1 is returned when there is no context or when the package lookup fails.
        int versionCode = 1;
        if (null == context) {
            return versionCode;
        }
        PackageInfo pi = getPackageInfo(context);
        if (pi != null) {
            versionCode = pi.versionCode;
        }
        return versionCode;
    }

    // key-values值中是否包含val值
    public static boolean hasHeader(Map<String, List<String>> headers, String key, String val) {
        // The key lookup is an exact map get, so its case must match the map's key, and val must
        // equal one entry of that key's list. Null headers or a missing key give false.
        boolean res = false;
        if (null != headers) {
            List<String> vals = headers.get(key);
            if (null != vals) {
                res = vals.contains(val);
            }
        }
        return res;
    }

    /**
     * 请求回来，把header封装起来，方便调串使用
     */
    public static Hashtable<String, String> parserResponseHeader(Map<String, List<String>> headers) {
        return parserResponseHeader(headers, null);
    }

    /**
     * 请求回来，把header封装起来，方便调串使用
     */
    public static Hashtable<String, String> parserResponseHeader(
            Map<String, List<String>> headers, Properties prop) {
        // Returns null, not an empty table, for null or empty headers.
        Hashtable<String, String> table = null;
        if (null != headers && headers.size() > 0) {
            table = new Hashtable<String, String>(headers.size());
            Set<Entry<String, List<String>>> entries = headers.entrySet();
            for (Entry<String, List<String>> item : entries) {
                String key = item.getKey();
                List<String> list_value = item.getValue();
                String val = null;
                if (null != list_value && list_value.size() > 0) {
                    // Only the first value of a repeated header is kept.
                    val = list_value.get(0);
                }
                // Hashtable rejects null keys and values, so an entry with either is skipped
                // instead of throwing.
                if (key != null && val != null) {
                    table.put(key, val);
                    // The server-IP header is matched ignoring case, so a header x-server-ip with
                    // value v puts svr_ip=v into prop. With a null prop, nothing is copied.
                    if (null != prop && key.equalsIgnoreCase("X-Server-Ip")) {
                        prop.put("svr_ip", val);
                    }
                }
            }
        }
        return table;
    }
}
