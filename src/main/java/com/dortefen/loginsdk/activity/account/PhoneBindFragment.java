package com.dortefen.loginsdk.activity.account;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.login.ForceBindLoginPresenter;

/**
 * 登录时强制绑定手机号的页面：手机号与短信验证码，经 {@link ForceBindLoginPresenter} 绑定
 */
public class PhoneBindFragment extends VerifyFormFragment {

    private ForceBindLoginPresenter presenter;

    public static Fragment newInstance(String warnKey) {
        Fragment fragment = new PhoneBindFragment();
        Bundle bundle = new Bundle();
        bundle.putString("warnkey", warnKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = bindPresenter(new ForceBindLoginPresenter());
        presenter.addBindLoginAction(resultAction());
    }

    @Override
    protected int getTitleRes() {
        return R.string.loginsdk_phone_bind_title;
    }

    @Override
    protected int getFields() {
        return FIELD_PHONE | FIELD_CODE;
    }

    @Override
    protected void onCodeToken(String tokenCode) {
        presenter.setTokenCode(tokenCode);
    }

    @Override
    protected void onSubmit(String phone, String code, String password) {
        presenter.forceBind(phone, code);
    }
}
