/*
 * Requests an authorization code for a source and app token and sends the UI a (success, bean)
 * pair on action key 11. Each call cancels the previously stored request before it stores the new
 * one. On a successful response the bean's fields are copied into a ResponseAuthBean and
 * dispatched through LoginResultDispatcher. A failed response is passed to the verification
 * helper, whose image-code or slider result resends the saved source and token. Every response and
 * error is also reported with its status code.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.util.Pair;

import com.dortefen.loginsdk.auth.bean.ResponseAuthBean;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.AuthInfoBean;
import com.dortefen.loginsdk.model.SliderCodeReqBean;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.network.WuBaRequest;
import com.dortefen.loginsdk.report.ReportBuilder;

/**
 * @description 获取授权码
 */
public class AuthCodePresenter extends LoginRxBasePresenter {
    private final String TAG = AuthCodePresenter.class.getName();
    private final int ACTION_KEY_AUTH_CODE_FINISHED = 11;
    /**
     * Source and token are saved by the public entry so verification retries can repeat the same
     * request.
     */
    private String mAuthSource;
    private String mAppToken;
    /**
     * Handle to the latest request; each call replaces it, so cancelRequest acts on the most
     * recent one.
     */
    private WuBaRequest request;

    public AuthCodePresenter(final Activity activity) {
        super();
        setActivity(activity);
        // 添加图形验证码被替换的回调的操作
        mLoginImageVerifyHelper.setOnBtnClickListener(new LoginImageVerifyHelper.OnImageVerifyListener() {
            // Dismissal and back do nothing here: no action fires, so the UI receives only the
            // failure pair it was already sent.
            @Override
            public void onImageDialogLeft(Object code) {

            }

            @Override
            public void onImageDialogRight(String imgcode, String imgcodeurl, Object code) {
                requestAuthCode(mAuthSource, mAppToken, imgcode, imgcodeurl, null);
            }

            @Override
            public void onSliderCodeFinish(int code, SliderCodeReqBean sliderReqBean) {
                // 滑块验证码回调
                if (code == 1) {
                    // Only slider code 1 retries; any other code is ignored.
                    requestAuthCode(mAuthSource, mAppToken, "", "", sliderReqBean);
                }
            }

            @Override
            public void onBack() {

            }
        });
    }

    /**
     * 请求授权码
     */
    private void requestAuthCode(String authSource, String appToken, String imageCodeStr, String imageCodeUrl, SliderCodeReqBean sliderCodeReqBean) {
        LOGGER.d(TAG, "requestAuthCode: start");
        // Any earlier request is cancelled before the new one is stored in request.
        cancelRequest();
        request = CodeRequester.requestAuthCode(authSource, appToken, imageCodeStr, imageCodeUrl,sliderCodeReqBean, new RequestCallback<AuthInfoBean>() {
            @Override
            public void onSuccess(AuthInfoBean authInfoBean) {
                // Only a successful response reaches LoginResultDispatcher; a failure goes only to
                // the verification helper and the UI action.
                if (authInfoBean.isSucc()) {
                    ResponseAuthBean responseAuthBean = new ResponseAuthBean();
                    responseAuthBean.setCode(authInfoBean.getCode());
                    responseAuthBean.setMsg(authInfoBean.getMsg());
                    responseAuthBean.setState(authInfoBean.getState());
                    responseAuthBean.setAuthCode(authInfoBean.getAuthCode());
                    responseAuthBean.setReceiverMd5Sign(authInfoBean.getReceiverMd5Sign());
                    responseAuthBean.setReceiverPackageName(authInfoBean.getReceiverPackageName());
                    LoginResultDispatcher.dispatchAuthCodeResult(true, authInfoBean.getMsg(), responseAuthBean);
                    callActionWith(ACTION_KEY_AUTH_CODE_FINISHED, new Pair<>(true, authInfoBean));
                } else {
                    mLoginImageVerifyHelper.check(authInfoBean);
                    callActionWith(ACTION_KEY_AUTH_CODE_FINISHED, new Pair<>(false, authInfoBean));
                }
                // Reports the server's code for both success and failure; onError reports -1
                // instead.
                report(authInfoBean.getCode());
            }

            @Override
            public void onError(Exception e) {
                LOGGER.d(TAG, e == null ? "onRequestException" : e.getMessage());
                // The bean in the pair is null on a network error, so UI handlers must check for
                // it.
                callActionWith(ACTION_KEY_AUTH_CODE_FINISHED, new Pair<>(false, null));
                report(-1);
            }
        }).execute();
    }

    /**
     * 取消请求
     */
    public void cancelRequest() {
        if (request != null) {
            LOGGER.d(TAG, "cancelLoginRequest: request is not null");
            request.cancel();
        } else {
            LOGGER.d(TAG, "cancelLoginRequest: request is  null");
        }
    }

    public void requestAuthCode(String authSource, String appToken) {
        this.mAuthSource = authSource;
        this.mAppToken = appToken;
        requestAuthCode(authSource, appToken, "", "", null);
    }

    private void report(int statusCode) {
        // Sends event 10187 with the saved source and the status as text; for example, an error
        // sends code "-1".
        ReportBuilder.create(10187L).addParam("auth_source", mAuthSource).addParam("code", String.valueOf(statusCode)).send();
    }

    public void addAuthCodeAciton(UIAction<Pair<Boolean, AuthInfoBean>> action) {
        addActionWith(ACTION_KEY_AUTH_CODE_FINISHED, action);
    }
}
