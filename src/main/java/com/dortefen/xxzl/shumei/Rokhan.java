/*
 * Initializes XZCore with the application, then fetches an option set over HTTP in the background;
 * once the response callback yields an SmAntiFraud option, the caller's app id is set on it and
 * the SDK is created with it.
 */
package com.dortefen.xxzl.shumei;

import android.app.Application;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dortefen.xxzl.core.XZCore;
import com.dortefen.xxzl.xznet.HttpUrl;
import com.dortefen.xxzl.xznet.XZHttpClient;
import com.dortefen.xxzl.xznet.XZRequest;

public class Rokhan {

    /**
     * Returns as soon as the request is enqueued, so the anti-fraud SDK is created later, from the
     * callback, not by the time this method returns.
     */
    public static void create(final Application application, final String appId) {
        XZCore.instance.init(application);

        SmOptionLoader.SmOptionCallback optionCallback = new SmOptionLoader.SmOptionCallback() {

            @Override
            public void onOption(SmAntiFraud.SmOption smOption) {
                // When the loader hands back no option, the SDK is simply not created.
                if (smOption == null)
                    return;
                smOption.setAppId(appId);
                SmAntiFraud.create(application, smOption);
            }
        };

        // The client is built with default builder settings.
        XZHttpClient httpClient = (new XZHttpClient.Builder()).build();
        // 构造请求
        XZRequest request = new XZRequest.Builder()
                .url(HttpUrl.get("https://thirdcdata.vendor.example/hp/checkupdate?version=2"))
                .get()
                .build();

        //异步执行
        httpClient.newCall(request).enqueue(new SmOptionLoader.OptionResponseCallback(optionCallback));
    }
}
