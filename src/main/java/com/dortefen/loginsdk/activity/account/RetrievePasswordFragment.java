package com.dortefen.loginsdk.activity.account;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.router.PhoneRetrievePasswordComponent;
import com.dortefen.loginsdk.router.PhoneRetrievePasswordListener;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.utils.AppToastUtils;

/**
 * 手机号找回密码页：手机号、短信验证码与新密码，逻辑在 {@link PhoneRetrievePasswordComponent}
 */
public class RetrievePasswordFragment extends VerifyFormFragment implements PhoneRetrievePasswordListener {

    private PhoneRetrievePasswordComponent component;

    public static Fragment newInstance() {
        return new RetrievePasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component = bindComponent(new PhoneRetrievePasswordComponent(this));
    }

    @Override
    protected int getTitleRes() {
        return R.string.loginsdk_retrieve_password_title;
    }

    @Override
    protected int getFields() {
        return FIELD_PHONE | FIELD_CODE | FIELD_PASSWORD;
    }

    @Override
    protected void onRequestCode(String phone) {
        component.requestPhoneCode(phone);
    }

    @Override
    protected void onSubmit(String phone, String code, String password) {
        component.phoneResetPassword(phone, password, code);
    }

    @Override
    public void onRequestResult(boolean isSuccess, PassportCommonBean bean) {
        onResult(isSuccess, bean);
    }

    @Override
    public void onRequestException(Exception e) {
        AppToastUtils.show(ErrorCode.getErrorMsg(-108));
    }
}
