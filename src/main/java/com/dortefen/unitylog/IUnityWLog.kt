/*
 * Sink contract for system-log output, receiving the message, throwable, priority, custom class,
 * method and owner.
 */
package com.dortefen.unitylog

interface IUnityWLog {
    fun toWLog(
            tag: String,
            msg: String,
            throwable: Throwable?,
            priority: Int,
            cls: Class<*>?,
            method: String,
            logOwner: LogOwner?
    )
}
