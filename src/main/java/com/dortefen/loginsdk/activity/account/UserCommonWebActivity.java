/*
 * Hosts a login WebView page that either loads a given URL or first asks the server for the real
 * URL, and reports how the page ended to the caller. handleIntent reads the Request and extras in
 * onCreate and again on each new intent. When the jump type is "get_real_url" and no URL was
 * supplied, getRealUrl runs a request whose callback either loads the returned URL through
 * onMatchPage or sends a JSON result to the business token and finishes. Back navigation walks the
 * WebView history first; when it cannot go back, closePageBusiness reports a result chosen by
 * jumpType and the page finishes. onDestroy releases protocolHandler and cancels pendingRequest.
 */
package com.dortefen.loginsdk.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.loginsdk.activity.IWebPageAction;
import com.dortefen.loginsdk.activity.LoginBaseWebActivity;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.LoginH5ProtocolHandler;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.BusinessTokenProvider;
import com.dortefen.loginsdk.internal.LoginEventManager;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.BaseCommonBean;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.LoginSDKBeanParser;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.network.WuBaRequest;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserCommonWebActivity extends LoginBaseWebActivity implements View.OnClickListener,
        IWebPageAction {

    private static final String TAG = "UserCommonWebActivity";

    /**
     * Parsed from the intent in handleIntent; its operate code drives getType and
     * closePageBusiness, and it is null when the intent carried none.
     */
    private Request request;
    private String jumpType;
    private String businessToken;

    /**
     * Kept so onDestroy can cancel the real-URL request if the page goes away before the server
     * answers.
     */
    private WuBaRequest pendingRequest;
    private LoginH5ProtocolHandler protocolHandler;

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // The title bar button takes the same path as the system back key; its return value is not
        // needed because handleBack already calls finish when it closes the page.
        if (v.getId() == com.dortefen.loginsdk.R.id.title_left_btn) {
            handleBack();
        }
    }

    /**
     * 处理返回事件
     *
     * @return true: 直接退出当前 Activity
     */
    private boolean handleBack() {
        // Returns false when the WebView consumed the step by going back in its history, so
        // onBackPressed skips the default handling; with no WebView or no history, the close
        // result is reported and the page finishes.
        if (mLoginWebView != null) {
            if (mLoginWebView.canGoBack()) {
                mLoginWebView.goBack();
                return false;
            } else {
                LOGGER.d(TAG, "webview禁止回退");
            }
        } else {
            LOGGER.d(TAG, "onBack#LoginWebView 为空，请检查初始化过程是否发生异常");
        }

        closePageBusiness();
        finish();

        return true;
    }

    /**
     * Maps the request's operate code to the result type passed to dispatchResult, e.g. operate 48
     * gives 33 and 37 gives 22. Operate 22, which start() sets, is resolved from the URL: any URL
     * containing "modifypwd" gives 18, one containing "setpassword" gives 22, and any other URL
     * falls through to 17. request must be non-null here.
     */
    public int getType() {
        switch (request.getOperate()) {
            case 3:
                LOGGER.d(TAG, "getType:BIND_PHONE");
                return 3;
            case 48:
                LOGGER.d(TAG, "getType:CHANGE_SECURE_PHONE");
                return 33;
            case 5:
                LOGGER.d(TAG, "getType:UNBIND_PHONE");
                return 4;
            case 37:
                LOGGER.d(TAG, "getType:SET_PWD");
                return 22;
            case 22:
                if (!TextUtils.isEmpty(mUrl) && (mUrl.contains("showmodifypwd") || mUrl.contains("modifypwd"))) {
                    return 18;
                } else if (!TextUtils.isEmpty(mUrl) && mUrl.contains("setpassword")) {
                    return 22;
                }
                break;
            case 40:
                LOGGER.d(TAG, "getType:H5_BIZ_FUNCTION");
                return 29;
            case 41:
                LOGGER.d(TAG, "getType:ACCOUNT_APPEAL");
                return 30;
            default:
                break;
        }
        return 17;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10010 answers the WebView's file chooser; a null URI is passed when no data
        // came back, so the pending chooser is still answered.
        if (requestCode == 10010 && mLoginWebView != null) {
            mLoginWebView.deliverFileResult(data == null ? null : data.getData());
        }
        super.onActivityResult(requestCode, resultCode, data);

        // The protocol handler sees every activity result after the base class has handled it.
        if (protocolHandler != null) {
            protocolHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wiring the handler before handleIntent means the first page load already has it; without
        // a WebView no protocol handler exists.
        if (mLoginWebView != null) {
            protocolHandler = new LoginH5ProtocolHandler(mLoginWebView);
            mLoginWebView.setH5ProtocolHandler(protocolHandler);
            protocolHandler.setWebPageAction(this);
        }
        Intent intent = getIntent();
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (protocolHandler != null) {
            protocolHandler.destroy();
            protocolHandler = null;
        }

        // Cancelling stops the real-URL callback from loading or reporting after the page is gone.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
    }

    @Override
    public void onLoading() {
        // Both loading hooks skip a page that is closing, so a late network callback does not
        // touch its views.
        if (mLoadingView != null && !isDestroyed() && !isFinishing()) {
            mLoadingView.stateToLoading();
        }
    }

    @Override
    public void onLoadFinished() {
        if (mLoadingView != null && !isDestroyed() && !isFinishing()) {
            mLoadingView.stateToNormal();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-parses so a reused instance loads the new page; mTitle and mUrl keep their previous
        // values when the new request has no params.
        handleIntent(intent);
    }

    @Override
    public void setActivityTitle(String title) {
        // Titles starting with "http" are ignored, so the title bar keeps its text when the page
        // reports a URL as its title.
        if (title != null && !title.startsWith("http")) {
            mTitleText.setText(title);
        }
    }

    @Override
    protected void hideSoftInput() {
    }

    public String getBusinessToken() {
        return businessToken;
    }

    public String getJumpType() {
        return jumpType;
    }

    /**
     * Opens an untitled page with jump type "handle_business"; LoginSettings.appContext must
     * already be set.
     */
    public static void openBusinessPage(String url, String businessToken) {
        start(LoginSettings.appContext, "", url, "handle_business", businessToken);
    }

    /**
     * 打开通用 web 页面
     *
     * @param context 上下文
     * @param title   界面的标题
     * @param url     打开的 web 页面链接
     */
    public static void start(Context context, String title, String url, String jumpType,
                             String businessToken) {
        Intent intent = new Intent(context, UserCommonWebActivity.class);
        // Operate 22 makes getType resolve the result type from the URL; handleIntent reads the
        // title and URL back from the request's params.
        Request request = new Request.Builder().setOperate(22).setJumpLoginUrl(url)
                .setJumpLoginTitle(title).create();
        intent.putExtra("request", request);
        // 设置 url 跳转的类型，比如更新用户信息和获取真实 URL
        intent.putExtra("com.dortefen:loginsdk:web_jump_type", jumpType);
        // 业务相关的一些标记
        intent.putExtra("com.dortefen:loginsdk:web_jump_business_token", businessToken);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        request = LoginResultDispatcher.parseRequest(intent);
        if (request != null && request.getParams() != null) {
            mTitle = request.getParams().getString("com.dortefen:loginsdk:web_jump_title");
            mUrl = request.getParams().getString("com.dortefen:loginsdk:web_jump_url");
        }

        jumpType = intent.getStringExtra("com.dortefen:loginsdk:web_jump_type");
        businessToken = intent.getStringExtra("com.dortefen:loginsdk:web_jump_business_token");

        // The server lookup runs only for "get_real_url" with no URL; a "get_real_url" page that
        // already has a URL loads it directly.
        if ("get_real_url".equals(jumpType) && TextUtils.isEmpty(mUrl)) {
            onLoading();
            try {
                // A missing extra makes the HashMap copy throw, which lands in the catch: the
                // caller gets code -1 and the page finishes.
                HashMap<String, String> params = (HashMap<String, String>) intent.getSerializableExtra("com.dortefen:loginsdk:web_jump_get_real_url_params");
                getRealUrl(new HashMap<>(params));
            } catch (Exception ex) {
                onLoadFinished();
                LOGGER.d(TAG, "init map params Exception", ex);
                BusinessTokenProvider.sendJsonResult(businessToken, "{\"code\":-1,\"msg\":\"请求错误\"}");
                finish();
            }

        } else {
            onMatchPage(mUrl, mTitle);
        }
    }

    private void getRealUrl(Map<String, String> params) {
        pendingRequest = CodeRequester.requestRealUrl(params, new RequestCallback<PassportCommonBean>() {

            @Override
            public void onSuccess(PassportCommonBean passportCommonBean) {
                if (passportCommonBean != null) {
                    // A non-empty URL is loaded; an empty one means the server answered with a
                    // result instead, which is encoded to JSON and forwarded to the business token
                    // as is. If encoding fails, the case is handled like a failed request.
                    if (!TextUtils.isEmpty(passportCommonBean.getUrl())) {
                        LOGGER.d(TAG, "getRealUrl#result url" + passportCommonBean.getUrl());
                        onRealUrlResult(passportCommonBean.getUrl());
                    } else {
                        try {
                            JSONObject json = new JSONObject();
                            passportCommonBean.encode(json);
                            String jsonResult = json.toString();
                            LOGGER.d(TAG, "getRealUrl#result jsonResult" + jsonResult);
                            BusinessTokenProvider.sendJsonResult(businessToken, jsonResult);
                            finish();
                        } catch (Exception ex) {
                            LOGGER.d(TAG, "getRealUrl#result encode json ex", ex);
                            onRealUrlResult(null);
                        }
                    }

                } else {
                    LOGGER.d(TAG, "getRealUrl#result is null");
                    onRealUrlResult(null);
                }
            }

            @Override
            public void onError(Exception e) {
                onRealUrlResult(null);
            }

            private void onRealUrlResult(String url) {
                // The callback can arrive after the page has finished; in that case nothing is
                // loaded or sent.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                onLoadFinished();
                // A null or empty URL, from an error, a null bean or a failed encode, reports code
                // -1 and closes the page.
                if (TextUtils.isEmpty(url)) {
                    LOGGER.d(TAG, "url is null");
                    BusinessTokenProvider.sendJsonResult(businessToken, "{\"code\":-1,\"msg\":\"请求错误\"}");
                    finish();
                } else {
                    mUrl = url;
                    onMatchPage(mUrl, mTitle);
                }
            }
        }).execute();
    }


    /**
     * Chooses the close result by jumpType: "guide_page" marks fill-user-info as done,
     * "get_real_url" sends cancel code 101 as JSON, and "handle_business" with a token sends a
     * code-101 bean. Every other case, including "handle_business" without a token, cancels the
     * current login task and dispatches a cancelled login result.
     */
    private void closePageBusiness() {
        if ("guide_page".equals(jumpType)) {
            UserCenter.getUserInstance().setJumpFillUserInfoSuccess();
        } else if ("get_real_url".equals(jumpType)) {
            LOGGER.d(TAG, "closePageBusiness : " + jumpType + " :" + businessToken);
            BusinessTokenProvider.sendJsonResult(businessToken, "{\"code\":101,\"msg\":\"取消\"}");
            finish();
        } else if ("handle_business".equals(jumpType)
                && !TextUtils.isEmpty(businessToken)) {
            LOGGER.d(TAG, "closePageBusiness:JUMP_WEB_HANDLE_BUSINESS:" + businessToken);
            BaseCommonBean baseCommonBean = new PassportCommonBean();
            baseCommonBean.setCode(101);
            baseCommonBean.setMsg("取消");
            BusinessTokenProvider.sendBeanResult(businessToken, baseCommonBean);
            finish();
        } else {
            UserCenter.getUserInstance().cancelCurrentLoginTask();
            LoginSDKBean loginSDKBean = LoginSDKBeanParser.getLoginSDKBeanAsLoginCancelled("web页面关闭", request);
            // Pages opened with operate 22 always report type 17 here, not getType's URL-based
            // value.
            if (request != null && request.getOperate() != 22) {
                LoginResultDispatcher.dispatchResult(getType(), false, "web页面关闭", loginSDKBean);
            } else {
                if (request != null) {
                    LOGGER.log("page finished:" + request.toString());
                }
                LoginResultDispatcher.dispatchResult(17, false,
                        "web页面关闭", loginSDKBean);
            }

            // Notifies registered login event listeners that the web page closed.
            LoginEventManager.dispatchEvent(-1, true, "Web页面关闭", null);
        }
    }

}
