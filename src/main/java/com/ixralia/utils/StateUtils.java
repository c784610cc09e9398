/*
 * Keeps one string state in the private preferences file "ixralia" under the key "state", mirrored
 * in a static cache so reads after the first skip the preferences lookup.
 */
package com.ixralia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

public class StateUtils {
    private static final String USER_SP_IXRALIA = "ixralia";
    private static final String STATE = "state";
    private static String state = "";

    public static void saveState(Context activity, String state1) {
        SharedPreferences sp = activity.getSharedPreferences(USER_SP_IXRALIA, Activity.MODE_PRIVATE);
        state = state1;
        Editor editor = sp.edit();
        editor.putString(STATE, state1);
        // commit writes synchronously; its boolean result is ignored.
        editor.commit();
    }

    public static String getState(Context activity) {
        // An empty cache forces a reread: after clearSwitchInfo the stored value is "", so
        // getState returns "" rather than the default "0" and rereads on every call.
        if (TextUtils.isEmpty(state)) {
            SharedPreferences sp = activity.getSharedPreferences(USER_SP_IXRALIA, Activity.MODE_PRIVATE);
            state = sp.getString(STATE, "0");
        }
        return state;
    }

    public static void clearSwitchInfo(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences(USER_SP_IXRALIA, Activity.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(STATE, "");
        editor.commit();
        state = "";
    }



}
