package com.dortefen.dynamic.permission

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager

import com.dortefen.dynamic.permission.fragment.PermissionsFragment

/**
 * 动态权限申请：request添加权限，checkPermission时已全部授权直接回调granted，
 * 否则（先弹出说明框）通过PermissionsFragment向系统申请，结果回调granted或denied
 */
class DynamicPermissionManager private constructor(private val activity: Activity) {

    companion object {
        const val PERMISSION_REQUEST_CODE = 0x3A5
        private const val FRAGMENT_TAG = "DynamicPermissionManager.PermissionsFragment"

        @JvmStatic
        fun from(activity: Activity): DynamicPermissionManager = DynamicPermissionManager(activity)
    }

    private val permissions = LinkedHashSet<String>()
    private var rationaleTitle: String? = null
    private var rationaleContent: String? = null
    private var grantedCallback: ((Boolean) -> Unit)? = null
    private var deniedCallback: ((List<String>) -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null

    fun request(permission: Permission): DynamicPermissionManager {
        permissions.addAll(permission.permissions)
        return this
    }

    fun showDefaultRationaleView(title: String, content: String): DynamicPermissionManager {
        rationaleTitle = title
        rationaleContent = content
        return this
    }

    fun granted(callback: (Boolean) -> Unit): DynamicPermissionManager {
        grantedCallback = callback
        return this
    }

    fun denied(callback: (List<String>) -> Unit): DynamicPermissionManager {
        deniedCallback = callback
        return this
    }

    fun cancel(callback: () -> Unit): DynamicPermissionManager {
        cancelCallback = callback
        return this
    }

    fun checkPermission() {
        val helper = DynamicPermissionManagerHelper()
        if (helper.areAllPermissionsGrantedHelper(activity)) {
            helper.setGrantedCallbackHelper()
            return
        }
        if (rationaleTitle == null && rationaleContent == null) {
            requestPermissions(helper)
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(rationaleTitle)
            .setMessage(rationaleContent)
            .setCancelable(false)
            .setPositiveButton("去授权") { _, _ -> requestPermissions(helper) }
            .setNegativeButton("取消") { _, _ -> cancelCallback?.invoke() }
            .show()
    }

    private fun requestPermissions(helper: DynamicPermissionManagerHelper) {
        val fragmentManager = activity.fragmentManager
        var fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG) as PermissionsFragment?
        fragment?.permissionHelper = helper
        if (fragment != null && fragment.isResumed) {
            fragment.requestPermissions(permissions.toTypedArray(), PERMISSION_REQUEST_CODE)
            return
        }
        if (fragment == null) {
            fragment = PermissionsFragment()
            fragment.permissionHelper = helper
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss()
        }
        // 在PermissionsFragment的onResume里申请
        fragment.setPreRequestPermissions(permissions.toTypedArray())
    }

    inner class DynamicPermissionManagerHelper {

        fun getPermissionResultHelper(permissions: Array<String>, grantResults: IntArray) {
            val denied = permissions.filterIndexed { index, _ ->
                index >= grantResults.size || grantResults[index] != PackageManager.PERMISSION_GRANTED
            }
            if (permissions.isNotEmpty() && denied.isEmpty()) {
                setGrantedCallbackHelper()
            } else {
                deniedCallback?.invoke(denied)
            }
        }

        fun areAllPermissionsGrantedHelper(activity: Activity?): Boolean {
            if (activity == null) return false
            return this@DynamicPermissionManager.permissions.all {
                activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
            }
        }

        fun setGrantedCallbackHelper() {
            grantedCallback?.invoke(true)
        }

        fun setDeniedCallBackHelper() {
            deniedCallback?.invoke(this@DynamicPermissionManager.permissions.filter {
                activity.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED
            })
        }
    }
}
