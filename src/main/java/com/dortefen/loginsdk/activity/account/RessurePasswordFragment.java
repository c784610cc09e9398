package com.dortefen.loginsdk.activity.account;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.login.RessurePasswordPresenter;

/**
 * 风险验证通过后重设密码的页面：输入新密码，经 {@link RessurePasswordPresenter} 提交
 */
public class RessurePasswordFragment extends VerifyFormFragment {

    private RessurePasswordPresenter presenter;

    public static Fragment newInstance(String token, String warnKey, String username) {
        Fragment fragment = new RessurePasswordFragment();
        fragment.setArguments(buildArguments(token, warnKey, username));
        return fragment;
    }

    public static Bundle buildArguments(String token, String warnKey, String username) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("warnkey", warnKey);
        bundle.putString("username", username);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = bindPresenter(new RessurePasswordPresenter());
        presenter.addRessurePwdAction(resultAction());
    }

    @Override
    protected int getTitleRes() {
        return R.string.loginsdk_ressure_password_title;
    }

    @Override
    protected int getFields() {
        return FIELD_PASSWORD;
    }

    @Override
    protected void onSubmit(String phone, String code, String password) {
        presenter.ressurePwd(password);
    }
}
