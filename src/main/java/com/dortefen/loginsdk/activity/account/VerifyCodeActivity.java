package com.dortefen.loginsdk.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.login.PhoneCodeSenderPresenter;
import com.dortefen.loginsdk.login.PhoneLoginPresenter;
import com.dortefen.loginsdk.login.TimerPresenter;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.utils.AppToastUtils;

/**
 * 短信验证码登录的第二步：输入发到手机上的验证码登录（经 {@link PhoneLoginPresenter}），倒计时结束后可重发。
 * 登录成功后以 RESULT_OK 关闭
 */
public class VerifyCodeActivity extends UserLoginBaseActivity implements View.OnClickListener {

    private static final String EXTRA_PHONE = "phone";
    private static final String EXTRA_CODE_TYPE = "code_type";
    private static final String EXTRA_TOKEN = "token";
    private static final String EXTRA_LABEL = "label";
    private static final String EXTRA_COUNTDOWN = "countdown";
    private static final String EXTRA_VOICE = "voice";
    private static final String EXTRA_CODE_LENGTH = "code_length";
    /** 没有给出倒计时时的重发间隔（秒） */
    private static final int DEFAULT_COUNTDOWN = 60;

    private String phone;
    private String tokenCode;
    private EditText codeEdit;
    private Button resendButton;
    private PhoneLoginPresenter loginPresenter;
    private PhoneCodeSenderPresenter codeSender;
    private TimerPresenter timerPresenter;

    public static void launch(Context context, String phone, int smsCodeType, String tokenCode, String label,
                              int countdownTime, boolean voice, int smsCodeLength, Request request) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_CODE_TYPE, smsCodeType);
        intent.putExtra(EXTRA_TOKEN, tokenCode);
        intent.putExtra(EXTRA_LABEL, label);
        intent.putExtra(EXTRA_COUNTDOWN, countdownTime);
        intent.putExtra(EXTRA_VOICE, voice);
        intent.putExtra(EXTRA_CODE_LENGTH, smsCodeLength);
        intent.putExtra("request", request);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginsdk_verify_code_view);
        Intent intent = getIntent();
        phone = intent.getStringExtra(EXTRA_PHONE);
        tokenCode = intent.getStringExtra(EXTRA_TOKEN);
        ((TextView) findViewById(R.id.title)).setText(R.string.loginsdk_sms_code_hint);
        findViewById(R.id.title_left_btn).setOnClickListener(this);
        String label = intent.getStringExtra(EXTRA_LABEL);
        ((TextView) findViewById(R.id.verify_code_label)).setText(
                TextUtils.isEmpty(label) ? getString(R.string.loginsdk_verify_code_sent, phone) : label);
        codeEdit = findViewById(R.id.verify_code_edit);
        int codeLength = intent.getIntExtra(EXTRA_CODE_LENGTH, 0);
        if (codeLength > 0) {
            codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        }
        resendButton = findViewById(R.id.verify_code_resend);
        resendButton.setOnClickListener(this);
        findViewById(R.id.verify_code_login).setOnClickListener(this);

        loginPresenter = new PhoneLoginPresenter(this);
        loginPresenter.attach(this);
        loginPresenter.addLoginResponseAction(new UIAction<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, PassportCommonBean> result) {
                if (result.first) {
                    setResult(RESULT_OK, getIntent());
                    finish();
                } else {
                    AppToastUtils.show(result.second != null ? result.second.getMsg() : ErrorCode.getErrorMsg(-110));
                }
            }
        });
        timerPresenter = new TimerPresenter();
        timerPresenter.attach(this);
        timerPresenter.addTimerCountDownAction(new UIAction<Integer>() {
            @Override
            public void onUpdateUIElements(Integer second) {
                if (second <= 0) {
                    resendButton.setEnabled(true);
                    resendButton.setText(R.string.sms_request_retry);
                } else {
                    resendButton.setText(getString(R.string.sms_request_counting, String.valueOf(second)));
                }
            }
        });
        startCounting(intent.getIntExtra(EXTRA_COUNTDOWN, DEFAULT_COUNTDOWN));
    }

    private void startCounting(int seconds) {
        resendButton.setEnabled(false);
        timerPresenter.startCounting((seconds > 0 ? seconds : DEFAULT_COUNTDOWN) * 1000L);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_left_btn) {
            onBackPressed();
        } else if (id == R.id.verify_code_login) {
            String code = codeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                AppToastUtils.show(R.string.loginsdk_sms_code_empty);
                return;
            }
            loginPresenter.loginWithPhone(phone, code, tokenCode, String.valueOf(getIntent().getIntExtra(EXTRA_CODE_TYPE, 0)));
        } else if (id == R.id.verify_code_resend) {
            resend();
        }
    }

    private void resend() {
        if (codeSender == null) {
            codeSender = new PhoneCodeSenderPresenter(this);
            codeSender.attach(this);
            if (getIntent().getBooleanExtra(EXTRA_VOICE, false)) {
                codeSender.changeToVoiceType();
            }
            codeSender.addSMSCodeSentAction(new UIAction<Pair<Boolean, VerifyMsgBean>>() {
                @Override
                public void onUpdateUIElements(Pair<Boolean, VerifyMsgBean> result) {
                    if (result.first && result.second != null) {
                        tokenCode = result.second.getTokenCode();
                        startCounting(result.second.getCountdownTime());
                    } else {
                        AppToastUtils.show(result.second != null ? result.second.getMsg() : ErrorCode.getErrorMsg(-108));
                        resendButton.setEnabled(true);
                    }
                }
            });
        }
        resendButton.setEnabled(false);
        codeSender.requestPhoneCode(phone, String.valueOf(getIntent().getIntExtra(EXTRA_CODE_TYPE, 0)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPresenter.detach();
        timerPresenter.detach();
        if (codeSender != null) {
            codeSender.detach();
        }
    }
}
