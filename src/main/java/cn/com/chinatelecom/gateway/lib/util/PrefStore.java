package cn.com.chinatelecom.gateway.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The gateway's own preferences file.
 */
public class PrefStore {
    private static final String FILE_NAME = "ctg_gateway";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static boolean putLong(Context context, String key, long value) {
        return prefs(context).edit().putLong(key, value).commit();
    }
}
