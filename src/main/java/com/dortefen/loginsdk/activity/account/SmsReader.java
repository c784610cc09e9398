/*
 * Listens for incoming SMS broadcasts and hands verification codes to a callback. register() and
 * unregister() add and remove one receiver on the given context. The registered flag guards both
 * calls, so repeating either one does nothing. The receiver decodes each PDU and takes the first
 * message whose body contains a fixed marker text. It reports every match of the supplied regular
 * expression in that body.
 */
package com.dortefen.loginsdk.activity.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.dortefen.loginsdk.log.LOGGER;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description 短信读取器
 */
public class SmsReader {

    public interface SmsCallback {
        void onCodeFound(String code);
    }
    
    private Context appContext;
    
    private SmsCallback listener;
    
    private String smsPattern;
    
    private SmsBroadcastReceiver smsReceiver;
    
    /**
     * True between register() and unregister(); it stops the receiver from being registered twice
     * or unregistered when it was never added.
     */
    private boolean registered;
    
    public SmsReader(Context context, SmsCallback listener, String pattern) {
        appContext = context;
        smsPattern = pattern;
        this.listener = listener;
    }
    
    /**
     * 注册短信广播监听
     */
    public void register() {
        if (!registered) {
            smsReceiver = new SmsBroadcastReceiver();
            IntentFilter localIntentFilter = new IntentFilter();
            localIntentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            localIntentFilter.addAction("android.intent.action.DATA_SMS_RECEIVED");
            // 1000 is the highest priority an app may request, so this receiver is placed early in
            // the ordered SMS broadcast.
            localIntentFilter.setPriority(1000);
            // Only senders holding BROADCAST_SMS can deliver to this receiver, which shuts out
            // broadcasts from ordinary apps.
            appContext.registerReceiver(smsReceiver, localIntentFilter,
                    android.Manifest.permission.BROADCAST_SMS, null);
            registered = true;
        }
    }
    
    public void unregister() {
        if (registered) {
            appContext.unregisterReceiver(smsReceiver);
            registered = false;
        }
    }
    
    public class SmsBroadcastReceiver extends BroadcastReceiver {
        
        @Override
        public void onReceive(Context context, Intent intent) {
           
            Bundle localBundle = intent.getExtras();
            // "pdus" holds the raw message parts as byte arrays; an intent without it is ignored.
            if (localBundle.get("pdus") != null) {
                Object[] pdusObjArray = (Object[]) localBundle.get("pdus");
                SmsMessage[] msgArray = new SmsMessage[pdusObjArray.length];
                boolean smsFound = false;
                for (int i = 0; i < pdusObjArray.length; i++) {
                    msgArray[i] = SmsMessage.createFromPdu((byte[]) pdusObjArray[i]);
                    if (!TextUtils.isEmpty(msgArray[i].getMessageBody())
                            && msgArray[i].getMessageBody().contains("示例网")){
                        // The pattern is compiled on each matching message. Each match is reported
                        // separately, so a pattern that matches twice calls onCodeFound twice. The
                        // break then stops the scan, and later parts are never examined.
                        Matcher localMatcher = Pattern.compile(smsPattern).matcher(msgArray[i].getMessageBody());
                        while (localMatcher.find()) {
                            smsFound = true;
                            if (listener != null) {
                                listener.onCodeFound(localMatcher.group());
                            }
                        }
                        break;
                    }
                }
                // Also reached when no message carried the marker text, because smsFound only
                // turns true on a regex match.
                if (!smsFound) {
                    LOGGER.d("dxb","SmsBroadcastReceiver 正则" + smsPattern + "没有识别出动态码");
                }
            }
        }
    }
}
