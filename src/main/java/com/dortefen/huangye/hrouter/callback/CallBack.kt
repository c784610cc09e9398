/*
 * Lets a handler pass a result, possibly null, back to the caller.
 */
package com.dortefen.huangye.hrouter.callback

interface CallBack {
    fun onResult(result: Any?)
}
