/*
 * Caches the cell id and the location area code separately. Each is read from the passed
 * GsmCellLocation at most once, on the first call that ProxyController allows under that method's
 * own key.
 */
package com.soldavik.hook;

import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

public class GsmCellLocationProxy {

    private static final String TAG = "HOOK:GsmCellLocationProxy";
    /**
     * This sentinel marks a value as not fetched yet. If a real read returns this same number, the
     * field still looks unfetched. The gate then refuses any further read, so the sentinel itself
     * is returned from then on.
     */
    private static final int DEFAULT_ID = -273;
    private static int lac = DEFAULT_ID;
    private static int cid = DEFAULT_ID;

    public static int getCid(GsmCellLocation gsmCellLocation) {
        Log.d(TAG, "getCid");

        if (cid == DEFAULT_ID) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "cid===》初始化");
                cid = gsmCellLocation.getCid();
            }
        }
        return cid;
    }

    public static int getLac(GsmCellLocation gsmCellLocation) {
        Log.d(TAG, "getLac");

        if (lac == DEFAULT_ID) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "lac===》初始化");
                lac = gsmCellLocation.getLac();
            }
        }
        return lac;
    }
}
