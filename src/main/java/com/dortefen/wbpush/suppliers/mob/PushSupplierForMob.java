/*
 * Adapts MobPush to IPushSupplier around one MobManager. initPush builds it, onPrivacyGrant passes
 * the user's decision to grantMob, which also starts the receiver and the token request, and
 * onGetDeviceID calls doRegister to initialise MobSDK. The permission and service-connection
 * callbacks do nothing, and getPushType returns "mob".
 */
package com.dortefen.wbpush.suppliers.mob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.PushConfig;
import com.dortefen.wbpush.supplier.IPushSupplier;

public class PushSupplierForMob implements IPushSupplier {

    /**
     * Package-private so MobManager and MobReceiver log under the same tag.
     */
    static final String TAG = "Supplier-Mob";
    public static final String MOBPUSH = "mob";

    private MobManager mobManager;

    public PushSupplierForMob(){

    }

    @Override
    public void initPush(Context context, PushConfig pushConfig) {
        mobManager = new MobManager(context);
    }

    @Override
    public void onPermissionsGranted(Context context){

    }

    @Override
    public void onConnectService(Activity activity) {

    }

    @Override
    public void onPrivacyGrant(Context context, boolean hasGrant) {
        // Lazy creation covers a privacy grant that arrives before initPush; the new manager reads
        // its config in the constructor.
        if (mobManager == null) {
            mobManager = new MobManager(context);
        }
        mobManager.grantMob(hasGrant);
    }

    @Override
    public void onGetDeviceID(Context context, PushConfig pushConfig) {
        if (mobManager == null) {
            mobManager = new MobManager(context);
        }
        PLog.d(TAG, "register mobpush ");
        // Registration here is separate from grantMob, so MobSDK init and the token request are
        // started from different callbacks.
        mobManager.doRegister();
    }

    @Override
    public boolean onIntentArrived(Activity activity, Intent intent) {
        return false;
    }

    @Override
    public String getPushType() {
        return MOBPUSH;
    }


}
