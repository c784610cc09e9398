package com.dortefen.certify.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * 认证页面的提示框（按给定主题的 AlertDialog）
 */
public class CertifyDialog extends AlertDialog {

    protected CertifyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }
    }
}
