/*
 * Resets the password once a risk check has passed, as a two-stage request chain. bindData
 * supplies the token and warn key, and ressurePwd stores the new password and starts
 * PassportRequests.confirmPassword on an IO thread. The result passes through checkCode on the
 * main thread. On success, the direct URL in the response drives a second request,
 * getPassportInfoByToken, whose success is recorded in UserCenter as a jump-to-other success.
 * Every outcome of either stage goes to the action registered under ACTION_KEY_RESSURE_PWD.
 * Image-captcha and slider callbacks store their answers and rerun ressurePwd with the stored
 * password.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.ParamsInterceptor;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.utils.UrlUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 负责在风险验证通过后，重设密码
 */
public class RessurePasswordPresenter extends LoginRxBasePresenter {
    /**
     * Both stages and both error paths report under this one key, so the registered action learns
     * the outcome whichever stage ended the flow.
     */
    protected final int ACTION_KEY_RESSURE_PWD = 0x0b;
    /**
     * Token and warn key come only from bindData and stay null if it got no arguments; they are
     * sent as they are.
     */
    private String mToken;
    private String mWarnKey;
    /**
     * Kept so the captcha callbacks can resend the request without the caller passing the password
     * again.
     */
    private String mPassword;
    /**
     * Image-captcha answer and its key; they remain set after a slider result arrives, so both may
     * be sent on a later retry.
     */
    private String mVcode;
    private String mVcodekey;
    /**
     * Slider result; the image-captcha callback clears it so a retry after an image answer carries
     * no stale slider data.
     */
    private ParamsInterceptor mSliderCodeReqBean;

    public void addRessurePwdAction(UIAction<Pair<Boolean, PassportCommonBean>> action) {
        addActionWith(ACTION_KEY_RESSURE_PWD, action);
    }

    @Override
    public void bindData(Bundle args) {
        super.bindData(args);
        // A null bundle leaves both fields unchanged rather than clearing them.
        if (args != null) {
            mToken = args.getString("token");
            mWarnKey = args.getString("warnkey");
        }
    }

    /**
     * The listener is set right after super.setActivity, so mLoginImageVerifyHelper must be usable
     * by then.
     */
    @Override
    public void setActivity(Activity act) {
        super.setActivity(act);
        mLoginImageVerifyHelper.setOnBtnClickListener(new LoginImageVerifyHelper.ImageVerifyListener() {
            @Override
            public void onBack() {
            }

            @Override
            public void onImageDialogLeft(Object tag) {
            }

            @Override
            public void onImageDialogRight(String verifyCode, String vcodeKey, Object tag) {
                // Retries with the password from the last ressurePwd call; before any such call
                // mPassword is null.
                mVcode = verifyCode;
                mVcodekey = vcodeKey;
                mSliderCodeReqBean = null;
                ressurePwd(mPassword);
            }

            @Override
            public void onSliderCodeFinish(int type, ParamsInterceptor paramsInterceptor) {
                // Only a type 1 slider result triggers a retry; any other type is ignored and
                // nothing is sent.
                if (type == 1) {
                    mSliderCodeReqBean = paramsInterceptor;
                    ressurePwd(mPassword);
                }

            }
        });
    }

    public void ressurePwd(String password) {
        mPassword = password;
        // unSubscribe runs before the new subscription is handed to track, so this request is not
        // affected by it.
        unSubscribe();
        track(callRessurePwdApi().subscribe(getRessurePwdRxJavaSubscribe()));
    }

