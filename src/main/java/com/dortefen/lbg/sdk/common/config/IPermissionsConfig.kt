/*
 * Asks the host to check a set of permissions and report the result through one of the listener's
 * two callbacks, grant or denied.
 */
package com.dortefen.lbg.sdk.common.config

import android.content.Context

interface IPermissionsConfig : ReleaseAble {
    fun checkPermissions(
        context: Context,
        permissions: Array<String>,
        listener: OnPermissionsCheckListener
    )

    /**
     * This overload also takes two message strings, and unlike the first it accepts a null
     * permissions array. It throws NotImplementedError unless an implementation overrides it.
     */
    fun checkPermissions(
        context: Context,
        permissions: Array<String>?,
        listener: OnPermissionsCheckListener,
        tips: String,
        deniTips: String
    ) {
        throw NotImplementedError("当前方法未实现")
    }

    interface OnPermissionsCheckListener {
        /**
         * 授权通过
         */
        fun onPermissionsGrant()

        /**
         * 授权未通过
         */
        fun onPermissionsDenied()
    }
}
