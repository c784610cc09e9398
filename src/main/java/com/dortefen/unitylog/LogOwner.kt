package com.dortefen.unitylog

/**
 * 打日志的位置：类名和方法名
 */
data class LogOwner(val className: String, val methodName: String) {
    override fun toString(): String = "$className.$methodName"
}
