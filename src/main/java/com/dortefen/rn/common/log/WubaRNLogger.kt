/*
 * Provides static-callable log helpers that all route through RNLogger. Each call obtains an entry
 * from RNLogger, sets a tag, attaches a message or throwable and finishes with message(). init
 * sets whether logging is enabled.
 */
package com.dortefen.rn.common.log

/**
 * WubaRN logger
 */
object WubaRNLogger {

    private const val TAG = "WubaRN"

    @JvmStatic
    fun init(isLoggable: Boolean) {
        RNLogger.setLoggable(isLoggable)
    }

    @JvmStatic
    fun d(message: String?, vararg args: Any?) {
        // The message is formatted inside the lambda passed to onDebug, not before the call.
        RNLogger.obtain().tag(TAG).onDebug { createMessage(message, *args) }.message()
    }

    @JvmStatic
    fun d(message: String?) {
        RNLogger.obtain().tag(TAG).onDebug { message ?: "" }.message()
    }

    @JvmStatic
    fun e(message: String?, vararg args: Any?) {
        // No throwable is supplied here, so the formatted message is wrapped in a new Throwable.
        RNLogger.obtain().tag(TAG).throwable { Throwable(createMessage(message, *args)) }
            .message()
    }

    @JvmStatic
    fun e(throwable: Throwable?, message: String?, vararg args: Any?) {
        RNLogger.obtain().tag(TAG).throwable { throwable }
            .message(createMessage(message, *args))
    }

    @JvmStatic
    fun e(e: Exception?) {
        RNLogger.obtain().tag(TAG).throwable { e }.message()
    }

    @JvmStatic
    fun e(throwable: Throwable?) {
        RNLogger.obtain().tag(TAG).throwable { throwable }.message()
    }

    @JvmStatic
    fun i(message: String?, vararg args: Any?) {
        // Unlike d, this formats the message eagerly and passes it straight to message.
        RNLogger.obtain().tag(TAG).message(createMessage(message, *args))
    }

    @JvmStatic
    fun w(tag: String, message: String?, vararg args: Any?) {
        // Uses the caller's tag instead of TAG, and follows the same onDebug path as d.
        RNLogger.obtain().tag(tag).onDebug { createMessage(message, *args) }.message()
    }

    @JvmStatic
    fun xml(xml: String?) {
        RNLogger.obtain().tag(TAG).onDebug { xml ?: "" }.message()
    }

    @JvmStatic
    fun json(json: String?) {
        RNLogger.obtain().tag(TAG).onDebug { json ?: "" }.message()
    }

    private fun createMessage(message: String?, vararg args: Any?): String {
        // String.format runs only when args are present, so a lone "%" in a plain message is safe.
        // For example, ("id=%d", 5) gives "id=5".
        return if (args.isEmpty()) message ?: "" else String.format(message ?: "", *args)
    }
}
