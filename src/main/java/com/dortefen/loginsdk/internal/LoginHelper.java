package com.dortefen.loginsdk.internal;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.AccountLoginPresenter;
import com.dortefen.loginsdk.login.PhoneCodeSenderPresenter;
import com.dortefen.loginsdk.login.PhoneLoginPresenter;
import com.dortefen.loginsdk.model.LoginSDKBeanParser;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.network.WuBaRequest;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.utils.AppToastUtils;


/**
 * LoginClient 无界面接口的执行者：一个页面一个，经各 presenter 发出请求。结果经 LoginResultDispatcher 交给
 * 注册的回调；失败时另以 toast 显示服务端的提示语。cancel 之后不再可用
 */
public class LoginHelper {

    private static final String TAG = "LoginHelper";

    /**
     * 短信验证码类型：登录
     */
    private static final String SMS_CODE_TYPE_LOGIN = "0";

    private final Context context;

    private boolean cancelled;

    private AccountLoginPresenter accountLoginPresenter;
    private PhoneLoginPresenter phoneLoginPresenter;
    private PhoneCodeSenderPresenter codeSenderPresenter;
    private WuBaRequest<PassportCommonBean> gatewayTask;
    private UserCenter.DoRequestListener resetPasswordListener;

    public LoginHelper(Context context) {
        this.context = context;
    }

    /**
     * 未被 cancel，且所在页面没有结束
     */
    public boolean isActive() {
        if (cancelled) {
            return false;
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    private Activity activity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * 登录失败时显示服务端的提示语
     */
    private final UIAction<Pair<Boolean, PassportCommonBean>> failureToast = new UIAction<Pair<Boolean, PassportCommonBean>>() {
        @Override
        public void onUpdateUIElements(Pair<Boolean, PassportCommonBean> element) {
            if (element != null && !element.first) {
                AppToastUtils.show(element.second != null ? element.second.getMsg() : ErrorCode.getErrorMsg(-108));
            }
        }
    };

    public void loginWithPassword(String userName, String password) {
        if (accountLoginPresenter == null) {
            accountLoginPresenter = new AccountLoginPresenter(activity());
            accountLoginPresenter.attach(this);
            accountLoginPresenter.addLoginResponseAction(failureToast);
        }
        accountLoginPresenter.loginWithAccountPassword(userName, password);
    }

    public void loginWithPhone(String phone, String code, String tokenCode) {
        if (phoneLoginPresenter == null) {
            phoneLoginPresenter = new PhoneLoginPresenter(activity());
            phoneLoginPresenter.attach(this);
            phoneLoginPresenter.addLoginResponseAction(failureToast);
        }
        phoneLoginPresenter.loginWithPhone(phone, code, tokenCode, null);
    }

    public void requestSmsCode(String phone) {
        requestSmsCodeByType(phone, SMS_CODE_TYPE_LOGIN);
    }

    public void requestSmsCodeByType(String phone, String codeType) {
        if (codeSenderPresenter == null) {
            codeSenderPresenter = new PhoneCodeSenderPresenter(activity());
            codeSenderPresenter.attach(this);
        }
        codeSenderPresenter.requestPhoneCode(phone, codeType);
    }

    /**
     * 手机号找回密码，结果以 RESET_PASSWORD 事件通知
     */
    public void retrievePassword(String phone, String password, String phoneCode, String tokenCode) {
        final UserCenter userCenter = UserCenter.getUserInstance();
        if (resetPasswordListener != null) {
            userCenter.removeLoginRequestListener(resetPasswordListener);
        }
        resetPasswordListener = new UserCenter.DoRequestListener() {
            @Override
            public void doRequestSuccess(PassportCommonBean bean) {
                finish(true, bean != null ? bean.getMsg() : null);
            }

            @Override
            public void doRequestWrong(PassportCommonBean bean) {
                String msg = bean != null ? bean.getMsg() : ErrorCode.getErrorMsg(-108);
                AppToastUtils.show(msg);
                finish(false, msg);
            }

            @Override
            public void doRequestWithException(Exception e) {
                finish(false, ErrorCode.getErrorMsg(-108));
            }

            private void finish(boolean success, String msg) {
                userCenter.removeLoginRequestListener(this);
                if (isActive()) {
                    LoginResultDispatcher.notifyResult(Dispatcher.RESET_PASSWORD, success, msg);
                }
            }
        };
        userCenter.addLoginRequestListener(resetPasswordListener);
        userCenter.phoneResetPwd(phone, password, phoneCode, tokenCode, "", "", null);
    }

    /**
     * 运营商一键登录：以网关取号的会话登录，结果以 LOGIN 事件通知
     */
    public void gatewayLogin(String sessionId, String encryptGUniqueId, int operatorCode) {
        if (gatewayTask != null) {
            gatewayTask.cancel();
        }
        gatewayTask = CodeRequester.gatewayLogin(sessionId, encryptGUniqueId, operatorCode,
                new RequestCallback<PassportCommonBean>() {
                    @Override
                    public void onSuccess(PassportCommonBean result) {
                        dispatchGatewayResult(result);
                    }

                    @Override
                    public void onError(Exception e) {
                        LOGGER.d(TAG, "gatewayLogin failed", e);
                        dispatchGatewayResult(null);
                    }
                });
    }

    private void dispatchGatewayResult(PassportCommonBean result) {
        if (!isActive()) {
            return;
        }
        boolean success = result != null && result.isSucc();
        String msg = result != null ? result.getMsg() : ErrorCode.getErrorMsg(-124);
        if (!success) {
            AppToastUtils.show(msg);
        }
        Request request = new Request.Builder().setOperate(1).create();
        LoginResultDispatcher.dispatchLoginResult(Dispatcher.LOGIN, success, msg,
                LoginSDKBeanParser.getLoginSDKBean(result, request));
    }

    /**
     * 取消未完成的请求，之后不再回调
     */
    public void cancel() {
        cancelled = true;
        if (accountLoginPresenter != null) {
            accountLoginPresenter.detach();
        }
        if (phoneLoginPresenter != null) {
            phoneLoginPresenter.detach();
        }
        if (codeSenderPresenter != null) {
            codeSenderPresenter.detach();
        }
        if (gatewayTask != null) {
            gatewayTask.cancel();
        }
        if (resetPasswordListener != null) {
            UserCenter.getUserInstance().removeLoginRequestListener(resetPasswordListener);
        }
    }
}
