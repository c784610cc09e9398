/*
 * Exposes a router function keyed "approve" that starts the certification list flow for the
 * logged-in user. It first configures the certify singleton with the user ID and a login ticket.
 * It then installs a permission hook, so the certification screens request runtime permissions
 * through HyPermissionManager and get back true or false. Only after that does it start the flow
 * and post a CreditActionEvent on the default bus.
 */
package com.soldavik.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.utils.eventbus.CreditActionEvent;
import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.huangye.hrouter.callback.CallBack;
import com.dortefen.huangye.route.annotation.RouterFunction;
import com.dortefen.loginsdk.external.LoginClient;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CertifyApi {

    /**
     * 认证审批
     */
    @RouterFunction(key = "approve")
    public void approve(Context context, CallBack callBack, Map<String, String> params) {
        String userTicket = LoginClient.getTicket(context, ".merchant.example", "PPU");
        CertifyApp.getInstance().config("YOUR_CERTIFY_APP_ID", LoginClient.getUserID(context), userTicket);

        Bundle data = new Bundle();
        data.putString("symbol", "approve");
        CertifyApp.setPermissionApply((activity, permissions, callback) -> {
            HyPermissionManager.requestPermission((Activity) activity, permissions, new HyPermissionRequestCallback() {
                @Override
                public void onAllPermissionGranted() {
                    callback.permissionApplyResult(true);
                }

                @Override
                public void onAllPermissionNotGranted() {
                    callback.permissionApplyResult(false);
                }
            });
        });

        // The context is cast to Activity, so a caller passing a non-Activity context gets a
        // ClassCastException before the event is posted.
        CertifyApp.startCertify((Activity) context, CertifyItem.LIST, data);
        EventBus.getDefault().post(new CreditActionEvent());
    }
}
