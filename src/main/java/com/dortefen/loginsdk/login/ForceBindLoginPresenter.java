/*
 * Runs forced phone binding in two steps. First it sends a bind request with the mobile number,
 * the verification code, the token code from setTokenCode and the warn key from bindData. If the
 * result code is zero, it then sends a bind-login request to the direct URL that came back. Each
 * request runs in an Observable that works on the io scheduler and delivers on the Android main
 * thread, so checkCode, toasts and callbacks run on the UI thread. Every outcome goes to the
 * action under ACTION_KEY_BIND_LOGIN as a Pair of success flag and response. mTokenCode and
 * mWarnKey are read when forceBind runs, so both must be set first.
 */
package com.dortefen.loginsdk.login;

import android.os.Bundle;
import android.util.Pair;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.utils.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 强制绑定手机号码Presenter
 */
public class ForceBindLoginPresenter extends LoginRxBasePresenter {

    /**
     * Warn key sent with the bind request; stays empty unless bindData receives a non-null Bundle
     * that holds LoginConstant.BUNDLE.WARNKEY.
     */
    private String mWarnKey = "";
    /**
     * Token code sent with the bind request; empty until setTokenCode is called, and read again by
     * each forceBind.
     */
    private String mTokenCode = "";

    /**
     * One key shared by addBindLoginAction and every callActionWith here, so results from both
     * steps reach the same registered action.
     */
    private final int ACTION_KEY_BIND_LOGIN = 11;

    public void addBindLoginAction(UIAction<Pair<Boolean, PassportCommonBean>> action) {
        addActionWith(ACTION_KEY_BIND_LOGIN, action);
    }

    @Override
    public void bindData(Bundle args) {
        // Base binding runs first; the warn key is then read through getArguments() with an
        // empty-string default, so a Bundle without WARNKEY leaves mWarnKey empty rather than
        // null.
        super.bindData(args);
        if (args != null) {
            mWarnKey = getArguments().getString(LoginConstant.BUNDLE.WARNKEY, "");
        }
    }

    public void setTokenCode(String code) {
        mTokenCode = code;
    }

    public void forceBind(String mobile, String verifyCode) {
        // Called before the new request is built; the new subscription is then handed to track at
        // the end of this method.
        unSubscribe();

        Observable<PassportCommonBean> observable = callForceBind(mobile, mTokenCode, verifyCode, mWarnKey);
        Subscriber<PassportCommonBean> subscriber = new Subscriber<PassportCommonBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A first-step failure has no response to pass on, so the action gets (false,
                // null) and no toast is shown.
                callActionWith(ACTION_KEY_BIND_LOGIN, new Pair<Boolean, PassportCommonBean>(false, null));
            }

            @Override
            public void onNext(PassportCommonBean data) {
                onBindResult(data);
            }

            private void onBindResult(PassportCommonBean response) {
                // Delegates to checkCode and ignores its return value; the outcome reaches the UI
                // only through callActionWith.
                checkCode(response);
            }
        };

        Subscription subscription = observable.subscribe(subscriber);

