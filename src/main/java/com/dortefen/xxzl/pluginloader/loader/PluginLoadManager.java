package com.dortefen.xxzl.pluginloader.loader;

import android.content.Context;

import com.dortefen.xxzl.pluginloader.listener.LoadFinish;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import dalvik.system.DexClassLoader;

/**
 * 持有已加载插件的 ClassLoader
 */
public class PluginLoadManager {
    private static final PluginLoadManager INSTANCE = new PluginLoadManager();
    private final Map<String, ClassLoader> loaders = new ConcurrentHashMap<>();
    private LoadFinish loadFinishSign;
    /** 已安装的插件是否已全部加载 */
    public volatile boolean loadFinish = false;

    public static PluginLoadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setLoadFinishSign(LoadFinish sign) {
        if (loadFinish) {
            sign.finish();
        } else {
            loadFinishSign = sign;
        }
    }

    public ClassLoader getClassLoader(String pluginName) {
        return loaders.get(pluginName);
    }

    public ClassLoader load(Context context, String pluginName, File apk) {
        File opt = context.getDir("wbplugin_opt", Context.MODE_PRIVATE);
        ClassLoader loader = new DexClassLoader(apk.getAbsolutePath(), opt.getAbsolutePath(), null,
                PluginLoadManager.class.getClassLoader());
        loaders.put(pluginName, loader);
        return loader;
    }

    public void onLoadFinish() {
        LoadFinish sign;
        synchronized (this) {
            loadFinish = true;
            sign = loadFinishSign;
            loadFinishSign = null;
        }
        if (sign != null) {
            sign.finish();
        }
    }
}
