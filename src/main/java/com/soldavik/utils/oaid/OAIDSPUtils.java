/*
 * Stores the OAID under one key in a preferences file named OAIDSPUtils, through
 * BaseSharedPrefersStore, with a shared instance that is created the first time it is needed.
 */
package com.soldavik.utils.oaid;

import android.content.Context;

import com.db.sp.BaseSharedPrefersStore;
import com.ixmetro.LibraryDistribute;

public class OAIDSPUtils extends BaseSharedPrefersStore {

    private static final String PREFERS_FILE_NAME = "OAIDSPUtils";

    private static final String OAID = "oaid";

    public OAIDSPUtils(Context context) {
        super(context, PREFERS_FILE_NAME);
    }

    private volatile static OAIDSPUtils mInstance;

    /**
     * Double-checked locking on a volatile field, built from the application context so it does
     * not hold any Activity. The public constructor still allows separate instances over the same
     * file.
     */
    public static OAIDSPUtils getInstance() {
        if (mInstance == null) {
            synchronized (OAIDSPUtils.class) {
                if (mInstance == null) {
                    mInstance = new OAIDSPUtils(LibraryDistribute.getDistribute().getApplication());
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns an empty string when nothing has been saved, which OAIDManager.getOAID treats as no
     * value.
     */
    public String getOAID() {
        return getString(OAID, "");
    }

    public void setOAID(String androidId) {
        saveString(OAID, androidId);
    }
}
