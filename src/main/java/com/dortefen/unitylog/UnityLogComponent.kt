/*
 * Base class that each module extends so that its logs go through a shared pool of builders keyed
 * by its moduleName. On construction it registers the module's string-transform hooks with the
 * SDK's Hooks object for that key. Each logging method then takes a pooled IUnityLog for the key,
 * chains a tag, an owner, payload lambdas and target steps onto it, and ends with message().
 * setLoggable stores a per-module switch in the SDK. Most methods also attach the calling class
 * and method, which are found by walking the current thread's stack.
 */
package com.dortefen.unitylog

/**
 * 各个业务线需要集成这个类，该方法自动注册了Hook
 * 1. 注册HookAllLog
 * 2. 注册HookLogWithTag
 */
abstract class UnityLogComponent : ISimpleLog {

    /**
     * Each entry transforms a log string; a null list registers nothing, and every entry is
     * registered under moduleName without a tag key.
     */
    abstract val hookAllLogImpl: List<String.() -> String>?

    abstract val hookLogWithTagImpl: Map<String, String.() -> String>?

    private val uniqueKey: String
        get() = moduleName

    /**
     * Used as the key for hooks, the loggable switch and the builder pool, so two components with
     * the same moduleName share all three.
     */
    abstract val moduleName: String

    init {
        // Registration happens once, when the component is constructed.
        hooks()
    }

    /**
     * If getHook returns null, the safe call skips each register call, so that component simply
     * has no hooks.
     */
    private fun hooks() {
        hookAllLogImpl?.let {
            it.forEach { hook ->
                UnityLogSDK.getHook(uniqueKey)?.register(hook)
            }
        }

        hookLogWithTagImpl?.let {
            // The map key is the tag the hook is registered under, e.g. the entry ("net", fn)
            // becomes register("net", fn).
            it.forEach { (primaryKey, hook) ->
                UnityLogSDK.getHook(uniqueKey)?.register(primaryKey, hook)
            }
        }
    }

    /**
     * Stores the flag under moduleName; until this is called, the SDK treats the module as
     * loggable.
     */
    fun setLoggable(loggable: Boolean) {
        UnityLogSDK.setLoggable(uniqueKey, loggable)
    }

    /**
     * Takes a builder from the pool for moduleName; the cast throws ClassCastException if the
     * pooled object is not an IUnityLog.
     */
    fun obtain(): IUnityLog = RecycleLogPool.obtain(uniqueKey) as IUnityLog

    // Finds the first caller frame outside this class; not resolved for publish packages
    private val logOwner: LogOwner?
        get() = kotlin.run {
            // Publish packages skip the stack walk entirely, so every log there carries a null
            // owner.
            if (UnityLogSDK.isPublishPackage) {
                return@run null
            }
            // index is incremented before the check, so inside the loop stack[index] is the frame
            // after it, the one that called it.
            var index = 0
            val stack = Thread.currentThread().stackTrace
            // Stops at the first frame whose class name contains this class's name while the next
            // frame's does not: for frames Thread.getStackTrace, UnityLogComponent.getLogOwner,
            // UnityLogComponent.d, Caller.run, the match is d and the owner is Caller.run. index <
            // stack.size keeps the last frame from reading past the end.
            stack.forEach {
                index++
                if (it.className.contains(UnityLogComponent::class.java.name) && index < stack.size && stack[index].className.contains(
                        UnityLogComponent::class.java.name
                    ).not()
                ) {
                    return@run LogOwner(stack[index].className, stack[index].methodName)
                }
            }
            // Null when no frame qualifies.
            null
        }

    override fun d(onDebug: (() -> String)?) {
        // The getter walks the stack again on every call, so the owner is the code that called d.
        obtain().onDebug(onDebug).setLogOwner(logOwner).message()
    }

    override fun d(tag: String?, onDebug: (() -> String)?) {
        obtain().tag(tag).setLogOwner(logOwner).onDebug(onDebug).message()
    }

    /**
     * When onRelease is true the chain gains an onRelease() step; when false the builder passes
     * through unchanged.
     */
    override fun multiEvnMessage(
        tag: String?,
        message: String?,
        onDebug: (() -> String)?,
        onRelease: Boolean
    ) {
        obtain().tag(tag).setLogOwner(logOwner).onDebug(onDebug)
            .let { if (onRelease) it.onRelease() else it }.message(message)
    }

    /**
     * Adds a separate wLog payload next to the debug one, with no release step.
     */
    override fun multiEvnMessage(
        tag: String?,
        message: String?,
        onDebug: (() -> String)?,
        onWlog: (() -> String)?
    ) {
        obtain().tag(tag).setLogOwner(logOwner).onDebug(onDebug).onWLog(onWlog).message(message)
    }

    /**
     * Combines the two overloads above: debug and wLog payloads plus an optional release step.
     */
    override fun multiEvnMessage(
        tag: String?,
        message: String?,
        onDebug: (() -> String)?,
        onRelease: Boolean,
        onWlog: (() -> String)?
    ) {
        obtain().tag(tag).setLogOwner(logOwner).onDebug(onDebug).onWLog(onWlog)
            .let { if (onRelease) it.onRelease() else it }.message(message)
    }

