/*
 * Declares a logging interface whose overloads differ in two ways: which outputs the method name
 * pairs (debug, release or wLog), and whether a tag, a message, lambdas or a Throwable is passed.
 * Every parameter except throwable defaults to null or false, so callers give only what they need.
 */
package com.dortefen.unitylog

interface ISimpleLog {
    /**
     * Content is taken as a () -> String lambda, so an implementation can skip building the string
     * when that output is off.
     */
    fun d(tag: String? = null, onDebug: (() -> String)? = null)

    fun d(onDebug: (() -> String)? = null)

    fun wLog(tag: String? = null, params: (() -> String)? = null)

    fun wLog(params: (() -> String)? = null)

    fun release(message: String? = null)

    fun release(tag: String? = null, message: String? = null)

    fun logAllPlatform(message: String? = null)

    fun logAllPlatform(message: String? = null, params: (() -> String)? = null)

    /**
     * With two positional Strings, the first binds to tag; the (message, params) overload is
     * excluded because its second parameter is a lambda.
     */
    fun logAllPlatform(tag: String? = null, message: String? = null)

    fun logAllPlatform(tag: String? = null, message: String? = null, params: (() -> String)? = null)

    fun logAllPlatform(
        tag: String? = null,
        message: String? = null,
        debugParams: (() -> String)? = null,
        wLogParams: (() -> String)? = null
    )

    fun logAllPlatform(
        message: String? = null,
        debugParams: (() -> String)? = null,
        wLogParams: (() -> String)? = null
    )

    fun logDebugRelease(message: String? = null)

    fun logDebugRelease(message: String? = null, params: (() -> String)? = null)

    fun logDebugRelease(tag: String? = null, message: String? = null)

    fun logDebugRelease(tag: String? = null, message: String? = null, params: (() -> String)? = null)

    fun logDebugWLog(tag: String? = null, params: (() -> String)? = null)

    fun logDebugWLog(params: (() -> String)? = null)

    fun logDebugWLog(
        tag: String? = null,
        debugParams: (() -> String)? = null,
        wLogParams: (() -> String)? = null
    )

    fun logDebugWLog(debugParams: (() -> String)? = null, wLogParams: (() -> String)? = null)

    fun logReleaseWLog(message: String? = null)

    fun logReleaseWLog(message: String? = null, params: (() -> String)? = null)

    fun logReleaseWLog(tag: String? = null, message: String? = null)

    fun logReleaseWLog(tag: String? = null, message: String? = null, params: (() -> String)? = null)

    /**
     * A call such as throwable("x", e) binds "x" to message, which is why throwableWithTag exists
     * to pass a tag instead.
     */
    fun throwable(throwable: Throwable)

    fun throwable(message: String? = null, throwable: Throwable)

    fun throwable(tag: String? = null, message: String? = null, throwable: Throwable)

    fun throwableWithTag(tag: String? = null, throwable: Throwable)

    /**
     * 多环境发送相同的消息
     */
    fun multiEvnMessage(
        tag: String? = null,
        message: String? = null,
        onDebug: (() -> String)? = null,
        onRelease: Boolean = false
    )

    fun multiEvnMessage(
        tag: String? = null,
        message: String? = null,
        onDebug: (() -> String)? = null,
        onWlog: (() -> String)? = null
    )

    /**
     * Merges the two preceding variants: release stays a Boolean flag, while wLog content is still
     * supplied lazily.
     */
    fun multiEvnMessage(
        tag: String? = null,
        message: String? = null,
        onDebug: (() -> String)? = null,
        onRelease: Boolean = false,
        onWlog: (() -> String)? = null
    )
}
