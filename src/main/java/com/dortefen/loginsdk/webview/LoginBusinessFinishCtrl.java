/*
 * Turns the result of an H5 business page into a login-SDK result. finishBusiness parses the
 * numeric type string and picks an action code and a success or failure bean for each business. On
 * a successful bind it updates the local login preferences, then hands everything to
 * LoginResultDispatcher and finishes the hosting activity. The activity is held only weakly, and
 * the helpers read it back for its intent or jump type, returning null when it is gone or is not a
 * UserCommonWebActivity. The guide-page case may close the page early without dispatching
 * anything.
 */
package com.dortefen.loginsdk.webview;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.loginsdk.activity.account.UserCommonWebActivity;
import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.datacenter.history.store.AccountHistoryStore;
import com.dortefen.loginsdk.datacenter.dao.user.HistoryAccount;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.LoginSDKBeanParser;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.task.callback.ICallback;
import com.dortefen.loginsdk.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class LoginBusinessFinishCtrl {
    /**
     * Held weakly so a pending controller does not keep a finished page alive; every use re-reads
     * get() and tolerates null.
     */
    private WeakReference<Activity> activityRef;

    private String type;
    private String resultCode;
    private String extra;

    private static final int TYPE_MODIFY_PASSWORD = 1;
    private static final int TYPE_BIND = 2;
    private static final int TYPE_BIND_WITH_CHECK = 3;
    private static final int TYPE_RESET_PASSWORD = 4;
    private static final int TYPE_GUIDE_PAGE = 5;
    private static final int TYPE_CHANGE_BIND = 6;
    private final String callbackTag = "H5BusinessFinishCallBack";

    LoginBusinessFinishCtrl(Activity activity, String type, String resultCode, String extra) {
        activityRef = new WeakReference(activity);
        this.type = type;
        this.resultCode = resultCode;
        this.extra = extra;
    }

    /**
     * Acts only on the signed-in user: each matching history entry that has a mobile gets it
     * blanked. Entries of other users, and entries already without a mobile, stay as they are.
     * Nothing happens when the loaded list is null or empty.
     */
    private void clearLocalAccount() {
        AccountHistoryStore.loadAccounts(new ICallback<ArrayList<HistoryAccount>>() {
            @Override
            public void call(ArrayList<HistoryAccount> historyAccounts) {
                if (historyAccounts != null && !historyAccounts.isEmpty()) {
                    String userId = LoginPrefs.getUserId();
                    for (HistoryAccount historyAccount : historyAccounts) {
                        if (historyAccount.userId.equals(userId) && StringUtils.isNotEmpty(historyAccount.mobile)) {
                            AccountHistoryStore.updateMobile(historyAccount.userId, "");
                        }
                    }
                }
            }
        });
    }

    /**
     * Gives the launching intent only while the activity is alive and is a UserCommonWebActivity.
     * Otherwise it returns null, which finishBusiness treats like having no earlier request.
     */
    private Intent getActivityIntent() {
        if (activityRef != null && activityRef.get() instanceof UserCommonWebActivity) {
            return activityRef.get().getIntent();
        }
        return null;
    }

    private String getCurrentPageKey() {
        if (activityRef != null && activityRef.get() instanceof UserCommonWebActivity) {
            return ((UserCommonWebActivity) activityRef.get()).getJumpType();
        }
        return null;
    }

    void finishBusiness() {
        try {
            // A null or non-numeric type throws NumberFormatException here and ends in the catch
            // below, so nothing is dispatched and the page stays open.
            Integer actionTypeInt = Integer.valueOf(type);
            PassportCommonBean bean = new PassportCommonBean();
            // -1 marks that there is no result yet; every recognised case overwrites it with 0 or
            // a failure code, so it survives only for an unknown type.
            bean.setCode(-1);
            int actionType = -1;
            Request request = null;
            switch (actionTypeInt) {
                case TYPE_RESET_PASSWORD:
                case TYPE_MODIFY_PASSWORD:
                    LOGGER.d(callbackTag, "新的更新密码：" + actionTypeInt);
                    actionType = 22;
                    // Only the exact string "0" counts as success; null or any other value takes
                    // the failure branch, and the same rule holds in every case below.
                    if ("0".equals(resultCode)) {
                        bean.setCode(0);
                        bean.setMsg("设置密码成功");
                    } else {
                        bean.setCode(-146);
                        bean.setMsg("设置密码失败");
                    }
                    break;
                case TYPE_BIND:
                    actionType = 3;
                    if ("0".equals(resultCode)) {
                        // A successful bind stores the phone from extra before dispatch, so
                        // listeners that read the preferences already see it.
                        LoginPrefs.setBindTel(true);
                        LoginPrefs.setUserPhone(extra);
                        bean.setCode(0);
                        bean.setMsg("绑定成功");
                    } else {
                        bean.setCode(-139);
                        bean.setMsg("绑定失败");
                    }
                    break;
                case TYPE_BIND_WITH_CHECK:
                    actionType = 4;
                    if ("0".equals(resultCode)) {
                        //清除历史中已绑旧手机的无效账号
                        clearLocalAccount();
                        LoginPrefs.setBindTel(true);
                        LoginPrefs.setUserPhone(extra);
                        bean.setCode(0);
                        bean.setMsg("绑定成功");
                    } else {
                        bean.setCode(-139);
                        bean.setMsg("绑定失败");
                    }
                    break;
                case TYPE_GUIDE_PAGE:
                    // When the page was opened with the guide_page jump type, no result is
                    // dispatched. The fill-info flag is set, the page closes only if it is a
                    // UserCommonWebActivity, and the method returns.
                    if ("guide_page".equals(getCurrentPageKey())) {
                        UserCenter.getUserInstance().setJumpFillUserInfoSuccess();
                        if (activityRef != null && activityRef.get() instanceof UserCommonWebActivity) {
                            activityRef.get().finish();
                        }
                        return;
                    }
                    actionType = 29;
                    Intent intent = getActivityIntent();
                    // Reuses the request that opened the page only when it exists and its operate
                    // is 40. Otherwise a fresh request with operate 40 is built, so this branch
                    // always passes a non-null request to the parser.
                    if (intent == null || LoginResultDispatcher.getRequest(intent) == null || LoginResultDispatcher.getRequest(intent).getOperate() != 40) {
                        request = new Request.Builder().setOperate(40).create();
                    } else {
                        request = LoginResultDispatcher.getRequest(intent); //使用上一个请求的参数
                    }
                    if ("0".equals(resultCode)) {
                        bean.setCode(0);
                        bean.setMsg("引导页操作完成");
                    } else {
                        bean.setCode(-147);
                        bean.setMsg("引导页操作失败");
                    }
                    break;
                case TYPE_CHANGE_BIND:
                    actionType = 33;
                    if ("0".equals(resultCode)) {
                        bean.setCode(0);
                        bean.setMsg("换绑成功");
                    } else {
                        bean.setCode(-139);
                        bean.setMsg("换绑失败");
                    }
                    break;
                default:
                    LOGGER.d(callbackTag, "无法识别的业务：type" + type);
                    break;
            }

            // Both markers stay -1 only in the default branch, so an unknown type returns without
            // dispatching and without closing the page.
            if (bean.getCode() == -1 || actionType == -1) {
                return;
            }
            LoginResultDispatcher.dispatchResult(actionType, bean.getCode() == 0, bean.getMsg(), LoginSDKBeanParser.getLoginSDKBean(bean, request));
            // Closes whatever activity is still alive, of any class, once the result has been
            // dispatched.
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().finish();
            }
        } catch (Exception e) {
            // Any exception in the block, including a bad type or one thrown by the dispatcher, is
            // only logged.
            LOGGER.d("LoginBusinessFinishCtrl", "parser-format-error", e);
        }
    }
}
