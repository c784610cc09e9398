package com.dortefen.xxzl.ianus.fastlogin;

import android.content.Context;
import android.os.Bundle;

import com.dortefen.xxzl.ianus.fastlogin.message.BaseOperator;
import com.dortefen.xxzl.ianus.fastlogin.operator.OperatorLogin;
import com.dortefen.xxzl.ianus.fastlogin.util.Config;

/**
 * 运营商一键登录入口：预取号、一键登录、本机号码校验
 */
public class IanusV2 {
    private BaseOperator operator;

    private synchronized BaseOperator operator(Context context) {
        if (operator == null) {
            Config.getInstance().init(context);
            operator = new OperatorLogin();
            operator.init(context);
        }
        return operator;
    }

    /**
     * 预取号，成功时data里有脱敏手机号，extend里有sessionId，登录时带上
     */
    public void canQuikLogin(Context context, String appId, IanusV2CallBack callBack, int timeout) {
        operator(context).getPhoneNumber(appId, callBack, timeout);
    }

    /**
     * 一键登录，bundle为预取号返回的extend
     */
    public void quickLogin(Context context, String appId, IanusV2CallBack callBack, Bundle bundle, int timeout) {
        operator(context).loginAuth(appId, callBack, bundle, timeout);
    }

    /**
     * 本机号码校验
     */
    public void checkPhoneNumber(Context context, String appId, IanusV2CallBack callBack, Bundle bundle, int timeout) {
        operator(context).mobileAuth(appId, callBack, bundle, timeout);
    }
}
