package com.dortefen.loginsdk.alert;

/**
 * 提示框按钮回调
 */
public interface IDialogCallback {

    void onPositiveBtnClick();

    void onNegativeBtnClick();

    void onBackClick();
}
