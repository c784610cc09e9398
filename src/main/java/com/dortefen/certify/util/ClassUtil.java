package com.dortefen.certify.util;

/**
 * 加载插件中的类；插件的类与宿主在同一个类加载器中
 */
public class ClassUtil {

    public static Class<?> getPluginClass(String className) throws ClassNotFoundException {
        return Class.forName(className, true, ClassUtil.class.getClassLoader());
    }
}
