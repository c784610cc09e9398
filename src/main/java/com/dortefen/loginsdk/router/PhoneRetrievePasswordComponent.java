/*
 * Drives the phone-based password reset: a code is requested by SMS, a countdown runs, and the new
 * password is then submitted together with the token returned when the code was sent. onCreate
 * builds the three presenters and restores a saved token, and attach then wires each presenter's
 * callback to a private UIAction that forwards results to the listener, so onCreate must come
 * first. The token links the steps: a successful send stores and persists it, and the reset
 * request passes it on. detach releases the helper and every presenter.
 */
package com.dortefen.loginsdk.router;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.dortefen.loginsdk.data.LoginInfoManager;
import com.dortefen.loginsdk.login.PhoneCodeSenderPresenter;
import com.dortefen.loginsdk.login.RetrievePasswordPresenter;
import com.dortefen.loginsdk.login.TimerPresenter;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.loginsdk.mvp.UIAction;

/**
 * @title : 找回密码
 */

public class PhoneRetrievePasswordComponent extends BaseComponment<PhoneRetrievePasswordListener> {

    private PhoneCodeSenderPresenter phoneCodeSender;
    private RetrievePasswordPresenter retrievePasswordPresenter;
    private TimerPresenter timerPresenter;
    /**
     * Key under which the token is persisted in LoginInfoManager, read back in onCreate and
     * written in saveToken.
     */
    private String logTag = "PhoneRetrievePasswordActivity";
    private String token;
    /**
     * True from a successful code send until the countdown reports 0.
     */
    private boolean codeSent = false;

    public PhoneRetrievePasswordComponent(PhoneRetrievePasswordListener listener) {
        super(listener);
    }

    @Override
    public void attach(Object o) {
        // The presenters only exist after onCreate, so calling attach earlier would dereference
        // null.
        phoneCodeSender.attach(this);
        phoneCodeSender.addSMSCodeSentAction(smsCodeSentAction());

        timerPresenter.attach(this);
        timerPresenter.addTimerCountDownAction(timerCountDownAction());

        retrievePasswordPresenter.attach(this);
        retrievePasswordPresenter.addRetrievePasswordAction(requestResultAction());
    }

    @Override
    public void detach() {
        super.detach();
        if (phoneCodeSender != null) {
            phoneCodeSender.detach();
        }
        if (timerPresenter != null) {
            timerPresenter.detach();
        }
        if (retrievePasswordPresenter != null) {
            retrievePasswordPresenter.detach();
        }
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);

        phoneCodeSender = new PhoneCodeSenderPresenter(getActivity());
        retrievePasswordPresenter = new RetrievePasswordPresenter(activity);
        timerPresenter = new TimerPresenter();

        // An already-set token is kept; otherwise the one persisted under logTag is restored, so a
        // token saved by an earlier instance can still be used for the reset.
        if (TextUtils.isEmpty(token)) {
            token = LoginInfoManager.getInstance().getLoginValue(logTag);
        }
    }

    @Override
    public void onExit() {
        if (retrievePasswordPresenter != null) {
            retrievePasswordPresenter.onExit();
        }
    }

    public void phoneResetPassword(String username, String password, String code) {
        // The token is whatever the last successful send stored, or what was restored; it is null
        // if neither has happened.
        retrievePasswordPresenter.retrievePassword(username, password, code, token);
    }

    public void requestPhoneCode(String phone) {
        // Every code request from this component uses the same fixed type value.
        phoneCodeSender.requestPhoneCode(phone, "4");
    }

    public void saveToken(String token) {
        this.token = token;
        // Kept in memory for the next reset request and persisted so a later onCreate can restore
        // it.
        LoginInfoManager.getInstance().setLoginValue(logTag, token);
    }

    private UIAction<Pair<Boolean, VerifyMsgBean>> smsCodeSentAction() {
        return new UIAction<Pair<Boolean, VerifyMsgBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, VerifyMsgBean> booleanVerifyMsgBeanPair) {
                // The callback can arrive after the page has gone, so nothing is forwarded or
                // stored once the activity is collected or finishing.
                if (!isActive() || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (listener != null) {
                    // The listener hears every result, failures included, before the token is
                    // saved.
                    listener.onSMSCodeSent(booleanVerifyMsgBeanPair.first, booleanVerifyMsgBeanPair.second);
                }
                // The token is saved and the timer started only when the send succeeded and a bean
                // came back.
                if (booleanVerifyMsgBeanPair.first.booleanValue() && booleanVerifyMsgBeanPair.second != null) {
                    saveToken(booleanVerifyMsgBeanPair.second.getTokenCode());
                    // 60000 ms gives a 60-second countdown, reported through timerCountDownAction.
                    timerPresenter.startCounting(60000L);
                    codeSent = true;
                }
            }
        };
    }

    private UIAction<Pair<Boolean, PassportCommonBean>> requestResultAction() {
        return new UIAction<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, PassportCommonBean> booleanPassportCommonBeanPair) {

                if (listener != null) {
                    // Forwarded without the activity check that the SMS callback makes.
                    listener.onRequestResult(booleanPassportCommonBeanPair.first, booleanPassportCommonBeanPair.second);
                }
            }
        };
    }

    private UIAction<Integer> timerCountDownAction() {
        return new UIAction<Integer>() {
            @Override
            public void onUpdateUIElements(Integer integer) {
                if(listener!=null){
                    // A value of 0 marks the end of the countdown. The reset sits inside the
                    // listener check, so it happens only while a listener is set.
                    if (integer == 0) {
                        codeSent = false;
                    }
                    listener.onTimerCountDown(integer);
                }

            }
        };
    }
}
