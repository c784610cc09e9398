package com.soldavik.saas.widget

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.common.gmacs.core.RecentTalkManager
import com.librarys.R
import com.utils.ToastUtils
import com.utils.maidian.WMDAUtils

/**
 * <pre>
 * 类描述 ：一键清除未读 sheet
 * </pre>
 */
class MessageClearUnReadBottomSheet(mContext: Context) :
  AlertDialog(mContext, R.style.ActionSheetDialogStyle) {

  private var mTvSubContent: TextView? = null
  private var mTvCancel: TextView? = null
  private var mTvConfirm: TextView? = null
  var mContext: Context = mContext

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val attributes = window?.attributes
    attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
    attributes?.gravity = Gravity.BOTTOM
    window?.attributes = attributes

    val view = LayoutInflater.from(mContext).inflate(com.soldavik.saas.R.layout.saas_dialog_bottom_sheet, null)
    mTvSubContent = view.findViewById(com.soldavik.saas.R.id.tv_bottom_sheet_subContent)
    mTvCancel = view.findViewById(com.soldavik.saas.R.id.tv_bottom_sheet_cancel)
    mTvConfirm = view.findViewById(com.soldavik.saas.R.id.tv_bottom_sheet_confirm)
    mTvSubContent?.text = "消息气泡会清除，但消息不会丢失"
    mTvConfirm?.text = "清除未读"
    setContentView(view)
    setCanceledOnTouchOutside(true)
    setCancelable(true)

    mTvCancel?.setOnClickListener {
      dismiss()
      WMDAUtils.saasPoints(10661L, mContext, mapOf("content" to "取消"))
    }
    mTvConfirm?.setOnClickListener {
      // 所有会话的未读数清零，失败时提示
      RecentTalkManager.getInstance().clearAllUnreadMsgsCountAsync { resultCode, _ ->
        if (resultCode != 0) {
          ToastUtils.showShortToast("清除失败，请重试～")
        }
      }
      dismiss()
      WMDAUtils.saasPoints(10661L, mContext, mapOf("content" to "清除未读"))
    }
  }
}
