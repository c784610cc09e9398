/*
 * Receives a result code, a message, and metaInfos, which is empty on failure.
 */
package com.dortefen.certify.logic.face.aliface

/**
 * 支付宝人脸识别MetaInfos回调监听
 */
interface DirectAliFaceGetMetaInfosCallback {
    fun resultCallback(code:Int, message:String?, metaInfos:String?)
}
