/*
 * Receives one POST outcome: a success body, a pre-send rejection, or a transport or HTTP failure.
 */
package com.dortefen.wsplatformsdk.network.http

interface WSPRequestCallback {
    fun onSuccess(jsonData: String?)
    fun onError(errorCode: Int, errorMsg: String?)
    fun onFailure(msg: String?)
}
