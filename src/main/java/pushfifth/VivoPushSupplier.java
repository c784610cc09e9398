package pushfifth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.PushConfig;
import com.dortefen.wbpush.supplier.IPushSupplier;
import com.dortefen.wbpush.utils.PushUtils;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import wp_surety.PushCenter;

/**
 * Push supplier for type "vivo". It turns vivo push on once the device ID is known and hands the
 * regId to PushCenter; clicks come back through InterceptActivity with the vivo URI prefix.
 */
public final class VivoPushSupplier implements IPushSupplier {
    public String getPushType() {
        return "vivo";
    }

    public void initPush(Context context, PushConfig config) {
        if (isConfigured(context)) {
            PushClient.getInstance(context).initialize();
        }
    }

    public void onGetDeviceID(final Context context, PushConfig config) {
        if (!isConfigured(context) || !PushUtils.isMainProcess(context)) {
            PLog.d("Supplier-Vivo", "register: not configured or not in main process");
            return;
        }
        final PushClient client = PushClient.getInstance(context);
        if (!client.isSupport()) {
            PLog.d("Supplier-Vivo", "register: 不支持VPush");
            return;
        }
        client.turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                String regId = client.getRegId();
                PLog.d("Supplier-Vivo", "turnOnPush state:" + state + " regId:" + regId);
                if (state == 0 && !TextUtils.isEmpty(regId)) {
                    PushCenter.getInstance().onTokenArrive("vivo", regId, true);
                }
            }
        });
    }

    private static boolean isConfigured(Context context) {
        return context != null && !TextUtils.isEmpty(PushUtils.getMetaValue(context, "com.vivo.push.api_key"))
                && !TextUtils.isEmpty(PushUtils.getMetaValue(context, "com.vivo.push.app_id"));
    }

    public boolean onIntentArrived(Activity activity, Intent intent) {
        return false;
    }

    public void onConnectService(Activity activity) {
    }

    public void onPermissionsGranted(Context context) {
    }

    public void onPrivacyGrant(Context context, boolean isGrant) {
    }
}
