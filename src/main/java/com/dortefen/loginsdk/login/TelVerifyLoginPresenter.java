/*
 * Runs a phone-verification login after a password check, as two requests. requestSafeLogin stores
 * mobile, password and code, then calls safeVerifyLogin on an IO thread; by default that is
 * PassportRequests.removeWarn, and subclasses may replace it. checkCode on the main thread saves
 * login details when the code is 0. A success carrying a direct URL starts getPassportInfoByToken,
 * whose success calls onRequestSuccess. Every outcome goes to the action under
 * ACTION_KEY_SAFE_GUARD_LOGIN. The token code is loaded at attach, kept in instance state and
 * saved through setTokenCode. Captcha callbacks store their answers and resend with the stored
 * request values.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Pair;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.ParamsInterceptor;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.router.Router;
import com.dortefen.loginsdk.utils.UrlUtils;
import com.dortefen.loginsdk.utils.prefs.AccountPrefs;
import com.dortefen.loginsdk.utils.account.AccountStore;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 负责在输入密码之后的安全判定和结果处理
 */

public class TelVerifyLoginPresenter extends LoginRxBasePresenter {

    /**
     * The single key for every outcome of both stages and of their error paths.
     */
    protected final int ACTION_KEY_SAFE_GUARD_LOGIN = 0x0b;
    /**
     * Mobile, verify number and password are stored when a request is built, so captcha retries
     * can resend them.
     */
    protected String mMobile;
    protected String mVerifyNumber;
    protected String mWarnKey;
    protected String mImgVerifyCode;
    protected String mImgVcodeKey;
    /**
     * Set from a successful response in checkCode and later used to build the safe-guard page.
     */
    protected String mUserId;
    protected String mUsername;
    protected String mPassword;
    /**
     * Defaults to "" when the argument is absent; checkCode saves it only when non-empty.
     */
    private String mThirdLoginType;
    /**
     * Starts as "" so attach knows to fall back to the stored token code.
     */
    protected String mTokenCode = "";
    protected ParamsInterceptor mSliderCodeReqBean;

    /**
     * setActivity runs before the listener is set, because the listener is set on
     * mLoginImageVerifyHelper.
     */
    public TelVerifyLoginPresenter(Activity activity) {
        setActivity(activity);
        mLoginImageVerifyHelper.setOnBtnClickListener(new LoginImageVerifyHelper.ImageVerifyListener() {
            @Override
            public void onBack() {
            }

            @Override
            public void onImageDialogLeft(Object tag) {
            }

            @Override
            public void onImageDialogRight(String verifyCode, String vcodeKey, Object tag) {
                // An image answer clears the slider bean, and a slider result clears the image
                // fields, so each retry carries one kind of captcha only.
                mImgVerifyCode = verifyCode;
                mImgVcodeKey = vcodeKey;
                mSliderCodeReqBean = null;
                requestSafeLogin(mMobile, mPassword, mVerifyNumber);
            }

            @Override
            public void onSliderCodeFinish(int type, ParamsInterceptor paramsInterceptor) {
                // Only a type 1 slider result triggers a retry; other types are ignored.
                if (type == 1) {
                    mImgVerifyCode = null;
                    mImgVcodeKey = null;
                    mSliderCodeReqBean = paramsInterceptor;
                    requestSafeLogin(mMobile, mPassword, mVerifyNumber);
                }
            }
        });
    }

    public void addSafeGuardLoginAction(UIAction<Pair<Boolean, PassportCommonBean>> action) {
        addActionWith(ACTION_KEY_SAFE_GUARD_LOGIN, action);
    }

    /**
     * Runs after super.attach because mTarget is read. The token is keyed by the target's simple
     * class name, so targets of the same class share one stored token.
     */
    @Override
    public void attach(Object target) {
        super.attach(target);
        if (TextUtils.isEmpty(mTokenCode)) {
            mTokenCode = AccountStore.getTokenCode(mTarget.getClass().getSimpleName());
        }
    }

    @Override
    public void bindData(Bundle args) {
        super.bindData(args);
        if (args != null) {
            // Values come from getArguments() while the null check is on args; warnkey may be
            // null, and the other two default to "".
            mWarnKey = getArguments().getString("warnkey");
            mThirdLoginType = getArguments().getString("thirdlogintype","");
            mUsername = getArguments().getString("username","");
        }
    }

