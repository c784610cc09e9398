/*
 * Keeps log-transforming functions, untagged ones in a list and one per tag in a map, and adds
 * each only when not already present.
 */
package com.dortefen.unitylog.hooks

class Hooks {
    //日志Hook
    val logHooks = mutableListOf<(String) -> String>()
    val tagLogHooks = hashMapOf<String,(String) -> String>()

    fun register(logHook: (String) -> String) {
        if (!logHooks.contains(logHook))
            logHooks.add(logHook)
    }

    fun register(tag:String,logHook: (String) -> String) {
        // A tag already in the map keeps its first function, and later registrations for it are
        // ignored.
        if (!tagLogHooks.containsKey(tag))
            tagLogHooks.put(tag,logHook)
    }
}
