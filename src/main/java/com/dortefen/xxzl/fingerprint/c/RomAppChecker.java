/*
 * Checks whether the packages named in a stored setting are installed, looking each one up through
 * PackageUtils with the context's PackageManager.
 */
package com.dortefen.xxzl.fingerprint.c;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dortefen.xxzl.fingerprint.local.ConfigInfoPreferences;
import com.dortefen.xxzl.fingerprint.utils.PackageUtils;

public class RomAppChecker {
    // Builds a mask of '1'/'0' telling which configured packages are installed
    public static String getRomAppMask(Context context) {
        StringBuffer buffer = new StringBuffer();
        String changeRomApp = ConfigInfoPreferences.getChangeRomApp(context);
        // A null or empty setting gives an empty string. For example, "a,b,c" with only b
        // installed gives "010".
        if (changeRomApp != null && changeRomApp.length() != 0) {
            try {
                // String.split drops trailing empty entries, so "a,b," yields two names and a
                // two-character mask.
                String[] packageNames = changeRomApp.split(",");
                PackageManager packageManager = context.getPackageManager();
                for (String packageName : packageNames) {
                    if (PackageUtils.getPackageInfo(packageManager, packageName) == null) {
                        buffer.append("0");
                    } else {
                        buffer.append("1");
                    }
                }
            } catch (Exception e) {
                // If a lookup throws, the characters built so far are still returned, so the mask
                // can be shorter than the list.
                e.printStackTrace();
            }
            return buffer.toString();
        }
        return "";
    }
}
