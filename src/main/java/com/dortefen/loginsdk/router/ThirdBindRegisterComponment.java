/*
 * Runs the page that binds a phone number to a third-party login. A code is sent by SMS or voice,
 * and the bind is then submitted either with that code or through gateway authorization. onCreate
 * reads the token, login type, auth token and masked mobile from the arguments and builds the
 * presenters; attach registers callbacks that forward each result to the listener. The smsToken
 * stored by a successful send is what requestBindRegister later submits. Leaving the page reports
 * a failed bind through LoginResultDispatcher.
 */
package com.dortefen.loginsdk.router;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.PhoneCodeSenderPresenter;
import com.dortefen.loginsdk.login.ThirdBindRegisterPresenter;
import com.dortefen.loginsdk.login.TimerPresenter;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.loginsdk.mvp.UIAction;

/**
 * @title : 三方绑定手机
 */

public class ThirdBindRegisterComponment extends BaseComponment<ThirdBindRegisterListener> {
    private final String logTag = ThirdBindRegisterComponment.class.getName();
    private PhoneCodeSenderPresenter phoneCodeSender;
    private ThirdBindRegisterPresenter bindRegisterPresenter;

    private TimerPresenter timerPresenter;

    /**
     * Null until a code send succeeds; it is then passed as the first argument of the code-based
     * bind.
     */
    private String smsToken;
    /**
     * Read from the "authtoken" argument and sent only with code requests for masked numbers.
     */
    private String authToken;
    /**
     * Read from the "token" argument. The gateway bind passes it last, separately from the token
     * parameter that method receives.
     */
    private String token;
    private String thirdLoginType;
    private String phone;
    /**
     * Taken from the bean of each successful send, so a later send overwrites it.
     */
    private boolean newUser = false;
    /**
     * Read from the "mobile" argument and only exposed through getSecureMobile.
     */
    private String secureMobile;

    public ThirdBindRegisterComponment(ThirdBindRegisterListener listener) {
        super(listener);
    }

