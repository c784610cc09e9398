/*
 * Copies the LoginConfig into LoginSettings and related singletons on the caller's thread, after
 * first calling SaasTicketManager.init(). Most values are written unconditionally. The app name,
 * app id, biz path, biz domain and product id replace their LoginSettings fields only when
 * non-empty, so an empty value leaves the earlier value in place. Other processors read these
 * fields later, such as allowedPaths in InitNetWorkProcessor and appKey in the base bridge.
 */
package com.dortefen.loginsdk.inittask;

import android.text.TextUtils;

import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.router.Router;
import com.dortefen.loginsdk.saas.ticket.SaasTicketManager;
import com.dortefen.loginsdk.utils.StringUtils;

/**
 * @description 将 LoginConfig 中的配置写入 LoginSettings
 */
public final class SetValueProcessor extends InitProcessor {

    public SetValueProcessor(LoginSdk.LoginConfig config) {
        // Passing false runs process() synchronously, so all settings are written by the time
        // execute() returns.
        super(config, false);
    }

    @Override
    protected void process() {

        SaasTicketManager.init();

        LoginSettings.setLoginConfig(config);
        // A null config throws here at the latest. execute() catches and logs it, and none of the
        // settings after this point are written.
        LoginSettings.setEnvironment(config.getEnvironment());
        LoginSettings.setFlowType(config.getLogoID());
        LoginActionLog.setLoginActionLog(config.getActionInter());
        LoginSettings.setLogEnabled(config.isThirdLoginViewIsShow());
        LoginSettings.setLoginTarget(config.getLoginSpecialTip());
        LoginSettings.returnUrl = config.getGatewayLoginAppId();
        // TextUtils.isEmpty treats null and "" alike, so either one keeps the previous token.
        if (!TextUtils.isEmpty(config.getAppName())) {
            LoginSettings.token = config.getAppName();
        }

        if (!TextUtils.isEmpty(config.getAppId())) {
            LoginSettings.sessionId = config.getAppId();
        }

        if (!StringUtils.isEmpty(config.getBizPath())) {
            LoginSettings.bizPath = config.getBizPath();
        }

        if (!StringUtils.isEmpty(config.getBizDomain())) {
            LoginSettings.ticketKey = config.getBizDomain();
        }

        // One value feeds two fields, for example product id "abc" gives appKey "abc-android" and
        // nonce "abc".
        if (!TextUtils.isEmpty(config.getProductId())) {
            LoginSettings.appKey = config.getProductId() + "-android";
            LoginSettings.nonce = config.getProductId();
        }
        //添加注册协议书
        LoginSettings.addProtocols(config.getProtocolBeans());
        //设置 get authLoginAppIds
        LoginSettings.setAllowedPaths(config.getAuthLoginAppIds());
        //设置登录是否依赖用户信息
        LoginSettings.setSaasMode(config.isLoginRelyOnUserInfo());

        LoginSettings.setLoginBusiness(config.getILoginBusiness());

        // A null factory leaves the Router's current factory untouched.
        if (config.getComponmentFactory() != null){
            Router.get().setComponmentFactory(config.getComponmentFactory());
        }
        LOGGER.d(TAG, "SetValueProcessor init success");
    }

}
