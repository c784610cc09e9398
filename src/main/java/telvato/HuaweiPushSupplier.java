/*
 * Adapts Huawei push to the supplier interface under the "hw" type. initPush creates a
 * HuaweiPushHelper only on EMUI, and only when RomUtils does not ask to skip HMS. onConnectService
 * then checks the installed HMS Core version and, when connecting is allowed, runs HuaweiTokenTask
 * on a background thread to fetch and forward the token. The remaining hooks are empty, and
 * onIntentArrived reports every intent as not handled.
 */
package telvato;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.PushConfig;
import com.dortefen.wbpush.LogBuilder;
import com.dortefen.wbpush.supplier.IPushSupplier;
import com.dortefen.wbpush.utils.ExecutorUtils;
import com.dortefen.wbpush.utils.PushUtils;

import wp_surgery.RomUtils;

public final class HuaweiPushSupplier
        implements IPushSupplier {
    /**
     * Stays null off EMUI or when HMS is skipped; onConnectService then only logs that the SDK is
     * not initialized.
     */
    public HuaweiPushHelper helper;

    public HuaweiPushSupplier()
    {
    }

    public final String getPushType()
    {
        return "hw";
    }

    public final void initPush(Context context, PushConfig config)
    {
        if(RomUtils.isEmui() && !RomUtils.shouldSkipHms())
        {
            helper = new HuaweiPushHelper(context);
        }
    }

    public final void onConnectService(Activity launcherActivity)
    {
        PLog.d("Supplier-Huawei", "-------------- start connectHmsService --------------");
        if(RomUtils.isEmui())
        {
            PLog.d("Supplier-Huawei", "-------------- is Emui --------------");
            try
            {
                // A null activity returns at once and skips even the closing end log.
                if(launcherActivity == null)
                {
                    PLog.d("Supplier-Huawei", "\u4F20\u5165\u7684launcherActivity\u4E3A\u7A7A");
                    return;
                }
                HuaweiPushHelper helperRef = helper;
                if(helperRef != null)
                {
                    // EMUI is checked again here; off EMUI the else branch treats HMS as outdated
                    // without reading any version.
                    boolean isEmui = RomUtils.isEmui();
                    boolean allowConnect = true;
                    boolean hmsOutdated;
                    if(isEmui)
                    {
                        PackageManager packageManager = helperRef.context.getPackageManager();
                        int versionCode;
                        try
                        {
                            // A missing package makes getPackageInfo throw, which is caught and
                            // counted as version 0, so HMS Core then counts as outdated.
                            PackageInfo packageInfo = packageManager.getPackageInfo("com.huawei.hwid", 0);
                            if(packageInfo != null)
                            {
                                versionCode = packageInfo.versionCode;
                            } else
                            {
                                versionCode = 0;
                            }
                        }
                        catch(Exception exception)
                        {
                            exception.printStackTrace();
                            versionCode = 0;
                        }
                        // HMS Core below this version code counts as outdated
                        hmsOutdated = versionCode < 20603301;
                    } else
                    {
                        hmsOutdated = true;
                    }
                    // An outdated HMS Core is only used when updating is enabled and the network is up
                    if(hmsOutdated && (!PushUtils.ENABLE_UPDATE_HMS
                            || !PushUtils.isNetworkConnected(launcherActivity.getApplicationContext())))
                    {
                        // Worked case: version 0 with ENABLE_UPDATE_HMS false, or with no network,
                        // sets allowConnect to false and no task runs; a version at or above the
                        // threshold connects whatever those settings are.
                        allowConnect = false;
                    }
                    PLog.d("Supplier-Huawei", "isAllowConnect = " + allowConnect);
                    if(allowConnect)
                    {
                        // The token request runs off the calling thread through ExecutorUtils, and
                        // this method returns without waiting for it.
                        ExecutorUtils.getInstance().runOnBackgroundThread(new HuaweiTokenTask(this, launcherActivity));
                    }
                } else
                {
                    PLog.d("Supplier-Huawei", "Push SDK is not initialized");
                }
            }
            catch(Exception exception)
            {
                // Any exception in the checks is logged, and the end log below still runs.
                PLog.d("Supplier-Huawei", LogBuilder.of("connectHmsService : ").append(exception.toString()).toString());
            }
        } else
        {
            PLog.d("Supplier-Huawei", "-------------- not Emui --------------");
        }
        PLog.d("Supplier-Huawei", "-------------- end connectHmsService --------------");
    }

    public final boolean onIntentArrived(Activity activity, Intent intent)
    {
        return false;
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
