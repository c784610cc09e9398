/*
 * Adapts Getui to IPushSupplier around one GTManager. initPush creates it and calls dynamicGuard;
 * doRegister is then called when permissions are granted, when a service connection is requested
 * from an Activity, or when the device id step runs. Those later paths create the manager
 * themselves if initPush never ran. Privacy grants and incoming intents are not handled, and
 * getPushType returns "gt", the key used when tokens and messages are reported.
 */
package com.dortefen.wbpush.suppliers.getui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.PushConfig;
import com.dortefen.wbpush.supplier.IPushSupplier;

public class PushSupplierForGetui implements IPushSupplier {

    static final String TAG = "Supplier-Getui";
    public static final String GTPUSH = "gt";

    private GTManager gtManager;


    public PushSupplierForGetui() {

    }

    @Override
    public void initPush(Context context, PushConfig pushConfig) {
        gtManager = new GTManager(context);
        // dynamicGuard is called only here; the lazy creation paths below skip it.
        gtManager.dynamicGuard();
    }

    @Override
    public void onPermissionsGranted(Context context) {
        connectGtService(context);
    }

    private void connectGtService(Context context) {
        PLog.d(TAG, "-------------- start connectGtService --------------");
        // A null context would make GTManager construction and registration pointless, so the
        // whole step is skipped.
        if (context == null) {
            PLog.d(TAG, "connectGtService:context is null");
            return;
        }

        // Lazy creation covers callers that reach registration before initPush.
        if (gtManager == null) {
            gtManager = new GTManager(context);
        }
        gtManager.doRegister();
        PLog.d(TAG, "-------------- end connectGtService --------------");
    }

    @Override
    public void onConnectService(Activity activity) {
        // The application context is passed so GTManager is never handed the Activity itself.
        Context applicationContext = activity.getApplicationContext();
        connectGtService(applicationContext);
    }

    @Override
    public void onPrivacyGrant(Context context, boolean hasGrant) {

    }

    @Override
    public void onGetDeviceID(Context context, PushConfig pushConfig) {
        if (gtManager == null) {
            gtManager = new GTManager(context);
        }
        PLog.d(TAG, "register gtpush ");
        gtManager.doRegister();
    }

    @Override
    public boolean onIntentArrived(Activity activity, Intent intent) {
        return false;
    }

    @Override
    public String getPushType() {
        return GTPUSH;
    }


}
