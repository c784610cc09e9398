package com.dortefen.loginsdk.activity.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.external.OnBackListener;
import com.dortefen.loginsdk.login.LoginRxBasePresenter;
import com.dortefen.loginsdk.login.PhoneCodeSenderPresenter;
import com.dortefen.loginsdk.login.TimerPresenter;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.router.BaseComponment;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.utils.AppToastUtils;

/**
 * 验证、绑定与重设密码各页共用的表单：手机号、短信验证码（带 60 秒倒计时的发送按钮）、密码与提交按钮，
 * 各页只显示所需的输入。提交前检查显示的输入不为空；结果的提示语以 toast 显示，成功后以 RESULT_OK 关闭所在页面
 */
public abstract class VerifyFormFragment extends Fragment implements View.OnClickListener, OnBackListener {

    protected static final int FIELD_PHONE = 1;
    protected static final int FIELD_CODE = 2;
    protected static final int FIELD_PASSWORD = 4;

    protected EditText phoneEdit;
    protected EditText codeEdit;
    protected EditText passwordEdit;
    protected Button codeButton;

    private PhoneCodeSenderPresenter codeSender;
    private TimerPresenter timerPresenter;
    private LoginRxBasePresenter presenter;
    private BaseComponment<?> component;

    /**
     * 页面的 presenter：绑定本页与参数，页面退出时 onExit，销毁时 detach
     */
    protected <P extends LoginRxBasePresenter> P bindPresenter(P presenter) {
        this.presenter = presenter;
        presenter.setActivity(getActivity());
        presenter.attach(this);
        presenter.bindData(getArguments());
        return presenter;
    }

    /**
     * 页面的组件：页面退出时 onExit，销毁时 detach
     */
    protected <C extends BaseComponment<?>> C bindComponent(C component) {
        this.component = component;
        component.onCreate(getActivity());
        component.attach(this);
        return component;
    }

    protected abstract int getTitleRes();

    /**
     * 显示的输入：FIELD_PHONE、FIELD_CODE、FIELD_PASSWORD 的组合
     */
    protected abstract int getFields();

    protected abstract void onSubmit(String phone, String code, String password);

    /**
     * 发送验证码；默认以 codeType 经 PhoneCodeSenderPresenter 发送
     */
    protected void onRequestCode(String phone) {
        if (codeSender == null) {
            codeSender = new PhoneCodeSenderPresenter(getActivity());
            codeSender.attach(this);
            codeSender.bindData(getArguments());
            codeSender.addSMSCodeSentAction(new UIAction<Pair<Boolean, VerifyMsgBean>>() {
                @Override
                public void onUpdateUIElements(Pair<Boolean, VerifyMsgBean> result) {
                    onSMSCodeSent(result.first, result.second);
                    if (result.first && result.second != null) {
                        onCodeToken(result.second.getTokenCode());
                        startCounting();
                    }
                }
            });
        }
        codeSender.requestPhoneCode(phone, getCodeType());
    }

    /**
     * 短信验证码的类型
     */
    protected String getCodeType() {
        return "0";
    }

    /**
     * 验证码发出后服务端给的令牌
     */
    protected void onCodeToken(String tokenCode) {
    }

    /**
     * 预先填入且不可改的手机号；为空时由用户输入
     */
    protected String getPresetPhone() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loginsdk_verify_form_view, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(getTitleRes());
        view.findViewById(R.id.title_left_btn).setOnClickListener(this);
        phoneEdit = view.findViewById(R.id.edt_phone);
        codeEdit = view.findViewById(R.id.edt_sms_code);
        passwordEdit = view.findViewById(R.id.edt_password);
        codeButton = view.findViewById(R.id.btn_sms_code);
        codeButton.setOnClickListener(this);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
        int fields = getFields();
        phoneEdit.setVisibility((fields & FIELD_PHONE) != 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.layout_sms_code).setVisibility((fields & FIELD_CODE) != 0 ? View.VISIBLE : View.GONE);
        passwordEdit.setVisibility((fields & FIELD_PASSWORD) != 0 ? View.VISIBLE : View.GONE);
        String presetPhone = getPresetPhone();
        if (!TextUtils.isEmpty(presetPhone)) {
            phoneEdit.setText(presetPhone);
            phoneEdit.setEnabled(false);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int fields = getFields();
        String phone = phoneEdit.getText().toString().trim();
        if (id == R.id.title_left_btn) {
            getActivity().onBackPressed();
        } else if (id == R.id.btn_sms_code) {
            if ((fields & FIELD_PHONE) != 0 && TextUtils.isEmpty(phone)) {
                AppToastUtils.show(R.string.loginsdk_phone_empty);
                return;
            }
            codeButton.setEnabled(false);
            onRequestCode(phone);
        } else if (id == R.id.btn_submit) {
            String code = codeEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString();
            if ((fields & FIELD_PHONE) != 0 && TextUtils.isEmpty(phone)) {
                AppToastUtils.show(R.string.loginsdk_phone_empty);
            } else if ((fields & FIELD_CODE) != 0 && TextUtils.isEmpty(code)) {
                AppToastUtils.show(R.string.loginsdk_sms_code_empty);
            } else if ((fields & FIELD_PASSWORD) != 0 && TextUtils.isEmpty(password)) {
                AppToastUtils.show(R.string.reg_check_format_6);
            } else {
                onSubmit(phone, code, password);
            }
        }
    }

    public void onSMSCodeSent(boolean result, VerifyMsgBean verifyMsg) {
        if (!result && codeButton != null) {
            codeButton.setEnabled(true);
            AppToastUtils.show(verifyMsg != null ? verifyMsg.getMsg() : ErrorCode.getErrorMsg(-108));
        }
    }

    protected void startCounting() {
        if (timerPresenter == null) {
            timerPresenter = new TimerPresenter();
            timerPresenter.attach(this);
            timerPresenter.addTimerCountDownAction(new UIAction<Integer>() {
                @Override
                public void onUpdateUIElements(Integer second) {
                    onTimerCountDown(second);
                }
            });
        }
        timerPresenter.startCounting(60000L);
    }

    public void onTimerCountDown(Integer second) {
        if (codeButton == null || !isAdded()) {
            return;
        }
        if (second == null || second <= 0) {
            codeButton.setEnabled(true);
            codeButton.setText(R.string.sms_request_retry);
        } else {
            codeButton.setText(getString(R.string.sms_request_counting, String.valueOf(second)));
        }
    }

    /**
     * 提交的结果：提示服务端的提示语，成功后以 RESULT_OK 关闭所在页面
     */
    protected void onResult(boolean success, PassportCommonBean bean) {
        String msg = bean != null ? bean.getMsg() : null;
        if (!TextUtils.isEmpty(msg)) {
            AppToastUtils.show(msg);
        } else if (!success) {
            AppToastUtils.show(ErrorCode.getErrorMsg(-108));
        }
        Activity activity = getActivity();
        if (success && activity != null) {
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
            activity.finish();
        }
    }

    /**
     * 以 Pair(是否成功, bean) 交付结果的 action
     */
    protected UIAction<Pair<Boolean, PassportCommonBean>> resultAction() {
        return new UIAction<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, PassportCommonBean> result) {
                onResult(result.first, result.second);
            }
        };
    }

    @Override
    public boolean onBack() {
        if (presenter != null) {
            presenter.onExit();
        }
        if (component != null) {
            component.onExit();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        if (component != null) {
            component.detach();
        }
        if (codeSender != null) {
            codeSender.detach();
        }
        if (timerPresenter != null) {
            timerPresenter.detach();
        }
    }
}
