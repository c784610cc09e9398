package com.soldavik.flutter;

import com.tencent.bugly.crashreport.CrashReport;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/**
 * Flutter 端的异常上报：Dart 捕获的异常经此通道交给 Bugly
 */
public class FlutterCrashPlugin {
    public static final String CHANNEL = "flutter_crash_plugin";

    public static void registerWith(BinaryMessenger messenger) {
        new MethodChannel(messenger, CHANNEL).setMethodCallHandler((call, result) -> {
            String message = call.argument("message");
            String stack = call.argument("stack");
            CrashReport.postCatchedException(new Throwable(call.method + ": " + message + "\n" + stack));
            result.success(null);
        });
    }
}
