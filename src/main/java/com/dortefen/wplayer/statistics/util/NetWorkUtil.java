/*
 * Network helpers: one formats a packed IPv4 address, the other builds a NetWrokInfo whose type
 * comes from the privacy access API and falls back to defaults when that API is missing or throws.
 */
package com.dortefen.wplayer.statistics.util;

import android.content.Context;
import android.util.Log;

import com.dortefen.sdk.privacy.IPrivacyAccessApi;
import com.dortefen.sdk.privacy.PrivateAccessApiManager;

public class NetWorkUtil {

    /**
     * IP地址 int 转成 string，低字节在前
     */
    public static String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    public static NetWrokInfo getNetWrokInfo(Context context) {
        NetWrokInfo mNetWrokInfo = new NetWrokInfo();
        IPrivacyAccessApi api = null;
        try {
            api = PrivateAccessApiManager.Companion.getInstance().getPrivacyAccessApi();
            if (api != null) {
                int net_temp = api.getNetworkType(context);
                // Only codes 2 and 3 are mapped (to 1 and 0). Any other code, a null API or an
                // exception leaves netWorkType at -1, and ip and isConnected are never filled
                // here.
                switch (net_temp) {
                    case 2:
                        mNetWrokInfo.netWorkType = 1;
                        break;
                    case 3:
                        mNetWrokInfo.netWorkType = 0;
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Log.d("NetWorkUtil", "getNetWrokInfo: api is null:" + (api == null) + "" + mNetWrokInfo.netWorkType);
        }
        return mNetWrokInfo;
    }

    public static class NetWrokInfo {
        public int netWorkType = -1;
        public String ip = DEFAULT_IP;
        public boolean isConnected = false;
        public static final String DEFAULT_IP = "unknown";
    }
}