    /**
     * The throwable variants attach no log owner; the exception is wrapped in a lambda that
     * returns it.
     */
    override fun throwable(e: Throwable) {
        obtain().throwable { e }.message()
    }

    override fun throwableWithTag(tag: String?, e: Throwable) {
        obtain().tag(tag).throwable { e }.message()
    }

    override fun throwable(tag: String?, message: String?, e: Throwable) {
        obtain().tag(tag).throwable { e }.message(message)
    }

    override fun throwable(message: String?, e: Throwable) {
        obtain().throwable { e }.message(message)
    }

    /**
     * wLog payload only; no debug or release step is chained.
     */
    override fun wLog(tag: String?, params: (() -> String)?) {
        obtain().setLogOwner(logOwner).tag(tag).onWLog(params).message()
    }

    override fun wLog(params: (() -> String)?) {
        obtain().setLogOwner(logOwner).onWLog(params).message()
    }

    /**
     * Release only; the text goes to message() rather than through a lambda.
     */
    override fun release(tag: String?, message: String?) {
        obtain().setLogOwner(logOwner).tag(tag).onRelease().message(message)
    }

    override fun release(message: String?) {
        obtain().setLogOwner(logOwner).onRelease().message(message)
    }

    /**
     * The same params lambda feeds both the wLog and debug steps, then release is added.
     */
    override fun logAllPlatform(tag: String?, message: String?, params: (() -> String)?) {
        obtain().setLogOwner(logOwner).tag(tag).onWLog(params).onDebug(params).onRelease()
            .message(message)
    }

    override fun logAllPlatform(
        tag: String?,
        message: String?,
        debugParams: (() -> String)?,
        wLogParams: (() -> String)?
    ) {
        obtain().setLogOwner(logOwner).tag(tag).onWLog(wLogParams).onDebug(debugParams).onRelease()
            .message(message)
    }

    override fun logAllPlatform(message: String?, params: (() -> String)?) {
        obtain().setLogOwner(logOwner).onWLog(params).onDebug(params).onRelease().message(message)
    }

    override fun logAllPlatform(
        message: String?,
        debugParams: (() -> String)?,
        wLogParams: (() -> String)?
    ) {
        obtain().setLogOwner(logOwner).onWLog(wLogParams).onDebug(debugParams).onRelease()
            .message(message)
    }

    /**
     * onWLog() and onDebug() get no payload, so only the message text is carried to all three
     * targets.
     */
    override fun logAllPlatform(message: String?) {
        obtain().setLogOwner(logOwner).onWLog().onDebug().onRelease().message(message)
    }

    override fun logAllPlatform(tag: String?, message: String?) {
        obtain().setLogOwner(logOwner).tag(tag).onWLog().onDebug().onRelease().message(message)
    }

    /**
     * Debug and wLog only, without a release step.
     */
    override fun logDebugWLog(tag: String?, params: (() -> String)?) {
        obtain().setLogOwner(logOwner).tag(tag).onWLog(params).onDebug(params).message()
    }

    override fun logDebugWLog(debugParams: (() -> String)?, wLogParams: (() -> String)?) {
        obtain().setLogOwner(logOwner).onWLog(wLogParams).onDebug(debugParams).message()
    }

    override fun logDebugWLog(
        tag: String?,
        debugParams: (() -> String)?,
        wLogParams: (() -> String)?
    ) {
        obtain().setLogOwner(logOwner).tag(tag).onWLog(wLogParams).onDebug(debugParams).message()
    }

    override fun logDebugWLog(params: (() -> String)?) {
        obtain().setLogOwner(logOwner).onWLog(params).onDebug(params).message()
    }

    /**
     * Release plus debug, with no wLog step.
     */
    override fun logDebugRelease(tag: String?, message: String?, params: (() -> String)?) {
        obtain().setLogOwner(logOwner).tag(tag).onRelease().onDebug(params).message(message)
    }

    override fun logDebugRelease(message: String?, params: (() -> String)?) {
        obtain().setLogOwner(logOwner).onRelease().onDebug(params).message(message)
    }

    override fun logDebugRelease(message: String?) {
        obtain().setLogOwner(logOwner).onRelease().onDebug().message(message)
    }

    override fun logDebugRelease(tag: String?, message: String?) {
        obtain().setLogOwner(logOwner).tag(tag).onRelease().onDebug().message(message)
    }

    /**
     * Release plus wLog, with no debug step.
     */
    override fun logReleaseWLog(tag: String?, message: String?, params: (() -> String)?) {
        obtain().setLogOwner(logOwner).tag(tag).onWLog(params).onRelease().message(message)
    }

    override fun logReleaseWLog(message: String?, params: (() -> String)?) {
        obtain().setLogOwner(logOwner).onWLog(params).onRelease().message(message)
    }

    override fun logReleaseWLog(message: String?) {
        obtain().setLogOwner(logOwner).onWLog().onRelease().message(message)
    }

    override fun logReleaseWLog(tag: String?, message: String?) {
        obtain().setLogOwner(logOwner).tag(tag).onWLog().onRelease().message(message)
    }

}
