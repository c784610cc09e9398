/*
 * Posted to the WebView so that run reshapes the reply JSON into the page format and evaluates the
 * page callback script.
 */
package com.dortefen.wsplatformsdk.protocol.webview

import org.json.JSONObject

/**
 * 描述：补充公用参数后，在主线程中将结果回调给JS
 */
internal class CallbackRunnable(
    private val jsInterface: WSPJsInterface,
    private val respJson: JSONObject,
    private val bridgeRequest: WSPBridgeRequest): Runnable {

    override fun run() {
        jsInterface.callbackJSInMainThread(jsInterface.addOtherParams(respJson, bridgeRequest), bridgeRequest)
    }

}
