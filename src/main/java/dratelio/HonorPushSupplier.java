/*
 * Connects the Honor push SDK to the generic supplier interface. initPush starts the SDK client,
 * and onConnectService asks it for a push token, which HonorTokenCallback handles, and for the
 * notification-center status. The other lifecycle hooks do nothing, and onIntentArrived reports
 * every intent as not handled.
 */
package dratelio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hihonor.push.sdk.HonorPushClient;
import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.PushConfig;
import com.dortefen.wbpush.supplier.IPushSupplier;

public final class HonorPushSupplier
        implements IPushSupplier
{
    public HonorPushSupplier()
    {
    }

    public final String getPushType()
    {
        // This is the same label that HonorTokenCallback passes to PushCenter along with the
        // token.
        return "honor";
    }

    public final void initPush(Context context, PushConfig config)
    {
        PLog.d("Supplier-Honor", "init");
        HonorPushClient.getInstance().init(context, true);
    }

    public final boolean onIntentArrived(Activity activity, Intent intent)
    {
        return false;
    }

    public final void onConnectService(Activity activity)
    {
        PLog.d("Supplier-Honor", "register");
        HonorPushClient.getInstance().getPushToken(new HonorTokenCallback());
        HonorPushClient.getInstance().getNotificationCenterStatus(new HonorNotificationStatusCallback());
    }

    public final void onPrivacyGrant(Context context, boolean granted)
    {
    }

    public final void onGetDeviceID(Context context, PushConfig config)
    {
    }

    public final void onPermissionsGranted(Context context)
    {
    }
}
