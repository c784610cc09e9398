/*
 * Callback contract receiving a tag, formatted message, optional throwable and owner.
 */
package com.dortefen.unitylog

interface IUnityFlipper {

    fun toFlipper(
            tag: String,
            msg: String,
            throwable: Throwable?,
            logOwner: LogOwner? = null
    )
}
