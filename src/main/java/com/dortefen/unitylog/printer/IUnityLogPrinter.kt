/*
 * Declares three print operations, each taking a tag and a message.
 */
package com.dortefen.unitylog.printer

interface IUnityLogPrinter {

    fun printDebug(tag: String, message: String)

    fun printRelease(tag: String, message: String)

    fun printWLog(tag: String, message: String)
}
