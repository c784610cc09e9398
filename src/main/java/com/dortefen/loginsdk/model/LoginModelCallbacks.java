package com.dortefen.loginsdk.model;

/**
 * {@link LoginTaskManager} 各类请求的结果回调，在主线程调用
 */
public final class LoginModelCallbacks {

    private LoginModelCallbacks() {
    }

    public interface AuthBindAccountListener {
        void onGetAuthBindAccountSuccess(AuthBindAccountBean bean);

        void onGetAuthBindAccountFailed(AuthBindAccountBean bean);
    }

    public interface AuthLoginListener {
        void onAuthLoginSuccess(AuthBean authBean);

        void onAuthLoginFailed(AuthBean authBean);
    }

    public interface VerifyMsgListener {
        void onVerifyMsgSuccess(VerifyMsgBean verifyMsgBean);

        void onVerifyMsgFailed(VerifyMsgBean verifyMsgBean);

        void onVerifyMsgException(Exception exception);

        void onSmsCodeSuccess(String token);

        void onSmsCodeCountChanged(int seconds);
    }

    public interface PhoneLoginListener {
        void onPhoneDynamicLoginSuccess(PassportCommonBean bean);

        void onPhoneDynamicLoginRequestWrong(PassportCommonBean bean);

        void onPhoneDynamicLoginException(Exception e);
    }

    public interface RegisterListener {
        void onRegisterSuccess(RegisterBean registerBean);

        void onRegisterFailed(RegisterBean registerBean);

        void onRegisterFailedWithException(Exception e);
    }

    public interface ThirdPartyLoginListener {
        void onThirdLoginSuccess(PassportCommonBean bean);

        void onThirdLoginRequestWrong(PassportCommonBean bean);

        void onThirdLoginException(Exception e);

        /**
         * 三方账号未注册，需绑定手机注册
         */
        void onGotoBindRegister(PassportCommonBean bean);
    }

    public interface BindListener {
        void onThirdBindSuccess(PassportCommonBean bean);

        void onThirdBindRequestWrong(PassportCommonBean bean);

        void onThirdBindException(Exception e);

        /**
         * 三方账号已绑定其他账号，需换绑
         */
        void onGotoChangeBind(PassportCommonBean bean);
    }

    public interface ResetPasswordListener {
        void onResetPasswordSuccess(PassportCommonBean bean);

        void onResetPasswordException(Exception e);

        void onResetPasswordRequestWrong(PassportCommonBean bean);
    }

    public interface WubaLoginListener {
        void onAccountLoginSuccess(PassportCommonBean bean);

        void onAccountLoginRequestWrong(PassportCommonBean bean);

        void onAccountLoginException(Exception e);
    }
}
