package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.util.Pair;

import com.dortefen.loginsdk.internal.Dispatcher;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.utils.ErrorCode;

/**
 * @description 手机号找回密码：以短信验证码与其令牌重设密码，经 UserCenter 请求。
 * 结果以 Pair(是否成功, bean) 交给 addRetrievePasswordAction 的 action，并以 RESET_PASSWORD 事件通知
 */
public class RetrievePasswordPresenter extends LoginRxBasePresenter {

    /**
     * 页面退出后不再回调界面
     */
    private boolean isExited = false;

    private final UserCenter.DoRequestListener mListener = new UserCenter.DoRequestListener() {
        @Override
        public void doRequestSuccess(PassportCommonBean bean) {
            finish(true, bean);
        }

        @Override
        public void doRequestWrong(PassportCommonBean bean) {
            finish(false, bean);
        }

        @Override
        public void doRequestWithException(Exception e) {
            PassportCommonBean bean = new PassportCommonBean();
            bean.setCode(-108);
            bean.setMsg(ErrorCode.getErrorMsg(-108));
            finish(false, bean);
        }
    };

    public RetrievePasswordPresenter(Activity activity) {
        setActivity(activity);
    }

    public void addRetrievePasswordAction(UIAction<Pair<Boolean, PassportCommonBean>> action) {
        addLoginResponseAction(action);
    }

    public void retrievePassword(String phone, String password, String code, String tokenCode) {
        isExited = false;
        UserCenter userCenter = UserCenter.getUserInstance();
        userCenter.addLoginRequestListener(mListener);
        userCenter.phoneResetPwd(phone, password, code, tokenCode, "", "", null);
    }

    private void finish(boolean success, PassportCommonBean bean) {
        UserCenter.getUserInstance().removeLoginRequestListener(mListener);
        if (isExited || !activityValid()) {
            return;
        }
        callActionWith(ACTION_KEY_LOGIN_FINISHED, mapLoginData(success, bean));
        LoginResultDispatcher.notifyResult(Dispatcher.RESET_PASSWORD, success,
                bean != null ? bean.getMsg() : ErrorCode.getErrorMsg(-108));
    }

    @Override
    public void onExit() {
        isExited = true;
        UserCenter.getUserInstance().removeLoginRequestListener(mListener);
    }

    @Override
    public void detach() {
        super.detach();
        UserCenter.getUserInstance().removeLoginRequestListener(mListener);
    }
}
