/*
 * Requests SMS or voice verification codes for a phone number through CodeRequester, and answers
 * image or slider challenges in the response by sending the same request again with the answer.
 * The last phone, code type, warn key, biz token and target source are kept in fields so the
 * helper's listener can rebuild that request. Each response is classified by checkCode(), given to
 * the action registered with addSMSCodeSentAction(), and then passed to LoginResultDispatcher in
 * two forms. Starting a request cancels the previous one, and onExit() cancels the pending one.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.SliderCodeReqBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.network.WuBaRequest;
import com.dortefen.loginsdk.utils.ErrorCode;

public class PhoneCodeSenderPresenter extends LoginRxBasePresenter {

    /**
     * Only the latest request is kept; cancelRequest() cancels it and forgets it.
     */
    private WuBaRequest requestTask;

    private final int ACTION_KEY_SMS_CODE_SENT = BASE_KEY;

    private String mPhone;

    /**
     * 验证码类型
     */
    private String mCodeType;
    /**
     * warnKey
     */
    private String mWarnKey = "";
    /**
     * bizToken
     */
    private String mBizToken;

    private String mTargetSource;

    /**
     * Sent to CodeRequester as vcodetype: 0 after changeToSmsType, 1 after changeToVoiceType.
     */
    private int mVoiceType = 0;

    private static final int SMS = 0;

    private static final int VOICE_58 = 1;

    private static final int VOICE_USER = 2;

    /**
     * setActivity builds the helper, so the listener can be set right after it. Image answers are
     * resent with the stored fields; for a phone containing "*" the stored mBizToken is kept,
     * otherwise an empty token is sent.
     */
    public PhoneCodeSenderPresenter(Activity activity) {
        setActivity(activity);
        mLoginImageVerifyHelper.setOnBtnClickListener(new LoginImageVerifyHelper.OnImageVerifyListener() {
            @Override
            public void onImageDialogLeft(Object dialog) {

            }

            @Override
            public void onImageDialogRight(String vCode, String vCodeKey, Object dialog) {
                if (!TextUtils.isEmpty(mPhone)) {
                    if (mPhone.contains("*")) {
                        requestPhoneCode(mPhone, mCodeType, vCode, vCodeKey, mWarnKey, mVoiceType, mBizToken, mTargetSource, null);
                    } else {
                        requestPhoneCode(mPhone, mCodeType, vCode, vCodeKey, mWarnKey, mVoiceType, "", mTargetSource, null);
                    }
                }
            }

            @Override
            public void onBack() {

            }

            @Override
            public void onSliderCodeFinish(int result, SliderCodeReqBean reqBean) {
                // Any other slider result code does nothing here.
                if(result == 1) {//滑块验证码通过
                    if (!TextUtils.isEmpty(mPhone)) {
                        if (mPhone.contains("*")) {
                            requestPhoneCode(mPhone, mCodeType, "", "", mWarnKey, mVoiceType, mBizToken, mTargetSource, reqBean);
                        } else {
                            requestPhoneCode(mPhone, mCodeType, "", "", mWarnKey, mVoiceType, mBizToken, mTargetSource, reqBean);
                        }
                    }
                }
            }
        });
    }

    private void cancelRequest() {
        if (requestTask != null) {
            requestTask.cancel();
            requestTask = null;
        }
    }

    /**
     * Both dispatchResult overloads run each time; on failure with a null bean the message falls
     * back to ErrorCode.getErrorMsg(-107), the code to -1 and the token to an empty string.
     */
    private void dispatcherResult(Pair<Boolean, VerifyMsgBean> result) {
        if (result.first && result.second != null) {
            LoginResultDispatcher.dispatchResult(true, result.second.getMsg(), result.second);
            LoginResultDispatcher.dispatchResult(true, result.second.getMsg(), result.second.getCode(), result.second.getTokenCode());
        } else {
            LoginResultDispatcher.dispatchResult(false, result.second != null ? result.second.getMsg() : ErrorCode.getErrorMsg(-107), result.second);
            LoginResultDispatcher.dispatchResult(false, result.second != null ? result.second.getMsg() : ErrorCode.getErrorMsg(-107), result.second != null ? result.second.getCode() : -1, "");
        }
    }

    private Pair<Boolean, VerifyMsgBean> mapResponse(final boolean result, final VerifyMsgBean response) {
        return new Pair<>(result, response);
    }

    public void addSMSCodeSentAction(UIAction<Pair<Boolean, VerifyMsgBean>> action) {
        addActionWith(ACTION_KEY_SMS_CODE_SENT, action);
    }

    @Override
    public void attach(Object target) {
        super.attach(target);
    }

    @Override
    public void bindData(Bundle arguments) {
        super.bindData(arguments);
        if (arguments != null) {
            // getArguments() now returns this same bundle; a missing key gives "" rather than
            // null.
            mWarnKey = getArguments().getString("warnkey", "");
        }
    }

    public void changeToSmsType() {
        mVoiceType = SMS;
    }

    public void changeToVoiceType() {
        mVoiceType = VOICE_58;
    }

    /**
     * super.checkCode first lets the helper show any challenge in this response. Then only code 0
     * maps to success; the listed codes and all others map to failure, and unlisted codes also
     * dispatch a web-jump request when isJumpToWebByCode() holds. Example: code 785 falls to
     * default, so the image dialog opens and the pair is (false, response).
     */
    public Pair<Boolean, VerifyMsgBean> checkCode(VerifyMsgBean result) {
        super.checkCode(result);
        switch (result.getCode()) {
            case 513:
            case 514:
            case 531:
            case -2:
            case -1:
                return mapResponse(false, result);
            case 0:
                return mapResponse(true, result);

            case 1:
            case 5:
            case 6:
            case 7:
            case 8:
            case 545:
            case 546:
            case 547:
            case 548:
            case 549:
            case 550:
                // 以上几种情况统一做处理
                return mapResponse(false, result);
            default:
                if (result.isJumpToWebByCode()) {
                    Request.Builder builder = new Request.Builder()
                            .setOperate(22)
                            .setJumpLoginUrl(result.getUrl())
                            .setJumpLoginTitle(result.getTitle());
                    LoginResultDispatcher.jumpTo(getActivity(), builder.create());
                }
                return mapResponse(false, result);
        }
    }

    public boolean isSmsType() {
        return mVoiceType == SMS;
    }

    /**
     * Besides cancelling the pending request, this clears the jump exception held by UserCenter's
     * user instance.
     */
    @Override
    public void onExit() {
        super.onExit();
        cancelRequest();
        UserCenter.getUserInstance().setJumpToOtherException(null);
    }

    public void requestPhoneCode(String phone, String codeType) {
        requestPhoneCode(phone, codeType, mWarnKey);
    }

    /**
     * Passes null for vCode, vCodeKey, warn key and biz token, so the stored mWarnKey and
     * mBizToken become null for later retries.
     */
    public void requestTargetSourcePhoneCode(String phone, String codeType, String targetSource) {
        requestPhoneCode(phone, codeType, null, null, null, mVoiceType, null, targetSource, null);
    }

    /**
     * Stores phone, type and warn key first because the five-argument overload reads mCodeType and
     * mWarnKey back from the fields; no image code, key or biz token is sent.
     */
    public void requestPhoneCode(String phone, String codeType, String warnKey) {
        mPhone = phone;
        mCodeType = codeType;
        mWarnKey = warnKey;
        requestPhoneCode(phone, "", "", null, null);
    }

    public void requestPhoneCode(String phone, String codeType, String warnKey, String bizToken) {
        requestPhoneCode(phone, codeType, "", "", warnKey, mVoiceType, bizToken, "", null);
    }

    public void requestPhoneCode(String phone, String vCode, String vCodeKey, String bizToken, SliderCodeReqBean reqBean) {
        requestPhoneCode(phone, mCodeType, vCode, vCodeKey, mWarnKey, mVoiceType, bizToken, "", reqBean);
    }

    /**
     * Overwrites the stored fields so later challenge retries repeat this request. vCode and
     * vCodeKey are not stored, since each challenge supplies fresh ones.
     */
    public void requestPhoneCode(String phone, String codeType, String vCode, String vCodeKey, String warnKey, int vcodetype, String bizToken,
                                 String targetSource, SliderCodeReqBean reqBean) {
        cancelRequest();
        mPhone = phone;
        mTargetSource = targetSource;
        mCodeType = codeType;
        mWarnKey = warnKey;
        mBizToken = bizToken;
        requestTask = CodeRequester.sendRequest(phone, codeType, vCode, vCodeKey, warnKey, vcodetype, bizToken, targetSource, reqBean,
                new RequestCallback<VerifyMsgBean>() {

                    @Override
                    public void onSuccess(VerifyMsgBean response) {
                        // checkCode may already have opened a challenge dialog before the UI
                        // action and the dispatcher see the result.
                        Pair<Boolean, VerifyMsgBean> result = checkCode(response);
                        LOGGER.log("Request Code completed:" + result.first + "|" + result.second.getCode() + "|" + result.second.getMsg());
                        callActionWith(ACTION_KEY_SMS_CODE_SENT, result);
                        dispatcherResult(result);
                    }

                    @Override
                    public void onError(Exception e) {
                        LOGGER.log("Request Code failed", e);
                        // An error carries no bean, so the UI action gets (false, null) and
                        // dispatcherResult uses its fallback message and code -1.
                        Pair<Boolean, VerifyMsgBean> result = new Pair<>(false, null);
                        callActionWith(ACTION_KEY_SMS_CODE_SENT, result);
                        dispatcherResult(result);
                    }
                }).build();
    }
}
