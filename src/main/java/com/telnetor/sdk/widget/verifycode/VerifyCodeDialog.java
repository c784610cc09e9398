package com.telnetor.sdk.widget.verifycode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telnetor.sdk.R;

/**
 * 已绑卡快捷支付的短信验证码输入框. 两个按钮(获取验证码、确认)都交给页面的点击监听.
 */
public class VerifyCodeDialog extends DialogFragment {

    private View.OnClickListener clickListener;
    private EditText codeInput;
    private TextView codeButton;

    public static VerifyCodeDialog newInstance(String mobile) {
        VerifyCodeDialog dialog = new VerifyCodeDialog();
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        dialog.setArguments(args);
        return dialog;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay58sdk_verify_code_dialog, container, false);
        TextView mobileView = (TextView) view.findViewById(R.id.pay58sdk_verify_code_mobile);
        mobileView.setText("验证码将发送至 " + getArguments().getString("mobile", ""));
        codeInput = (EditText) view.findViewById(R.id.pay58sdk_verify_code_input);
        codeButton = (TextView) view.findViewById(R.id.pay58sdk_verify_code);
        codeButton.setOnClickListener(clickListener);
        view.findViewById(R.id.pay58sdk_verify_code_confirm).setOnClickListener(clickListener);
        return view;
    }

    public String getVerifyCode() {
        return codeInput == null ? "" : codeInput.getText().toString();
    }

    public TextView getVerifyCodeView() {
        return codeButton;
    }
}
