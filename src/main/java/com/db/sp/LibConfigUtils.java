/*
 * Wraps the LibConfigUtils preferences file in one shared instance that stores a list of host
 * strings as a JSON array under a fixed key. The setter serializes the list and the getter parses
 * it back. Each one prints and swallows any exception, so a failure never reaches the caller.
 */
package com.db.sp;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class LibConfigUtils extends BaseSharedPrefersStore {
    private static final String PREFERS_FILE_NAME = "LibConfigUtils";

    private static volatile LibConfigUtils mInstance = null;
    private String USER_ID = "";

    private static final String ZXING_SCAN_RESULT_HOST_ARRAY = "zxing_scan_result_host_array";

    public LibConfigUtils(Context ctx) {
        super(ctx, PREFERS_FILE_NAME);
        USER_ID = UserUtils.getUserId(ctx);
    }

    /**
     * The same double-checked singleton as the other preference stores: the Context passed on the
     * first call is kept and later ones are ignored.
     */
    public static LibConfigUtils getInstance(Context ctx) {
        if (mInstance == null) {
            synchronized (LibConfigUtils.class) {
                if (mInstance == null) {
                    mInstance = new LibConfigUtils(ctx);
                }
            }
        }
        return mInstance;
    }

    public ArrayList<String> getZxingScanResultHostArray() {
        // Stays null when nothing is stored or when parsing throws, so callers must handle null as
        // well as an empty list. A stored "[]" yields an empty list.
        ArrayList<String> hostArray = null;
        try {
            String hostcfgStr = getString(ZXING_SCAN_RESULT_HOST_ARRAY,"");
            if(!TextUtils.isEmpty(hostcfgStr)){
                hostArray = (ArrayList<String>) JSON.parseArray(hostcfgStr,String.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hostArray ;
    }

    public void setZxingScanResultHostArray(List<String> hostArray) {
        try {
            // A null list leaves the stored value untouched. An empty list is written as "[]" and
            // replaces whatever was stored before.
            if (hostArray != null) {
                String hostJson = JSON.toJSONString(hostArray);
                if(!TextUtils.isEmpty(hostJson)){
                    saveString(ZXING_SCAN_RESULT_HOST_ARRAY, hostJson);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
