/*
 * Wraps Android runtime-permission requests for one permission at a time and remembers, in a
 * SharedPreferences file, which permissions the user has already been asked about. A caller passes
 * a permission, optional explanation and settings-tip texts, a request code and the work to run;
 * checkPermission then either runs that work, shows an explanation dialog, requests the
 * permission, or points the user to the app settings screen. The two checkPermission overloads
 * follow the same path and differ only in taking a lambda or a Callback. The single instance owns
 * at most one visible dialog through mAlertDialog, and every dialog helper dismisses the previous
 * one before showing its own.
 */
package com.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.db.sp.BaseSharedPrefersStore
import com.view.commonview.CommonDialog
import kotlin.jvm.JvmStatic

/**
 * Constructor is private, so instances come only from getInstance, and the store is backed by the
 * preferences file named by PREFERS_FILE_NAME.
 */
class SinglePermissionsUtil private constructor(context: Application) : BaseSharedPrefersStore(context, PREFERS_FILE_NAME) {
    /**
     * Dialog currently on screen, or null; shared by both dialog helpers so a new dialog replaces
     * an older one instead of stacking.
     */
    private var mAlertDialog: CommonDialog? = null

    /**
     * 检查权限
     */
    fun checkPermission(
        activity: Activity?,
        permission: String,
        permissionRationale: String?,
        openPermissionTip: String?,
        permissionRequestCode: Int,
        doFun: () -> Unit
    ) {
        // A null activity makes the whole call do nothing, so doFun is not run either.
        activity?.also {
            // Below Android 6.0 permissions are granted at install time, so the work runs
            // immediately in the else branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // checkSelfPermission 是否可用
                var isHasGrantedPermission = false
                // If ContextCompat lacks checkSelfPermission, the flag stays false and the code
                // falls to the "already granted" branch, running doFun without checking.
                try {
                    ContextCompat::class.java.getMethod("checkSelfPermission", Context::class.java, String::class.java)
                    isHasGrantedPermission = true
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                }

                if (isHasGrantedPermission && ContextCompat.checkSelfPermission(it, permission) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    // A stored record means this permission was already requested or its
                    // explanation was already answered, so reaching here again while still not
                    // granted is treated as a refusal.
                    LogUtils.d(TAG, "isPermissionHaveRecord(permission)：${isPermissionHaveRecord(permission)}")
                    LogUtils.d(
                        TAG,
                        "ActivityCompat.shouldShowRequestPermissionRationale(it, permission)：${
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                it,
                                permission
                            )
                        }"
                    )
                    // 给予过去授权权限并且没拒绝过 或者 选择了禁止不在询问，那么当进入checkPermission方法时，shouldShowRequestPermissionRationale一直返回的是false
                    if (isPermissionHaveRecord(permission) || ActivityCompat
                            .shouldShowRequestPermissionRationale(it, permission)
                    ) {
                        LogUtils.d(TAG, "不给权限！！")
                        if (!openPermissionTip.isNullOrBlank()) {
                            // 提示去设置中开启权限
                            LogUtils.d(TAG, "不行啊，弹窗提示下吧")
                            showAlertDialog(it, openPermissionTip)
                        } else {
                            LogUtils.d(TAG, "没影响，直接走逻辑")
                            doFun.invoke()
                        }
                        // Leaves the also block so no second request or explanation dialog follows
                        // the refusal handling.
                        return@also  // 拒绝的话终止代码向下执行
                    }

                    // With no explanation text the system dialog is shown straight away; the
                    // outcome arrives in the activity's onRequestPermissionsResult under
                    // permissionRequestCode, and doFun is not called here.
                    if (permissionRationale.isNullOrBlank()) {
                        // Written before requesting so the next call, e.g. after the user denies
                        // CAMERA once, takes the refusal branch above.
                        recordPermissionRequested(permission)
                        LogUtils.d(TAG, "不需要说明申请权限的目的，直接申请权限")
                        ActivityCompat
                            .requestPermissions(it, arrayOf(permission), permissionRequestCode)
                    } else {
                        LogUtils.d(TAG, "需要说明申请权限的目的，弹说明弹窗")
                        // Example: first call for a denied permission with no record,
                        // shouldShowRequestPermissionRationale false and a non-blank rationale
                        // lands here; pressing sure records it and asks the system.
                        showPermissionRationaleDialog(it, permission, permissionRationale, object : CommonDialog.OnDialogClickListener {
                            override fun onDialogClickSure() {
                                recordPermissionRequested(permission)
                                LogUtils.d(TAG, "认可，弹权限弹窗")
                                // 进行申请
                                ActivityCompat
                                    .requestPermissions(it, arrayOf(permission), permissionRequestCode)
                            }

                            // Cancelling also records the permission, so later calls skip the
                            // explanation and go to the settings tip or doFun.
                            override fun onDialogClickCancel() {
                                recordPermissionRequested(permission)
                                LogUtils.d(TAG, "不认可")

                                if (!openPermissionTip.isNullOrBlank()) {
                                    // 提示去设置中开启权限
                                    LogUtils.d(TAG, "不行啊，弹窗提示下吧")
                                    showAlertDialog(it, openPermissionTip)
                                } else {
                                    LogUtils.d(TAG, "没影响，直接走逻辑")
                                    doFun.invoke()
                                }
                            }
                        })
                    }
                } else {
                    LogUtils.d(TAG, "已经授权了")
                    doFun.invoke()
                }
            } else {
                LogUtils.d(TAG, "不需要运行时权限处理")
                doFun.invoke()
            }
        }
    }

    /**
     * Same decision path as the lambda overload; every place that would call doFun calls
     * callback.handleYourLogic instead.
     */
    fun checkPermission(activity: Activity?, permission: String, permissionRationale: String?, openPermissionTip: String?, permissionRequestCode: Int, callback: Callback) {
        activity?.also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // checkSelfPermission 是否可用
                var isHasGrantedPermission = false
                try {
                    ContextCompat::class.java.getMethod("checkSelfPermission", Context::class.java, String::class.java)
                    isHasGrantedPermission = true
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                }

                if (isHasGrantedPermission && ContextCompat.checkSelfPermission(it, permission) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    LogUtils.d(TAG, "isPermissionHaveRecord(permission)：${isPermissionHaveRecord(permission)}")
                    LogUtils.d(
                        TAG,
                        "ActivityCompat.shouldShowRequestPermissionRationale(it, permission)：${
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                it,
                                permission
                            )
                        }"
                    )
                    // 给予过去授权权限并且没拒绝过 或者 选择了禁止不在询问，那么当进入checkPermission方法时，shouldShowRequestPermissionRationale一直返回的是false
                    if (isPermissionHaveRecord(permission) || ActivityCompat
                            .shouldShowRequestPermissionRationale(it, permission)
                    ) {
                        LogUtils.d(TAG, "不给权限！！")
                        if (!openPermissionTip.isNullOrBlank()) {
                            // 提示去设置中开启权限
                            LogUtils.d(TAG, "不行啊，弹窗提示下吧")
                            showAlertDialog(it, openPermissionTip)
                        } else {
                            LogUtils.d(TAG, "没影响，直接走逻辑")
                            callback.handleYourLogic()
                        }
                        return@also  // 拒绝的话终止代码向下执行
                    }

                    if (permissionRationale.isNullOrBlank()) {
                        recordPermissionRequested(permission)
                        LogUtils.d(TAG, "不需要说明申请权限的目的，直接申请权限")
                        ActivityCompat
                            .requestPermissions(it, arrayOf(permission), permissionRequestCode)
                    } else {
                        LogUtils.d(TAG, "需要说明申请权限的目的，弹说明弹窗")
                        showPermissionRationaleDialog(it, permission, permissionRationale, object : CommonDialog.OnDialogClickListener {
                            override fun onDialogClickSure() {
                                recordPermissionRequested(permission)
                                LogUtils.d(TAG, "认可，弹权限弹窗")
                                // 进行申请
                                ActivityCompat.requestPermissions(it, arrayOf(permission), permissionRequestCode)
                            }

                            override fun onDialogClickCancel() {
                                recordPermissionRequested(permission)
                                LogUtils.d(TAG, "不认可")

                                if (!openPermissionTip.isNullOrBlank()) {
                                    // 提示去设置中开启权限
                                    LogUtils.d(TAG, "不行啊，弹窗提示下吧")
                                    showAlertDialog(it, openPermissionTip)
                                } else {
                                    LogUtils.d(TAG, "没影响，直接走逻辑")
                                    callback.handleYourLogic()
                                }
                            }
                        })
                    }
                } else {
                    LogUtils.d(TAG, "已经授权了")
                    callback.handleYourLogic()
                }
            } else {
                LogUtils.d(TAG, "不需要运行时权限处理")
                callback.handleYourLogic()
            }
        }
    }

    /**
     * 显示提示框
     */
    private fun showAlertDialog(activity: Activity, content: String?) {
        // Closes any dialog already showing so only one is on screen.
        checkIsShow()
        val dialog = CommonDialog(activity)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContent(content)
        dialog.setBtnCancelText("取消")
        dialog.setBtnSureText("去设置")

        // The sure button opens the settings screen and closes the dialog; cancel only closes it,
        // and neither path runs the caller's work.
        dialog.setOnDialogClickListener(object : CommonDialog.OnDialogClickListener {
            override fun onDialogClickSure() {
                goToPermissionCenter(activity)
                dialog.dismiss()
            }

            override fun onDialogClickCancel() {
                dialog.dismiss()
            }

        })
        // Clears the field only if it still points to this dialog, so dismissing an old dialog
        // inside checkIsShow cannot null out a newer one.
        dialog.setOnDismissListener { if (mAlertDialog === dialog) mAlertDialog = null }
        mAlertDialog = dialog
        mAlertDialog?.show()
    }

    /**
     * 记录是否弹过系统权限申请框
     */
    private fun recordPermissionRequested(permissionKey: String) {
        // The permission name itself is the preference key, with one boolean per permission that
        // is never reset in this class.
        saveBoolean(permissionKey, true)
    }

    /**
     * 判断是否记录过
     */
    private fun isPermissionHaveRecord(permissionKey: String): Boolean {
        // Defaults to false, so a permission never asked about reads as unrecorded.
        return getBoolean(permissionKey, false)
    }

    /**
     * 弹窗提示框，向用户展示为什么需要申请权限
     */
    private fun showPermissionRationaleDialog(mContext: Activity, permission: String, rationale: String?, listener: CommonDialog.OnDialogClickListener) {
        // Callers reach this only with no record, but with a record nothing is shown and the
        // listener never fires.
        if (isPermissionHaveRecord(permission)) return

        checkIsShow()
        checkMustParam(rationale)
        val dialog = CommonDialog(mContext)
        dialog.setTitle("权限申请")
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContent(rationale)
        dialog.setBtnSureText("授予权限")
        dialog.setBtnCancelText("拒绝")
        dialog.setOnDialogClickListener(listener)
        dialog.setOnDismissListener { if (mAlertDialog === dialog) mAlertDialog = null }
        mAlertDialog = dialog
        mAlertDialog?.show()
    }

    private fun checkMustParam(rationale: String?) {
        // TextUtils.isEmpty is true for null or length zero; checkPermission already filters blank
        // text, so the exception is not reached from there.
        if (TextUtils.isEmpty(rationale)) throw (RuntimeException("参数 'rationale' 不能为空！"))
    }

    private fun checkIsShow() {
        // isShowing is only read after the null check, so the non-null assertion does not throw on
        // an empty field.
        if (mAlertDialog != null && mAlertDialog?.isShowing!!) {
            mAlertDialog?.dismiss()
        }
    }

    /**
     * 去权限管理中心打开权限
     */
    private fun goToPermissionCenter(mContext: Activity) {
        // Opens the system details page for this app's package, where the user can switch the
        // permission on by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.parse("package:" + mContext.packageName)
        intent.data = uri
        mContext.startActivity(intent)
    }

    /**
     * Java-friendly alternative to the lambda overload; handleYourLogic is called wherever the
     * permission is granted, not needed, or refused without a settings tip.
     */
    interface Callback {
        fun handleYourLogic()
    }

    companion object {
        private const val TAG = "check_permission"
        private const val PREFERS_FILE_NAME = "PermissionsUtil"

        @Volatile
        private var instance: SinglePermissionsUtil? = null

        @JvmStatic
        fun getInstance(context: Application): SinglePermissionsUtil {
            // Double-checked locking on the class object; the volatile field makes the instance
            // built by one thread visible to others.
            if (instance == null) {
                synchronized(SinglePermissionsUtil::class.java) {
                    if (instance == null) {
                        // The Application passed on the first call backs the preferences for good;
                        // contexts passed later are ignored.
                        instance = SinglePermissionsUtil(context)
                    }
                }
            }
            // Set inside the lock above, so it is non-null here.
            return instance!!
        }
    }
}