    @Override
    public void attach(Object o) {
        // The object given to attach is forwarded to each presenter as is.
        phoneCodeSender.attach(o);
        phoneCodeSender.addSMSCodeSentAction(new UIAction<Pair<Boolean, VerifyMsgBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, VerifyMsgBean> booleanVerifyMsgBeanPair) {

                // Callbacks that arrive after the activity is collected or finishing are dropped.
                if (!isActive() || getActivity().isFinishing()) {
                    return;
                }
                if (listener != null) {
                    listener.onSMSCodeSent(booleanVerifyMsgBeanPair.first, booleanVerifyMsgBeanPair.second);
                }


                if (booleanVerifyMsgBeanPair.first.booleanValue() && booleanVerifyMsgBeanPair.second != null) {

                    // Stored before the countdown starts, so a bind submitted after this send
                    // carries the new token.
                    smsToken = booleanVerifyMsgBeanPair.second.getTokenCode();
                    //启动sms倒计时
                    if (phoneCodeSender.isSmsType()) {
                        // requestPhoneCode switches to SMS type and requestVoiceCode to voice
                        // type. SMS counts down here for getSmsCountingMills, while voice counting
                        // is left to the listener.
                        timerPresenter.startCounting(getSmsCountingMills());
                    } else {
                        listener.startVoiceCodeCounting();
                    }

                    newUser = booleanVerifyMsgBeanPair.second.isNewUser();
                    //控制是否显示密码框
                    if (listener != null) {
                        // Called with false after every successful send, whatever newUser holds.
                        listener.onShowPasswordLayout(false);
                    }

                }

            }
        });

        bindRegisterPresenter.attach(o);
        bindRegisterPresenter.addBindRegisterAction(new UIAction<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, PassportCommonBean> booleanPassportCommonBeanPair) {
                if (listener != null) {
                    listener.onBindRegister(booleanPassportCommonBeanPair.first, booleanPassportCommonBeanPair.second);
                }
            }
        });

        timerPresenter.attach(o);
        timerPresenter.addTimerCountDownAction(new UIAction<Integer>() {
            @Override
            public void onUpdateUIElements(Integer integer) {
                if (listener != null) {
                    listener.onTimerCountDown(integer);
                }
            }
        });
    }

    public void cancelCounting() {
        // Stops the countdown started after an SMS send.
        timerPresenter.cancelCounting();
    }

    @Override
    public void detach() {
        super.detach();
        if (phoneCodeSender != null) {
            phoneCodeSender.detach();
        }
        if (bindRegisterPresenter != null) {
            bindRegisterPresenter.detach();
        }
        if (timerPresenter != null) {
            timerPresenter.detach();
        }
    }

    public String getSecureMobile() {
        return secureMobile;
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        //获取绑定来源
        if (getArguments() != null) {
            token = getArguments().getString("token");
            thirdLoginType = getArguments().getString("thirdlogintype");
            authToken = getArguments().getString("authtoken");
            secureMobile = getArguments().getString("mobile");
        }

        phoneCodeSender = new PhoneCodeSenderPresenter(activity);
        bindRegisterPresenter = new ThirdBindRegisterPresenter(activity);

        timerPresenter = new TimerPresenter();
    }

    @Override
    public void onExit() {
        // The stored jump exception is cleared before the failed result is sent.
        UserCenter.getUserInstance().setJumpToOtherException(null);
        // Leaving the page always reports a failed bind, with a fixed result code and the message
        // "绑定失败".
        LoginResultDispatcher.notifyResult(23, false, "绑定失败");
    }

    public void requestBindRegister(String phone, String code) {
        LoginActionLog.writeClientLog(getActivity(), "bind", "register", LoginSettings.appKey);
        //phone去掉两边的空格
        this.phone = phone.trim();
        bindRegisterPresenter.unSubscribe();
        bindRegisterPresenter.thirdBind(smsToken, this.phone, code, "", "", token, thirdLoginType, null);
    }

    public void requestBindRegisterByGateway(String authToken, String token, int authsrc) {
        LoginActionLog.writeClientLog(getActivity(), "bind", "register", LoginSettings.appKey);
        bindRegisterPresenter.unSubscribe();
        // Here the token parameter and this.token from the arguments are both sent, in different
        // positions.
        bindRegisterPresenter.gatewayBind(authToken, token, authsrc, thirdLoginType, this.token);
    }

    public void requestPhoneCode(String phone) {
        // A null or empty phone is logged and ignored, so no request is sent and no callback
        // follows.
        if (TextUtils.isEmpty(phone)) {
            LOGGER.d(logTag, "requestPhoneCode:phone is null or empty");
            return;
        }
        LoginActionLog.writeClientLog(getActivity(), "bind", "getphonecode", LoginSettings.appKey);
        // Switching to SMS type makes the success callback start the local 60-second timer.
        phoneCodeSender.changeToSmsType();
        // A phone containing "*", as a masked number such as 138****1234 does, uses the
        // four-argument request that also carries authToken; an unmasked number uses the
        // two-argument form.
        if (phone.contains("*")) {
            phoneCodeSender.requestPhoneCode(phone, "26", "", authToken);
        } else {
            phoneCodeSender.requestPhoneCode(phone, "26");
        }
    }

    public void requestVoiceCode(String phone) {
        LoginActionLog.writeClientLog(getActivity(), "bind", "getphonecode", LoginSettings.appKey);
        // Voice type makes the success callback hand counting to the listener. Unlike
        // requestPhoneCode, there is no empty-phone check here.
        phoneCodeSender.changeToVoiceType();
        phoneCodeSender.requestPhoneCode(phone, "26");
    }

    public long getSmsCountingMills() {
        // 60000 ms, a 60-second SMS countdown.
        return 60000L;
    }

}
