package com.dortefen.wsplatformsdk.network

import com.dortefen.wsplatformsdk.WSPCaptchaStatus
import com.dortefen.wsplatformsdk.network.http.WSPRequest
import com.dortefen.wsplatformsdk.network.http.WSPRequestBuild
import com.dortefen.wsplatformsdk.network.http.WSPRequestCallback
import com.dortefen.wsplatformsdk.utils.LogUtil

/**
 * 反爬服务接口：业务注册、校验结果提交、片段开关；路径拼在 WSPRequestConfig.getServerEnvi() 之后
 */
object WSPHttpControl {

    private const val TAG = "WSPHttpControl"
    private const val PATH_REGISTER = "antibot/register"
    private const val PATH_CHECK = "antibot/check"
    private const val PATH_SHARK = "antibot/shark"

    fun antibotRegister(verifyType: Int, sceneRange: String, serilId: String, extend: String,
                        callback: WSPRequestCallback) {
        post(PATH_REGISTER, mapOf("verifyType" to verifyType, "sceneRange" to sceneRange,
                "serilId" to serilId, "extend" to extend), callback)
    }

    fun antibotCheck(registerCn: String?, namespace: String, verifyData: String, extend: String,
                     callback: WSPRequestCallback) {
        post(PATH_CHECK, mapOf("registerCn" to (registerCn ?: ""), "namespace" to namespace,
                "verifyData" to verifyData, "extend" to extend), callback)
    }

    fun antibotShark(callback: WSPRequestCallback) {
        post(PATH_SHARK, mapOf("time" to System.currentTimeMillis()), callback)
    }

    private fun post(path: String, params: Map<String, Any>, callback: WSPRequestCallback) {
        try {
            WSPRequest().postToServer(path, WSPRequestBuild.generateRequestBody(params), callback)
        } catch (e: Exception) {
            LogUtil.e("$TAG post $path, Exception = $e")
            callback.onError(WSPCaptchaStatus.JSON_EXCEPTION.code, WSPCaptchaStatus.JSON_EXCEPTION.msg)
        }
    }
}
