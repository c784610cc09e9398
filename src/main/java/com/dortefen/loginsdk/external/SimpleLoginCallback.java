/*
 * Adapter for LoginCallback in which every method only writes one line through LOGGER and returns,
 * so a subclass can override just the events it handles. Some methods log the success flag and
 * message, while others log only their own name. No state is kept, and none of the passed beans
 * are read.
 */
package com.dortefen.loginsdk.external;

import com.dortefen.loginsdk.auth.bean.ResponseAuthBean;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;

import java.util.Map;

/**
 * 简易登录回调，默认实现各接口方法，只需覆写需要的方法
 */
public class SimpleLoginCallback implements LoginCallback {

    /**
     * Only the event name is logged. The result flag, error message and user bean are not
     * recorded, so calling super from an override adds just this line.
     */
    @Override
    public void onLoginFinished(boolean resultOK, String errMsg, LoginSDKBean userBean) {
        LOGGER.log("onLoginFinished");
    }

    /**
     * This is one of two onSMSCodeSendFinished overloads. Both log the same text, so the log does
     * not show which one was called.
     */
    @Override
    public void onSMSCodeSendFinished(boolean sendOK, String errMsg, VerifyMsgBean verifyMsgBean) {
        LOGGER.log("onSMSCodeSendFinished");
    }

    @Override
    public void onOffAccountFinished(boolean success, String errMsg) {
        // The line is built by string concatenation, so a null errMsg prints as "null" instead of
        // throwing. The methods below that log a message behave the same way.
        LOGGER.log("onOffAccountFinished :" + success + " , msg : " + errMsg);
    }

    @Override
    public void onAccountAppealFinished(boolean success, String errMsg, LoginSDKBean userBean) {
        LOGGER.log("onAccountAppealFinished :" + success + " , msg : " + errMsg);
    }

    @Override
    public void onTicketInvalidated(boolean success, String errMsg, LoginSDKBean userBean) {
        LOGGER.log("onTicketInvalidated :" + success + " , msg : " + errMsg);
    }

    /**
     * This overload takes a user bean and the one further down does not. Both write an identical
     * line, so the log cannot tell them apart.
     */
    @Override
    public void onUnbindThird(boolean success, String errMsg, LoginSDKBean userBean) {
        LOGGER.log("onUnbindThird :" + success + " , msg : " + errMsg);
    }

    /**
     * Both onSocialAccountBound overloads log only the name, without the flag, the message or the
     * bean.
     */
    @Override
    public void onSocialAccountBound(boolean success, String msg, LoginSDKBean userBean) {
        LOGGER.log("onSocialAccountBound");
    }

    @Override
    public void onThirdLoginBindFinished(boolean success, String msg) {
        LOGGER.log("onThirdLoginBindFinished :" + success + " , msg : " + msg);
    }

    @Override
    public void onResetPasswordFinished(boolean success, String msg) {
        LOGGER.log("onResetPasswordFinished");
    }

    @Override
    public void onBizFunctionFinished(boolean success, String msg, LoginSDKBean userBean) {
        LOGGER.log("onBizFunctionFinished :" + success + " , msg : " + msg);
    }

    @Override
    public void onWXAuthUploaded(boolean success, String msg) {
        LOGGER.log("onWXAuthUploaded :" + success + " , msg : " + msg);
    }

    @Override
    public void onQQAuthCallback(boolean success, String msg) {
        LOGGER.log("onQQAuthCallback");
    }

    @Override
    public void onFetchUserInfoFinished(boolean success, String msg, LoginSDKBean userBean) {
        LOGGER.log("onFetchUserInfoFinished");
    }

    @Override
    public void onFaceUploaded(boolean success, String msg) {
        LOGGER.log("onFaceUploaded");
    }

    @Override
    public void onDeleteAccountDataFinished(boolean success, String msg) {
        LOGGER.log("onDeleteAccountDataFinished :" + success + " , msg : " + msg);
    }

    @Override
    public void onWebSetPasswordFinished(boolean success, String msg) {
        LOGGER.log("onWebSetPasswordFinished");
    }

