/*
 * Runs a third-party sign-in chosen by the Request's operate value, after a network check that
 * fails the request at once when offline. Operate 11 launches WeChat through
 * WXCallbackEntryActivity; 24 starts QQ and 25 starts Weibo through SsoLoginController. The WeChat
 * code comes back through AccountStore and is handed to the controller from onActivityResult or
 * onResume. The controller's outcomes arrive at messageCallback, which reports success, failure or
 * cancellation to Dispatcher. The back key and onDestroy cancel the controller's task, dialogs and
 * listeners.
 */
package com.dortefen.loginsdk.activity.account;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.sina.weibo.sdk.WbSdk;
import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.activity.LoginBaseActivity;
import com.dortefen.loginsdk.activity.UserUtils;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.Dispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.WubaSetting;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.service.WeakHandler;
import com.dortefen.loginsdk.utils.account.AccountStore;
import com.dortefen.loginsdk.utils.DeviceUtils;
import com.dortefen.loginsdk.views.base.dialog.AlertDialogBuilder;
import com.dortefen.loginsdk.wxapi.WXCallbackEntryActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 第三方登录Activity
 */
public class ThirdLoginActivity extends LoginBaseActivity implements View.OnClickListener {

    private Request request;
    private SsoLoginController loginManager;
    /**
     * Request code passed to WXCallbackEntryActivity.launch; onActivityResult only treats results
     * carrying this code as a return from WeChat.
     */
    private final int wxRequestCode = 271;
    private Button titleButton;

    /**
     * Set once WeChat has launched; it keeps message 1005 from reporting a cancel and closing
     * while sign-in continues in WeChat.
     */
    private boolean wxLaunched;

    private WeakHandler messageCallback = new WeakHandler() {

        @Override
        public boolean isFinished() {
            return isFinishing();
        }

        @Override
        public void handleMessage(Message msg) {
            if (isFinishing() || msg == null) {
                return;
            }
            switch (msg.what) {
                case 1001:
                    Dispatcher.notifyLoginSuccess(ThirdLoginActivity.this, "登录成功", request);
                    finish();
                    break;
                case 1002:
                    Dispatcher.notifyLoginFailed("登录失败", request);
                    finish();
                    break;
                case 0:
                    // msg.obj must carry a Boolean here. true sets login_status 0 and false sets
                    // 1, both with RESULT_OK.
                    if ((Boolean) msg.obj) {
                        setResult(RESULT_OK, getIntent().putExtra("login_status", 0));
                    } else {
                        setResult(RESULT_OK, getIntent().putExtra("login_status", 1));
                    }
                    // This case does not call finish. The timer returned by Dispatcher.dismissUi
                    // is kept so onDestroy can cancel it.
                    LoginSDKBean loginSDKBean = Dispatcher.notifyLoginSuccess(ThirdLoginActivity.this, "注册成功", request);
                    mDismissTimer = Dispatcher.dismissUi(ThirdLoginActivity.this, loginSDKBean, request);
                    break;
                case 1006:
                    Dispatcher.notifyLoginFailed("登录失败", request);
                    finish();
                    break;
                case 1005:
                    // 已拉起微信时不在此处上报取消
                    if (!wxLaunched) {
                        Dispatcher.notifyLoginCancelled("登录取消", request);
                        finish();
                    }
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Set only by message 0 and cancelled in onDestroy.
     */
    CountDownTimer mDismissTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginsdk_account_login_third);

        request = Dispatcher.requestFromIntent(getIntent());

        loginManager = new SsoLoginController(ThirdLoginActivity.this, messageCallback);

        checkLoginOperate();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.title_left_txt_btn) {
            // The title button returns RESULT_CANCELED without notifying Dispatcher, unlike the
            // back key.
            setResult(RESULT_CANCELED, getIntent());
            finish();
        }
    }