    /**
     * Keeps the token in memory and saves it under the target's class name; mTarget must already
     * be set by attach.
     */
    public void setTokenCode(String token) {
        mTokenCode = token;
        AccountStore.saveTokenCode(mTarget.getClass()
                .getSimpleName(),mTokenCode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // The token survives recreation through the instance state under "tokencode".
            outState.putString("tokencode", mTokenCode);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // A restored bundle without the key sets the token to "", not null.
            mTokenCode = savedInstanceState.getString("tokencode", "");
        }
    }

    /**
     * Phone-and-code-only variant; it sends an empty password.
     */
    public void requestSafeLogin(String tel, String verifyNumber) {
        requestSafeLogin(tel, "", verifyNumber);
    }

    /**
     * 请求安全验证登录
     */
    public void requestSafeLogin(String tel, String password, String verifyNumber) {
        // The earlier subscription is dropped through unSubscribe before the new one is passed to
        // track.
        unSubscribe();
        track(callSafeLoginApi(tel, password, verifyNumber)
                .subscribe(getSafeLoginRxJavaSubscribe()));
    }

    /**
     * 请求安全验证登录结果subscribe
     */
    protected Subscriber<Pair<Boolean, PassportCommonBean>> getSafeLoginRxJavaSubscribe() {
        return new Subscriber<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LOGGER.w("请求回填手机接口失败!", e);
                callActionWith(ACTION_KEY_SAFE_GUARD_LOGIN, new Pair<Boolean, PassportCommonBean>(false, null));
            }

            @Override
            public void onNext(Pair<Boolean, PassportCommonBean> booleanPassportCommonBeanPair) {
                handleSafeLoginResult(booleanPassportCommonBeanPair);
            }

