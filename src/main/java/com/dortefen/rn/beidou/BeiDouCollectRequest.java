package com.dortefen.rn.beidou;

import android.os.Build;
import android.util.Log;

import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.common.bean.BeiDouBean;

import java.util.List;

/**
 * 上报北斗（RN异常收集）的请求体，由Gson序列化为JSON
 */
public class BeiDouCollectRequest {
    public BeiDouRequest request;
    public BeiDouException exception;
    public String bundleId;

    public BeiDouCollectRequest(BeiDouBean beiDouBean, BeiDouException exception) {
        this.request = new BeiDouRequest(beiDouBean.protocol, beiDouBean.pid);
        this.bundleId = beiDouBean.bundleId;
        this.exception = exception;
    }

    public static class BeiDouRequest {
        public String protocol;
        public BeiDouHeader headers;

        public BeiDouRequest(String protocol, String pid) {
            this.protocol = protocol;
            this.headers = new BeiDouHeader(pid);
        }
    }

    public static class BeiDouHeader {
        public String appName;
        public String appVersion;
        public String device;
        public String os;
        public String osv;
        public String pid;

        public BeiDouHeader(String pid) {
            this.appName = WubaRNManager.getInstance().getAppshort();
            this.appVersion = WubaRNManager.getInstance().getAppVersionCodeStr();
            this.device = Build.MODEL;
            this.os = "android";
            this.osv = Build.VERSION.RELEASE;
            this.pid = pid;
        }
    }

    public static class BeiDouException {
        public String message;
        public String stacktrace;
        public List<Tag> tags;

        public BeiDouException(String message, Throwable throwable) {
            this.message = message;
            this.stacktrace = Log.getStackTraceString(throwable);
        }

        public BeiDouException(String message, String stacktrace) {
            this.message = message;
            this.stacktrace = stacktrace;
        }
    }

    public static class Tag {
        public String key;
        public String value;

        public Tag(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
