/*
 * Implements the permission check the selector SDK calls, and reports the result to the supplied
 * listener as a grant or a denial. An empty array is granted at once. A context that is not a
 * FragmentActivity is denied. Otherwise HyPermissionManager asks for the permissions, and its
 * all-granted or all-not-granted result is passed on to the listener.
 */
package com.dortefen.wbrn.image

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zenberix.HyPermissionManager
import com.zenberix.HyPermissionRequestCallback
import com.dortefen.lbg.sdk.common.config.IPermissionsConfig

class PermissionsConfig : IPermissionsConfig {

    //相册权限
    private val albumPermissions = arrayOf(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.CAMERA
    )

    override fun release() {
        super.release()
    }

    override fun checkPermissions(
        context: Context,
        permissions: Array<String>,
        listener: IPermissionsConfig.OnPermissionsCheckListener
    ) {
        // The parameter type is non-null, so only the empty case can apply here. In that case
        // nothing is requested and the listener is granted at once.
        if (permissions.isNullOrEmpty()) {
            listener.onPermissionsGrant()
            return
        }
        // HyPermissionManager needs a FragmentActivity, so any other Context returns a denial
        // before the user is asked anything.
        val activity = if (context is FragmentActivity) {
            context
        } else {
            listener.onPermissionsDenied()
            return
        }

        val requestCallback = object : HyPermissionRequestCallback {
            override fun onAllPermissionGranted() {
                listener.onPermissionsGrant()
            }
            override fun onAllPermissionNotGranted() {
                listener.onPermissionsDenied()
            }
        }
        HyPermissionManager.requestPermission(activity, permissions, requestCallback)
    }
}
