package com.dortefen.loginsdk.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dortefen.loginsdk.R;

/**
 * 指纹验证弹窗：提示用户按压指纹，取消按钮与返回键都通知 FingerprintCancelListener。
 * type 29 为开通指纹，28、30 为指纹登录
 */
public class FingerprintDialog extends Dialog {

    private FingerprintCancelListener mCancelListener;

    public FingerprintDialog(Context context, int type) {
        super(context);
        setContentView(R.layout.loginsdk_dialog_fingerprint);
        TextView titleView = findViewById(R.id.fingerprint_title);
        titleView.setText(type == 29 ? R.string.login_fingerprint_open_title : R.string.login_fingerprint_login_title);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.fingerprint_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        setOnCancelListener(dialog -> {
            if (mCancelListener != null) {
                mCancelListener.onCancel();
            }
        });
    }

    public void setCancelListener(FingerprintCancelListener listener) {
        mCancelListener = listener;
    }

    public interface FingerprintCancelListener {
        void onCancel();
    }
}
