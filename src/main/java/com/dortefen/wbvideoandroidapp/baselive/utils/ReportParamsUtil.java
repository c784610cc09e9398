package com.dortefen.wbvideoandroidapp.baselive.utils;

import android.content.Context;

import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;
import com.dortefen.wplayer.report.ReportParams;

/**
 * 直播播放器实时上报的参数：业务线 live、当前用户和 token、直播间 id
 */
public class ReportParamsUtil {

    public static ReportParams getReportParams(Context context, String channelId) {
        AccountManagerEX account = AccountManagerEX.getInstance();
        return new ReportParams("live", account.getUserId(context), account.getToken(), channelId, null);
    }
}