            public void handleSafeLoginResult(Pair<Boolean, PassportCommonBean> booleanPassportCommonBeanPair) {
                LOGGER.log("请求回填手机接口完成，结果:" + booleanPassportCommonBeanPair.first + "|" + booleanPassportCommonBeanPair.second.getCode() + "|" + booleanPassportCommonBeanPair.second.getMsg());
                // Only a true flag with a bean leads on to the direct-URL stage.
                if (booleanPassportCommonBeanPair.first && booleanPassportCommonBeanPair.second != null) {
                    String directUrl = booleanPassportCommonBeanPair.second.getDirectUrl();
                    if (!TextUtils.isEmpty(directUrl)) {
                        // The second request's result is handled by
                        // getAfterSafeLoginRxJavaSubscribe, the only place onRequestSuccess is
                        // called.
                        callSafeLoginAfterApi(directUrl).subscribe(getAfterSafeLoginRxJavaSubscribe());
                    } else {
                        LOGGER.w("请求高危定向URL接口失败!原因是定向URL为空");
                        // The pair is delivered unchanged, so the action can get first=true
                        // although onRequestSuccess never ran.
                        callActionWith(ACTION_KEY_SAFE_GUARD_LOGIN, booleanPassportCommonBeanPair);
                    }
                } else {
                    callActionWith(ACTION_KEY_SAFE_GUARD_LOGIN, booleanPassportCommonBeanPair);
                }
            }
        };
    }

    /**
     * 请求安全验证登录接口
     */
    private Observable<Pair<Boolean, PassportCommonBean>> callSafeLoginApi(final String mobile, final String password, final String verifyNumber) {
        // These fields are set when the observable is built, before subscription, which is what
        // the captcha retries read back.
        mMobile = mobile;
        mVerifyNumber = verifyNumber;
        mPassword = password;
        return Observable.create(new Observable.OnSubscribe<PassportCommonBean>() {
            @Override
            public void call(Subscriber<? super PassportCommonBean> subscriber) {
                subscribeSafeLoginApi(subscriber);
            }

            public void subscribeSafeLoginApi(Subscriber<? super PassportCommonBean> subscriber) {
                try {
                    // The mobile comes from the parameter, while warn key, token code and password
                    // are read from the fields when the request runs on the IO thread.
                    PassportCommonBean bean = safeVerifyLogin(mobile, verifyNumber, mWarnKey, mTokenCode, mPassword);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    LOGGER.w("请求回填手机接口出现异常!", e);
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<PassportCommonBean, Pair<Boolean, PassportCommonBean>>() {
                    @Override
                    public Pair<Boolean, PassportCommonBean> call(PassportCommonBean bean) {
                        return checkSafeLoginCode(bean);
                    }

                    public Pair<Boolean, PassportCommonBean> checkSafeLoginCode(PassportCommonBean bean) {
                        // The first stage passes the third-party login type, so only its success
                        // can save it.
                        return checkCode(bean, mThirdLoginType);
                    }
                });
    }

    /**
     * Default first request; the image-captcha fields and slider bean are sent as currently
     * stored, and the password parameter is not used here.
     */
    protected PassportCommonBean safeVerifyLogin(String mobile, String verifyNumber, String warnKey, String tokenCode, String password) throws Exception {
        return PassportRequests.removeWarn(warnKey, tokenCode, mobile, verifyNumber, mImgVerifyCode, mImgVcodeKey, mSliderCodeReqBean);
    }

    /**
     * Parses the direct URL and fetches passport info with it. An empty login type is passed so
     * this stage never saves one.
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
                        return checkCode(bean, "");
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
                LOGGER.w("请求高危定向接口失败!", e);
                callActionWith(ACTION_KEY_SAFE_GUARD_LOGIN, new Pair<Boolean, PassportCommonBean>(false, null));
            }

            @Override
            public void onNext(Pair<Boolean, PassportCommonBean> booleanPassportCommonBeanPair) {
                handleSafeLoginAfterResult(booleanPassportCommonBeanPair);
            }

            public void handleSafeLoginAfterResult(Pair<Boolean, PassportCommonBean> booleanPassportCommonBeanPair) {
                LOGGER.log("请求高危定向接口完成，结果:" + booleanPassportCommonBeanPair.first + "|" + booleanPassportCommonBeanPair.second.getCode() + "|" + booleanPassportCommonBeanPair.second.getMsg());
                // onRequestSuccess runs before the action, so UserCenter and the activity result
                // are set by the time the UI sees success.
                if (booleanPassportCommonBeanPair.first && booleanPassportCommonBeanPair.second != null) {
                    onRequestSuccess(booleanPassportCommonBeanPair);
                }
                callActionWith(ACTION_KEY_SAFE_GUARD_LOGIN, booleanPassportCommonBeanPair);
            }
        };
    }

    /**
     * Code 0 saves the login type if non-empty, records the user id, saves a non-empty device id
     * and marks login success, then returns (true, bean). Because both stages map through here, a
     * two-stage success does this twice. Code 2 only logs the warn key; it and every other code
     * return (false, bean), and a null bean returns (false, null).
     */
    protected Pair<Boolean, PassportCommonBean> checkCode(PassportCommonBean bean, String loginType) {
        if (bean != null) {
            super.checkCode(bean);
            if (bean.getCode() == 0) {
                if (!TextUtils.isEmpty(loginType)){
                    AccountPrefs.saveThirdLoginType(loginType);
                }
                mUserId = bean.getUserId();
                String loginName = bean.getDeviceId();
                if (!TextUtils.isEmpty(loginName)){
                    AccountPrefs.saveDeviceId(loginName);
                }
                AccountPrefs.markLoginSuccess();
                return mapResponse(true, bean);
            } else if (2 == bean.getCode()) {
                String warnkey = bean.getWarnkey();
                LOGGER.d("TelVerifyFragment", "mMobile = " + mMobile + ",mUserId = " + mUserId + ",warnkey = " + warnkey + ",mVerifyNumber = " + mVerifyNumber);
            }
        } else {
            LOGGER.w("请求回填手机接口失败！原因：PassportCommonBean = null");
        }
        return mapResponse(false, bean);
    }

    protected void onGotoSafeGuard(String warnkey) {
        // Replaces the container with the safe-guard page built from the stored mobile, user id,
        // verify number and username. The push animations are used for enter, exit and back-stack
        // pop.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment safeGuard = Router.get().getPhoneSafeGuardFragmentPage(mMobile,
                mUserId, warnkey, mVerifyNumber, mUsername);
        ft.setCustomAnimations(R.anim.loginsdk_push_left_in, R.anim.loginsdk_push_left_out, R.anim
                .loginsdk_push_right_in, R.anim.loginsdk_push_right_out);
        ft.replace(R.id.container, safeGuard);
        ft.commit();
    }

    @Override
    public void onExit() {
        super.onExit();
        // Clears the jump-to-other exception in UserCenter on exit.
        UserCenter.getUserInstance(getActivity()).setJumpToOtherException(null);
    }

    /**
     * Records the final bean as a jump-to-other success, then sets RESULT_OK carrying the
     * activity's own intent back to the caller.
     */
    protected void onRequestSuccess(Pair<Boolean, PassportCommonBean> booleanPassportCommonBeanPair) {
        UserCenter.getUserInstance(getActivity()).setJumpToOtherSuccess(booleanPassportCommonBeanPair.second);
        getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
    }

    /**
     * Builds the result pair directly from the flag and bean, with no further checks.
     */
    @Override
    protected Pair<Boolean, PassportCommonBean> mapResponse(boolean result, PassportCommonBean data) {
        return new Pair<Boolean, PassportCommonBean>(result, data);
    }
}
