package com.dortefen.actionlog.client;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.actionlog.ISPSupportMultiProcess;
import com.dortefen.actionlog.utils.ActionLogSetting;

import java.util.HashMap;

/**
 * 日志来源标识：把保存的clickid和gtid加到每条日志的扩展字段里
 */
public class SourceID {

    /**
     * 只加非空的值；map中已有的同名字段保持不变
     */
    public static void actionLogMap(Context context, HashMap<String, Object> map) {
        if (context == null || map == null) {
            return;
        }
        ISPSupportMultiProcess sp = ActionLogSetting.getSharePreferences();
        String clickId = sp.getClickId();
        if (!TextUtils.isEmpty(clickId) && !map.containsKey("clickid")) {
            map.put("clickid", clickId);
        }
        String gtid = sp.getGtid();
        if (!TextUtils.isEmpty(gtid) && !map.containsKey("gtid")) {
            map.put("gtid", gtid);
        }
    }
}
