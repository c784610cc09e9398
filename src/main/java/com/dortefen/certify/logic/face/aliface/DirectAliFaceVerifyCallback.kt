/*
 * Receives the verification code and reason; -127 means camera permission was not granted.
 */
package com.dortefen.certify.logic.face.aliface

/**
 * 支付宝人脸Veify回调监听
 */
interface DirectAliFaceVerifyCallback {
    fun resultCallback(code:Int, reason:String?)
}
