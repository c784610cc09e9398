package com.dortefen.dynamic.permission

import android.Manifest

/**
 * 动态申请的权限，一个Permission可包含多个系统权限
 */
open class Permission(vararg val permissions: String) {

    object CAMERA : Permission(Manifest.permission.CAMERA)

    object RECORDVIDEO : Permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    object LOCATION_COARSE : Permission(Manifest.permission.ACCESS_COARSE_LOCATION)

    object LOCATION_FINE : Permission(Manifest.permission.ACCESS_FINE_LOCATION)

    object READ_STORAGE : Permission(Manifest.permission.READ_EXTERNAL_STORAGE)

    companion object {
        /**
         * 系统权限名转成Permission，没有对应的常量时按原名申请
         */
        @JvmStatic
        fun from(permission: String): Permission {
            return listOf(CAMERA, LOCATION_COARSE, LOCATION_FINE, READ_STORAGE)
                .firstOrNull { it.permissions.contentEquals(arrayOf(permission)) }
                ?: Permission(permission)
        }
    }
}
