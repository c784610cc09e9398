package com.quanebex.router

import android.util.Log
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap

/**
 * 路由核心：路由路径 -> 实现类。
 * 各模块的路由表在 classpath 的 metax/<模块名>.properties 中（每行 路由路径=实现类全名），
 * 由 dynamicRegister 加载；navigation 每次按路径新建该实现类的实例（实现类需有 public 无参构造）。
 */
object MetaXRouteCore {
    private const val TAG = "MetaXRouteCore"

    private val mRouteMap: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    /**
     * 加载模块的路由表；表不存在时只打日志
     * @param moduleName 模块名
     */
    @JvmStatic
    fun dynamicRegister(moduleName: String) {
        val stream = MetaXRouteCore::class.java.classLoader?.getResourceAsStream("metax/$moduleName.properties")
        if (stream == null) {
            Log.e(TAG, "dynamicRegister: $moduleName has no route table")
            return
        }
        val table = Properties()
        stream.use { table.load(it) }
        for (path in table.stringPropertyNames()) {
            mRouteMap[path] = table.getProperty(path).trim()
        }
    }

    /**
     * 路由路径对应的实例；路径未注册或实例创建失败时返回 null
     * @param routePath 路由路径
     */
    @JvmStatic
    fun navigation(routePath: String): Any? {
        val className = mRouteMap[routePath]
        if (className == null) {
            Log.e(TAG, "navigation: $routePath doesn't exist")
            return null
        }
        return try {
            Class.forName(className).getConstructor().newInstance()
        } catch (e: Exception) {
            Log.e(TAG, "navigation: ", e)
            null
        }
    }
}
