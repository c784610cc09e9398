package com.dortefen.loginsdk.activity.account;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.login.SafeGuardLoginPresenter;

/**
 * 账号登录后的安全验证页：向账号绑定的手机发短信验证码，经 {@link SafeGuardLoginPresenter} 完成登录
 */
public class PassportSafeGuardFragment extends VerifyFormFragment {

    private SafeGuardLoginPresenter presenter;

    public static Fragment newInstance(String mobile, String token, String nickname, String headUrl, boolean isThird,
                                       String warnKey, String thirdLoginType, String username) {
        Fragment fragment = new PassportSafeGuardFragment();
        fragment.setArguments(buildArguments(mobile, token, nickname, headUrl, isThird, warnKey, thirdLoginType, username));
        return fragment;
    }

    /**
     * 与补充验证页（{@link TelVerifyFragment}）同样的参数，没有密码
     */
    public static Bundle buildArguments(String mobile, String token, String nickname, String headUrl, boolean isThird,
                                        String warnKey, String thirdLoginType, String username) {
        return TelVerifyFragment.buildArguments(mobile, token, nickname, headUrl, null, isThird, warnKey,
                thirdLoginType, username);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = bindPresenter(new SafeGuardLoginPresenter(getActivity()));
        presenter.addSafeGuardLoginAction(resultAction());
    }

    @Override
    protected int getTitleRes() {
        return R.string.login_phone_verify_title;
    }

    @Override
    protected int getFields() {
        return FIELD_PHONE | FIELD_CODE;
    }

    @Override
    protected String getPresetPhone() {
        return getArguments() != null ? getArguments().getString("mobile") : null;
    }

    @Override
    protected void onCodeToken(String tokenCode) {
        presenter.setTokenCode(tokenCode);
    }

    @Override
    protected void onSubmit(String phone, String code, String password) {
        presenter.requestSafeLogin(phone, code);
    }
}
