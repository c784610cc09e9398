package com.dortefen.xxzl.ianus.fastlogin.request;

import android.os.Build;

import com.dortefen.xxzl.ianus.fastlogin.util.Config;
import com.dortefen.xxzl.ianus.fastlogin.util.LogUtil;

import java.util.HashMap;

/**
 * Builds and starts HTTP request tasks with the common SDK and device fields added.
 */
public class RequestSender {

    /**
     * 发送一个请求
     */
    public static RequestTask sendRequest(String url,
                                              HashMap<String, String> form, Checkable checker) {
        // The caller's map is changed in place; keys with these names already in it are
        // overwritten. A null form sends no common fields.
        if (form != null) {
            form.put("sdkVer", "2.1.9");
            form.put("clientType", "1");
            form.put("appVer", Config.getInstance().getAppVersion());
            form.put("ltVer", "7.0.2");
            form.put("tyVer", "3.8.7_all");
            form.put("ydVer", "9.5.0");
            form.put("phoneModel", Build.MODEL);
            form.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        }
        LogUtil.log("connenct", "url=" + url);
        RequestTask r = new RequestTask(
                new RequestParams(url, form), new ResponseHandler());
        // Set before the task starts so it never runs without its response callback.
        r.callback = checker;
        execute(r);
        return r;
    }

    private static void execute(RequestTask ar) {
        ar.start();
    }

}
