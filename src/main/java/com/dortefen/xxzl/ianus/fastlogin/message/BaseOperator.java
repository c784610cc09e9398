package com.dortefen.xxzl.ianus.fastlogin.message;

import android.content.Context;
import android.os.Bundle;

import com.dortefen.xxzl.ianus.fastlogin.IanusV2CallBack;
import com.dortefen.xxzl.ianus.fastlogin.request.DataReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运营商的公共部分：渠道、上下文、结果拼装和数据上报
 */
public abstract class BaseOperator {
    /** 移动 */
    public static final int OPERATOR_MOBILE = 1;

    private String channel;
    private Context context;
    private final DataReporter reporter = new DataReporter();

    public abstract void init(Context context);

    public abstract void getPhoneNumber(String appId, IanusV2CallBack callBack, int timeout);

    public abstract void loginAuth(String appId, IanusV2CallBack callBack, Bundle reqBundle, int timeout);

    public abstract void mobileAuth(String appId, IanusV2CallBack callBack, Bundle bundle, int timeout);

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 预取号结果：运营商、脱敏手机号和说明
     */
    public String buildPhoneInfoResult(Integer code, String desc, String securityPhone) {
        JSONObject json = new JSONObject();
        try {
            json.put("operator", OPERATOR_MOBILE)
                    .put("code", code)
                    .putOpt("desc", desc)
                    .putOpt("phone", securityPhone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public void reportPhoneInfo(String appId, String sessionId, int errCode, OperatorRequest req, String msg) {
        report(appId, null, DataReporter.PREFETCH_TYPE, sessionId, errCode, req, msg);
    }

    public void reportLoginAuth(String appId, String sessionId, int errCode, OperatorRequest req, String msg) {
        report(appId, "460", DataReporter.GET_PHONE_TYPE, sessionId, errCode, req, msg);
    }

    public void reportMobileAuth(String appId, String sessionId, int errCode, OperatorRequest req, String msg) {
        report(appId, "470", DataReporter.CHECK_TYPE, sessionId, errCode, req, msg);
    }

    private void report(String appId, String level, String type, String sessionId, int errCode, OperatorRequest req, String msg) {
        reporter.reportData(appId, level, type, sessionId, String.valueOf(errCode),
                String.valueOf(req.cost()), channel, msg);
    }
}
