/*
 * Chooses the push handler for the current device state in priority order. A ringing or active
 * call comes first, then the app in the background, then a locked screen not flagged by
 * KeyguardUtils.notLock or onLock. Otherwise the foreground handler is used. Each call returns a
 * new handler instance, and the chosen handler rechecks its own conditions before acting.
 */
package com.ixralia.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.utils.AppInfoUtils;
import com.ixralia.push.IDealWithPush;
import com.ixralia.push.InAppStateWithPush;
import com.ixralia.push.LockStateWithPush;
import com.ixralia.push.OutAppStateWithPush;
import com.ixralia.push.PhoneStateWithPush;

/**
 * 对当前APP的状态的判断工具类
 */

public class AppStateUtils {
    public static IDealWithPush getAppState(Context context){
        // isOpenPhoneWindow runs before the null checks below and calls getSystemService on
        // context, so context must not be null here.
        if(isOpenPhoneWindow(context))
            return new PhoneStateWithPush();
        else if(context != null && !AppInfoUtils.isRunningForeground(context)){/* app不可用状态*/

            return new OutAppStateWithPush();
        }
        else if(context != null && KeyguardUtils.isScreenLocked(context) && !KeyguardUtils.notLock && !KeyguardUtils.onLock)/* 锁屏状态*/
            return new LockStateWithPush();
        else {
            return new InAppStateWithPush();
        }
    }

    /**判断是否有电话接打*/
    private static boolean isOpenPhoneWindow(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int mState = telephonyManager.getCallState();
        boolean isOpen = false;
        // IDLE and any unlisted state leave false; RINGING or OFFHOOK give true. For example, a
        // ringing phone routes the push to PhoneStateWithPush.
        switch (mState) {
            case TelephonyManager.CALL_STATE_IDLE:
                isOpen = false;
                break;
            case TelephonyManager.CALL_STATE_RINGING:
            case TelephonyManager.CALL_STATE_OFFHOOK:
                isOpen = true;
                break;
        }
        return isOpen;
    }
}
