/*
 * Relays runtime permission requests and their results between the system and a
 * DynamicPermissionManagerHelper assigned from outside. Permissions staged with
 * setPreRequestPermissions are requested on the next resume, and the system's answer is forwarded
 * to the helper. After startAppSettings opens the app's system details screen, the next resume
 * checks whether all permissions are now granted and fires the helper's granted or denied
 * callback. Lifecycle events are also reported to WmdaAgent.
 */
package com.dortefen.dynamic.permission.fragment

import android.app.Fragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import com.dortefen.dynamic.permission.DynamicPermissionManager
import com.dortefen.wmda.autobury.WmdaAgent

class PermissionsFragment : Fragment() {

    var permissionHelper: DynamicPermissionManager.DynamicPermissionManagerHelper? = null
    private var preRequestPermissions: Array<String>? = null
    private var jumpToSetting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        WmdaAgent.onFragmentCreated(this)
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps the helper, the staged permissions and the settings flag
        // across activity recreation.
        retainInstance = true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Without an assigned helper the result is dropped.
        permissionHelper?.getPermissionResultHelper(permissions, grantResults)
    }

    override fun onResume() {
        WmdaAgent.onFragmentResumed(this)
        super.onResume()
        // The staged array is requested on the first resume after it is set; if it is null,
        // nothing is requested.
        preRequestPermissions?.let {
            requestPermissions(it, DynamicPermissionManager.PERMISSION_REQUEST_CODE)
        }
        // Set only by startAppSettings, so the grant check runs once, on the resume that follows
        // returning from the settings screen.
        if (jumpToSetting) {
            jumpToSetting = false
            permissionHelper?.let {
                if (it.areAllPermissionsGrantedHelper(activity)) {
                    it.setGrantedCallbackHelper()
                } else {
                    it.setDeniedCallBackHelper()
                }
            }
        }
        // Clearing after the request keeps later resumes from asking again.
        preRequestPermissions = null
    }

    fun setPreRequestPermissions(preRequestPermissions: Array<String>?) {
        this.preRequestPermissions = preRequestPermissions
    }

    /**
     * 跳转到应用程序详情界面
     */
    fun startAppSettings() {
        jumpToSetting = true
        // The "package:" scheme makes the details screen open for this app's own package.
        val packageURI = "package:${activity.packageName}"
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse(packageURI)
        }.also {
            startActivityForResult(it, DynamicPermissionManager.PERMISSION_REQUEST_CODE)
        }
    }

    override fun onDestroy() {
        WmdaAgent.onFragmentDestroy(this)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        WmdaAgent.onFragmentHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        WmdaAgent.onFragmentPaused(this)
        super.onPause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        WmdaAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
