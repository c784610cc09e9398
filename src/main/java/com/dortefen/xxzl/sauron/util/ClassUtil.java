package com.dortefen.xxzl.sauron.util;

import com.dortefen.xxzl.pluginloader.loader.PluginLoadManager;

public class ClassUtil {
    /**
     * 先从已加载的插件里找，插件未加载时从宿主里找，都找不到返回 null
     */
    public static Class<?> getPluginClass(String className, String pluginName) {
        ClassLoader loader = PluginLoadManager.getInstance().getClassLoader(pluginName);
        try {
            if (loader != null) {
                return loader.loadClass(className);
            }
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            WLogUtil.LogI("插件类不存在 " + className);
            return null;
        }
    }
}
