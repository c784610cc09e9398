/*
 * An unbound service that reads an int command from the "useraccount.cmd" extra and runs one of
 * four static routines: auto-login, cancel, logout or account removal. Auto-login runs on a
 * TaskExecutor worker. It checks the stored PPU with the server, syncs the uid and PPU cookies,
 * fetches user info and then calls UserCenter login. If that fails, it logs out and restores
 * cookies instead. The other commands run on the calling thread and set the shared volatile
 * loggingOut flag. The worker re-reads that flag between steps, so a cancel or logout that arrives
 * mid-check stops the pending login. Logout and account removal share one clearing routine and
 * report to Dispatcher with different codes.
 */
package com.dortefen.loginsdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import com.dortefen.loginsdk.internal.Dispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.device.SessionStore;
import com.dortefen.loginsdk.login.PassportRequests;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.model.UserInfo;
import com.dortefen.loginsdk.utils.ToastUtils;
import com.dortefen.loginsdk.utils.prefs.AccountPrefs;
import com.dortefen.loginsdk.utils.account.AccountStore;
import com.dortefen.loginsdk.utils.authlogin.TaskExecutor;
import com.dortefen.loginsdk.utils.CookieManagerUtils;
import com.dortefen.loginsdk.utils.OfflineAlertUtils;

import java.util.HashMap;

/**
 * 用户账户服务
 *
 */
public class UserAccountService extends Service {

    /**
     * Values of the "useraccount.cmd" extra; any other value, including the 0 default, is only
     * logged.
     */
    public static final int COMMAND_AUTO_LOGIN = 1;// 自动登录
    public static final int COMMAND_CANCEL_LOGIN = 2;// 取消登录
    public static final int COMMAND_LOGOUT = 3;// 退出登录
    public static final int COMMAND_OFF_ACCOUNT = 4;//注销帐号

    private static final String TAG = "UserAccountService";

    private static final String ACTION_LOGOUT = "com.dortefen.loginsdk:LOGOUT";
    private static final String EXTRA_TYPE = "type";
    /**
     * Sent as the "type" extra of the intent that sendPushLog starts.
     */
    private static final int PUSH_TYPE_LOGOUT = 4;

    private static Uri LOGIN_STATUS_URI = Uri.withAppendedPath(
            Uri.parse("content://com.dortefen.android.provider.loginparams/"),
            "boolean/ISLOGIN");

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent yields command 0, which the default branch logs and ignores.
        int command = intent != null ? intent.getIntExtra("useraccount.cmd", 0)
                : 0;
        switch (command) {
        case COMMAND_AUTO_LOGIN:
            autoLogin(this);
            break;
        case COMMAND_CANCEL_LOGIN:
            cancelLogin(this);
            break;
        case COMMAND_LOGOUT:
            logout(this);
            break;
        case COMMAND_OFF_ACCOUNT:
            offAccount(this);
            break;
        default:
            LOGGER.d(TAG,"ignore unsupport params.");

        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // unless new start intents are pending.
        return START_NOT_STICKY;
    }

    /**
     * Written by the caller's thread and read by the TaskExecutor worker, hence volatile; once
     * true, a pending auto-login returns without logging in or running its own cleanup.
     */
    private static volatile boolean loggingOut = false;

    private static void autoLogin(Context context) {

        // Reset before scheduling so an earlier logout does not block a new auto-login; a cancel
        // or logout after this point still stops the queued task.
        loggingOut = false;
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (!loggingOut) {
                    checkAndLogin();
                }
            }

