/*
 * Splits a Uri into a TransferEntity. The host becomes the platform, the three path segments
 * become type, business and key, and query parameters fill the flags and maps. A path that is not
 * exactly three segments, or a params value that fails to parse as JSON, yields null.
 */
package com.dortefen.huangye.hrouter.parser

import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.dortefen.huangye.hrouter.entity.TransferEntity

object TransferEntityParse {

    fun parseEntity(uri: Uri?,
                    requestCode: Int = -1,
                    params: MutableMap<String, String>? =null,
                    commonParams: MutableMap<String, String>? =null): TransferEntity? {

        if (uri == null) {
            return null
        }

        val transferEntity = TransferEntity()
        transferEntity.scheme = uri.scheme!!
        //host作为当前的具体平台侧
        transferEntity.platform = uri.host!!
        // A null or empty path gives null. The return inside the lambda exits parseEntity itself.
        return uri.path?.let {

            if (TextUtils.isEmpty(uri.path)) {
                return null
            }

            // "/page/detail/abc" splits into "", page, detail and abc, so size 4 means three
            // segments. A trailing slash adds an empty fifth element and is rejected.
            val paths =  it.split("/".toRegex()).toTypedArray()
            if (paths.size == 4) {
                transferEntity.type = paths[1]
                transferEntity.business =  paths[2]
                transferEntity.key =  paths[3]

                //isFinish处理
                if("true" == uri.getQueryParameter("isFinish")){
                    transferEntity.isFinish = true
                }

                //登陆处理
                val isLogin = uri.getQueryParameter("isLogin")
                val needLogin = uri.getQueryParameter("needLogin")
                if("true" == isLogin || "true" == needLogin){
                    transferEntity.isLogin = true
                }

                //埋点处理
                val abMark = uri.getQueryParameter("ABMark")
                if(!TextUtils.isEmpty(abMark)){
                    transferEntity.mark = abMark
                }

                val paramsString = uri.getQueryParameter("params")
                // Malformed JSON in params discards the whole route by returning null.
                val paramsMap = try {
                    JSON.parseObject(paramsString, HashMap::class.java)
                } catch (e: Exception) {
                    return null
                }
                paramsMap?.let {
                    //如果params存在；那么需要强制要把params的参数放进去，给后续的使用
                    transferEntity.params.putAll(paramsMap as MutableMap<String, String>)
                }
                // Caller-supplied params go in after the JSON ones, so they win on duplicate keys.
                params?.let {
                    transferEntity.params.putAll(it)
                }


                val queryParameterNames = uri.queryParameterNames
                //除params以外的query参数都放进commonParams
                for (key in queryParameterNames) {
                    if (key == "params") {
                        continue
                    }
                    val value = uri.getQueryParameter(key)
                    transferEntity.commonParams[key] = value!!
                }

                transferEntity.requestCode = requestCode
                return transferEntity
            }
            return null;
        }

    }

}
