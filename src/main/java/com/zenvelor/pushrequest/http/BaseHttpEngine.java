package com.zenvelor.pushrequest.http;

import android.text.TextUtils;

import com.zenvelor.core.util.LogUtils;

import java.net.URI;
import java.net.URL;

/**
 * Shared helpers for IHttpEngine implementations: host parsing, the retry decision, and mapping
 * internal return codes to user-facing messages.
 */
public abstract class BaseHttpEngine implements IHttpEngine {

    private static final String TAG = BaseHttpEngine.class.getSimpleName();

    /**
     * Called when request completed. Currently performs no action.
     *
     * @param requestCode
     * @param retCode
     * @param data
     */
    public void onRespComplete(NetRequest requestCode,
                                  int retCode, Object data) {
        if (retCode == 1) {
            if (data != null) {
                if (requestCode != null) {
                    if (requestCode.onHttpReqListener != null) {
                    }
                }
            }
        }
    }

    /**
     * Get IP from host. Currently always returns null.
     *
     * @param host
     * @return
     */
    protected String getIpFromHost(String host) {
        String resultIp = null;

        if (!TextUtils.isEmpty(host)) {
            LogUtils.d(TAG, "host: " + host + ", resultIp: " + resultIp);
        }
        return resultIp;
    }

    /**
     * Get host from an url string.
     *
     * @param urlStr
     * @return
     */
    protected String getHostFromUrl(String urlStr) {
        String host = null;

        // A malformed URI is logged and yields null instead of throwing. A URI with no authority
        // also yields a null host, for example the relative path "/x".
        if (!TextUtils.isEmpty(urlStr)) {
            try {
                URI url = new URI(urlStr);
                host = url.getHost();
            } catch (Exception e) {
                LogUtils.e(TAG, "getHostFromUrl: " + e);
            }
        }

        return host;
    }

    /**
     * Get host from an url.
     *
     * @param url
     * @return
     */
    protected String getHostFromUrl(URL url) {
        if (url != null) {
            return url.getHost();
        }

        return null;
    }

    /**
     * Check if request need to retry.
     *
     * @param isRetry
     * @param httpRespCode
     * @return
     */
    protected boolean isNeedRetry(boolean isRetry, int httpRespCode) {
        // Retries happen only when the caller opted in, and then only for 500, 502 and 403. Every
        // other code, including 503, returns false.
        if (isRetry) {
            if (httpRespCode == 500 || httpRespCode == 502
                    || httpRespCode == 403) {
                return true;
            }
        }

        return false;
    }

    /**
     * Return detail error message according to http error code.
     *
     * @param retCode
     * @return
     */
    protected String getRetMsg(int retCode) {
        // This default covers any code without a case below, including 0 and positive codes other
        // than 1. The -7 that HttpAsyncEngine reports for rejected requests has no case, so it
        // maps here too.
        String detailInfo = "未知错误";

        switch (retCode) {
            case 1:
                detailInfo = "OK";
                break;
            case -2:
                detailInfo = "当前网络不可用，请检查网络设置！";
                break;
            case -11:
                detailInfo = "url 错误";
                break;
            case -4:
                detailInfo = "网络访问错误";
                break;
            case -5:
                detailInfo = "网络访问超时";
                break;
            case -12:
                detailInfo = "数据解析错误";
                break;
            case -15:
                detailInfo = "IO流读取异常";
                break;
            case -10:
                detailInfo = "域名解析错误";
                break;
            case -9:
                detailInfo = "服务器返回错误";
                break;
            default:
                break;
        }
        return detailInfo;
    }
}
