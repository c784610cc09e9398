/*
 * Keeps the SDK's login state: who is logged in and whether a session exists. Every call reads or
 * writes through LoginPrefs, so the getters return persisted values and no in-memory copies are
 * kept. getInstance hands out one shared instance and fills its context from LoginSettings once
 * that context exists. clearLoginInfo resets the stored user id and login flag, then drops the
 * tickets held by TicketManager. hasTicket only inspects the ActionBean it is given and does not
 * look at storage.
 */
package com.dortefen.loginsdk.data;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.AccountBean;
import com.dortefen.loginsdk.model.ActionBean;
import com.dortefen.loginsdk.model.CookieBean;
import com.dortefen.loginsdk.ticket.impl.TicketManager;

import java.util.ArrayList;

/**
 * 登陆相关信息存储
 */
public class LoginInfoManager {

    private final String logTag = "LoginInfoManager";

    private Context appContext;

    /**
     * 获取LoginInfoManager实例
     *
     * @return LoginInfoManager
     */
    public static LoginInfoManager getInstance() {
        // The context is copied only while it is still null. If getInstance runs before
        // LoginSettings.appContext is set, later calls retry the copy.
        if (LoginInfoManagerHolder.instance.appContext == null) {
            LoginInfoManagerHolder.instance.appContext = LoginSettings.appContext;
        }
        return LoginInfoManagerHolder.instance;
    }

    /**
     * 清除用户信息
     */
    public void clearLoginInfo() {
        // This goes to LoginPrefs directly because setUserId below ignores empty ids. Without
        // that, the stored id could not be wiped.
        LoginPrefs.setUserId("");
        LoginInfoManager.getInstance().setLogin(false);
        TicketManager.getInstance().clearAllTickets();
    }

    /**
     * 获取用户UserId
     *
     * @return 已登陆返回userid 未登陆 或者 返回空字符窜
     */
    public String getUserId() {
        return LoginPrefs.getUserId();
    }

    /**
     * 返回当前是否已登陆
     *
     * @return 是否已登陆
     */
    public boolean isLogin() {
        return LoginPrefs.isLogin();
    }

    /**
     * 本地是否缓存有有效的ticket
     */
    public boolean hasTicket(ActionBean bean) {
        if (bean == null) {
            return false;
        }
        // The method returns true as soon as either list has an element. For example, one
        // CookieBean and no AccountBean gives true, while both lists null or empty gives false.
        // The log lines only record which list was missing.
        ArrayList<CookieBean> tickets = bean.getTicketArray();
        if (tickets == null || tickets.isEmpty()) {
            LOGGER.d(logTag, "hasTicket:tickets is null");
        } else {
            return true;
        }
        ArrayList<AccountBean> accountBeans = bean.getCloudTickets();
        if (accountBeans == null || accountBeans.isEmpty()) {
            LOGGER.d(logTag, "hasTicket:accountBeans is null");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 设置用户id
     */
    public void setUserId(String userId) {
        // Null or empty ids are ignored, so the previous id stays stored. Use clearLoginInfo to
        // wipe it.
        if (!TextUtils.isEmpty(userId)) {
            LoginPrefs.setUserId(userId);
        }
    }

    /**
     * 设置登未登陆
     */
    public void setLogin(boolean isLogin) {
        LoginPrefs.setIsLogin(isLogin);
    }

    public String getLoginValue(String key) {
        // Reads any key through LoginPrefs, so a missing key comes back as "" rather than null.
        return LoginPrefs.getStringValue(key);
    }

    public void setLoginValue(String key, String value) {
        LoginPrefs.setStringValue(key, value);
    }

    /**
     * The instance is created when this holder class is first loaded, which is the first
     * getInstance call. No explicit locking is needed.
     */
    private static class LoginInfoManagerHolder {
        static LoginInfoManager instance = new LoginInfoManager();
    }

}
