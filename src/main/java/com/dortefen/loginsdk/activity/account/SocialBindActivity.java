/*
 * Binds a third-party account (WeChat, QQ or a third provider) and reports the outcome to
 * Dispatcher. onCreate reads the Request from the intent. Operate 12 shows a chooser with a title
 * bar and two buttons; other operate values hide the layout and start one bind flow straight away.
 * QQ and the third provider go through SsoLoginController. WeChat is launched through
 * WXCallbackEntryActivity, and on return onActivityResult hands the stored WeChat code to the
 * controller. The controller replies through messageCallback, which notifies Dispatcher, sets a
 * login_status extra and finishes.
 */
package com.dortefen.loginsdk.activity.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.activity.LoginBaseActivity;
import com.dortefen.loginsdk.activity.UserUtils;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.Dispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.bind.BindDataParser;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.service.WeakHandler;
import com.dortefen.loginsdk.utils.StringUtils;
import com.dortefen.loginsdk.utils.ToastUtils;
import com.dortefen.loginsdk.utils.account.AccountStore;
import com.dortefen.loginsdk.views.base.RequestLoadingView;
import com.dortefen.loginsdk.views.base.dialog.AlertDialogBuilder;
import com.dortefen.loginsdk.wxapi.WXCallbackEntryActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 第三方账号（微信、QQ）绑定界面
 */
public class SocialBindActivity extends LoginBaseActivity implements View.OnClickListener {

    /**
     * Request code given to WXCallbackEntryActivity.launch; onActivityResult only treats results
     * carrying this code as a return from WeChat.
     */
    private final int wxRequestCode = 99;
    protected boolean isAutoBack = true;
    public static final String KEY_TRANSPARENT = "key_transparent";
    private final String publishTag = "publish";

    private SsoLoginController loginManager;

    private ImageButton titleLeftButton;

    private Request request;
    private String callBack;

    private RequestLoadingView loadingView;

    /**
     * Receives the controller's bind results. isFinished mirrors isFinishing(), and handleMessage
     * drops any message that arrives once the activity is finishing.
     */
    private WeakHandler messageCallback = new WeakHandler() {

        @Override
        public boolean isFinished() {
            return isFinishing();
        }

        @Override
        public void handleMessage(Message msg) {
            if (isFinishing() || msg == null){
                return;
            }

            // Every accepted message ends the loading state, including ones that fall through to
            // the default branch.
            loadingView.stateToNormal();

            switch (msg.what) {
                case 1001:
                    // 本地登录态
                    Dispatcher.notifyCallback(8, true, "绑定成功");
                    // Both outcomes return RESULT_OK. Callers tell them apart by login_status,
                    // which is 0 here and 1 on failure, and they get callBack back under
                    // call_back.
                    setResult(RESULT_OK, getIntent().putExtra("login_status", 0).putExtra("call_back", callBack));

                    finish();
                    break;
                case 1002:
                    // This default text is used unless obj is a PassportCommonBean with a
                    // non-empty message; in that case the bean's message is reported instead.
                    String failMsg = "绑定失败";
                    if (msg.obj != null && msg.obj instanceof PassportCommonBean) {
                        PassportCommonBean bean = (PassportCommonBean) msg.obj;
                        if (!StringUtils.isEmpty(bean.getMsg())) {
                            failMsg = bean.getMsg();
                        }
                    }

                    Dispatcher.notifyCallback(8, false, failMsg);
                    setResult(RESULT_OK, getIntent().putExtra("login_status", 1).putExtra("call_back", callBack));
                    finish();
                    break;
                default:
                    LOGGER.d("LOGIN_SDK", "第三方登录中间页，无法Finish");
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = Dispatcher.requestFromIntent(getIntent());

        String from = getIntent().getStringExtra("from_login");

        // setTheme has to run before setContentView, because a theme only applies to views
        // inflated after it is set.
        if (request.getOperate() == 12) {
            setTheme(R.style.LoginSDK_Theme_Wuba_Splash);
        }

        setContentView(R.layout.loginsdk_account_login_bind_type);

        loginManager = new SsoLoginController(SocialBindActivity.this, messageCallback);

        // Operate 12 shows the chooser and then waits for a click. readBindExtras runs only on
        // this branch, so bindFlag stays 0 on every other path.
        if (request.getOperate() == 12){
            findViewById(R.id.account_login_singlebind).setVisibility(View.GONE);
            findViewById(R.id.list_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.account_login_bind).setVisibility(View.VISIBLE);
            readBindExtras();
            setupTitleBar();
        }else{
            findViewById(R.id.account_login_bind).setVisibility(View.GONE);
            findViewById(R.id.account_login_singlebind).setVisibility(View.GONE);
            findViewById(R.id.list_layout).setVisibility(View.GONE);
            // WeChat is also chosen when from_login names the BindWXActivity class, whatever the
            // operate value is.
            if (request.getOperate() == 10 ||
                    (!TextUtils.isEmpty(from) && from.equals("com.dortefen.activity.account.BindWXActivity"))) {
                bindWeixin();
            } else if (request.getOperate() == 9) {
                bindQq();
            } else if (request.getOperate() == 6) {
                bindOther();
            }
            LOGGER.d("LOGIN_SDK", "第三方登录中间页onCreate，无法Finish");
        }

        loadingView = (RequestLoadingView) findViewById(R.id.request_loading);
        loadingView.setOnButClickListener(null);
    }

    private void setupTitleBar(){
        titleLeftButton = (ImageButton) findViewById(R.id.title_left_btn);
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setOnClickListener(SocialBindActivity.this);

        TextView title = (TextView) findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        title.setText(R.string.login_bind_type);

        findViewById(R.id.wx_login_btn).setOnClickListener(this);
        findViewById(R.id.qq_login_btn).setOnClickListener(this);

        findViewById(R.id.wx_login_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.qq_login_btn).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LOGGER.i("LOGIN_SDK", "BindWXActivity onActivityResult ");
        // Every result is forwarded to the controller before the WeChat check below.
        if (loginManager != null) {
            loginManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == wxRequestCode) {
            String token = AccountStore.getWeixinCode(this);

            // The WeChat code and a received flag are read from AccountStore. On success the flag
            // is cleared before the exchange, so a later check does not use the same code again.
            // If either the flag or the code is missing, a toast is shown, failure is reported and
            // the activity closes.
            if (AccountStore.isWeixinReceived(this) && !TextUtils.isEmpty(token)) {
                AccountStore.setWeixinReceived(this, false);
                if (loginManager != null) {
                    loadingView.stateToLoading();
                    loginManager.loginWithWeixin(token, "bind");
                }
            }else{
                ToastUtils.showToast(this,"微信绑定失败");
                loadingView.stateToNormal();
                Dispatcher.notifyCallback(8, false, "微信绑定失败");
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The cancel is reported after the default back handling has run.
        super.onBackPressed();
        Dispatcher.notifyCallback(8, false, "绑定取消");
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending bind task and closes the controller's dialogs while the activity is
        // torn down.
        super.onDestroy();
        if (loginManager != null) {
            loginManager.cancelBindTask();
            loginManager.dismissDialogs();
        }
    }

    /**
     * Shown when WeChat is not installed. The positive button opens a download page with
     * ACTION_VIEW. The negative button reports a cancel unless bindFlag is 55. The dismiss
     * listener finishes the activity however the dialog closes, including a touch outside it.
     */
    private void showUninstallDialog() {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.setTitle("提示").setMessage(R.string.wx_uninstall_remind).setNegativeButton("否", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                WmdaAgent.onDialogClick(arg0, arg1);
                arg0.dismiss();
                // With bindFlag 55 no cancel is reported, but the activity still finishes through
                // the dismiss listener.
                if (bindFlag != 55) {
                    Dispatcher.notifyCallback(8, false, "微信绑定取消");
                    SocialBindActivity.this.finish();
                }
            }
        }).setPositiveButton("是", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                WmdaAgent.onDialogClick(arg0, arg1);
                arg0.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://weixin.qq.com/m"));
                SocialBindActivity.this.startActivity(intent);
                SocialBindActivity.this.finish();
            }
        });
        Dialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SocialBindActivity.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int i = v.getId();
        if (i == R.id.qq_login_btn) {
            bindQq();
        } else if (i == R.id.wx_login_btn) {
            bindWeixin();
        } else if (i == R.id.title_left_btn) {
            // The title back button reports a cancel before closing, just as the back key does.
            Dispatcher.notifyCallback(8, false, "绑定取消");
            finish();
        }
    }

