package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.util.Pair;

import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.LoginSDKBeanParser;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.network.WuBaRequest;
import com.dortefen.loginsdk.utils.ErrorCode;


/**
 * @description 运营商一键登录：以网关取号的会话登录，票据交给 UserCenter 拉取基本信息后完成登录。
 * 结果以 Pair(是否成功, bean) 交给 addGatewayLoginAction 的 action；失败且 proxyregister 时由页面代为注册
 */
public class GatewayLoginPresenter extends LoginRxBasePresenter {

    private static final String TAG = "GatewayLoginPresenter";

    private WuBaRequest<PassportCommonBean> mRequest;

    private final UserCenter.DoRequestListener mListener = new UserCenter.DoRequestListener() {
        @Override
        public void doRequestSuccess(PassportCommonBean bean) {
            finish(true, bean, bean != null ? bean.getMsg() : ErrorCode.getErrorMsg(-109));
        }

        @Override
        public void doRequestWrong(PassportCommonBean bean) {
            finish(false, bean, bean != null ? bean.getMsg() : ErrorCode.getErrorMsg(-108));
        }

        @Override
        public void doRequestWithException(Exception e) {
            PassportCommonBean bean = new PassportCommonBean();
            bean.setCode(-108);
            bean.setMsg(ErrorCode.getErrorMsg(-108));
            finish(false, bean, bean.getMsg());
        }
    };

    public GatewayLoginPresenter(Activity activity) {
        setActivity(activity);
    }

    public void addGatewayLoginAction(UIAction<Pair<Boolean, PassportCommonBean>> action) {
        addLoginResponseAction(action);
    }

    /**
     * 登录与代为注册的结果都经 UserCenter 回到 mListener，直到 detach
     */
    public void gatewayLogin(final String sessionId, final String data, final int operator) {
        UserCenter.getUserInstance().addLoginRequestListener(mListener);
        if (mRequest != null) {
            mRequest.cancel();
        }
        mRequest = CodeRequester.gatewayLogin(sessionId, data, operator, new RequestCallback<PassportCommonBean>() {
            @Override
            public void onSuccess(PassportCommonBean result) {
                if (!isValid()) {
                    return;
                }
                if (result == null || !result.isSucc()) {
                    mListener.doRequestWrong(result);
                } else {
                    // 成功后由 UserCenter 保存票据、拉取基本信息，再回到 mListener
                    UserCenter.getUserInstance().setJumpToOtherSuccess(result);
                }
            }

            @Override
            public void onError(Exception e) {
                LOGGER.d(TAG, "gatewayLogin failed", e);
                if (isValid()) {
                    mListener.doRequestWithException(e);
                }
            }
        });
    }

    private void finish(boolean success, PassportCommonBean bean, String msg) {
        if (!isValid() || !activityValid()) {
            return;
        }
        Request request = getLoginRequest();
        if (request == null) {
            request = mockRequest(1);
        }
        callActionWith(ACTION_KEY_LOGIN_FINISHED, mapLoginData(success, bean));
        if (success || bean == null || !bean.isProxyRegister()) {
            LoginResultDispatcher.dispatchLoginResult(0, success, msg, LoginSDKBeanParser.getLoginSDKBean(bean, request));
        }
    }

    @Override
    public void detach() {
        super.detach();
        if (mRequest != null) {
            mRequest.cancel();
        }
        UserCenter.getUserInstance().removeLoginRequestListener(mListener);
    }
}
