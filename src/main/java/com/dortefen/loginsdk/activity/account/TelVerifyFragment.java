package com.dortefen.loginsdk.activity.account;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.router.TelVerifyComponment;
import com.dortefen.loginsdk.router.TelVerifyListener;

/**
 * 安全登录时补充验证手机动态码的页面，逻辑在 {@link TelVerifyComponment}
 */
public class TelVerifyFragment extends VerifyFormFragment implements TelVerifyListener {

    private TelVerifyComponment component;

    public static Fragment newInstance(String mobile, String token, String nickname, String headUrl, String password,
                                       boolean isThird, String warnKey, String thirdLoginType, String username) {
        Fragment fragment = new TelVerifyFragment();
        fragment.setArguments(buildArguments(mobile, token, nickname, headUrl, password, isThird, warnKey,
                thirdLoginType, username));
        return fragment;
    }

    public static Bundle buildArguments(String mobile, String token, String nickname, String headUrl, String password,
                                        boolean isThird, String warnKey, String thirdLoginType, String username) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("token", token);
        bundle.putString("nickname", nickname);
        bundle.putString("headurl", headUrl);
        bundle.putString("password", password);
        bundle.putBoolean("isthird", isThird);
        bundle.putString("warnkey", warnKey);
        bundle.putString("thirdlogintype", thirdLoginType);
        bundle.putString("username", username);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component = bindComponent(new TelVerifyComponment(this));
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
    protected void onSubmit(String phone, String code, String password) {
        component.requestSafeGuardLogin(code);
    }

    @Override
    public void onLoginResult(boolean isSuccess, PassportCommonBean passportCommonBean) {
        onResult(isSuccess, passportCommonBean);
    }

    @Override
    public void onShowPasswordLayout(boolean show) {
        passwordEdit.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
