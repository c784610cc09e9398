package com.dortefen.loginsdk.external;

import com.dortefen.loginsdk.auth.bean.ResponseAuthBean;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;

import java.util.Map;

/**
 * 登录SDK的结果回调，经 LoginClient.register 注册；{@link SimpleLoginCallback} 是它的空实现
 */
public interface LoginCallback {

    void onLoginFinished(boolean resultOK, String errMsg, LoginSDKBean userBean);

    void onSMSCodeSendFinished(boolean sendOK, String errMsg, VerifyMsgBean verifyMsgBean);

    void onOffAccountFinished(boolean success, String errMsg);

    void onAccountAppealFinished(boolean success, String errMsg, LoginSDKBean userBean);

    void onTicketInvalidated(boolean success, String errMsg, LoginSDKBean userBean);

    void onUnbindThird(boolean success, String errMsg, LoginSDKBean userBean);

    void onSocialAccountBound(boolean success, String msg, LoginSDKBean userBean);

    void onThirdLoginBindFinished(boolean success, String msg);

    void onResetPasswordFinished(boolean success, String msg);

    void onBizFunctionFinished(boolean success, String msg, LoginSDKBean userBean);

    void onWXAuthUploaded(boolean success, String msg);

    void onQQAuthCallback(boolean success, String msg);

    void onFetchUserInfoFinished(boolean success, String msg, LoginSDKBean userBean);

    void onFaceUploaded(boolean success, String msg);

    void onDeleteAccountDataFinished(boolean success, String msg);

    void onWebSetPasswordFinished(boolean success, String msg);

    void onWebResetPasswordFinished(boolean success, String msg);

    void onSMSCodeSendFinished(boolean sendOK, String errMsg, int errCode, String errDetail);

    void onUnbindThird(boolean success, String errMsg);

    void onSocialAccountBound(boolean isBind, String info);

    void onBindPhoneFinished(boolean success, String msgCode);

    void onUnBindPhoneFinished(boolean success, String msgCode);

    void onLogin58Finished(boolean resultOK, String errInfo, LoginSDKBean userBean);

    void onAuthTokenFinished(boolean success, String msg, ResponseAuthBean responseAuthBean);

    void onAuthFinished(boolean success, String msg, LoginSDKBean loginSDKBean);

    void onCheckPPUFinished(boolean success, String msg, LoginSDKBean loginSDKBean);

    void onAjkSwapTicketFinished(boolean success, String msg, LoginSDKBean loginSDKBean);

    void onNewUserRegister(boolean success, String msg, LoginSDKBean loginSDKBean);

    void onFingerVerify(boolean success, String msg);

    void onFingerCancelVerify(boolean success, String msg);

    void onWebPageCloseFinished(boolean success, String msg, LoginSDKBean loginSDKBean);

    void onLogoutFinished(boolean success, String msg);

    void onWXAuth2Uploaded(boolean success, String msg, LoginSDKBean loginSDKBean);

    void onChangeSecurePhone(boolean success, String msg, LoginSDKBean bean);

    void onInstantErrorLog(int errorCode, String message, Throwable throwable, Map<String, Object> errorInfo);
}