    private void bindWeixin() {
        // The install check uses the application context. If WeChat is installed but launch
        // returns false, failure is reported with a message naming the missing WXEntryActivity,
        // and the activity closes.
        if (!UserUtils.checkWXApkExist(this.getApplicationContext())) {
            showUninstallDialog();
        } else {
            if (!WXCallbackEntryActivity.launch(this, wxRequestCode)) {
                Dispatcher.notifyCallback(8, false, "缺少.wxapi.WXEntryActivity");
                finish();
            }
        }

    }

    private void bindQq() {
        // Nothing is returned here; the controller was built with messageCallback, which receives
        // its outcome.
        loginManager.bindWithQQ();
    }

    private void bindOther() {
        loginManager.bindWithSina();
    }

    private int bindFlag;
    private String bindTag;
    /**
     * Reads bind options from the intent. bindFlag starts from the "flag" extra, or 55 if that is
     * absent. bindTag is "publish" only when a bind_data_bean bundle exists. The comma-separated
     * bind types then adjust bindFlag: "QQ" gives 50, "WEIXIN" gives 51 and "QQ,WEIXIN" splits
     * into two entries and gives 55. A single unknown type or an empty list keeps the extra's
     * value.
     */
    private void readBindExtras() {
        bindFlag = getIntent().getIntExtra("flag", 55);
        Bundle extra = getIntent().getBundleExtra("bind_data_bean");

        if(extra != null){
            bindTag = publishTag;
        }else{
            bindTag = "";
        }

        isAutoBack = BindDataParser.isAutoBack(extra);

        String bindData = BindDataParser.getBindTypes(extra);
        if (!TextUtils.isEmpty(bindData)) {
            String[] bindDataArray = bindData.split(",");
            if (bindDataArray.length == 1) {
                if ("QQ".equals(bindData)) {
                    bindFlag = 50;
                } else if ("WEIXIN".equals(bindData)) {
                    bindFlag = 51;
                }
            } else {
                bindFlag = 55;
            }
        }
    }
}
