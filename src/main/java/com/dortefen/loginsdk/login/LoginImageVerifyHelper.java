/*
 * Drives the verification challenges that a login or code response can carry: check() inspects a
 * PassportCommonBean and either shows or updates an image-code dialog, starts a slider captcha, or
 * reports that no challenge applies. For code 785 the dialog gets fresh listeners, its image is
 * fetched by vcode key through CodeRequester, and the typed text goes with that key to the
 * registered OnImageVerifyListener. Code 786 reloads the image and shows an error tip. The slider
 * path returns its scid, success token and sctoken bundled as a SliderCodeReqBean. The activity is
 * held weakly, the dialog is built only if that activity is alive at construction, and detach()
 * cancels the pending image request and closes the dialog.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.OnBackListener;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.ParamsInterceptor;
import com.dortefen.loginsdk.model.SliderCodeReqBean;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.network.WubaHttpClient;
import com.dortefen.loginsdk.task.callback.ICallback;
import com.dortefen.loginsdk.utils.NetworkUtils;
import com.dortefen.loginsdk.utils.AppToastUtils;
import com.dortefen.loginsdk.views.AuthenticationDialog;
import com.dortefen.xxzl.vcode.Captcha;
import com.dortefen.xxzl.vcode.CaptchaListener;

import java.lang.ref.WeakReference;
import java.util.Locale;

import okhttp3.Call;

public class LoginImageVerifyHelper {
    /**
     * Each fetch and each cancel passes this handle to WubaHttpClient.cancelCall before a new
     * request replaces it.
     */
    private Call imageRequest;//图片验证码请求句柄
    private final String TAG = "LoginImageVerifyHelper";
    /**
     * Set by detach() and never reset; callers read it through isDetach().
     */
    private boolean isDetach = false;

    /**
     * 图形验证码弹窗
     */
    private AuthenticationDialog mLoginAuthenticationDialog;

    /**
     * 依赖的 activity
     */
    private WeakReference<Activity> mActivityRef;
    /**
     * Taken from a 785 response; every image refresh uses it, and onPositive sends it back with
     * the typed code.
     */
    private String mVCodeKey;
    /**
     * Receives dialog button, back and slider results; every call site checks for null, so results
     * are dropped while it is unset.
     */
    private OnImageVerifyListener mOnBtnClickListener;
    /**
     * 刷新验证码的按钮动画
     */
    private Animation mSuggestLoading;

    /**
     * If the activity is already gone here, mLoginAuthenticationDialog stays null, and the methods
     * that test it for null then do nothing.
     */
    public LoginImageVerifyHelper(WeakReference<Activity> ctx) {
        mActivityRef = ctx;
        if (activityValid()) {
            mLoginAuthenticationDialog = new AuthenticationDialog(getActivity());
        }
    }

    private void cancelRequest() {
        WubaHttpClient.cancelCall(imageRequest);
    }

    /**
     * Maps the LoginSettings locale to the language tag given to Captcha.showCode: only exactly
     * Locale.CHINA or Locale.TAIWAN get Chinese tags, any other locale (for example Locale.US)
     * gets "en", and if reading the locale throws, "zh-CN" is used.
     */
    private String convertXxzlLocale() {
        try {
            if (Locale.CHINA.equals(LoginSettings.getLocale())) {
                return "zh-CN";
            } else if (Locale.TAIWAN.equals(LoginSettings.getLocale())) {
                return "zh-TW";
            } else {
                return "en";
            }
        } catch (Exception e) {
            LOGGER.d(TAG, "convertXxzlLocale", e);
            return "zh-CN";
        }
    }

    /**
     * Stops the refresh spinner before dismissing so it is not left running, then hides the
     * keyboard; nothing happens when the dialog is null or not showing.
     */
    private void dismissAuthDialog() {
        if (mLoginAuthenticationDialog != null && mLoginAuthenticationDialog.isShowing()) {
            mLoginAuthenticationDialog.setRefreshAnimation(getSuggestLoading(), false);
            mLoginAuthenticationDialog.dismiss();
            mLoginAuthenticationDialog.hideKeyboard();
        }
    }

    /**
     * Returns true when the code is handled here (785 or 786); any other code closes an open
     * dialog and returns false, so check() can go on to the slider path.
     */
    private boolean doImageVerifyCode(PassportCommonBean result) {
        int code = result.getCode();
        switch (code) {
            // The key is stored before the fetch and before the listeners are set, because both
            // the fetch and the later onPositive read mVCodeKey at call time.
            case 785:
                mVCodeKey = result.getVcodekey();
                fetchImageCodeWithVCodeKey();
                // A new listener replaces the old one on every 785; onAffirm and onUnable both
                // only fetch a fresh image with the stored key.
                mLoginAuthenticationDialog.setListener(new AuthenticationDialog.AuthDialogListener() {
                    @Override
                    public void onAffirm(Object dialog) {
                        fetchImageCodeWithVCodeKey();
                    }

                    @Override
                    public void onNegative(Object dialog) {
                        cancelRequest(); //取消图片验证码请求
                        dismissAuthDialog();//dismiss
                        LoginActionLog.writeClientLog(mLoginAuthenticationDialog.getContext(), "picturecode", "cancelCurrentBiometricTask",
                                LoginSettings.appKey);
                        if (mOnBtnClickListener != null) {
                            mOnBtnClickListener.onImageDialogLeft(dialog); //取消按钮的弹窗
                        }
                    }

                    @Override
                    public void onUnable(Object dialog) {
                        // 不可识别处理刷新
                        fetchImageCodeWithVCodeKey();
                    }

                    @Override
                    public void onPositive(Object dialog) {
                        LoginActionLog.writeClientLog(mLoginAuthenticationDialog.getContext(), "picturecode", "enter",
                                LoginSettings.appKey);
                        String validCode = mLoginAuthenticationDialog.getInputText();
                        // Checks run in order: network first, then empty input, which is shown as
                        // a tip inside the dialog; only a non-empty code typed while the network
                        // is up reaches the listener, together with mVCodeKey.
                        if (!NetworkUtils.isNetworkAvailable()) {
                            AppToastUtils.showToast(R.string.net_unavailable_exception_msg);
                        } else if (TextUtils.isEmpty(validCode)) {
                            if (mLoginAuthenticationDialog != null) {
                                mLoginAuthenticationDialog.setVerifyTip(true, "请输入图片验证码");
                            }
                        } else {
                            if (mOnBtnClickListener != null) {
                                mOnBtnClickListener.onImageDialogRight(validCode, mVCodeKey, dialog);
                            }
                        }
                    }
                });
                mLoginAuthenticationDialog.setBackListener(new OnBackListener() {
                    @Override
                    public boolean onBack() {
                        hideSoftInputFromWindow();
                        cancelRequest();
                        if (mOnBtnClickListener != null) {
                            mOnBtnClickListener.onBack();
                        }
                        return false;
                    }
                });
                mLoginAuthenticationDialog.setTitle(R.string.login_phone_verify_title);
                LoginActionLog.writeClientLog(mLoginAuthenticationDialog.getContext(), "picturecode", "pageshow",
                        LoginSettings.appKey);
                // Input is cleared and the dialog shown only when it is hidden, so a repeated 785
                // while it is open keeps the typed text and only swaps the image.
                if (!mLoginAuthenticationDialog.isShowing()) {
                    mLoginAuthenticationDialog.clearInput();
                    mLoginAuthenticationDialog.show();
                }
                return true;
            // The typed code was rejected: a new image is fetched with the same stored key and a
            // tip is shown. If the dialog was never built, this only returns true.
            case 786:
                if (mLoginAuthenticationDialog != null) {
                    fetchImageCodeWithVCodeKey();
                    mLoginAuthenticationDialog.setVerifyTip(true, "验证码填写错误");
                    LoginActionLog.writeClientLog(mLoginAuthenticationDialog.getContext(), "picturecode", "error",
                            LoginSettings.appKey);
                }
                return true;
            default:
                dismissAuthDialog();
                return false;
        }
    }

    /**
     * scid and sctoken are captured as finals so the asynchronous onFinish can pair them with the
     * returned successToken in one SliderCodeReqBean.
     */
    private boolean doSliderVerifyCode(PassportCommonBean result) {
        if (result.isSliderVerifyCode()) {
            final String scid = result.getActionBean().getScid();
            final String sctoken = result.getActionBean().getSctoken();
            Captcha.showCode(getActivity(), scid, new CaptchaListener() {
                @Override
                public void onFinish(int code, String responseId, String successToken) {
                    // Logs the code and responseId, but writes "***" in place of a non-null
                    // successToken and an empty string when it is null.
                    LOGGER.log(String.format("%s,responseId：%s,successToken:%s", code, (responseId == null ? "" : responseId),
                            (successToken == null ? "" : "***")));
                    if (mOnBtnClickListener != null) {
                        SliderCodeReqBean sliderCodeReqBean = new SliderCodeReqBean(scid, successToken, sctoken);
                        mOnBtnClickListener.onSliderCodeFinish(code, sliderCodeReqBean);
                    }
                }
            }, convertXxzlLocale());
            return true;
        }
        return false;
    }

    /**
     * Cancels any earlier image request, starts the spinner and asks CodeRequester for the image
     * of mVCodeKey; the callback stops the spinner first, and a null or recycled bitmap shows the
     * unable option and a toast instead of an image.
     */
    private void fetchImageCodeWithVCodeKey() {
        cancelRequest();
        mLoginAuthenticationDialog.setRefreshAnimation(getSuggestLoading(), true);
        imageRequest = CodeRequester.requestImage(mVCodeKey, "15", new ICallback<Bitmap>() {
            @Override
            public void call(Bitmap result) {
                mLoginAuthenticationDialog.setRefreshAnimation(getSuggestLoading(), false);
                if (result == null || result.isRecycled()) {
                    mLoginAuthenticationDialog.setUnableVisible(true);
                    AppToastUtils.showToast(R.string.network_login_unuseable);
                } else {
                    mLoginAuthenticationDialog.setImage(result);
                    mLoginAuthenticationDialog.setUnableVisible(false);
                }
            }
        });
    }

    /**
     * Loads the rotate animation once, from the dialog's context, and reuses that one instance for
     * every start and stop.
     */
    private Animation getSuggestLoading() {
        if (mSuggestLoading == null) {
            mSuggestLoading = AnimationUtils.loadAnimation(mLoginAuthenticationDialog.getContext(),
                    R.anim.loginsdk_area_refresh_rotate);
        }
        return mSuggestLoading;
    }

    private void hideSoftInputFromWindow() {
        // 隐藏软键盘
        if (mLoginAuthenticationDialog != null) {
            mLoginAuthenticationDialog.hideKeyboard();
        }
    }

    private boolean isVerifyCode(PassportCommonBean result) {
        return result != null && (result.isImageVerifyCode() || result.isSliderVerifyCode());
    }

    protected boolean activityValid() {
        return mActivityRef != null && mActivityRef.get() != null;
    }

    /**
     * 处理验证逻辑，如果是验证码逻辑，就返回true
     *
     * @param result
     */
    public boolean check(PassportCommonBean result) {
        Activity activity = mActivityRef.get();
        if (activity == null || activity.isFinishing()) {
            LOGGER.d(TAG, "check: activity is null or isFinishing");
            return false;
        }
        if (result == null) {
            return false;
        }
        if (!activityValid()) {
            return false;
        }

        boolean isImageVerifyCode = doImageVerifyCode(result);
        if (isImageVerifyCode) {
            return true;
        }

        boolean isSliderVerifyCode = result.isSliderVerifyCode();
        if (isSliderVerifyCode) {
            return doSliderVerifyCode(result);
        }
        return false;
    }

    /**
     * The image request is cancelled even when no dialog is showing; onDetachedFromWindow runs
     * only if the dialog was open.
     */
    public void detach() {
        cancelRequest();
        if (mLoginAuthenticationDialog != null && mLoginAuthenticationDialog.isShowing()) {
            dismissAuthDialog();
            mLoginAuthenticationDialog.onDetachedFromWindow();
        }
        isDetach = true;
    }

    protected Activity getActivity() {
        return mActivityRef.get();
    }

    public boolean isDetach() {
        return isDetach;
    }

    public void setOnBtnClickListener(OnImageVerifyListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;
    }

    /**
     * 以 ParamsInterceptor 交付滑块结果的监听
     */
    public void setOnBtnClickListener(final ImageVerifyListener listener) {
        setOnBtnClickListener(new OnImageVerifyListener() {
            @Override
            public void onImageDialogLeft(Object dialog) {
                listener.onImageDialogLeft(dialog);
            }

            @Override
            public void onImageDialogRight(String vCode, String vCodeKey, Object dialog) {
                listener.onImageDialogRight(vCode, vCodeKey, dialog);
            }

            @Override
            public void onBack() {
                listener.onBack();
            }

            @Override
            public void onSliderCodeFinish(int code, SliderCodeReqBean bean) {
                listener.onSliderCodeFinish(code, bean);
            }
        });
    }

    public interface ImageVerifyListener {
        void onBack();

        void onImageDialogLeft(Object tag);

        void onImageDialogRight(String vCode, String vCodeKey, Object tag);

        void onSliderCodeFinish(int code, ParamsInterceptor interceptor);
    }

    /**
     * onImageDialogRight receives the typed code with the current vcode key; onSliderCodeFinish
     * receives the captcha's result code with scid, success token and sctoken bundled.
     */
    public interface OnImageVerifyListener {
        int RESULT_ERROR = -1;
        int RESULT_SUCCESS = 1;
        int RESULT_CANCELLED = -2;

        void onImageDialogLeft(Object dialog);

        void onImageDialogRight(final String vCode, final String vCodeKey, Object dialog);

        void onBack();

        void onSliderCodeFinish(int code, SliderCodeReqBean bean);
    }

}
