/*
 * Shows the login UI as a bottom-anchored, non-cancelable AlertDialog hosted by this Activity,
 * with the view built by a LoginViewController from the base class's request. The controller is
 * created first in onCreate, then the dialog is built from it and kept so it can be dismissed on
 * destroy. A back press on the dialog cancels it, finishes the Activity and tells the controller
 * the login process was exited. Loading-finished and destroy events from the Activity lifecycle
 * are forwarded to the controller.
 */
package com.dortefen.loginsdk.activity.account

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog

import com.dortefen.loginsdk.R
import com.dortefen.loginsdk.activity.dialogview.LoginViewController
import com.dortefen.loginsdk.log.LOGGER

/**
 * 登录sdk弹窗Activity
 */
class DialogLoginActivity : UserLoginBaseActivity() {

    /**
     * Must be set before showLoginDialog runs, since the dialog's content view comes from it;
     * reading it earlier throws.
     */
    private lateinit var loginViewController: LoginViewController

    /**
     * Held only so onDestroy can dismiss the window; null before the dialog is shown and after
     * destroy.
     */
    private var loginDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loginViewController = LoginViewController(this)

        showLoginDialog(this)
    }

    private fun configActivityWindow() {
        window.apply {
            clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            decorView.setPadding(0, 0, 0, 0)
            // 必须要设置gravity，否则setLayout设置宽度，高度起不了作用
            setGravity(Gravity.BOTTOM)

            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.dimAmount = 0.5f // dialog 边框外围的黑暗区域的亮度（完全黑暗：0.0f -> 完全明亮：1.0f）
            lp.alpha = 0.5f // dialog 内容所在框的透明度（完全透明：0.0f -> 完全不透明：1.0f）
            attributes = lp
        }
    }

    private fun configView() {
        val layout = findViewById<RelativeLayout?>(R.id.dialog_login_content)
        layout?.addView(loginViewController.createView(getRequest()))
    }

    override fun onResume() {
        super.onResume()
        LOGGER.d("DialogLoginActivity", "onResume")
    }

    /**
     * super.onBackPressed normally finishes this Activity; the controller is then told the user
     * left the login flow.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        loginViewController.onExitLoginProcess()
    }

    private fun configDialogListener(dialog: AlertDialog) {
        dialog.setOnCancelListener {
            LOGGER.d("DialogLoginActivity", "dialog on cancelCurrentBiometricTask")
        }

        dialog.setOnDismissListener {
            LOGGER.d("DialogLoginActivity", "dialog on dismiss")
        }

        dialog.setOnShowListener {
            LOGGER.d("DialogLoginActivity", "dialog on show")
        }

        // Because the dialog is non-cancelable, the back key is handled here: only a fresh release
        // (ACTION_UP, no repeat) counts, so one press triggers one exit.
        dialog.setOnKeyListener { dialogInterface, keyCode, event ->
            if (
                (keyCode == KeyEvent.KEYCODE_BACK) &&
                (event.action == KeyEvent.ACTION_UP) &&
                (event.repeatCount == 0)
            ) {
                dialogInterface.cancel()
                // If the Activity is already finishing, the event is left unconsumed and only the
                // dialog cancel happens.
                if (!isFinishing and !isDestroyed) {
                    // 考虑 dialog 被 dismiss 的时候，activity 已经被 destroy 了，则需要判断一下
                    onBackPressed()
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
    }

    private fun configDialogWindow(dialog: AlertDialog) {
        dialog.window?.apply {
            clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            decorView.setPadding(0, 0, 0, 0)
            // 必须要设置gravity，否则setLayout设置宽度，高度起不了作用
            setGravity(Gravity.BOTTOM)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun showLoginDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity, R.style.LoginSDK_LoginDialogStyle)
        builder.setView(loginViewController.createView(getRequest()))
        // Back and outside touches must not silently close the dialog and leave an empty Activity
        // behind; back goes through the key listener instead.
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        configDialogListener(dialog)
        configDialogWindow(dialog)
        dialog.show()
        loginDialog = dialog
    }

    override fun loadingStateToNormal() {
        loginViewController.onLoadFinished()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive its Activity.
        loginDialog?.dismiss()
        loginDialog = null
        super.onDestroy()
        // The controller is released last, after the dialog showing its view is gone.
        loginViewController.onDestroy()
    }

    companion object {
        const val TAG = "DialogLoginActivity"
    }
}
