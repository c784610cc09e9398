/*
 * Maps the connection info from NetWorkUtil to one of three labels: type 1 gives "Wifi", type 0
 * gives "mobile", and any other type or a null result gives "none".
 */
package com.dortefen.wplayer.report;

import android.content.Context;

import com.dortefen.wplayer.statistics.util.NetWorkUtil;

public class NetworkTypeUtil {

    public static String getNetworkTypeName(Context context) {
        NetWorkUtil.NetWrokInfo netWrokInfo = NetWorkUtil.getNetWrokInfo(context);
        String networkName = "none";
        if (null != netWrokInfo) {
            if(netWrokInfo.netWorkType == 1){
                networkName = "Wifi";
            }else if(netWrokInfo.netWorkType == 0){
                networkName = "mobile";
            }
        }
        return networkName;
    }
}
