package com.dortefen.loginsdk.activity.account;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.router.ThirdBindRegisterComponment;
import com.dortefen.loginsdk.router.ThirdBindRegisterListener;

/**
 * 三方登录后绑定手机号（没有账号时注册）的页面，逻辑在 {@link ThirdBindRegisterComponment}
 */
public class ThirdBindRegisterFragment extends VerifyFormFragment implements ThirdBindRegisterListener {

    private ThirdBindRegisterComponment component;

    public static Fragment newInstance(String token, String mobile, String thirdLoginType, String authToken) {
        Fragment fragment = new ThirdBindRegisterFragment();
        fragment.setArguments(buildArguments(token, mobile, thirdLoginType, authToken));
        return fragment;
    }

    public static Bundle buildArguments(String token, String mobile, String thirdLoginType, String authToken) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("mobile", mobile);
        bundle.putString("thirdlogintype", thirdLoginType);
        bundle.putString("authtoken", authToken);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component = bindComponent(new ThirdBindRegisterComponment(this));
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
    protected String getPresetPhone() {
        return component.getSecureMobile();
    }

    @Override
    protected void onRequestCode(String phone) {
        component.requestPhoneCode(phone);
    }

    @Override
    protected void onSubmit(String phone, String code, String password) {
        component.requestBindRegister(phone, code);
    }

    @Override
    public void onBindRegister(boolean isSuccess, PassportCommonBean data) {
        onResult(isSuccess, data);
    }

    @Override
    public void onShowPasswordLayout(boolean show) {
        passwordEdit.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void startVoiceCodeCounting() {
        startCounting();
    }
}