    /**
     * The request runs only on subscription and reads the fields at that time, so captcha values
     * stored just before the retry are included. It runs on the IO scheduler, and checkCode plus
     * the subscriber run on the main thread.
     */
    private Observable<Pair<Boolean, PassportCommonBean>> callRessurePwdApi() {
        return Observable.create(new Observable.OnSubscribe<PassportCommonBean>() {
            @Override
            public void call(Subscriber<? super PassportCommonBean> subscriber) {
                subscribeRessurePwdApi(subscriber);
            }

            public void subscribeRessurePwdApi(Subscriber<? super PassportCommonBean> subscriber) {
                try {
                    PassportCommonBean bean = PassportRequests.confirmPassword(mToken, mPassword, mVcode, mVcodekey, mWarnKey, mSliderCodeReqBean);
                    // Emission is skipped once the subscriber has gone; an exception is still
                    // passed to onError.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    LOGGER.w("请求确认密码接口出现异常!", e);
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<PassportCommonBean, Pair<Boolean, PassportCommonBean>>() {
                    @Override
                    public Pair<Boolean, PassportCommonBean> call(PassportCommonBean bean) {
                        return checkRessurePwdCode(bean);
                    }

                    public Pair<Boolean, PassportCommonBean> checkRessurePwdCode(PassportCommonBean bean) {
                        return checkCode(bean);
                    }
                });
    }

    /**
     * 请求确认密码接口result subscribe
     */
    private Subscriber<Pair<Boolean, PassportCommonBean>> getRessurePwdRxJavaSubscribe() {
        // On error the action gets (false, null), so the UI must handle a null bean here.
        return new Subscriber<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LOGGER.w("请求确认密码接口失败!", e);
                callActionWith(ACTION_KEY_RESSURE_PWD, new Pair<Boolean, PassportCommonBean>(false, null));
            }

            @Override
            public void onNext(Pair<Boolean, PassportCommonBean> booleanPassportCommonBeanPair) {
                handleRessurePwdResult(booleanPassportCommonBeanPair);
            }

            public void handleRessurePwdResult(Pair<Boolean, PassportCommonBean> booleanPassportCommonBeanPair) {
                LOGGER.log("请求确认密码接口完成，结果:" + booleanPassportCommonBeanPair.first + "|" + (booleanPassportCommonBeanPair.second == null ? "null" : booleanPassportCommonBeanPair.second.getCode() + "|" + booleanPassportCommonBeanPair.second.getMsg()));
                // Success needs both a true flag and a bean; only then is the direct URL followed.
                if (booleanPassportCommonBeanPair.first && booleanPassportCommonBeanPair.second != null) {
                    String directUrl = booleanPassportCommonBeanPair.second.getDirectUrl();
                    if (!TextUtils.isEmpty(directUrl)) {
                        track(callSafeLoginAfterApi(directUrl).subscribe(getAfterSafeLoginRxJavaSubscribe()));
                    } else {
                        LOGGER.w("请求确认密码接口定向URL接口失败!原因是定向URL为空");
                        // A missing direct URL turns a server success into a failure but keeps the
                        // bean, so the UI can still read its code and message.
                        callActionWith(ACTION_KEY_RESSURE_PWD, mapResponse(false, booleanPassportCommonBeanPair.second));
                    }
                } else {
                    // Failures pass through unchanged; the bean may be null when the response was
                    // empty.
                    callActionWith(ACTION_KEY_RESSURE_PWD, booleanPassportCommonBeanPair);
                }
            }
        };
    }

    /**
     * The direct URL is parsed by UrlUtils.parseDirectUrl and its result passed to
     * getPassportInfoByToken. Threading and the checkCode mapping match the first stage.
     */
    protected Observable<Pair<Boolean, PassportCommonBean>> callSafeLoginAfterApi(final String directUrl) {
        return Observable.create(new Observable.OnSubscribe<PassportCommonBean>() {
            @Override
            public void call(Subscriber<? super PassportCommonBean> subscriber) {
                subscribeSafeLoginAfterApi(subscriber);
            }

            public void subscribeSafeLoginAfterApi(Subscriber<? super PassportCommonBean> subscriber) {
                try {
                    PassportCommonBean bean = PassportRequests.getPassportInfoByToken(UrlUtils.parseDirectUrl(directUrl));
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    LOGGER.w("请求高危定向URL接口出现异常", e);
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<PassportCommonBean, Pair<Boolean, PassportCommonBean>>() {
                    @Override
                    public Pair<Boolean, PassportCommonBean> call(PassportCommonBean bean) {
                        return checkSafeLoginAfterCode(bean);
                    }

                    public Pair<Boolean, PassportCommonBean> checkSafeLoginAfterCode(PassportCommonBean bean) {
                        return checkCode(bean);
                    }
                });
    }

    /**
     * 请求高危定向URL接口result subscribe
     */
    protected Subscriber<Pair<Boolean, PassportCommonBean>> getAfterSafeLoginRxJavaSubscribe() {
        return new Subscriber<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LOGGER.w("请求确认密码定向接口失败!", e);
                callActionWith(ACTION_KEY_RESSURE_PWD, new Pair<Boolean, PassportCommonBean>(false, null));
            }

            @Override
            public void onNext(Pair<Boolean, PassportCommonBean> booleanPassportCommonBeanPair) {
                handleAfterSafeLoginResult(booleanPassportCommonBeanPair);
            }

            public void handleAfterSafeLoginResult(Pair<Boolean, PassportCommonBean> booleanPassportCommonBeanPair) {
                LOGGER.log("请求确认密码定向接口完成，结果:" + booleanPassportCommonBeanPair.first + "|" + (booleanPassportCommonBeanPair.second == null ? "null" : booleanPassportCommonBeanPair.second.getCode() + "|" + booleanPassportCommonBeanPair.second.getMsg()));
                // The success is recorded in UserCenter before the action runs, so that state is
                // set when the UI reacts.
                if (booleanPassportCommonBeanPair.first && booleanPassportCommonBeanPair.second != null) {
                    onRequestSuccess(booleanPassportCommonBeanPair);
                }
                callActionWith(ACTION_KEY_RESSURE_PWD, booleanPassportCommonBeanPair);
            }
        };
    }

    /**
     * The return of super.checkCode is discarded; it is called only for what it does to the bean
     * or presenter. Example: code 0 gives (true, bean), code 5 gives (false, bean), and a null
     * bean gives (false, null).
     */
    @Override
    protected Pair<Boolean, PassportCommonBean> checkCode(PassportCommonBean bean) {
        if (bean != null) {
            super.checkCode(bean);
            if (bean.getCode() == 0) {
                return mapResponse(true, bean);
            }
        } else {
            LOGGER.w("请求确认密码接口失败！原因：PassportCommonBean = null");
        }
        return mapResponse(false, bean);
    }

    /**
     * 根据result处理页面跳转
     */
    private void onRequestSuccess(Pair<Boolean, PassportCommonBean> booleanPassportCommonBeanPair) {
        // Hands the final bean to UserCenter as the jump-to-other success for this activity.
        UserCenter.getUserInstance(getActivity()).setJumpToOtherSuccess(booleanPassportCommonBeanPair.second);
    }

    @Override
    public void onExit() {
        super.onExit();
        // On exit the jump-to-other exception is cleared in UserCenter.
        UserCenter.getUserInstance(getActivity()).setJumpToOtherException(null);
    }
}
