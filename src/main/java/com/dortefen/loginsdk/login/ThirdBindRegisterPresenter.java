/*
 * Binds a third-party account to a phone number and reports each outcome to the UI action
 * registered under ACTION_KEY_BIND_REGISTER, as a Pair of a success flag and the response.
 * thirdBind first logs in by phone, and gatewayBind first binds with a gateway token;
 * thirdAfterBind then sends the second request with the third-party token. Each request runs on an
 * io thread and is mapped on the main thread through checkCode, which turns a response into the
 * Pair. On one specific code, checkCode also opens a dialog offering to move the existing binding.
 * The fields hold the last thirdBind arguments so that an image or slider check can resend the
 * same request.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Pair;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.ParamsInterceptor;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.views.base.ConfirmDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ThirdBindRegisterPresenter extends LoginRxBasePresenter {

    /**
     * One key is used by every callActionWith here, so success, failure and change-binding results
     * all reach the single action added by addBindRegisterAction.
     */
    private final int ACTION_KEY_BIND_REGISTER = 11;

    private String mGetCodeToken;
    private String mMobile;
    private String mVerifyCode;
    private String mThirdToken;
    private String mThirdType;
    private ConfirmDialog mChangeBindDialog;
    private String mMobileCode;
    private ParamsInterceptor mSliderCodeBean;

    public ThirdBindRegisterPresenter(Activity activity) {
        super();
        setActivity(activity);

        //添加验证码
        mLoginImageVerifyHelper.setOnBtnClickListener(new LoginImageVerifyHelper.ImageVerifyListener() {
            @Override
            public void onImageDialogLeft(Object tag) {

            }

            @Override
            public void onImageDialogRight(String verifyCode, String vcodeKey, Object tag) {
                // Resends the last phone login from the stored fields, adding the code typed into
                // the image dialog and its key; no slider bean goes with it.
                thirdBind(mGetCodeToken, mMobile, mMobileCode, verifyCode, vcodeKey, mThirdToken, mThirdType, null);
            }

            @Override
            public void onBack() {

            }

            @Override
            public void onSliderCodeFinish(int pass, ParamsInterceptor sliderCodeBean) {
                // Only a pass value of 1 resends. The retry carries the slider result instead of
                // an image code and sends empty strings for verifyCode and vcodeKey.
                if(pass == 1){
                    thirdBind(mGetCodeToken, mMobile, mMobileCode, "", "",  mThirdToken, mThirdType, sliderCodeBean);
                }
            }
        });
    }

    public void addBindRegisterAction(UIAction<Pair<Boolean, PassportCommonBean>> action) {
        addActionWith(ACTION_KEY_BIND_REGISTER, action);
    }

    /**
     * The arguments are stored before subscribing because the verification callbacks in the
     * constructor rebuild the request from these fields, and callThirdBind reads mThirdType.
     */
    public void thirdBind(final String getCodeToken, final String mobile, final String mobileCode,
                          final String verifyCode, String vcodeKey, final String thirdToken, String thirdType,
                          ParamsInterceptor sliderCodeBean) {
        mGetCodeToken = getCodeToken;
        mMobile = mobile;
        mVerifyCode = verifyCode;
        mThirdToken = thirdToken;
        mThirdType = thirdType;
        mMobileCode = mobileCode;
        mSliderCodeBean = sliderCodeBean;
        track(callMobileLogin(mGetCodeToken, mMobile, mobileCode, verifyCode, vcodeKey, sliderCodeBean).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((Pair<Boolean, PassportCommonBean>)o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors thrown by the request, or thrown by checkCode in the map step, end here
                // and are reported as (false, null), so the action must accept a null response.
                LOGGER.log("Request Code failed", throwable);
                //注册失败
                callActionWith(ACTION_KEY_BIND_REGISTER, new Pair<>(false, (PassportCommonBean) null));
            }

            public void handleResult(Pair<Boolean, PassportCommonBean> result) {
                // Only a Pair whose first value is true and whose response also reports isSucc
                // moves on to the third-party step. Every other Pair goes to the action unchanged.
                LOGGER.log("Request Code completed:" + result.first + "|" + result.second.getCode() + "|" + result.second.getMsg());
                if (result.first) {
                    if (result.second.isSucc()) {
                        thirdAfterBind(thirdToken);
                    } else {
                        callActionWith(ACTION_KEY_BIND_REGISTER, result);
                    }
                } else {
                    callActionWith(ACTION_KEY_BIND_REGISTER, result);
                }
            }
        }));

    }

    private Observable<Pair<Boolean, PassportCommonBean>> callMobileLogin(final String getCodeToken, final String mobile,
                                                          final String mobileCode, final String verifyCode, String vcodeKey,
                                                          ParamsInterceptor sliderCodeBean) {
        return Observable.create(new Observable.OnSubscribe<PassportCommonBean>() {

            @Override
            public void call(Subscriber subscriber) {
                requestLogin(subscriber);
            }

            public void requestLogin(Subscriber<? super PassportCommonBean> subscriber) {
                try {
                    // A blocking call, run on the io scheduler set below. The result is emitted
                    // only while the subscriber is still subscribed, but a thrown error is passed
                    // to onError regardless.
                    PassportCommonBean result = PassportRequests.loginByMobile(mobile, mobileCode, getCodeToken, verifyCode,
                            vcodeKey, sliderCodeBean);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                } catch (Throwable e) {
                    LOGGER.log("request code failed", e);
                    subscriber.onError(e);
                }
            }

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<PassportCommonBean, Pair<Boolean, PassportCommonBean>>() {
                    @Override
                    public Pair<Boolean, PassportCommonBean> call(PassportCommonBean passportCommonBean) {
                        // checkCode runs on the main thread because of the observeOn above, so any
                        // dialog it opens is created on the UI thread.
                        return checkCode(passportCommonBean);
                    }
                });
    }

    private void thirdAfterBind(final String thirdToken) {
        // Second step, run after a successful phone login or gateway bind. Its Pair, success or
        // not, goes straight to the action with no further checks.
        track(callThirdBind(thirdToken).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((Pair<Boolean, PassportCommonBean>)o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                LOGGER.log("Request Code failed", throwable);
                //注册失败
                callActionWith(ACTION_KEY_BIND_REGISTER, new Pair<Boolean, PassportCommonBean>(false, null));
            }

            public void handleResult(Pair<Boolean, PassportCommonBean> result) {
                callActionWith(ACTION_KEY_BIND_REGISTER, result);
            }
        }));
    }

    private Observable<Pair<Boolean, PassportCommonBean>> callThirdBind(final String thirdToken) {
        return Observable.create(new Observable.OnSubscribe<PassportCommonBean>() {

            @Override
            public void call(Subscriber subscriber) {
                requestThirdBind(subscriber);
            }

            public void requestThirdBind(Subscriber<? super PassportCommonBean> subscriber) {
                try {
                    // Uses the mThirdType field rather than a parameter, so thirdBind or
                    // gatewayBind must have set it before this runs.
                    PassportCommonBean result = PassportRequests.thirdAfterBind(mThirdType, thirdToken);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LOGGER.log("callThirdBind request code failed", e);
                    subscriber.onError(e);
                }
            }

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<PassportCommonBean, Pair<Boolean, PassportCommonBean>>() {
                    @Override
                    public Pair<Boolean, PassportCommonBean> call(PassportCommonBean passportCommonBean) {
                        return checkCode(passportCommonBean);
                    }
                });
    }

    @Override
    protected Pair<Boolean, PassportCommonBean> checkCode(PassportCommonBean passportCommonBean) {
        // The response is dereferenced without a null check, so a null response throws inside the
        // map step and ends in onError as (false, null). Code 1548 opens the change-binding dialog
        // with the response token but still returns a failure Pair, so the action receives that
        // failure while the dialog is showing.
        super.checkCode(passportCommonBean);
        if (passportCommonBean.isSucc()) {
            return mapResponse(true, passportCommonBean);
        } else {
            final int code = passportCommonBean.getCode();
            if (code == 1548) {
                showChangeBindDialog(passportCommonBean.getToken());
            }
            return mapResponse(false, passportCommonBean);
        }

    }

    private void showChangeBindDialog(final String token) {
        // Nothing is shown when the activity is no longer valid. The message names the platform
        // from UserCenter twice. The dialog can be closed with the back key but not by touching
        // outside it.
        if (activityValid()) {
            ConfirmDialog.AlertDialogBuilder builder = new ConfirmDialog.AlertDialogBuilder(getActivity());
            String thirdPlatName = UserCenter.getUserInstance(getActivity()).getThirdPlatName();
            builder.setMessage("您的手机号已绑定其他" + thirdPlatName + "，您是否需要换绑为当前" + thirdPlatName);
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    WmdaAgent.onDialogClick(dialogInterface,i);
                    // mChangeBindDialog is assigned by create() before show(), so it is already
                    // set by the time either button can be clicked.
                    mChangeBindDialog.dismiss();

                }
            });
            builder.setPositiveButton("换绑并登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    WmdaAgent.onDialogClick(dialogInterface,i);

                    // The positive button does not close the dialog itself; handleChangeResult
                    // dismisses it once a result arrives.
                    requestChangeBind(token);
                }
            });
            mChangeBindDialog = builder.create();
            mChangeBindDialog.setCanceledOnTouchOutside(false);
            mChangeBindDialog.setCancelable(true);
            mChangeBindDialog.show();
        }
    }

    private void requestChangeBind(final String token) {
        Observable.create(new Observable.OnSubscribe<PassportCommonBean>() {
            @Override
            public void call(Subscriber subscriber) {
                requestChange(subscriber);
            }

            public void requestChange(Subscriber<? super PassportCommonBean> subscriber) {
                // When the activity is no longer valid, the observable emits nothing and never
                // completes, so no action is called for this attempt.
                if (activityValid()) {
                    String thirdPlat = UserCenter.getUserInstance(getActivity()).getThirdPlat();
                    try {
                        // The platform comes from UserCenter, not from mThirdType, and the token
                        // is the one carried by the code 1548 response.
                        PassportCommonBean result = PassportRequests.thirdBindChangeByLogin(thirdPlat, token);
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        }
                    } catch (Throwable e) {
                        LOGGER.log("request code failed", e);
                        subscriber.onError(e);
                    }
                }

            }

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleChangeResult((PassportCommonBean)o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LOGGER.log("Request Code failed", throwable);
                        //注册失败
                        callActionWith(ACTION_KEY_BIND_REGISTER, new Pair<Boolean, PassportCommonBean>(false, null));
                    }

                    public void handleChangeResult(PassportCommonBean result) {
                        LOGGER.log("Request Code completed:" + result.getCode() + "|" + result.getMsg());
                        // A successful change counts as the finished bind: the action gets (true,
                        // result) directly, without running thirdAfterBind.
                        if (result.isSucc()) {
                            //绑定成功
                            callActionWith(ACTION_KEY_BIND_REGISTER, new Pair(true, result));
                        } else {
                            callActionWith(ACTION_KEY_BIND_REGISTER, new Pair(false, result));
                        }
                        mChangeBindDialog.dismiss();

                    }
                });
    }

    /**
     * 以运营商取号的令牌绑定：成功后同 thirdBind 一样再做三方绑定，失败时结果直接交给界面
     */
    public void gatewayBind(String authToken, String token, int authSrc, String thirdType, final String thirdToken) {
        // The fields are set first because thirdAfterBind reads mThirdType; the phone-login fields
        // keep their earlier values. A null bean counts as failure and is reported as (false,
        // null).
        mThirdToken = thirdToken;
        mThirdType = thirdType;
        CodeRequester.gatewayBind(authToken, token, authSrc, thirdType, thirdToken, new RequestCallback<PassportCommonBean>() {
            @Override
            public void onSuccess(PassportCommonBean bean) {
                if (bean != null && bean.isSucc()) {
                    thirdAfterBind(thirdToken);
                } else {
                    callActionWith(ACTION_KEY_BIND_REGISTER, new Pair<>(false, bean));
                }
            }

            @Override
            public void onError(Exception e) {
                LOGGER.log("gatewayBind failed", e);
                callActionWith(ACTION_KEY_BIND_REGISTER, new Pair<>(false, (PassportCommonBean) null));
            }
        });
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

}
