/*
 * A dialog pinned to the bottom of the screen that shows whether automatic AI replies are on and
 * lets the user switch that state. onCreate sizes the window, inflates the view, wires both
 * buttons and then fetches the current state, which is cached in mIsOpen and rendered by updateUI.
 * Confirm sends the opposite of the cached state to the server, dismisses the dialog and notifies
 * the listener given to setOnItemClickListener. Cancel only dismisses and notifies. Because the
 * fetch is asynchronous, mIsOpen stays null until its response arrives.
 */
package com.soldavik.saas.widget

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.braretec.callback.JsonCallback
import com.librarys.R
import com.soldavik.saas.bean.message.AIStateResult
import com.okhttputils.OkHttpUtils
import com.utils.ToastUtils
import com.utils.maidian.WMDAUtils
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

/**
 * <pre>
 * 类描述 ：修改智能聊天状态 sheet
 * </pre>
 */
class MessageUpdateAIStateBottomSheet(mContext: Context) :
  AlertDialog(mContext, R.style.ActionSheetDialogStyle) {

  // 本地缓存状态
  private var mIsOpen: Boolean? = null

  private var mTvSubContent: TextView? = null
  private var mTvCancel: TextView? = null
  private var mTvConfirm: TextView? = null
  /**
   * Stays null unless setOnItemClickListener is called; every call on it is a safe call, so clicks
   * then notify nobody.
   */
  private var mOnBottomSheetClickListener: OnBottomSheetClickListener? = null
  var mContext: Context = mContext

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initWindowAttrs()
    // initView must run before initListener and initData, because both use the TextViews found
    // there.
    initView()
    initListener()
    initData()

    WMDAUtils.saasPoints(10664L, mContext, null)
  }

  /**
   * 初始化窗口属性
   */
  private fun initWindowAttrs() {
    val window: Window? = this.window
    val attributes: WindowManager.LayoutParams? = window?.attributes
    // Full width, wrapped height and bottom gravity make the dialog sit as a sheet along the
    // bottom edge.
    attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
    attributes?.gravity = Gravity.BOTTOM
    // Assigning the edited attributes back to the window is what applies them.
    window?.attributes = attributes
  }

  /**
   * 初始化视图
   */
  private fun initView() {
    val view = LayoutInflater.from(mContext).inflate(com.soldavik.saas.R.layout.saas_dialog_bottom_sheet, null)
    mTvSubContent = view.findViewById(com.soldavik.saas.R.id.tv_bottom_sheet_subContent)
    mTvCancel = view.findViewById(com.soldavik.saas.R.id.tv_bottom_sheet_cancel)
    mTvConfirm = view.findViewById(com.soldavik.saas.R.id.tv_bottom_sheet_confirm)
    setContentView(view)
    // Dismissing by touching outside or pressing back calls neither listener method nor
    // saasPoints.
    setCanceledOnTouchOutside(true)
    setCancelable(true)
  }

  /**
   * 初始化监听器
   */
  private fun initListener() {
    mTvCancel?.setOnClickListener {
      dismiss()
      mOnBottomSheetClickListener?.onCancelClick()

      WMDAUtils.saasPoints(
        10665L,
        mContext,
        mapOf("content" to "取消")
      )
    }
    mTvConfirm?.setOnClickListener {
      // updateAIState reads mIsOpen before the dialog closes. Its request finishes after
      // dismissal, so a failure only shows a toast.
      updateAIState()
      dismiss()
      mOnBottomSheetClickListener?.onConfirmClick()

      // The tracked content is the confirm label as currently shown, so it records the action
      // offered, for example "关闭自动回复" when the state was open.
      val content: String = mTvConfirm?.text?.toString() ?: ""
      WMDAUtils.saasPoints(
        10665L, mContext,
        mapOf("content" to content)
      )
    }
  }

  /**
   * 初始化数据
   */
  private fun initData() {
    OkHttpUtils.get("https://merchant.example/api/v1/sjapp/home/getAgentAiState")
      .execute(object : JsonCallback<AIStateResult>() {
        override fun onResponse(
          isFromCache: Boolean,
          t: AIStateResult?,
          request: Request?,
          response: Response?
        ) {
          // A null body or missing data leaves mIsOpen null, and updateUI renders that the same as
          // closed.
          mIsOpen = t?.data?.isResult
          updateUI()
        }

        // On failure mIsOpen stays null and the labels are left as inflated.
        override fun onError(isFromCache: Boolean, call: Call?, response: Response?, e: Exception?) {
          ToastUtils.showShortToast("获取状态失败，请重试～")
        }
      })
  }

  /**
   * 切换开启/关闭自动回复状态
   */
  private fun updateAIState() {
    OkHttpUtils.get("https://merchant.example/api/v1/sjapp/home/updateAgentAiState")
      .params("enable", (mIsOpen != true).toString())
      .execute(object : JsonCallback<AIStateResult>() {
        override fun onResponse(
          isFromCache: Boolean,
          t: AIStateResult?,
          request: Request?,
          response: Response?
        ) {
          // Success needs a body whose data.isResult is true. Either way mIsOpen is not changed
          // here.
          val result: Boolean = t != null && t.data?.isResult == true
          if (!result) {
            ToastUtils.showShortToast("修改状态失败，请重试～")
          }
        }

        override fun onError(isFromCache: Boolean, call: Call?, response: Response?, e: Exception?) {
          ToastUtils.showShortToast("修改状态失败，请重试～")
        }
      })
  }

  private fun updateUI() {
    // Only an explicit true counts as open; null and false both show the closed texts.
    mTvSubContent?.text = if (mIsOpen == true) "已开启" else "已关闭"
    mTvConfirm?.text = if (mIsOpen == true) "关闭自动回复" else "开启自动回复"
  }

  interface OnBottomSheetClickListener {
    fun onCancelClick()

    fun onConfirmClick()
  }

  /**
   * Returns this, so the call can be chained after the constructor.
   */
  fun setOnItemClickListener(listener: OnBottomSheetClickListener): MessageUpdateAIStateBottomSheet {
    this.mOnBottomSheetClickListener = listener
    return this
  }
}