            private void checkAndLogin() {

                // Read once; these two values decide both the early return below and whether
                // fetched user info is saved later.
                String token = AccountPrefs.getLoginToken();
                String level = AccountPrefs.getRegSource();
                // With PPU, login token and reg source all empty there is nothing to verify, and
                // the method returns before the logout cleanup at the end.
                if (TextUtils.isEmpty(AccountPrefs.getPpu())
                        && TextUtils.isEmpty(token)
                        && TextUtils.isEmpty(level)) {
                    return;
                }

                try {
                    if (loggingOut) {
                        return;
                    }
                    PassportCommonBean retBean = PassportRequests.checkPpu();
                    // Runs for every result code, before the success branch is chosen.
                    OfflineAlertUtils.shouldNotifyOffline(context,
                            retBean.getCode(), retBean.getMsg());
                    if (retBean.getCode() == 0) {
                        if (loggingOut) {
                            return;
                        }
                        String ppu = retBean.getPpu();
                        // An empty PPU with code 0 is treated as a cancel: cancelLogin sets
                        // loggingOut and does its own clearing, so the return skips the cleanup at
                        // the bottom.
                        if (TextUtils.isEmpty(ppu)) {
                            // PPU为空，取消登录
                            cancelLogin(context);
                            return;
                        }
                        String userId = retBean.getUserId();
                        //更新Cookie
                        HashMap<String, String> cookies = new HashMap<String,String>();
                        cookies.put("uid", userId);
                        cookies.put("PPU", ppu);
                        CookieManagerUtils.syncCookiesFromMap(context, cookies);
                        //尝试获取用户信息
                        UserInfo bean = PassportRequests.getUserInfo(SessionStore.load(context));
                        if(bean != null && bean.getCode() == 0) {
                            //本地信息不全时保存获取到的用户信息
                            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(level)) {
                                SessionStore.save(context, bean.getUserName() ,
                                        bean.getMobile(),
                                        bean.getNickName(),
                                        bean.getHeadUrl(),
                                        bean.getSessionKey(),
                                        bean.getSessionToken());
                            }
                        } else if(bean != null) {//获取用户信息异常处理
                            // Code 40 logs out, shows a toast and returns, skipping both login and
                            // the cleanup below. Code 999 only shows a toast and login still
                            // proceeds. Any other non-zero code, or a null bean, also proceeds to
                            // login.
                            switch (bean.getCode()) {
                                case 40:
                                    //登出
                                    UserCenter.getUserInstance(context).userLogout();
                                    ToastUtils.showToast(context.getApplicationContext(),bean.getMsg());
                                    return;
                                case 999:
                                    ToastUtils.showToast(context.getApplicationContext(),bean.getMsg());
                                    break;
                            }
                        }
                        // Reached after any successful PPU check unless a logout has arrived; the
                        // return skips the logout cleanup below.
                        if (loggingOut) {
                            return;
                        }
                        UserCenter.getUserInstance(context).login();
                        return;

                    } else {
                        // A non-zero PPU check shows the server message, then falls through to the
                        // logout cleanup after the try.
                        ToastUtils.showToast(context.getApplicationContext(),retBean.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception from the requests is logged and then handled like a failed
                    // check, by the cleanup below.
                    LOGGER.e("LOGIN_SDK", "自动登录发生异常" + e.getMessage());
                }

                UserCenter.getUserInstance(context).userLogout();
                CookieManagerUtils.restoreCookies(context);
                onLoginCleared(context);

            }

        });

    }

    /**
     * Clears only the PPU and cookies; unlike performLogout it keeps the login token, session
     * token, user id and stored account, and reports nothing to Dispatcher.
     */
    private static void cancelLogin(Context context) {

        loggingOut = true;
        AccountPrefs.setPpu("");
        CookieManagerUtils.restoreCookies(context);
        onLoginCleared(context);

    }

    private static void onLoginCleared(Context context) {
    }

    /**
     * logout and offAccount differ only in the code and text passed to Dispatcher.notifyCallback
     * (1 versus 21).
     */
    private static void logout(Context context) {
        performLogout(context);
        Dispatcher.notifyCallback(1, true, "退出登录");
    }

    private static void offAccount(Context context) {
        performLogout(context);
        Dispatcher.notifyCallback(21, true, "注销账号");
    }

    private static void performLogout(Context context) {

        // Set first so a running auto-login stops at its next flag check.
        loggingOut = true;
        AccountPrefs.setPpu("");
        CookieManagerUtils.restoreCookies(context);
        // Must stay before setUserId(""), since the push log reads the user id that is cleared
        // three steps later.
        sendPushLog(context, "logout", AccountPrefs.getUserId());
        AccountPrefs.setLoginToken("");
        AccountPrefs.setSessionToken("");
        AccountPrefs.setUserId("");
        AccountStore.clearAccount(context);
        onLoginCleared(context);

    }

    private static void sendPushLog(Context context, String eventName,
            String userId) {

        LOGGER.e(TAG, "sendPushLogMsg... ");
        Intent intent = new Intent();
        // Explicit intent by class name in this app's own package; failures to start it are
        // logged, not thrown.
        intent.setClassName(context.getPackageName(), "com.dortefen.push.PushService");
        intent.putExtra(EXTRA_TYPE, PUSH_TYPE_LOGOUT);
        String cityDir = AccountPrefs.getCityDir();
        // An empty city dir is sent as "1".
        cityDir = TextUtils.isEmpty(cityDir) ? "1" : cityDir;
        intent.putExtra("city_dir", cityDir);
        intent.putExtra("event_name", eventName);
        intent.putExtra("userid", userId);
        try {
            context.startService(intent);
        } catch (SecurityException se) {
            LOGGER.d(TAG, "当由于权限问题，无法调起时，会抛出此异常") ;
        } catch (Exception e) {
            LOGGER.d(TAG, "实际上只会出现SecurityException，但为了保险，两种异常都捕获");
        }

    }

}
