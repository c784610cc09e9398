package pushfourth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.PushConfig;
import com.dortefen.wbpush.supplier.IPushSupplier;
import com.dortefen.wbpush.utils.PushUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import belbevo.PushStateStore;

/**
 * Push supplier for type "mi". It registers with MiPush using the "mi" access id and key that
 * the server returned with the device ID; the regId arrives in XMMessageReceiver.
 */
public final class XiaomiPushSupplier implements IPushSupplier {
    public String getPushType() {
        return "mi";
    }

    public void initPush(Context context, PushConfig config) {
    }

    public void onGetDeviceID(Context context, PushConfig config) {
        if (config != null && !config.isEnableMiPush()) {
            PLog.d("Supplier-Xiaomi", "mipush is disabled");
            return;
        }
        register(context);
    }

    public void onPermissionsGranted(Context context) {
        register(context);
    }

    private void register(Context context) {
        PushStateStore store = PushStateStore.getInstance();
        if (context == null || !store.hasAccessInfo("mi")) {
            PLog.d("Supplier-Xiaomi", "register: no mi access info");
            return;
        }
        String accessId = store.getAccessId();
        String accessKey = store.getAccessKey();
        if (TextUtils.isEmpty(accessId) || TextUtils.isEmpty(accessKey) || !PushUtils.isMainProcess(context)) {
            PLog.d("Supplier-Xiaomi", "register: access info is empty or not in main process");
            return;
        }
        PLog.d("Supplier-Xiaomi", "register mipush");
        MiPushClient.registerPush(context, accessId, accessKey);
    }

    public boolean onIntentArrived(Activity activity, Intent intent) {
        return false;
    }

    public void onConnectService(Activity activity) {
    }

    public void onPrivacyGrant(Context context, boolean isGrant) {
    }
}
