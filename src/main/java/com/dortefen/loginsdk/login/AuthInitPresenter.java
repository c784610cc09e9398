/*
 * Sends the authorization init request for a source and app token and gives the UI a (success,
 * bean) pair on action key 11. Each call cancels the previous request held in request before it
 * stores the new one. A failed response goes to the verification helper, whose image-code or
 * slider result resends the init with the saved source and token. Unlike the auth-code flow,
 * nothing is dispatched globally or reported.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.util.Pair;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.AuthInfoBean;
import com.dortefen.loginsdk.model.SliderCodeReqBean;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.network.WuBaRequest;

/**
 * @description 授权初始化
 */
public class AuthInitPresenter extends LoginRxBasePresenter {
    private final String TAG = AuthInfoBean.class.getName();
    private final int ACTION_KEY_AUTH_INIT_FINISHED = 11;
    /**
     * Saved by the public entry so verification retries reuse the same source and token.
     */
    private String mAuthSource;
    private String mAppToken;
    /**
     * Latest request handle, replaced on every call and targeted by cancelRequest.
     */
    private WuBaRequest request;

    public AuthInitPresenter(final Activity activity) {
        super();
        setActivity(activity);
        // 添加图形验证码被替换的回调的操作
        mLoginImageVerifyHelper.setOnBtnClickListener(new LoginImageVerifyHelper.OnImageVerifyListener() {
            // Cancel and back are no-ops, so an abandoned verification sends no further action.
            @Override
            public void onImageDialogLeft(Object code) {

            }

            @Override
            public void onImageDialogRight(String imgcode, String imgcodeurl, Object code) {
                requestAuthInit(mAuthSource, mAppToken, imgcode, imgcodeurl, null);
            }

            @Override
            public void onSliderCodeFinish(int code, SliderCodeReqBean sliderReqBean) {
                // 滑块验证码回调
                if (code == 1) {
                    // Only slider code 1 retries; other codes are ignored.
                    requestAuthInit(mAuthSource, mAppToken, "", "", sliderReqBean);
                }
            }

            @Override
            public void onBack() {

            }
        });
    }

    /**
     * 请求授权初始化
     */
    private void requestAuthInit(String authSource, String appToken, String imageCodeStr, String imageCodeUrl, SliderCodeReqBean sliderCodeReqBean) {
        LOGGER.d(TAG, "requesrAuthInit: start");
        cancelRequest();
        request = CodeRequester.requestAuthInit(authSource, appToken, imageCodeStr, imageCodeUrl,sliderCodeReqBean, new RequestCallback<AuthInfoBean>() {
            @Override
            public void onSuccess(AuthInfoBean authInfoBean) {
                if (authInfoBean.isSucc()) {
                    callActionWith(ACTION_KEY_AUTH_INIT_FINISHED, new Pair<>(true, authInfoBean));
                } else {
                    // The helper inspects the failed bean before the UI is told, so any
                    // verification it starts runs alongside the failure pair.
                    mLoginImageVerifyHelper.check(authInfoBean);
                    callActionWith(ACTION_KEY_AUTH_INIT_FINISHED, new Pair<>(false, authInfoBean));
                }
            }

            @Override
            public void onError(Exception e) {
                LOGGER.d(TAG, e == null ? "onRequestException" : e.getMessage());
                // On a network error the pair carries a null bean, so handlers must check for it
                // before use.
                callActionWith(ACTION_KEY_AUTH_INIT_FINISHED, new Pair<>(false, null));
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

    public void requestAuthInit(String authSource, String appToken) {
        this.mAuthSource = authSource;
        this.mAppToken = appToken;
        requestAuthInit(authSource, appToken, "", "", null);
    }

    public void addAuthInitAction(UIAction<Pair<Boolean, AuthInfoBean>> action) {
        addActionWith(ACTION_KEY_AUTH_INIT_FINISHED, action);
    }
}
