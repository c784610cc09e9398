/*
 * Builds an Android user agent string from device build fields and the app's package name. The
 * package name is taken once from the context class loader's description and cached in a static
 * field.
 */
package com.dortefen.xxzl.xznet.connection;

import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Version {
    private static String app;

    /** Returns the user agent string for this device and application. */
    public static String userAgent() {

        return "(Linux; Android " + Build.VERSION.RELEASE + "; "
                + Build.BRAND + " Build/" + Build.MODEL + ") " + getPackage() + "/";

    }

    private static String getPackage() {
        if (app == null) {
            try {
                String classLoader = Thread.currentThread().getContextClassLoader().toString();
                // Captures the word characters and dots that follow /data/app/ in the loader's
                // text; only the first match is used.
                Pattern p = Pattern.compile("/data/app/([\\w.]+)");

                Matcher m = p.matcher(classLoader);
                while (m.find()) {
                    app = m.group(1);
                    break;
                }
            } catch (Exception e) {

            }

            if (app == null) {
                // Used when the loader text has no such path or reading it failed, so later calls
                // skip the lookup.
                app = "XZNet";
            }
        }
        return app;
    }
}
