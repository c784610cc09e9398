/*
 * Logs a user in with account and password, then binds the account through a separately supplied
 * access token, and reports the outcome on UI action key 10 as a Pair of a success flag and a
 * PassportCommonBean. loginWithAccountPassword stores the credentials and runs the login request
 * on an IO thread, and checkCode handles the response on the main thread. On code 0, checkCode
 * keeps the PPU and user id and starts the bind, which first writes them as cookies and then calls
 * getPassportInfoByMobile. The image/slider verification listener either retries the login with
 * the stored credentials or fires action 0x0b with a message string. setAccessToken has to be
 * called before a successful login, otherwise the bind runs with a null token.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.ParamsInterceptor;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.utils.CookieManagerUtils;
import com.dortefen.loginsdk.utils.ToastUtils;
import com.dortefen.loginsdk.utils.prefs.AccountPrefs;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AccountLoginBindPresenter extends LoginRxBasePresenter {

    /**
     * The credentials are kept so the verification listener can resend the same login without the
     * caller passing them again.
     */
    private String mUserName;
    private String mPassword;

    private String mAccessToken;
    private String mUserId;
    /**
     * Taken from a successful login response; used for the uid and PPU cookies and copied into a
     * successful bind response.
     */
    private String mPPU;

    /**
     * Action key used whenever image or slider verification is abandoned; its subscribers receive
     * a message string.
     */
    protected final int ACTION_KEY_IMAGE_CODE_ALERT_CANCELLED = 0x0b;

    public AccountLoginBindPresenter(Activity activity) {
        setActivity(activity);
        mLoginImageVerifyHelper.setOnBtnClickListener(new LoginImageVerifyHelper.ImageVerifyListener() {
            @Override
            public void onBack() {
                callActionWith(ACTION_KEY_IMAGE_CODE_ALERT_CANCELLED, "\u53d6\u6d88\u9a8c\u8bc1\u8f93\u5165");
            }

            @Override
            public void onImageDialogLeft(Object tag) {
                callActionWith(ACTION_KEY_IMAGE_CODE_ALERT_CANCELLED, "\u53d6\u6d88\u9a8c\u8bc1\u8f93\u5165");
            }

            @Override
            public void onImageDialogRight(String imageValue, String inputCode, Object tag) {
                // Retries the login with the entered image code and no interceptor.
                loginWithAccountPassword(mUserName, mPassword, imageValue, inputCode, null);
            }

            @Override
            public void onSliderCodeFinish(int code, ParamsInterceptor paramsInterceptor) {
                // Only code 1 retries, with empty image fields and the slider's interceptor; any
                // other code is treated as a cancel.
                if (code == 1) {
                    loginWithAccountPassword(mUserName, mPassword, "", "", paramsInterceptor);
                } else {
                    callActionWith(ACTION_KEY_IMAGE_CODE_ALERT_CANCELLED, "\u53d6\u6d88\u9a8c\u8bc1\u8f93\u5165");
                }
            }
        });
    }

    /**
     * Registers a handler for the verification-cancelled key 0x0b.
     */
    public void addImageCodeCancelAction(UIAction<String> action) {
        addActionWith(ACTION_KEY_IMAGE_CODE_ALERT_CANCELLED, action);
    }

    public void setAccessToken(String accessToken){
        mAccessToken = accessToken;
    }

    /**
     * 账号密码登录
     *
     * @param userName 用户名
     * @param password 密码
     */
    public void loginWithAccountPassword(@NonNull String userName, @NonNull String password, String imageValue, String inputCode, ParamsInterceptor paramsInterceptor) {
        // Stored before the request so a later verification retry reuses them.
        mUserName = userName;
        mPassword = password;

        // The subscription is passed to track; results arrive on the main thread through
        // checkCode, or through onError as (false, null) on action 10.
        track(callWubaLogin(userName, password, imageValue, inputCode, paramsInterceptor).subscribe(new Subscriber<PassportCommonBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LOGGER.log("Request Code failed", e);
                callActionWith(10, new Pair<Boolean, PassportCommonBean>(false, null));
            }

            @Override
            public void onNext(PassportCommonBean responseData) {
                checkCode(responseData);
            }
        }));
    }

    /**
     * The request runs only on subscribe, on an IO thread; emissions are observed on the main
     * thread.
     */
    private Observable<PassportCommonBean> callWubaLogin(final String userName, final String password, final String imageValue, final String inputCode, final ParamsInterceptor paramsInterceptor) {
        return Observable.create(new Observable.OnSubscribe<PassportCommonBean>() {
            @Override
            public void call(Subscriber<? super PassportCommonBean> subscriber) {
                try {
                    PassportCommonBean responseData = PassportRequests.login(userName, password, false,
                            imageValue, inputCode, paramsInterceptor);

                    // Skips delivery when the subscriber has already unsubscribed, so a dropped
                    // request does not call back into the UI.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(responseData);
                        subscriber.onCompleted();
                    }
                } catch (Throwable e) {
                    LOGGER.log("request code failed", e);

                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Pair<Boolean, PassportCommonBean> checkCode(PassportCommonBean responseData) {
        // The base class handling runs before this method's branching.
        super.checkCode(responseData);

        if (responseData.getCode() == 0) {
            // Code 0 means login succeeded; the bind step starts here, and action 10 fires only
            // after the bind finishes.
            hideKeyboard();

            mPPU = responseData.getPpu();
            mUserId = responseData.getUserId();

            requestAccountBind();
        } else {
            // The toast is shown only while the activity exists and is not finishing.
            if (isActivityValid())
                ToastUtils.showToast(getActivity(), responseData.getMsg());

            //除了验证码之外的其他错误，直接回调
            if(!responseData.isVerifyCode()) {
                // When isVerifyCode is true, nothing is sent on action 10, so the caller waits
                // until the verification listener retries or cancels.
                hideKeyboard();
                callActionWith(10, mapResponse(false, responseData));
            }
        }
        // Callers get results through action 10, not through this return value.
        return null;
    }

    private void requestAccountBind() {

        // Binds with the token from setAccessToken; success, failure and errors all end up on
        // action 10.
        track(callAccountBind(mAccessToken).subscribe(new Subscriber<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LOGGER.log("Request Code failed", e);
                callActionWith(10, new Pair<Boolean, PassportCommonBean>(false, null));
            }

            @Override
            public void onNext(Pair<Boolean, PassportCommonBean> responseData) {
                LOGGER.log("Request Code completed:" + responseData.first + "|" + responseData.second.getCode() + "|" + responseData.second.getMsg());
                callActionWith(10, responseData);
            }
        }));
    }

    /**
     * Cookie sync and the bind request both run inside the IO-thread call, in that order. The map
     * step then converts the raw response into a Pair.
     */
    private Observable<Pair<Boolean, PassportCommonBean>> callAccountBind(final String accessToken) {
        Observable<Pair<Boolean, PassportCommonBean>> responseDataObservable = Observable.create(new Observable.OnSubscribe<PassportCommonBean>() {
            @Override
            public void call(Subscriber<? super PassportCommonBean> subscriber) {
                try {
                    saveUserCookis();

                    PassportCommonBean responseData = PassportRequests.getPassportInfoByMobile(accessToken);

                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(responseData);
                        subscriber.onCompleted();
                    }
                } catch (Throwable e) {
                    LOGGER.log("request code failed", e);

                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<PassportCommonBean, Pair<Boolean, PassportCommonBean>>() {
            @Override
            public Pair<Boolean, PassportCommonBean> call(PassportCommonBean responseData) {
                Pair<Boolean, PassportCommonBean> response = null;
                // On code 0, the PPU and user id from the login replace those in the bind
                // response, giving (true, bean); any other code gives (false, bean).
                if (responseData.getCode() == 0) {
                    responseData.setPpu(mPPU);
                    responseData.setUserId(mUserId);
                    response = mapResponse(true, responseData);
                } else {
                    response = mapResponse(false, responseData);
                }
                return response;
            }
        });
        return responseDataObservable;
    }

    /**
     * Writes the uid and PPU from the login into the activity's cookie store, then refreshes
     * AccountPrefs.
     */
    private void saveUserCookis(){
        HashMap<String, String> sendedCookies = new HashMap<>();
        sendedCookies.put("uid", mUserId);
        sendedCookies.put("PPU", mPPU);
        CookieManagerUtils.syncCookiesFromMap(getActivity(), sendedCookies);

        AccountPrefs.refresh();
    }

    /**
     * Treats a missing or finishing activity as unusable for UI.
     */
    private boolean isActivityValid() {
        return getActivity() != null && !getActivity().isFinishing();
    }

}
