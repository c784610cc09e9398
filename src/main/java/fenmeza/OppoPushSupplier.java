/*
 * Adapts OppoPushManager to the supplier interface under the "oppo" type: initPush builds the
 * manager, and registration starts only from onGetDeviceID.
 */
package fenmeza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.PushConfig;
import com.dortefen.wbpush.supplier.IPushSupplier;

public final class OppoPushSupplier
        implements IPushSupplier
{
    public OppoPushManager pushManager;

    public OppoPushSupplier()
    {
    }

    public final String getPushType()
    {
        return "oppo";
    }

    public final void initPush(Context context, PushConfig config)
    {
        pushManager = new OppoPushManager(context);
    }

    public final void onConnectService(Activity activity)
    {
    }

    public final boolean onIntentArrived(Activity activity, Intent intent)
    {
        return false;
    }

    public final void onPrivacyGrant(Context context, boolean granted)
    {
    }

    public final void onPermissionsGranted(Context context)
    {
    }

    public final void onGetDeviceID(Context context, PushConfig config)
    {
        // Builds the manager here if initPush has not run, so the register call never dereferences
        // a null manager; doRegister then applies its own configuration, process and device
        // checks.
        if(pushManager == null)
        {
            pushManager = new OppoPushManager(context);
        }
        PLog.d("Supplier-Oppo", "register oppopush ");
        pushManager.doRegister();
    }
}
