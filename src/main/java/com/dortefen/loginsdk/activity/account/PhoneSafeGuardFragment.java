package com.dortefen.loginsdk.activity.account;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.login.PhoneSafeGuardLoginPresenter;

/**
 * 手机号登录后的安全验证页：输入账号密码，经 {@link PhoneSafeGuardLoginPresenter} 完成登录
 */
public class PhoneSafeGuardFragment extends VerifyFormFragment {

    private PhoneSafeGuardLoginPresenter presenter;

    public static Fragment newInstance(String mobile, String userId, String warnKey, String mobileCode, String username) {
        Fragment fragment = new PhoneSafeGuardFragment();
        fragment.setArguments(buildArguments(mobile, userId, warnKey, mobileCode, username));
        return fragment;
    }

    public static Bundle buildArguments(String mobile, String userId, String warnKey, String mobileCode, String username) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("userid", userId);
        bundle.putString("warnkey", warnKey);
        bundle.putString("mobilecode", mobileCode);
        bundle.putString("username", username);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = bindPresenter(new PhoneSafeGuardLoginPresenter(getActivity()));
        presenter.addResetPwdSafeLoginAction(resultAction());
    }

    @Override
    protected int getTitleRes() {
        return R.string.login_phone_verify_title;
    }

    @Override
    protected int getFields() {
        return FIELD_PASSWORD;
    }

    @Override
    protected void onSubmit(String phone, String code, String password) {
        presenter.phoneSafeGuardLogin(password);
    }
}