    @Override
    public void onWebResetPasswordFinished(boolean success, String msg) {
        LOGGER.log("onWebResetPasswordFinished :" + success + " , msg : " + msg);
    }

    /**
     * This deprecated overload drops errCode and errDetail. It logs exactly what the VerifyMsgBean
     * version does.
     */
    @Override
    @Deprecated
    public void onSMSCodeSendFinished(boolean sendOK, String errMsg, int errCode, String errDetail) {
        LOGGER.log("onSMSCodeSendFinished");
    }

    @Override
    public void onUnbindThird(boolean success, String errMsg) {
        LOGGER.log("onUnbindThird :" + success + " , msg : " + errMsg);
    }

    @Override
    public void onSocialAccountBound(boolean isBind, String info) {
        LOGGER.log("onSocialAccountBound");
    }

    @Override
    public void onBindPhoneFinished(boolean success, String msgCode) {
        LOGGER.log("onBindPhoneFinished");
    }

    @Override
    public void onUnBindPhoneFinished(boolean success, String msgCode) {
        LOGGER.log("onUnBindPhoneFinished");
    }

    /**
     * Deprecated. It logs only its name; resultOK, errInfo and userBean are not read.
     */
    @Override
    @Deprecated
    public void onLogin58Finished(boolean resultOK, String errInfo, LoginSDKBean userBean) {
        LOGGER.log("onLogin58Finished");
    }

    /**
     * Only the success flag and message reach the log; the ResponseAuthBean is not read.
     */
    @Override
    public void onAuthTokenFinished(boolean success, String msg, ResponseAuthBean responseAuthBean) {
        LOGGER.log("onAuthTokenFinished :" + success + " , msg : " + msg);
    }

    @Override
    public void onAuthFinished(boolean success, String msg, LoginSDKBean loginSDKBean) {
        LOGGER.log("onAuthFinished :" + success + " , msg : " + msg);
    }

    @Override
    public void onCheckPPUFinished(boolean success, String msg, LoginSDKBean loginSDKBean) {
        LOGGER.log("onCheckPPUFinished");
    }

    @Override
    public void onAjkSwapTicketFinished(boolean success, String msg, LoginSDKBean loginSDKBean) {
        LOGGER.log("onAjkSwapTicketFinished :" + success + " , msg : " + msg);
    }

    @Override
    public void onNewUserRegister(boolean success, String msg, LoginSDKBean loginSDKBean) {
        LOGGER.log("onNewUserRegister :" + success + " , msg : " + msg);
    }

    @Override
    public void onFingerVerify(boolean success, String msg) {
        LOGGER.log("onFingerVerify :" + success + " , msg : " + msg);
    }

    @Override
    public void onFingerCancelVerify(boolean success, String msg) {
        LOGGER.log("onFingerCancelVerify :" + success + "msg : " + msg);
    }

    @Override
    public void onWebPageCloseFinished(boolean success, String msg, LoginSDKBean loginSDKBean) {
        LOGGER.log("onWebPageCloseFinished :" + success + " , msg : " + msg);
    }

    /**
     * The success flag and message are not logged, so a failed logout looks the same as a
     * successful one in the log.
     */
    @Override
    public void onLogoutFinished(boolean success, String msg) {
        LOGGER.log("onLogoutFinished");
    }

    @Override
    public void onWXAuth2Uploaded(boolean success, String msg, LoginSDKBean loginSDKBean) {
        LOGGER.log("onWXAuthUploaded :" + success + " , msg : " + msg);
    }

    @Override
    public void onChangeSecurePhone(boolean success, String msg, LoginSDKBean bean) {
        LOGGER.log("onChangeSecurePhone :" + success + " , msg : " + msg);
    }

    /**
     * Only the method name is logged. errorCode, message, throwable and errorInfo are all dropped,
     * so a subclass must override this method to keep any error details.
     */
    @Override
    public void onInstantErrorLog(int errorCode, String message, Throwable throwable, Map<String, Object> errorInfo) {
        LOGGER.log("onInstantErrorLog");
    }
}
