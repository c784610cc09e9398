/*
 * Shows a bottom sheet offering registration, a help center and cancel. The dialog is kept in one
 * shared field, so each new call dismisses any dialog still showing before building the next.
 * Register reports an event and dispatches a new request with operate 2 that carries the caller's
 * params. Help launches a request with operate 22 whose jump URL joins the base URL with the
 * configured help path. Each button dismisses the dialog after its action.
 */
package com.dortefen.loginsdk.views.base

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dortefen.loginsdk.R
import com.dortefen.loginsdk.config.AppConfig
import com.dortefen.loginsdk.external.LoginClient
import com.dortefen.loginsdk.external.Request
import com.dortefen.loginsdk.internal.LoginResultDispatcher
import com.dortefen.loginsdk.log.LOGGER
import com.dortefen.loginsdk.network.ApiUrls
import com.dortefen.loginsdk.report.ReportManager
import com.dortefen.loginsdk.utils.EncodeUtils

object BottomMoreHelper {
    private const val TAG = "BottomMoreHelper"
    /**
     * Replaced on every showMoreDialog call; the click handlers read it when clicked, so they
     * dismiss whichever dialog is current.
     */
    private var mCommonDialog: CommonDialog? = null

    /**
     * 更多对话框
     * 包含 注册＋登录帮助
     */
    @JvmStatic
    fun showMoreDialog(activity: Activity?, request: Request?) {
        if(null == activity || activity.isFinishing) {
            LOGGER.d(TAG, "showMoreDialog activity is Unavailable")
            return
        }
        if (mCommonDialog?.isShowing==true) {
            mCommonDialog?.dismiss()
        }
        val view = LayoutInflater.from(activity).inflate(R.layout.loginsdk_bottom_more_view, null)

        val btnRegister: AppCompatTextView = view.findViewById(R.id.btn_register)
        val btnHelper: AppCompatTextView = view.findViewById(R.id.btn_helper)
        val btnCancel: AppCompatTextView = view.findViewById(R.id.btn_cancel)

        val helperCenterUrl = AppConfig.getString("helper_center_url")

        // A null or empty configured path hides the help entry, so its handler never receives an
        // empty path from this dialog.
        if(TextUtils.isEmpty(helperCenterUrl)) {
            btnHelper.visibility = View.GONE
        }

        btnRegister.setOnClickListener {
            showRegisterPage(activity, request)

            if(mCommonDialog?.isShowing == true) {
                mCommonDialog?.dismiss()
            }

        }
        btnHelper.setOnClickListener {
            helperCenterPage(activity, helperCenterUrl)
            if(mCommonDialog?.isShowing == true) {
                mCommonDialog?.dismiss()
            }
        }
        btnCancel.setOnClickListener {
            try {
                if(mCommonDialog?.isShowing == true) {
                    mCommonDialog?.dismiss()
                }
            } catch (e: Exception) {
                LOGGER.d(TAG, "dismiss Exception ", e)
            }

        }

        mCommonDialog = CommonDialog.Builder(activity).setContentView(view).create()
        mCommonDialog?.show()
    }

    private fun showRegisterPage(activity: Activity?, request: Request?) {
        // A missing request logs and returns without reporting the event; the click handler still
        // dismisses the dialog afterwards.
        if(null == activity || activity.isFinishing || null == request) {
            LOGGER.d(TAG, "showRegisterPage param is Unavailable ")
            return
        }

        ReportManager.report(10124.toLong())
        // Only the original request's params are forwarded, as extras of a fresh request.
        LoginResultDispatcher.dispatch(
            activity,
            Request.Builder().setOperate(2).setExtra(request.params).create()
        )

    }

    @JvmStatic
    fun helperCenterPage(activity: Activity?, baseUrl: String) {
        val jumpLoginUrl = EncodeUtils.joinUrl(ApiUrls.getBaseUrl(), baseUrl)
        LoginClient.launch(activity, Request.Builder().setOperate(22).setJumpLoginUrl(jumpLoginUrl).create())
    }
}
