/*
 * Relays the business side's registration result to the page for the request it came from. Code 0
 * sends data with the success message. Every other code sends only the failure message.
 */
package com.dortefen.wsplatformsdk.protocol.webview

import com.dortefen.wsplatformsdk.protocol.WSPToJSProtocol

/**
 * 描述：antibotRegister的业务方回调，将结果返回给JS
 */
class AntibotRegisterCallback(
    private val jsInterface: WSPJavaScriptInterface,
    private val request: WSPBridgeRequest) : IWebCommonCallback {

    override fun callback(code: Int, data: String) {

        when (code) {

            WSPToJSProtocol.CALLBACK_OK -> { jsInterface.callbackToJS(WSPToJSProtocol.CALLBACK_OK, WSPToJSProtocol.SUCCESS_MSG, data, request) }

            else -> { jsInterface.callbackToJS(WSPToJSProtocol.CALLBACK_FAIL, WSPToJSProtocol.ERROR_MSG, request) }
        }

    }

}
