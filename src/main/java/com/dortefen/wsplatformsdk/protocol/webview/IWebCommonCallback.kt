/*
 * In the implementations shown, code 0 means success and data reaches the page.
 */
package com.dortefen.wsplatformsdk.protocol.webview

interface IWebCommonCallback {
    /**
     * 描述：提供SDK业务方回调接口的执行方式
     */
    fun callback(code: Int, data: String)
}
