package com.soldavik.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.soldavik.hotfix.util.HyApplicationContext;

import java.io.File;

/**
 * 应用在32位与64位之间切换后，WebView 留下的 GPU 缓存不能再用，会让 WebView 崩溃（Android N 起）。
 * ABI 变化时删掉这些缓存
 */
public class Abi64WebViewCompat {
    private static final String SP_NAME = "abi64_webview_compat";
    private static final String KEY_ABI = "abi";

    public static void obliterate() {
        Context context = HyApplicationContext.getApplication();
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        String abi = System.getProperty("os.arch");
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String lastAbi = sp.getString(KEY_ABI, null);
        if (lastAbi != null && !lastAbi.equals(abi)) {
            File dataDir = context.getFilesDir().getParentFile();
            delete(new File(dataDir, "app_webview/GPUCache"));
            delete(new File(dataDir, "app_webview/Default/GPUCache"));
        }
        sp.edit().putString(KEY_ABI, abi).apply();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
