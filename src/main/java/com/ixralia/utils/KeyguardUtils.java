package com.ixralia.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

/**
 * 锁屏状态工具类：记录屏幕与锁屏抢单页的状态，判断是否锁屏并在锁屏时打开抢单页
 */
public class KeyguardUtils {
    /** 屏幕是否点亮 */
    public static boolean SCREEN_ON = true;
    /** 屏幕关闭后需要重新锁屏 */
    public static boolean need_lock = false;
    /** 抢单成功后不再弹出锁屏抢单页 */
    public static boolean notLock = false;
    /** 锁屏抢单页正在显示 */
    public static boolean onLock = false;

    /** 系统是否处于锁屏 */
    public static boolean isScreenLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    /** 打开锁屏抢单页 */
    public static void goToKeyguardActivity(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
