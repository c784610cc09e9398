package com.dortefen.loginsdk.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.network.RequestCallback;

/**
 * 手机号未注册时的“注册并登录”确认框：确认后以 regToken 代为注册，结果经 UserCenter 交给正在监听的页面
 */
public class BiometricDialog extends AlertDialog {

    public BiometricDialog(Context context, final String regToken, final BiometricDialogListener listener) {
        super(context);
        setMessage(context.getString(R.string.loginsdk_proxy_register_tip));
        setCancelable(false);
        setButton(BUTTON_POSITIVE, context.getString(R.string.loginsdk_proxy_register_confirm), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.confirm();
                }
                register(regToken);
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.loginsdk_cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
    }

    private static void register(String regToken) {
        CodeRequester.proxyRegister(regToken, new RequestCallback<PassportCommonBean>() {
            @Override
            public void onSuccess(PassportCommonBean bean) {
                if (bean != null && bean.isSucc()) {
                    UserCenter.getUserInstance().setJumpToOtherSuccess(bean);
                } else {
                    UserCenter.getUserInstance().setJumptoWebpageFail(bean);
                }
            }

            @Override
            public void onError(Exception e) {
                UserCenter.getUserInstance().setJumpToOtherException(e);
            }
        });
    }

    public interface BiometricDialogListener {
        void cancel();

        void confirm();
    }
}
