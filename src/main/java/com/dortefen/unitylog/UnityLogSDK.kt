/*
 * Process-wide singleton holding the logging configuration and per-module state. init copies a
 * Config's publish flag and implementations only once. getHook lazily creates one Hooks object per
 * key, and a map of per-key switches answers isLoggable, which defaults to true.
 */
package com.dortefen.unitylog

import android.content.Context
import com.dortefen.unitylog.hooks.Hooks
import com.dortefen.unitylog.printer.IUnityLogPrinter
import kotlin.jvm.JvmStatic

object UnityLogSDK {

    private const val DEFAULT_PRIMARY_TAG = "UnityLogSDK"

    @Volatile
    var isInit: Boolean = false

    internal var unityFlipper: IUnityFlipper? = null

    internal var unityLogPrinter: IUnityLogPrinter? = null

    internal var unityWLog: IUnityWLog? = null

    /**
     * Starts true, so before init runs logOwner is never resolved; Config itself defaults this
     * flag to false.
     */
    var isPublishPackage = true

    private val hookObjects = HashMap<String, Hooks>()

    private val unityLoggable: MutableMap<String, Boolean> = mutableMapOf()

    @JvmStatic
    fun init(context: Context, config: Config) = this.apply {
        // Later calls return at once and leave the first configuration in place.
        if (isInit) return@apply
        isPublishPackage = config.isPublishPackage
        unityFlipper = config.unityFlipper
        unityWLog = config.unityWLog

        // Set last, after the config fields have been copied.
        isInit = true
    }

    /**
     * Entries are held for the life of the process, so registered functions keep applying. Any
     * exception yields null.
     */
    internal fun getHook(logKey: String): Hooks? {
        return try {
            // Returns the stored instance when present, so calling getHook("pay") twice yields the
            // same Hooks, and registrations for a key accumulate on it.
            hookObjects[logKey]?.let {
                return it
            }
            val hooks = Hooks()
            hookObjects[logKey] = hooks
            hooks
        } catch (e: Exception) {
            null
        }
    }

    internal fun getHooks(): HashMap<String, Hooks> = hookObjects

    internal fun setLoggable(logUniqueKey: String, loggable: Boolean) {
        unityLoggable[logUniqueKey] = loggable
    }

    internal fun isLoggable(primaryTag: String): Boolean {
        // Keys never set count as loggable: after setLoggable("pay", false), isLoggable("pay") is
        // false while isLoggable("shop") is true.
        return unityLoggable[primaryTag] ?: true
    }

    class Config {
        var isPublishPackage: Boolean = false
            private set

        var unityFlipper: IUnityFlipper? = null

        var unityWLog: IUnityWLog? = null

        /**
         * The only way to change isPublishPackage, since its setter is private; each Config method
         * returns this for chaining.
         */
        fun isPublishPackage(isPublishPackage: Boolean): Config {
            this.isPublishPackage = isPublishPackage
            return this
        }

        fun setUnityFlipperImpl(unifyFlipper: IUnityFlipper): Config {
            this.unityFlipper = unifyFlipper
            return this
        }

        fun setUnityWLogImpl(unifyWLog: IUnityWLog): Config {
            this.unityWLog = unifyWLog
            return this
        }
    }
}
