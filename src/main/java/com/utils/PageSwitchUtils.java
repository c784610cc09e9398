package com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * 页面跳转：按类打开页面，可带字符串参数（键值逐个放入 Intent）。
 * 非 Activity 的 context 打开时加 FLAG_ACTIVITY_NEW_TASK；类为空时不跳转。
 */
public class PageSwitchUtils {

    public static void goToActivity(Context context, Class<?> clazz) {
        goToActivityWithString(context, clazz, null);
    }

    public static void goToActivity(Context context, Intent intent) {
        if (context == null || intent == null) return;
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goToActivityWithString(Context context, Class<?> clazz, Map<String, String> data) {
        if (context == null || clazz == null) return;
        Intent intent = buildIntent(context, clazz, data);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goToActivitynewTaskWithString(Context context, Map<String, String> data, Class<?> clazz) {
        if (context == null || clazz == null) return;
        Intent intent = buildIntent(context, clazz, data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent buildIntent(Context context, Class<?> clazz, Map<String, String> data) {
        Intent intent = new Intent(context, clazz);
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }
}
