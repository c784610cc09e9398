/*
 * Receives user ids sent by broadcast as a JSON array string in the "WLOG_INFO" extra and hands
 * them to WLog.saveUserInfo as a String array.
 */
package com.dortefen.wblog.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dortefen.wblog.WLog;
import com.dortefen.wblog.log.LogUtils;

import org.json.JSONArray;

/**
 * 接收用户信息
 */
public class WLogUserInfoBroadcastReceiver extends BroadcastReceiver {
    private final static String logTag = WLogUserInfoBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        String wLog = null;
        if(intent!= null){
            wLog = intent.getStringExtra("WLOG_INFO");
        }
        // A null intent or a missing extra ends here without logging.
        if (wLog == null) {
            return;
        }
        // Bad JSON or a failing element is printed and nothing is saved, because saveUserInfo runs
        // only after the whole array converts.
        try{
            JSONArray jsonArray = new JSONArray(wLog);

            LogUtils.logDebug(logTag, "====接收到receiver====" + context.getPackageName() + " data =  " + jsonArray);
            int len = jsonArray.length();

            String[] data = new String[len];
            for (int i = 0; i < len; i++) {
                data[i] = jsonArray.getString(i);
            }

            WLog.saveUserInfo(data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