        track(subscription);
    }

    @Override
    public void onExit() {
        super.onExit();
        // On exit, clears UserCenter's jump-to-other exception by passing null.
        UserCenter.getUserInstance(getActivity()).setJumpToOtherException(null);
    }

    private Observable<PassportCommonBean> callForceBind(final String mobile, final String codeToken,
                                                         final String verifyCode, final String warnKey) {
        Observable<PassportCommonBean> observable = Observable.create(new Observable.OnSubscribe<PassportCommonBean>() {
            @Override
            public void call(Subscriber<? super PassportCommonBean> subscriber) {
                subscribeBindRequest(subscriber);
            }

            public void subscribeBindRequest(Subscriber<? super PassportCommonBean> subscriber) {
                try {
                    // Blocking call, run on the io thread chosen by subscribeOn below.
                    PassportCommonBean response = PassportRequests.forcePhoneBind(mobile, codeToken, verifyCode, warnKey);
                    // If the subscriber has already unsubscribed, the response is dropped without
                    // emitting, though the request itself has still run.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Throwable e) {
                    // Any Throwable from the request is logged and passed to onError, which the
                    // forceBind subscriber reports as (false, null).
                    LOGGER.log("forcePhoneBind failed.", e);
                    subscriber.onError(e);
                }
            }
        });

        // The request runs on io and emissions move to the main thread, which checkCode needs for
        // its toast and the action callbacks.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Pair<Boolean, PassportCommonBean> checkCode(PassportCommonBean responseObject) {
        // 处理错误信息：toast
        if (isActivityValid()) {
            // The server message is toasted on both success and failure, but only while the
            // activity exists and is not finishing.
            ToastUtils.showToast(getActivity(), responseObject.getMsg());
        }

        // Code 0 starts the second step with the returned direct URL; any other code ends the flow
        // here, e.g. code 1 sends (false, response) to the action.
        if (responseObject.getCode() == 0) {
            requestBindLogin(responseObject.getDirectUrl());
        } else {
            callActionWith(ACTION_KEY_BIND_LOGIN, mapResponse(false, responseObject));
        }

        // Always returns null; callers get the outcome through the action instead.
        return null;
    }

    protected void onRequestSuccess(Pair<Boolean, PassportCommonBean> responsePair) {
        // Passes the successful bind-login response to UserCenter; onBindLoginResult calls this
        // before the action, so it has run by the time the UI is told.
        UserCenter.getUserInstance(getActivity()).setJumpToOtherSuccess(responsePair.second);
    }

    /**
     * 请求绑定登录接口
     */
    private void requestBindLogin(String directUrl) {
        Observable<Pair<Boolean, PassportCommonBean>> observable = callBindLogin(directUrl);
        Subscriber<Pair<Boolean, PassportCommonBean>> subscriber = new Subscriber<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LOGGER.log("Request Code failed", e);
                // A second-step failure reports (false, null), the same shape as a first-step
                // failure.
                callActionWith(ACTION_KEY_BIND_LOGIN, new Pair<Boolean, PassportCommonBean>(false, null));
            }

            @Override
            public void onNext(Pair<Boolean, PassportCommonBean> data) {
                onBindLoginResult(data);
            }

            private void onBindLoginResult(Pair<Boolean, PassportCommonBean> result) {
                LOGGER.log("绑定手机完成，结果:" + String.valueOf(result.first) + "|" + result.second.getCode() + "|" + result.second.getMsg());
                // onRequestSuccess runs only for a true flag with a response; the action is called
                // afterwards in every case.
                if (result.first == true && result.second != null) {
                    onRequestSuccess(result);
                }
                callActionWith(ACTION_KEY_BIND_LOGIN, result);
            }
        };
        Subscription subscription = observable.subscribe(subscriber);
        track(subscription);
    }

    private Observable<Pair<Boolean, PassportCommonBean>> callBindLogin(final String directUrl) {
        Observable<PassportCommonBean> observable = Observable.create(new Observable.OnSubscribe<PassportCommonBean>() {
            @Override
            public void call(Subscriber<? super PassportCommonBean> subscriber) {
                subscribeBindLoginRequest(subscriber);
            }

            public void subscribeBindLoginRequest(Subscriber<? super PassportCommonBean> subscriber) {
                try {
                    // Follows the direct URL from the successful bind, on the io thread.
                    PassportCommonBean response = PassportRequests.bindLogin(directUrl);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Throwable e) {
                    LOGGER.log("request code failed", e);
                    subscriber.onError(e);
                }
            }
        });
        // map comes after observeOn, so toLoginPair runs on the main thread.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<PassportCommonBean, Pair<Boolean, PassportCommonBean>>() {
            @Override
            public Pair<Boolean, PassportCommonBean> call(PassportCommonBean responseObject) {
                return toLoginPair(responseObject);
            }

            public Pair<Boolean, PassportCommonBean> toLoginPair(PassportCommonBean response) {
                // The flag is true only for code 0: code 0 becomes (true, response), any other
                // code becomes (false, response).
                if (response.getCode() == 0) {
                    return mapResponse(true, response);
                } else {
                    return mapResponse(false, response);
                }
            }
        });
    }

    private boolean isActivityValid() {
        // True only when an activity is attached and not finishing; guards the toast in checkCode.
        return getActivity() != null && !getActivity().isFinishing();
    }
}
