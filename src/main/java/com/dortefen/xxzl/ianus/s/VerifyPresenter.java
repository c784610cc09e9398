package com.dortefen.xxzl.ianus.s;

public interface VerifyPresenter {
    void attachView(VerifyView view);

    void detachView();

    /** "PHONE_CHECK"：输入完整手机号校验；"VER_CODE_CHECK"：短信验证码校验 */
    void setShowMode(String showMode);

    void checkPhone(String phone);

    void requestVerCode(String phone);

    void verifyCode(String phone, String vCode);
}
