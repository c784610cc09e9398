/*
 * Fetches the HMS push token for the activity passed in and hands it to PushCenter as the "hw"
 * token. It proceeds only when that activity's intent has the MAIN action and a LAUNCHER category.
 * It then reads the app id from the AGConnect configuration and requests a token for it with the
 * "HCM" scope. Other outcomes, and any exception, are only logged.
 */
package telvato;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.dortefen.wbpush.ExceptionLogger;
import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.LogBuilder;

import java.util.Set;

import wp_surety.PushCenter;

public final class HuaweiTokenTask
        implements Runnable {
    public final HuaweiPushSupplier supplier;

    public final Activity launcherActivity;

    public HuaweiTokenTask(HuaweiPushSupplier supplier, Activity launcherActivity) {
        this.supplier = supplier;
        this.launcherActivity = launcherActivity;
    }

    public void run() {
        // A null activity skips everything after the first log, with no error message.
        Activity activity = launcherActivity;
        try {
            PLog.d("Supplier-Huawei", "connectHmsService run launcherActivity=" + activity);
            if (activity != null) {
                Intent intent = activity.getIntent();
                String action = intent.getAction();
                // If getIntent gave null, getAction would throw and the catch below would log it.
                Set<String> categories = intent.getCategories();
                // The token is only requested when started from the launcher entry
                if (action != null && action.equalsIgnoreCase("android.intent.action.MAIN")) {
                    if (categories != null) {
                        boolean isLauncher = false;
                        // Category names are compared case-insensitively, and the first LAUNCHER
                        // match ends the scan.
                        for (String category : categories) {
                            if (category.equalsIgnoreCase("android.intent.category.LAUNCHER")) {
                                isLauncher = true;
                                break;
                            }
                        }
                        PLog.d("Supplier-Huawei", "connectHmsService run isLaucncher=" + isLauncher);
                        if (isLauncher) {
                            String appId = AGConnectServicesConfig.fromContext(activity).getString("client/app_id");
                            PLog.d("Supplier-Huawei", "hms appid :" + appId);
                            // getToken is called on this worker thread, and any exception it
                            // throws is caught and logged through ExceptionLogger below.
                            String token = HmsInstanceId.getInstance(activity).getToken(appId, "HCM");
                            PLog.d("Supplier-Huawei", "hms getToken :" + token);
                            // A null or empty token is logged but not forwarded, and the task
                            // returns either way.
                            if (!TextUtils.isEmpty(token)) {
                                PushCenter.getInstance().onTokenArrive("hw", token, true);
                            }
                            return;
                        }
                        PLog.e("Supplier-Huawei", "categories is not  CATEGORY_LAUNCHER");
                        return;
                    }
                    PLog.e("Supplier-Huawei", "categories is null ");
                } else {
                    PLog.e("Supplier-Huawei", "action is null or actionName is not ACTION_MAIN");
                }
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("connectHmsService exception:"), "Supplier-Huawei");
        }
    }
}
