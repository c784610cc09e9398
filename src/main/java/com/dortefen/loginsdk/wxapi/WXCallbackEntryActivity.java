/*
 * Starts a WeChat login and handles its response through the WeChat open SDK. launch opens the
 * app's own .wxapi.WXEntryActivity with a from_login extra. onCreate registers the API, passes the
 * intent to handleIntent and, when from_login is set, sends a SendAuth request and finishes. Later
 * intents reach onResp through handleIntent in onCreate or onNewIntent. onResp either forwards a
 * web-auth code to WxAuthHelper or stores the code in AccountPrefs and sets the activity result.
 */
package com.dortefen.loginsdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CheckResult;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortefen.loginsdk.activity.LoginBaseActivity;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.WubaSetting;
import com.dortefen.loginsdk.login.WxAuthHelper;
import com.dortefen.loginsdk.utils.prefs.AccountPrefs;

/**
 * 微信callback入口类
 */
public class WXCallbackEntryActivity extends LoginBaseActivity implements IWXAPIEventHandler {
    /**
     * Created in onCreate; sendLoginRequest and onNewIntent use it without a null check, so they
     * rely on onCreate having run first.
     */
    protected IWXAPI mApi;

    /**
     * 跳转到微信登录页面
     *
     * @param act         启动登录页的Activity
     * @param requestCode act的requestCode
     * @return 是否成功启动 .wxapi.WXEntryActivity
     */
    @CheckResult
    public static boolean launch(Activity act, int requestCode) {
        // Any exception, such as the activity not being declared, makes this return false instead
        // of propagating.
        try {
            Intent intent = new Intent();
            // For package "a.b" this yields "a.b.wxapi.WXEntryActivity", resolved inside the
            // caller's own package.
            String wxClsName = act.getPackageName() + ".wxapi.WXEntryActivity";
            LOGGER.log(wxClsName);
            intent.setClassName(act.getPackageName(), wxClsName);
            // Read back in onCreate to decide whether to send the login request.
            intent.putExtra("from_login", true);
            act.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            LOGGER.log(".wxapi.WXEntryActivity is missing, please add into the AndroidManifest.xml");
            return false;
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LOGGER.log("WXCallbackEntryActivity onCreate " + this.toString());
        mApi = WXAPIFactory.createWXAPI(this, WubaSetting.CONSUMER_KEY_WEIXIN);
        mApi.registerApp(WubaSetting.CONSUMER_KEY_WEIXIN);
        // Handling the launching intent first lets a response that arrives with it reach onResp.
        mApi.handleIntent(getIntent(), this);

        if (getIntent().getBooleanExtra("from_login", false)) {
            sendLoginRequest();
            // The response cannot come back to this instance once it finishes; it arrives with a
            // later intent.
            finish();
        }
    }

    public IWXAPI obtainWXAPI() {
        return mApi;
    }

    private void sendLoginRequest() {
        LOGGER.log("WXCallbackEntryActivity wxLogin");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo,snsapi_friend";
        // Any state other than "wx_auth" goes through the errCode switch in onResp, not the
        // web-auth branch.
        req.state = "wuba";
        mApi.sendReq(req);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LOGGER.log("WXCallbackEntryActivity onNewIntent");
        // Without setIntent, getIntent would still return the first intent and handleIntent would
        // reprocess it.
        setIntent(intent);
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LOGGER.log("WXCallbackEntryActivity onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LOGGER.log("WXCallbackEntryActivity onResp:" + baseResp.errCode);
        // This web-auth branch runs for any errCode and stores nothing in AccountPrefs.
        if (baseResp instanceof SendAuth.Resp && "wx_auth".equals(((SendAuth.Resp) baseResp).state)) {
            LOGGER.d("LOGIN_SDK", "微信web授权回调");
            WxAuthHelper.sendWxAuthResult(((SendAuth.Resp) baseResp).code);
            finish();
        } else {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    if (baseResp instanceof SendAuth.Resp) {
                        // A null code still yields RESULT_OK, but the prefs are left untouched.
                        if (((SendAuth.Resp) baseResp).code != null) {
                            AccountPrefs.setWxAuthFinished(true);
                            AccountPrefs.setWxAuthCode(((SendAuth.Resp) baseResp).code);
                        }
                        setResult(RESULT_OK);
                        LOGGER.log("WXCallbackEntryActivity onResp: setResult");
                        finish();
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if (baseResp instanceof SendAuth.Resp) {
                        AccountPrefs.setWxAuthFinished(true);
                        // A cancel records the flow as finished with an empty code.
                        AccountPrefs.setWxAuthCode("");
                        setResult(RESULT_CANCELED);
                        LOGGER.log("WXCallbackEntryActivity onResp: setResult_cancel");
                        finish();
                    }
                    break;
                default:
                    // Other errors finish without setResult, so the caller gets Android's default
                    // RESULT_CANCELED; responses that are not SendAuth.Resp leave the activity
                    // open.
                    if (baseResp instanceof SendAuth.Resp) {
                        LOGGER.log("WXCallbackEntryActivity onResp: finish()");
                        finish();
                    }
                    break;
            }
        }
    }
}