    private void checkLoginOperate() {
        // When offline, failure is reported and no sign-in flow is started.
        if (!DeviceUtils.isNetworkAvailable(ThirdLoginActivity.this)) {
            Dispatcher.notifyLoginFailed("网络不可用,请检查网络!", request);
            finish();
        } else {
            if (request.getOperate() == 11) {
                if (!UserUtils.checkWXApkExist(this.getApplicationContext())) {
                    // The dialog is shown and failure is reported at once; the activity closes
                    // later, when the dialog is dismissed.
                    showUninstallDialog();
                    Dispatcher.notifyLoginFailed("未安装微信客户端", request);
                } else {
                    if (!WXCallbackEntryActivity.launch(this, wxRequestCode)) {
                        Dispatcher.notifyLoginFailed("缺少.wxapi.WXEntryActivity", request);
                        finish();
                    } else {
                        // wxLaunched turns true only after a successful launch, but the client log
                        // entry below is written either way.
                        wxLaunched = true;
                    }
                    LoginActionLog.writeClientLog(ThirdLoginActivity.this, "loginmain", "weixin", WubaSetting.LOGIN_APP_SOURCE);
                }
            } else if (request.getOperate() == 24) {
                try {
                    // Any exception while starting QQ closes the activity without notifying
                    // Dispatcher.
                    loginManager.loginWithQQ();
                } catch (Exception e) {
                    finish();
                }
            } else if (request.getOperate() == 25) {
                try {
                    // If Weibo is not installed, failure is reported. An ActivityNotFoundException
                    // is also reported as not installed, with the exception message appended. Any
                    // other exception is reported as a general login failure.
                    if (WbSdk.isWbInstall(this.getApplicationContext())) {
                        loginManager.loginWithSina();
                    } else {
                        Dispatcher.notifyLoginFailed("未安装微博客户端", request);
                        finish();
                    }
                } catch (ActivityNotFoundException e) {
                    Dispatcher.notifyLoginFailed("未安装微博客户端" + e.getMessage(), request);
                    finish();
                } catch (Exception e) {
                    Dispatcher.notifyLoginFailed("登录失败" + e.getMessage(), request);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Picks up a WeChat code stored while this activity was not in front and clears the
        // received flag after the call. Android delivers onActivityResult before onResume, so a
        // return from request 271 is normally handled there first, and this check then finds the
        // flag cleared.
        String token = AccountStore.getWeixinCode(this);
        LOGGER.d("ThirdLoginActivity-onreusme", "isRevWeinxin = " + AccountStore.isWeixinReceived(this) + ",code = " + token);
        if (AccountStore.isWeixinReceived(this) && !TextUtils.isEmpty(token)) {
            if (loginManager != null) {
                loginManager.loginWithWeixin(token, "login");
            }
            AccountStore.setWeixinReceived(this, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (loginManager != null) {

            loginManager.onActivityResult(requestCode, resultCode, data);
        }
        // With no stored code, the return from WeChat counts as a cancel: RESULT_CANCELED is set
        // and Dispatcher is told before closing.
        if (requestCode == wxRequestCode) {
            String token = AccountStore.getWeixinCode(ThirdLoginActivity.this);
            if (AccountStore.isWeixinReceived(ThirdLoginActivity.this) && !TextUtils.isEmpty(token)) {
                AccountStore.setWeixinReceived(ThirdLoginActivity.this, false);
                if (loginManager != null) {
                    loginManager.loginWithWeixin(token, "login");
                }
            } else {
                setResult(RESULT_CANCELED, getIntent());
                Dispatcher.notifyLoginCancelled("取消操作", request);
                finish();
            }
        }
    }

    /**
     * Shown when WeChat is missing. Either button finishes the activity, and the positive one
     * first opens a download page with ACTION_VIEW. The dismiss listener also finishes the
     * activity for any other way the dialog closes.
     */
    private void showUninstallDialog() {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.setTitle("提示").setMessage(R.string.wx_uninstall_remind).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                WmdaAgent.onDialogClick(arg0, arg1);
                arg0.dismiss();
                ThirdLoginActivity.this.finish();
            }
        }).setPositiveButton("是", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                WmdaAgent.onDialogClick(arg0, arg1);
                arg0.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://weixin.qq.com/m"));
                ThirdLoginActivity.this.startActivity(intent);
                ThirdLoginActivity.this.finish();
            }
        });
        Dialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ThirdLoginActivity.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The controller is cleaned up before the cancel is reported, and clearListeners drops
        // this activity from it.
        if (loginManager != null) {
            loginManager.cancelBindTask();
            loginManager.dismissDialogs();
            loginManager.clearListeners(this);
        }
        Dispatcher.notifyLoginCancelled("取消操作", request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginManager != null) {
            loginManager.cancelBindTask();
            loginManager.dismissDialogs();
            loginManager.clearListeners(this);
        }
        // The timer is null unless message 0 arrived.
        if (mDismissTimer != null) {
            mDismissTimer.cancel();
        }
    }

}
