/*
 * Keeps a process-wide registry, held in a ConcurrentHashMap, that maps route path strings to
 * IMetaXBaseProxy implementation classes. The add method registers a class, and getProxy builds a
 * new proxy from it, passing the caller's service to register. Entries stay until remove or clear
 * drops them.
 */
package com.quanebex.tools

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

object MetaXCustomManager {
    private val mApiMap: ConcurrentHashMap<String, Class<IMetaXBaseProxy>> = ConcurrentHashMap()

    /**
     * 添加路由
     * @param routePath 路由路径
     * @param clazz 路由实现类
     */
    @JvmStatic
    fun <T : IMetaXBaseProxy> add(routePath: String, clazz: Class<T>): MetaXCustomManager {
        // A path already present throws instead of being overwritten, even when the same class is
        // added again.
        if (mApiMap.containsKey(routePath)) {
            throw IllegalArgumentException("route path:$routePath is already exist")
        }
        // The cast erases T so all entries share one value type; returning the object lets add
        // calls be chained.
        mApiMap.put(routePath, clazz as Class<IMetaXBaseProxy>)
        return MetaXCustomManager
    }

    /**
     * 初始化IMetaXBaseProxy
     * @param routePath 路由路径
     */
    @JvmStatic
    fun getProxy(routePath: String, service: Any): Any? {
        val iMetaXBaseProxyClass = mApiMap[routePath]
        if (iMetaXBaseProxyClass == null) {
            Log.e("MetaXApiCustomManager", "initProxy: $routePath doesn't exist")
            return null
        }
        var instance: IMetaXBaseProxy? = null
        try {
            //通过反射创建IMetaXBaseProxy实例
            val created = iMetaXBaseProxyClass.getConstructor().newInstance()
            created.register(service)
            instance = created
        } catch (e: Exception) {
            Log.e("MetaXApiCustomManager", "initProxy: ", e)
        }
        return instance
    }

    /**
     * 是否已经注册了自定义接口
     * @param routePath 路由路径
     */
    @JvmStatic
    fun hasCustomProxy(routePath: String): Boolean {
        return mApiMap.containsKey(routePath)
    }

    /**
     * 移除路由
     * @param routePath 路由路径
     */
    @JvmStatic
    fun remove(routePath: String) {
        if (hasCustomProxy(routePath)) {
            mApiMap.remove(routePath)
        }
    }

    /**
     * 清除所有初始化完成的路由
     */
    @JvmStatic
    fun clear() {
        mApiMap.clear()
    }
}
