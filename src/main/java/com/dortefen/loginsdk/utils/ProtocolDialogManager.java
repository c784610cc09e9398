package com.dortefen.loginsdk.utils;

import android.app.Activity;
import android.os.Bundle;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.views.AgreementDialog;

/**
 * 进入登录、注册页时的协议确认框（AgreementDialog）：本进程已同意过、页面已结束或没有可显示的协议时不弹
 * （运营商一键登录页总有运营商协议）。弹框关闭或不弹时回调 onComplete
 */
public final class ProtocolDialogManager {

    private static final ProtocolDialogManager INSTANCE = new ProtocolDialogManager();

    private ProtocolDialogManager() {
    }

    public static ProtocolDialogManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, Bundle params, int tipsType) {
        checkProtocol(activity, params, tipsType, null);
    }

    public void checkProtocol(Activity activity, Bundle params, int tipsType, final Callback callback) {
        boolean hasProtocol = tipsType == LoginProtocolController.GATEWAY_TIPS || !LoginSettings.getProtocols().isEmpty();
        if (activity == null || activity.isFinishing() || AgreementDialog.agreementChecked || !hasProtocol) {
            complete(callback);
            return;
        }
        new AgreementDialog(activity, params, tipsType, new AgreementDialog.AgreementDialogListener() {
            @Override
            public void confirm() {
                complete(callback);
            }

            @Override
            public void cancel() {
                complete(callback);
            }
        }).show();
    }

    private static void complete(Callback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    public interface Callback {
        void onComplete();
    }
}
