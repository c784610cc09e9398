/*
 * Provides two face verification entry points that report through callback interfaces with an
 * integer code, where 0 means success. getMetaInfos loads the dynamic face component, initializes
 * it and returns its metaInfos string. aliFaceVerify first obtains the camera permission, through
 * BusinessPermissionApply when that is enabled and otherwise through DynamicPermissionManager. It
 * then loads the component and verifies the given certifyId. In every flow, a component load must
 * report code 0 before init, metaInfos or verify is called; any other load code is passed to the
 * caller unchanged.
 */
package com.dortefen.certify.logic.face.aliface

import android.Manifest
import android.app.Activity
import android.content.Context
import com.dortefen.certify.logic.dynamic.AliFaceCallback
import com.dortefen.certify.logic.dynamic.DynamicAliFaceDispose
import com.dortefen.certify.logic.dynamic.DynamicDataCallback
import com.dortefen.dynamic.permission.DynamicPermissionManager
import com.dortefen.dynamic.permission.Permission
import com.dortefen.xxzl.common.kolkie.PermissionApplyResultCallback
import com.dortefen.xxzl.common.utils.BusinessPermissionApply

/**
 * 支付宝人脸识别直接接入工具类
 */
object DirectAliFace {
    /**
     * 获取阿里人脸识别metaInfos参数
     */
    fun getMetaInfos(context: Context, directAliFaceGetMetaInfosCallback: DirectAliFaceGetMetaInfosCallback) {
        // The load result arrives asynchronously; the caller's callback fires only from inside
        // this handler, never directly from getMetaInfos.
        DynamicAliFaceDispose.aliDynamic(context, object : DynamicDataCallback {
            override fun dynamic(code: Int, data: String?) {
                if (code == 0) {
                    if (context != null) {
                        // Initialization is called before metaInfos is read, and both use the same
                        // context that loaded the component.
                        DynamicAliFaceDispose.aliFaceInitDynamic(context)
                        var metaInfos: String = DynamicAliFaceDispose.aliFaceMetaInfos(context)
                        directAliFaceGetMetaInfosCallback.resultCallback(0, "成功", metaInfos)
                    } else {
                        directAliFaceGetMetaInfosCallback.resultCallback(-124, "context参数为空", "")
                    }
                } else {
                    // A failed load reuses its own code and data as the result, with an empty
                    // metaInfos string.
                    directAliFaceGetMetaInfosCallback.resultCallback(code, data, "")
                }
            }
        })
    }

    /**
     * 申请相机权限后发起阿里人脸认证
     */
    fun aliFaceVerify(context: Context, certifyId: String, directAliFaceVerifyCallback: DirectAliFaceVerifyCallback) {
        // Two permission paths end in the same load-then-verify flow. Both report a denial as
        // -127, and a cancel of the rationale dialog is reported the same way.
        if (BusinessPermissionApply.permissionApplyEnabled()) {
            // The wrapper holds the arguments so the asynchronous permission result can still run
            // the load-then-verify flow for this certifyId.
            var permissionResult: PermissionApplyResult = PermissionApplyResult(context,certifyId,directAliFaceVerifyCallback)
            BusinessPermissionApply.applyPermission(context, arrayOf(Manifest.permission.CAMERA), permissionResult)
        } else {
            // This cast throws ClassCastException unless context is an Activity.
            DynamicPermissionManager.from(context as Activity).request(Permission.CAMERA)
                .showDefaultRationaleView("相机权限使用说明", "我们需要你的相机权限，将用于拍照、扫一扫、视频通话、视频录制、头像上传、内容发布、认证服务")
                .denied { deniedList ->
                    directAliFaceVerifyCallback.resultCallback(-127,"权限异常，未获取权限")
                }
                .granted { grantedList ->
                    DynamicAliFaceDispose.aliDynamic(context, object : DynamicDataCallback {
                        // This body matches PermissionApplyResult.permissionApplyResult, so a
                        // change to the verify flow must be made in both places.
                        override fun dynamic(code: Int, data: String?) {
                            if(code == 0){
                                DynamicAliFaceDispose.aliFaceVerify(context, certifyId, object : AliFaceCallback{
                                    override fun aliFaceData(code: Int, message: String?) {
                                        // The verification code and message are forwarded
                                        // unchanged, so success or failure values come from
                                        // DynamicAliFaceDispose.
                                        directAliFaceVerifyCallback.resultCallback(code, message)
                                    }
                                })
                            }else{
                                // When the load fails, verify is not attempted and the load code
                                // and data become the result.
                                directAliFaceVerifyCallback.resultCallback(code, data)
                            }

                        }
                    })

                }
                .cancel {
                    directAliFaceVerifyCallback.resultCallback(-127,"权限异常，未获取权限")
                }
                .checkPermission()
        }
    }

    /**
     * Adapts a boolean permission result to the verify flow: true loads and verifies certifyId,
     * and false reports -127 without loading anything.
     */
    class PermissionApplyResult constructor(context:Context,certifyId:String,directAliFaceVerifyCallback: DirectAliFaceVerifyCallback) : PermissionApplyResultCallback {
        val context: Context = context
        val certifyId:String = certifyId
        val directAliFaceVerifyCallback = directAliFaceVerifyCallback
        override fun permissionApplyResult(result: Boolean) {
            if (result) {
                DynamicAliFaceDispose.aliDynamic(context, object : DynamicDataCallback {
                    override fun dynamic(code: Int, data: String?) {
                        if(code == 0){
                            DynamicAliFaceDispose.aliFaceVerify(context, certifyId, object : AliFaceCallback{
                                override fun aliFaceData(code: Int, message: String?) {
                                    directAliFaceVerifyCallback.resultCallback(code, message)
                                }
                            })
                        }else{
                            directAliFaceVerifyCallback.resultCallback(code, data)
                        }

                    }
                })

            } else {
                directAliFaceVerifyCallback.resultCallback(-127,"权限异常，未获取权限")
            }
        }
    }

}
