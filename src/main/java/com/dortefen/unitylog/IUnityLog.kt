package com.dortefen.unitylog

/**
 * Builder chain that ends in message(). That call writes the log, then resets the instance and
 * returns it to the pool, so the builder must not be used again afterwards.
 */
interface IUnityLog {

    /**
     * set unique tag
     */
    fun tag(tag: String? = ""): IUnityLog

    /**
     * message
     */
    fun message(message: String? = "")

    /**
     * call the change method that must be executed
     */
    fun message()

    /**
     * exception information lambda
     */
    fun throwable(throwable: (() -> Throwable?)?): IUnityLog

    /**
     * debug message lambda
     * eg{"key1": value1}
     */
    fun onDebug(params: (() -> String)? = null): IUnityLog

    /**
     * system log message lambda
     * eg{"key1": value1}
     */
    fun onWLog(params: (() -> String)? = null): IUnityLog

    /**
     * Set Log priority
     */
    fun setWLogPriority(priority: Int): IUnityLog

    /**
     * custom log class
     */
    fun setClass(cls: Class<*>?): IUnityLog

    /**
     * custom log method
     */
    fun setMethod(method: String): IUnityLog

    /**
     * enable release output
     * The system log automatically obtains exceptions, and
     * no need to pass them
     * The log printed online can only obtain the message  and tag data
     */
    fun onRelease(): IUnityLog

    /**
     * log's owner information
     */
    fun setLogOwner(logOwner: LogOwner?): IUnityLog
}
