/*
 * A pooled, chainable log request: callers set the tag, message, lambdas and output flags, and
 * calling message() emits the log and hands the instance back to RecycleLogPool, which resets it.
 * Debug and release output depend on UnityLogSDK.isLoggable and isPublishPackage, while system-log
 * output depends only on onWLog. The next field links instances inside the pool.
 */
package com.dortefen.unitylog

import android.util.Log

internal class RecycleLog(var uniqueKey: String) : IUnityLog {
    var tag: String = ""
        private set
    var message: String = ""
        private set
    /**
     * The lambdas are evaluated only when a line is formatted, so parameter text is built only for
     * logs that actually print.
     */
    var throwable: () -> Throwable? = { null }
    var debugParams: () -> String = { "" }
        private set
    var wLogParams: () -> String = { "" }
        private set

    /**
     * Stays -1 unless setWLogPriority is called, and is passed unchanged to toWLog.
     */
    private var wLogPriority = -1

    private var cls: Class<*>? = null
    var method: String = ""
        private set

    private var onDebug = false

    private var onWLog = false

    private var onRelease = false

    private var logOwner: LogOwner? = null

    //链表指针
    var next: RecycleLog? = null

    val className: String?
        get() = cls?.canonicalName

    val lowOwner: LogOwner?
        get() = logOwner

    fun debugParamsText(): String {
        return debugParams()
    }

    fun wLogParamsText(): String {
        return try {
            wLogParams()
        } catch (e: Exception) {
            return ""
        }
    }

    //region: log interface
    override fun tag(tag: String?): IUnityLog {
        // A null or empty tag keeps the current tag, which is empty after reset.
        if (!tag.isNullOrEmpty()) {
            this.tag = tag
        }
        return this
    }

    override fun message(message: String?) {

        if (!message.isNullOrEmpty()) {
            this.message = message
        }

        this.onDebug = true
        check()
        // callLog must run before recycle, because recycle resets every field. After this returns,
        // the instance may already have been handed to another caller, so the builder must not be
        // used again.
        callLog()
        RecycleLogPool.recycle(this)
    }

    override fun message() {
        this.onDebug = true
        check()
        callLog()
        RecycleLogPool.recycle(this)
    }

    override fun throwable(throwable: (() -> Throwable?)?): IUnityLog {
        // Supplying a throwable also enables debug output.
        this.onDebug = true
        throwable?.run {
            this@RecycleLog.throwable = this
        }
        return this
    }

    override fun onDebug(params: (() -> String)?): IUnityLog {
        this.onDebug = true
        params?.run { debugParams = this }
        return this
    }

    override fun onWLog(params: (() -> String)?): IUnityLog {
        this.onWLog = true
        params?.run { wLogParams = this }
        return this
    }

    override fun setWLogPriority(priority: Int): IUnityLog {
        this.wLogPriority = priority
        return this
    }

    override fun setClass(cls: Class<*>?): IUnityLog {
        this.cls = cls
        return this
    }

    override fun setMethod(method: String): IUnityLog {
        this.method = method
        return this
    }

    override fun onRelease(): IUnityLog {
        this.onRelease = true
        return this
    }

    override fun setLogOwner(logOwner: LogOwner?): IUnityLog {
        logOwner?.run { this@RecycleLog.logOwner = logOwner }
        return this
    }

    private fun callLog() {

        // In publish builds only onRelease logs print here, to stdout and the printer with the key
        // prefixed; for example, key app and tag t give app[t] msg{...}. In other builds only
        // onDebug logs print.
        if (UnityLogSDK.isLoggable(uniqueKey)) {
            if (UnityLogSDK.isPublishPackage) {
                if (onRelease) {
                    val releaseLog = LogGeneratorUtils.makeReleaseMessage(this)
                    val message = "$uniqueKey$releaseLog"
                    println(message)
                    UnityLogSDK.unityLogPrinter?.printRelease(uniqueKey, message)
                }
            } else {
                if (onDebug) {
                    val message = LogGeneratorUtils.makeDebugMessage(this)
                    Log.i(uniqueKey, message)
                    UnityLogSDK.unityLogPrinter?.printDebug(uniqueKey, message)
                    // A throwable lambda that throws is passed on as null instead of aborting the
                    // call.
                    UnityLogSDK.unityFlipper?.toFlipper(uniqueKey, message, throwable = try { throwable() } catch (e: Exception) { null })
                }
            }
        }

        // System-log output sits outside the isLoggable check, so it runs whenever onWLog is set.
        if (onWLog) {
            val message = LogGeneratorUtils.makeWLogMessage(this)
            UnityLogSDK.unityWLog?.
            toWLog(uniqueKey, message, throwable = try { throwable() } catch (e: Exception) { null }, priority = wLogPriority
                    , cls = cls, method = method, logOwner = null)
            UnityLogSDK.unityLogPrinter?.printWLog(uniqueKey, message)
        }
    }

    private fun check(): Boolean {
        if (!onDebug && !onWLog && !onRelease) {
            invalid("Please select at least one output level, eg: debug、wlog、release")
            return false
        }
        return true
    }

    //endregion

    //region: private
    private fun invalid(message: String) {
        if (UnityLogSDK.isPublishPackage) {
            Log.e("UnityLog", message)
        } else {
            throw IllegalArgumentException(message)
        }
    }

    // endregion
    internal fun reset() {
        // Restores every per-request field to its initial value; uniqueKey and next are left for
        // RecycleLogPool to set.
        tag = ""
        message = ""
        throwable = { null }
        debugParams = { "" }
        wLogParams = { "" }
        onDebug = false
        onWLog = false
        onRelease = false
        logOwner = null
        wLogPriority = -1
        cls = null
        method = ""
    }

}
