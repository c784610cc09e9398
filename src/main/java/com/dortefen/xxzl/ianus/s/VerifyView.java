package com.dortefen.xxzl.ianus.s;

/**
 * 校验页面，由VerifyPresenter在主线程回调
 */
public interface VerifyView {
    void hideForm();

    void showForm();

    void showMessage(int code, String msg);

    void onVerifySuccess(int code, String token, String trustDevice, String vCodeLogin);

    void onCheckFailed(int code, String msg);

    void onNotice(String storeId, String msg);

    void setVerCodeButton(String text, boolean status);

    void onSmsFailed(int code, String msg);

    void onSmsVerified(String smsType, String token);
}
