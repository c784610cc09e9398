/*
 * Holds one process-wide networking setup and turns annotated config classes into cached
 * WBRetrofit instances. A Builder gathers timeouts, base URL, proxy, interceptors and factories,
 * and init copies them into the singleton once. init also builds or accepts an OkHttpClient and
 * checks the order of its required interceptors. createRetrofit works only after init: it maps a
 * class's canonical name to a generated creator class name, loads that class by reflection and
 * builds a Retrofit from the config it returns, caching the result per creator name. Its fallback
 * block passed to safeRun builds a plain Retrofit from the base URL and default factories instead.
 */
package com.dortefen.commoncode.network

import java.net.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class WBRetrofitManager private constructor() {

    /**
     * debuggable and loggable are read through the companion's debuggable() and loggable(), and
     * loggable can still be changed after init through the companion's setLoggable.
     */
    private var debuggable = DEFAULT_DEBUGGABLE

    private var loggable = DEFAULT_LOGGABLE

    /**
     * Set only at the end of init, after every lateinit field is assigned; createRetrofit checks
     * it before touching those fields.
     */
    private var isInitialized: AtomicBoolean = AtomicBoolean(false)

    /**
     * Timeouts are kept in milliseconds, the unit Builder.checkDuration converts to, and are only
     * applied when the manager builds its own OkHttpClient.
     */
    private var mConnectTimeOut: Long = DEFAULT_CONN_TIME_OUT

    private var mReadTimeOut: Long = DEFAULT_READ_TIME_OUT

    private var mWriteTimeOut: Long = DEFAULT_WRITE_TIME_OUT

    /**
     * Like the other lateinit fields, this is unset until init runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBaseUrl: String

    private lateinit var mOkHttpClient: OkHttpClient

    private lateinit var mExceptionHandler: IWBRetrofitExceptionHandler

    private var mProxy: Proxy? = null

    private var isRetryOnConnFailure: Boolean = DEFAULT_RETRY_ON_CONN_FAILURE

    private lateinit var mInterceptors: List<Interceptor>

    private lateinit var mNetworkInterceptors: List<Interceptor>

    private lateinit var mConverterFactories: List<Converter.Factory>

    private lateinit var mCallAdapterFactories: List<CallAdapter.Factory>

    /**
     * Maps a config class's canonical name to its creator class name, so the name is derived once
     * per class.
     */
    private val mRetrofitConfigCache = ConcurrentHashMap<String, String>()

    /**
     * Keyed by creator class name, not by config class; generateRetrofit and getRetrofitCache both
     * use that key.
     */
    private val mRetrofitCache = ConcurrentHashMap<String, WBRetrofitWrapper>()

    @Synchronized
    fun init(builder: Builder) {
        // A second init is ignored with a warning, so the first configuration stays in effect;
        // @Synchronized keeps two threads from both passing this check.
        if (isInitialized.get()) {
            WBLogger.w("WBRetrofit is already initialized: $this")
            return
        }
        debuggable = builder.debuggable
        loggable = builder.loggable
        mConnectTimeOut = builder.connectTimeOut
        mReadTimeOut = builder.readTimeOut
        mWriteTimeOut = builder.writeTimeOut
        // Builder.setBaseUrl rejects null and empty values, so null here means no base URL was
        // set.
        mBaseUrl = builder.baseUrl ?: DEFAULT_BASE_URL
        mProxy = builder.proxy
        isRetryOnConnFailure = builder.isRetryOnConnFailure
        // Copies of the builder's interceptor lists, so adding to the builder after init does not
        // change them.
        mInterceptors = builder.interceptors.toList()
        mNetworkInterceptors = builder.networkInterceptors.toList()
        // Must come after the timeout, proxy, retry and interceptor assignments above, because
        // createDefaultOkHttpClient reads those fields rather than the builder.
        mOkHttpClient = builder.okHttpClient ?: createDefaultOkHttpClient()
        mExceptionHandler = builder.exceptionHandler ?: createDefaultExceptionHandler()
        mConverterFactories = builder.converterFactories
        mCallAdapterFactories = builder.callAdapterFactories
        // Runs on both a supplied and a default client; the default one is assembled in an order
        // that passes these checks.
        checkOkHttpClientLegal(mOkHttpClient)
        isInitialized.set(true)
        WBLogger.d("init WBRetrofitManager: $this")
    }

    /**
     * Scans the client's application interceptors, which exclude network interceptors, and records
     * the last index of each of the three types. DispatchInterceptor and RestoreHeaderInterceptor
     * must both be present, with Dispatch first. CommonHeaderInterceptor may be absent, since its
     * index then stays -1 and never reaches the Dispatch index. Example: [CommonHeader, Logging,
     * Dispatch, Restore] gives 0, 2, 3 and passes; [Dispatch, CommonHeader, Restore] fails the
     * last check because 1 >= 0.
     */
    private fun checkOkHttpClientLegal(okHttpClient: OkHttpClient) {
        safeRun({
            val interceptors = okHttpClient.interceptors()
            var dispatchInterceptorIndex = -1
            var restoreHeaderInterceptorIndex = -1
            var commonHeaderInterceptorIndex = -1
            interceptors.forEachIndexed { index, interceptor ->
                when (interceptor) {
                    is WBRetrofit.DispatchInterceptor -> {
                        dispatchInterceptorIndex = index
                    }
                    is WBRetrofit.RestoreHeaderInterceptor -> {
                        restoreHeaderInterceptorIndex = index
                    }
                    is WBRetrofit.CommonHeaderInterceptor -> {
                        commonHeaderInterceptorIndex = index
                    }
                }
            }
            if (dispatchInterceptorIndex < 0) {
                throw IllegalArgumentException("[WBRetrofit.DispatchInterceptor] must be added to OkHttpClient")
            }
            if (restoreHeaderInterceptorIndex < 0) {
                throw IllegalArgumentException("[WBRetrofit.RestoreHeaderInterceptor] must be added to OkHttpClient")
            }
            if (dispatchInterceptorIndex >= restoreHeaderInterceptorIndex) {
                throw IllegalArgumentException("[WBRetrofit.DispatchInterceptor] must be added before [WBRetrofit.RestoreHeaderInterceptor]")
            }
            if (commonHeaderInterceptorIndex >= dispatchInterceptorIndex) {
                throw IllegalArgumentException("[WBRetrofit.CommonHeaderInterceptor] must be added before [WBRetrofit.DispatchInterceptor]")
            }
        }, { })
    }

    private fun createDefaultOkHttpClient(): OkHttpClient {
        WBLogger.w("No [OkHttpClient] specified, use the default OkHttpClient")
        // The millisecond values from checkDuration are applied here with TimeUnit.MILLISECONDS to
        // match.
        val builder = OkHttpClient.Builder()
            .connectTimeout(mConnectTimeOut, TimeUnit.MILLISECONDS)
            .readTimeout(mReadTimeOut, TimeUnit.MILLISECONDS)
            .writeTimeout(mWriteTimeOut, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(isRetryOnConnFailure)
            .proxy(mProxy)

        // Application interceptors run in the order added: CommonHeader, then the caller's
        // interceptors, then Dispatch, GZip and RestoreHeader, which is the order
        // checkOkHttpClientLegal requires.
        builder.addInterceptor(WBRetrofit.CommonHeaderInterceptor())
        mInterceptors.forEach { interceptor ->
            builder.addInterceptor(interceptor)
        }
        builder.addInterceptor(WBRetrofit.DispatchInterceptor())
        builder.addInterceptor(WBRetrofit.GZipInterceptor())
        builder.addInterceptor(WBRetrofit.RestoreHeaderInterceptor())
        // Network interceptors go in a separate list that checkOkHttpClientLegal does not inspect.
        mNetworkInterceptors.forEach { interceptor ->
            builder.addNetworkInterceptor(interceptor)
        }
        return builder.build()
    }

    /**
     * Returns the list held by the builder passed to init, not a copy; generateRetrofitWrapper
     * uses each config's own factories instead.
     */
    internal fun getConverterFactories(): List<Converter.Factory> {
        return mConverterFactories
    }

    internal fun getCallAdapterFactories(): List<CallAdapter.Factory> {
        return mCallAdapterFactories
    }

    /**
     * Used only when the builder had no handler, and the result is what the companion's
     * exceptionHandler() returns.
     */
    private fun createDefaultExceptionHandler(): IWBRetrofitExceptionHandler {
        WBLogger.w("No [IWBRetrofitExceptionHandler] specified, use the default WBDefaultExceptionHandler")
        return WBDefaultExceptionHandler()
    }

    /**
     * Resolves a config class to its WBRetrofit in two lookups: canonical name to creator class
     * name, then creator class name to a cached wrapper, building and storing a new wrapper on a
     * miss. The annotation is named in full because the WBRetrofit class shares its simple name.
     * Local and anonymous classes have no canonical name, so they throw.
     */
    internal fun generateRetrofit(clazz: Class<*>): WBRetrofit {
        val retrofitAnnotation = clazz.getAnnotation(com.dortefen.commoncode.network.annotation.WBRetrofit::class.java)
            ?: throw IllegalArgumentException("$clazz: [@WBRetrofit] annotation must be added")
        val className = clazz.canonicalName
            ?: throw IllegalArgumentException("$clazz: failed to get [Class.canonicalName]")
        if (!mRetrofitConfigCache.containsKey(className)) {
            // The creator class name must match the generated class exactly. For a canonical name
            // whose hashCode is -12345 the id is "W12345", giving
            // "com.dortefen.commoncode.network.retrofit.WBRetrofitCreatorWW12345"; for 12345 it gives
            // "...WBRetrofitCreatorW12345".
            val retrofitCreatorClassName = "$RETROFIT_PACKAGE_NAME.$RETROFIT_CREATOR_CLASS_PREFIX$SEPARATOR${className.createCreatorUniqueId()}"
            mRetrofitConfigCache[className] = retrofitCreatorClassName
            WBLogger.d("$clazz: [IWBRetrofitCreator] class is $retrofitCreatorClassName")
        }

        val retrofitCreatorName = mRetrofitConfigCache[className]
        if (retrofitCreatorName.isNullOrEmpty()) {
            throw IllegalArgumentException("$clazz: failed to get WBRetrofitCreator class name")
        }
        val retrofitWrapper = mRetrofitCache[retrofitCreatorName]
        if (retrofitWrapper != null) {
            WBLogger.d("$clazz: get WBRetrofit from cache：${retrofitWrapper.wbRetrofit}")
            return retrofitWrapper.wbRetrofit
        }
        val newRetrofitWrapper = generateRetrofitWrapper(retrofitCreatorName)
        // Stored under the creator name, the same key getRetrofitCache takes.
        mRetrofitCache[retrofitCreatorName] = newRetrofitWrapper
        return newRetrofitWrapper.wbRetrofit
    }

    /**
     * Loads the creator class by name and calls its no-argument constructor, then builds a
     * Retrofit whose call factory wraps the shared OkHttpClient together with the creator name. A
     * ClassNotFoundException is rethrown with a hint about the annotation processor setup; other
     * reflection errors and a failed cast to IWBRetrofitCreator propagate unchanged.
     */
    private fun generateRetrofitWrapper(retrofitCreatorName: String): WBRetrofitWrapper {
        val wbRetrofitCreator = try {
            Class.forName(retrofitCreatorName).newInstance() as IWBRetrofitCreator
        } catch (e: ClassNotFoundException) {
            throw ClassNotFoundException("${e.message ?: ""}\nCreate WBRetrofitCreator failed. Please check if kapt or apt configuration has been added in build.gradle")
        }

        val wbRetrofitConfig = wbRetrofitCreator.createRetrofitConfig()
        // An empty baseUrl in the config falls back to the manager's base URL.
        val baseUrl = if (wbRetrofitConfig.baseUrl.isEmpty()) mBaseUrl else wbRetrofitConfig.baseUrl
        WBLogger.i("WBRetrofitConfig is ${wbRetrofitConfig.javaClass.name}, baseUrl = $baseUrl")

        val retrofitBuilder = Retrofit.Builder()
            .callFactory(WBRetrofitCallFactory(retrofitCreatorName, mOkHttpClient))
            .baseUrl(baseUrl)

        // Only the config's own factories are added, in list order, which is the order Retrofit
        // consults them.
        wbRetrofitConfig.converterFactories.forEach { converterFactory ->
            retrofitBuilder.addConverterFactory(converterFactory)
        }
        wbRetrofitConfig.callAdapterFactories.forEach { callAdapterFactory ->
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory)
        }

        val retrofit = retrofitBuilder.build()
        val wbRetrofit = WBRetrofit(retrofit)
        return WBRetrofitWrapper(wbRetrofitConfig, wbRetrofit)
    }

    /**
     * 无任何配置的 WBRetrofit
     */
    internal fun createDefaultWBRetrofit(): WBRetrofit {
        // No call factory is set, so Retrofit creates its own OkHttpClient, and the manager's
        // interceptors, timeouts and proxy do not apply to calls made through it.
        val builder = Retrofit.Builder()
        builder.baseUrl(mBaseUrl)
        builder.converterFactories().addAll(WBRetrofitConfig.createDefaultConverterFactories())
        builder.callAdapterFactories().addAll(WBRetrofitConfig.createDefaultCallAdapterFactories())
        val retrofit = builder.build()
        return WBRetrofit(retrofit)
    }

    /**
     * Takes a creator class name as stored by generateRetrofit, and returns null until that
     * creator's wrapper has been built.
     */
    internal fun getRetrofitCache(tradeLine: String): WBRetrofitWrapper? {
        return mRetrofitCache[tradeLine]
    }

    /**
     * Makes the hashCode usable inside a class name by replacing the minus sign with SEPARATOR.
     */
    private fun String.createCreatorUniqueId(): String {
        return hashCode().toString()
            .replace("-", SEPARATOR)
    }

    /**
     * Collects settings for init; setters return the builder for chaining, and each value keeps
     * its default until set.
     */
    class Builder {

        internal var debuggable: Boolean = DEFAULT_DEBUGGABLE

        internal var loggable: Boolean = DEFAULT_LOGGABLE

        internal var connectTimeOut = DEFAULT_CONN_TIME_OUT

        internal var readTimeOut = DEFAULT_READ_TIME_OUT

        internal var writeTimeOut = DEFAULT_WRITE_TIME_OUT

        internal var baseUrl: String? = null

        internal var proxy: Proxy? = null

        internal var isRetryOnConnFailure = DEFAULT_RETRY_ON_CONN_FAILURE

        /**
         * Nulls passed to addInterceptor and addNetworkInterceptor are skipped.
         */
        internal val interceptors = mutableListOf<Interceptor>()

        internal val networkInterceptors = mutableListOf<Interceptor>()

        /**
         * setConverterFactories and setCallAdapterFactories append to these lists, so calling
         * either twice keeps both sets.
         */
        internal val converterFactories = mutableListOf<Converter.Factory>()

        internal val callAdapterFactories = mutableListOf<CallAdapter.Factory>()

        internal var okHttpClient: OkHttpClient? = null

        internal var exceptionHandler: IWBRetrofitExceptionHandler? = null

        fun setDebuggable(debuggable: Boolean): Builder {
            this.debuggable = debuggable
            return this
        }

        fun setLoggable(loggable: Boolean): Builder {
            this.loggable = loggable
            return this
        }

        fun setConnectTimeOut(timeout: Long, unit: TimeUnit): Builder {
            this.connectTimeOut = checkDuration("connectTimeOut", timeout, unit)
            return this
        }

        fun setReadTimeOut(timeout: Long, unit: TimeUnit): Builder {
            this.readTimeOut = checkDuration("readTimeOut", timeout, unit)
            return this
        }

        fun setWriteTimeOut(timeout: Long, unit: TimeUnit): Builder {
            this.writeTimeOut = checkDuration("writeTimeOut", timeout, unit)
            return this
        }

        fun setBaseUrl(baseUrl: String?): Builder {
            if (baseUrl.isNullOrEmpty()) {
                throw IllegalArgumentException("baseUrl cannot be empty")
            }
            this.baseUrl = baseUrl
            return this
        }

        fun setProxy(proxy: Proxy?): Builder {
            this.proxy = proxy
            return this
        }

        fun setRetryOnConnectionFailure(retry: Boolean): Builder {
            this.isRetryOnConnFailure = retry
            return this
        }

        fun addInterceptor(interceptor: Interceptor?): Builder {
            if (interceptor != null) {
                interceptors.add(interceptor)
            }
            return this
        }

        fun addNetworkInterceptor(interceptor: Interceptor?): Builder {
            if (interceptor != null) {
                networkInterceptors.add(interceptor)
            }
            return this
        }

        /**
         * A client set here must already contain the required interceptors in the order
         * checkOkHttpClientLegal checks; the builder's timeouts, proxy, retry flag and
         * interceptors are not applied to it.
         */
        fun setOkHttpClient(okHttpClient: OkHttpClient?): Builder {
            this.okHttpClient = okHttpClient
            return this
        }

        fun setExceptionHandler(handler: IWBRetrofitExceptionHandler?): Builder {
            this.exceptionHandler = handler
            return this
        }

        fun setConverterFactories(convertersFactories: List<Converter.Factory>?): Builder {
            if (convertersFactories != null) {
                this.converterFactories.addAll(convertersFactories)
            }
            return this
        }

        fun setCallAdapterFactories(callAdapterFactories: List<CallAdapter.Factory>?): Builder {
            if (callAdapterFactories != null) {
                this.callAdapterFactories.addAll(callAdapterFactories)
            }
            return this
        }

        /**
         * Converts to milliseconds and rejects negatives, results above Int.MAX_VALUE and positive
         * durations that truncate to zero. Example: 25 days is 2,160,000,000 ms, above
         * 2,147,483,647, so it throws; 500 microseconds becomes 0 ms while positive, so it throws
         * too; zero in any unit is accepted.
         */
        private fun checkDuration(name: String, duration: Long, unit: TimeUnit?): Long {
            if (duration < 0) {
                throw IllegalArgumentException("$name < 0")
            }
            if (unit == null) {
                throw NullPointerException("unit == null")
            }
            val millis = unit.toMillis(duration)
            if (millis > Int.MAX_VALUE) {
                throw IllegalArgumentException("$name too large.")
            }
            if (millis == 0L && duration > 0) {
                throw IllegalArgumentException("$name too small.")
            }
            return millis
        }
    }

    companion object {

        private const val DEFAULT_BASE_URL: String = "https://app.58.com"

        /**
         * 30,000 ms each, in the same unit the builder stores.
         */
        private const val DEFAULT_CONN_TIME_OUT: Long = 30 * 1000
        private const val DEFAULT_READ_TIME_OUT: Long = 30 * 1000
        private const val DEFAULT_WRITE_TIME_OUT: Long = 30 * 1000

        private const val DEFAULT_DEBUGGABLE: Boolean = false
        private const val DEFAULT_LOGGABLE: Boolean = false

        private const val DEFAULT_RETRY_ON_CONN_FAILURE: Boolean = true

        /**
         * These three constants, with the hash fragment, make up the creator class name built in
         * generateRetrofit.
         */
        private const val RETROFIT_PACKAGE_NAME = "com.dortefen.commoncode.network.retrofit"
        private const val RETROFIT_CREATOR_CLASS_PREFIX = "WBRetrofitCreator"
        private const val SEPARATOR = "W"

        const val HEADER_TRADE_LINE = "#Tradeline-Type"

        @JvmStatic
        val instance: WBRetrofitManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WBRetrofitManager()
        }

        @JvmStatic
        fun setLoggable(loggable: Boolean) {
            instance.loggable = loggable
        }

        internal fun debuggable(): Boolean = instance.debuggable

        internal fun loggable(): Boolean = instance.loggable

        /**
         * Reading this before init throws, since mExceptionHandler is lateinit.
         */
        internal fun exceptionHandler(): IWBRetrofitExceptionHandler {
            return instance.mExceptionHandler
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun createRetrofit(clazz: Class<out WBRetrofitConfig>): WBRetrofit {
            if (!instance.isInitialized.get()) {
                throw IllegalArgumentException("$clazz: [WBRetrofitManager] has not been initialized")
            }
            return safeRun({
                instance.generateRetrofit(clazz)
            }, {
                WBLogger.w("Failed to create WBRetrofit, create the default WBRetrofit")
                instance.createDefaultWBRetrofit()
            }) as WBRetrofit
        }
    }
}
