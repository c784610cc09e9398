package com.dortefen.xxzl.ianus.s;

/**
 * VerifyView的空实现，只关心部分回调时继承它
 */
public class VerifyViewAdapter implements VerifyView {
    @Override
    public void hideForm() {
    }

    @Override
    public void showForm() {
    }

    @Override
    public void showMessage(int code, String msg) {
    }

    @Override
    public void onVerifySuccess(int code, String token, String trustDevice, String vCodeLogin) {
    }

    @Override
    public void onCheckFailed(int code, String msg) {
    }

    @Override
    public void onNotice(String storeId, String msg) {
    }

    @Override
    public void setVerCodeButton(String text, boolean status) {
    }

    @Override
    public void onSmsFailed(int code, String msg) {
    }

    @Override
    public void onSmsVerified(String smsType, String token) {
    }
}
