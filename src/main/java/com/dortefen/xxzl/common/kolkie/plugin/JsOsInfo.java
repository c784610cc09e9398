/*
 * Answers a script "OS" request with a JSON string holding the SDK and engine versions, the
 * Android release, the host app's package and version name when an activity is attached, and the
 * device board plus model. handleCommand ignores the command name and parameters and delivers the
 * JSON through the callback.
 */
package com.dortefen.xxzl.common.kolkie.plugin;

import android.os.Build;

import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.utils.PackageUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JsOsInfo extends BasePlugin {
    public JsOsInfo(Engine engine, PageInterface gapInterface) {
        super(engine, gapInterface);
    }

    @Override
    public String handleCommand(String command, JSONObject params, CallBackFunction callback) {

        // The result travels only through the callback; the empty return string carries nothing.
        callback.onCallBack(getOsInfo());
        return "";
    }

    /**
     * @return jsonObject of osinfo
     */
    private String getOsInfo() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("sdkVersion", "2.4.24");
            jsonObject.put("engVersion", mEngine.getVersion());
            jsonObject.put("os", "android");
            jsonObject.put("osVersion", Build.VERSION.RELEASE);

            // Without an attached activity the two app fields are left out of the JSON entirely
            // rather than written as null.
            if (getActivity() != null) {
                jsonObject.put("appPackage", getActivity().getPackageName());
                jsonObject.put("appVersion", PackageUtil.getVersionName(getActivity()));
            }

            // Board and model are joined with no separator, so board "msm" and model "X1" give
            // "msmX1".
            jsonObject.put("phone", Build.BOARD + Build.MODEL);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public String getName() {
        return "OS";
    }
}
