/*
 * Writes an "in" action log for a bundle update under page type rn_update, with the bundle id and
 * mode as extra values.
 */
package com.dortefen.rn.performance;

import com.dortefen.rn.WubaRNManager;

import java.util.HashMap;

/**
 * Update Action Log
 */
public final class RNUpdateActionLog {

    private RNUpdateActionLog() {
    }

    private static final String PAGE_TYPE = "rn_update";
    private static final String KEY_MODE = "mode";
    private static final String KEY_BUNDLE_ID = "bundleid";

    public static void in(final String mode, final String bundleid) {

        WubaRNManager.getInstance().writeActionLog(PAGE_TYPE
                , "in"
                , "-"
                , new HashMap<String, Object>() {

                    // Needed because the double-brace map is an anonymous HashMap subclass, and
                    // HashMap is Serializable.
                    private static final long serialVersionUID = -4652365414329113590L;

                    {
                        put(KEY_BUNDLE_ID, bundleid);
                        put(KEY_MODE, mode);
                    }
                }
        );
    }
}
