/*
 * Shows whether each of several Android permissions is granted and sends the user to the matching
 * system settings screen to change it. onCreate binds the views with initView and then attaches
 * click handlers with initListener. onResume calls initData, which asks HyPermissionManager about
 * each runtime permission and checkFlowWindowPermission about the overlay permission, then writes
 * a granted or go-to-settings label on each row. Six rows open this app's details page in system
 * settings, and the overlay row opens the overlay permission screen.
 */
package com.soldavik.activity.mycenter

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.RelativeLayout
import android.widget.TextView
import com.base.IMvpBasePresenter
import com.base.MvpBaseActivity
import com.soldavik.R
import com.zenberix.HyPermissionManager
import com.view.commonview.TitleBar

/**
 * 权限管理
 */
class PermissionManagerActivity : MvpBaseActivity<IMvpBasePresenter>() {

    /**
     * Permission strings that initData checks to choose the label for the matching row.
     */
    val locationPermissions = Manifest.permission.ACCESS_FINE_LOCATION
    val photoPermissions = Manifest.permission.READ_PHONE_STATE
    val cameraPermissions = Manifest.permission.CAMERA
    val microPermission = Manifest.permission.RECORD_AUDIO
    /**
     * Passed to hasPermissions as one array, so the storage row gets a single label for both
     * entries.
     */
    val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    val contactPermissions = Manifest.permission.READ_CONTACTS

    /**
     * Status labels that initData rewrites on every resume.
     */
    private lateinit var mTvLocationAccept: TextView
    private lateinit var mTvCameraAccept: TextView
    private lateinit var mTvMicroAccept: TextView
    private lateinit var mTvPhoneAccept: TextView
    private lateinit var mTvStorageAccept: TextView
    private lateinit var mTvContactAccept: TextView
    private lateinit var mTvFlowWindowAccept: TextView

    /**
     * Clickable rows; initListener gives each one a handler.
     */
    private lateinit var mRlPermissionLocation: RelativeLayout
    private lateinit var mRlPermissionCamera: RelativeLayout
    private lateinit var mRlPermissionMicro: RelativeLayout
    private lateinit var mRlPermissionPhone: RelativeLayout
    private lateinit var mRlPermissionStorage: RelativeLayout
    private lateinit var mRlPermissionContact: RelativeLayout
    private lateinit var mRlPermissionFlowWindow: RelativeLayout

    private lateinit var mTitleBar: TitleBar

    override fun getLayoutResId(): Int {
        return R.layout.activity_setting_permission_manager
    }

    /**
     * Returns no presenter, so this screen has no presenter logic.
     */
    override fun initPresenter(): IMvpBasePresenter? {
        return null;
    }

    /**
     * initView must run before initListener, because the listeners use lateinit row fields and
     * touching them unassigned throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Refreshing here updates the labels after the user comes back from a settings screen.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * Assigns every lateinit view field, so it must run before initData or initListener touch
     * them.
     */
    override fun initView() {
        mTvLocationAccept = findViewById<TextView>(R.id.location_accept)
        mTvCameraAccept = findViewById<TextView>(R.id.camera_accept)
        mTvMicroAccept = findViewById<TextView>(R.id.micarophone_accept)
        mTvPhoneAccept = findViewById<TextView>(R.id.phone_accept)
        mTvStorageAccept = findViewById<TextView>(R.id.storage_accept)
        mTvContactAccept = findViewById<TextView>(R.id.contact_accept)
        mTvFlowWindowAccept = findViewById<TextView>(R.id.flow_window_accept)

        mRlPermissionLocation = findViewById<RelativeLayout>(R.id.permission_location)
        mRlPermissionCamera = findViewById<RelativeLayout>(R.id.permission_camera)
        mRlPermissionMicro = findViewById<RelativeLayout>(R.id.permission_micarophone)
        mRlPermissionPhone = findViewById<RelativeLayout>(R.id.permission_phone)
        mRlPermissionStorage = findViewById<RelativeLayout>(R.id.permission_storage)
        mRlPermissionContact = findViewById<RelativeLayout>(R.id.permission_contact)
        mRlPermissionFlowWindow = findViewById<RelativeLayout>(R.id.permission_flow_window)

        mTitleBar = findViewById<TitleBar>(R.id.tb_setting_permission_title)
        mTitleBar.setImmersive(true)
        mTitleBar.setBackgroundColor(Color.WHITE)
        mTitleBar.setLeftImageResource(R.mipmap.title_back)
        mTitleBar.setLeftClickListener { onBackPressed() }
        mTitleBar.setTitle("权限管理")
        mTitleBar.setTitleColor(Color.BLACK)
        mTitleBar.setDividerColor(Color.parseColor("#DFE0E1"))
    }


    /**
     * For each row, "已开启" is shown when the check passes and "去设置" otherwise; for example, if
     * CAMERA is denied, mTvCameraAccept shows "去设置".
     */
    override fun initData() {
        val context = this@PermissionManagerActivity
        mTvLocationAccept.text =
            if (HyPermissionManager.hasPermission(context, locationPermissions))
                "已开启" else "去设置"

        mTvCameraAccept.text =
            if (HyPermissionManager.hasPermission(context, cameraPermissions))
                "已开启" else "去设置"

        mTvMicroAccept.text =
            if (HyPermissionManager.hasPermission(context, microPermission))
                "已开启" else "去设置"

        mTvPhoneAccept.text =
            if (HyPermissionManager.hasPermission(context, photoPermissions))
                "已开启" else "去设置"

        mTvStorageAccept.text =
            if (HyPermissionManager.hasPermissions(context, storagePermissions))
                "已开启" else "去设置"

        mTvContactAccept.text =
            if (HyPermissionManager.hasPermission(context, contactPermissions))
                "已开启" else "去设置"

        // The overlay row is checked through Settings.canDrawOverlays rather than
        // HyPermissionManager.
        mTvFlowWindowAccept.text = if (checkFlowWindowPermission()) "已开启" else "去设置"

    }

    /**
     * The six runtime-permission rows share jumpToSetting, because they all lead to the same app
     * details page.
     */
    override fun initListener() {
        mRlPermissionLocation.setOnClickListener { jumpToSetting() }

        mRlPermissionCamera.setOnClickListener { jumpToSetting() }

        mRlPermissionMicro.setOnClickListener { jumpToSetting() }

        mRlPermissionPhone.setOnClickListener { jumpToSetting() }

        mRlPermissionStorage.setOnClickListener { jumpToSetting() }

        mRlPermissionContact.setOnClickListener { jumpToSetting() }

        mRlPermissionFlowWindow.setOnClickListener { //悬浮窗（6.0以上）
            // Below API 23 this click does nothing, since the overlay settings action is only used
            // from Android 6.0 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The URI "package:" plus packageName opens the overlay page for this app. The
                // label is refreshed by onResume when the user returns.
                startActivityForResult(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + packageName)
                    ), 99
                )
            }
        }
    }

    /**
     * 跳转系统设置界面
     */
    private fun jumpToSetting() {
        // Uri.fromParts("package", packageName, null) targets this app's own details page.
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                Uri.fromParts(
                    "package",
                    packageName,
                    null
                )
            )
        // Starts the settings page with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * On API 23 and above it returns Settings.canDrawOverlays; on older versions it returns true,
     * so the row reads "已开启".
     */
    fun checkFlowWindowPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(this)
        }
        return true
    }

    /**
     * Empty override, so toast messages sent to this screen are not shown.
     */
    override fun showToast(msg: String?) {}
}
