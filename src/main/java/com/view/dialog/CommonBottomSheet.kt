/*
 * A confirmation dialog that slides up from the bottom, with a title, a subtitle and confirm and
 * cancel buttons. The texts come from the constructor and reach the views only in onCreate, so
 * changing the public text properties after the first show has no effect on screen. onCreate runs
 * a fixed order: window layout, inflating and finding views, click handlers, then copying texts
 * in. Each button dismisses the dialog before it notifies the optional listener.
 */
package com.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.librarys.R
import com.utils.maidian.WMDAUtils

/**
 * 底部弹出的通用确认弹窗：标题、副标题、确定与取消按钮；取消文案为空时隐藏取消按钮。
 **/
class CommonBottomSheet : AlertDialog {

    /**
     * Optional; when null, button taps still dismiss the dialog but notify nobody.
     */
    private var mOnBottomSheetClickListener: OnBottomSheetClickListener? = null

    private var mSubTitle: TextView? = null
    private var mTitle: TextView? = null
    private var mTvCancel: TextView? = null
    /**
     * These defaults are always overwritten by the constructor; an empty cancel text makes
     * initData hide the cancel button.
     */
    var cancelTitle: String = "取消"
    var confirmTitle: String = "确定"
    var title: String = ""
    var subTitle: String = ""

    var mContext: Context

    private var mTvConfirm: TextView? = null

    constructor(mContext: Context, title: String, subTitle: String, confirmTitle: String = "确定", cancelTitle: String = "取消") : super(mContext, R.style.ActionSheetDialogStyle) {
        this.mContext = mContext
        this.title = title
        this.subTitle = subTitle
        this.confirmTitle = confirmTitle
        this.cancelTitle = cancelTitle
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData must come after initView, because it writes into the TextViews that initView
        // looks up.
        initWindowAttrs()
        initView()
        initListener()
        initData()
        //展示点位
        WMDAUtils.saasPoints(10661L, mContext, null)

    }

    /**
     * 初始化窗口属性
     */
    private fun initWindowAttrs() {
        val window = window
        // Full width, bottom gravity, and height following the content. params is null only when
        // there is no window, and then nothing changes.
        val params = window?.attributes
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        val rootView = LayoutInflater.from(mContext).inflate(R.layout.common_bottom_sheet, null)
        mTitle = rootView.findViewById(R.id.tv_bottom_sheet_title)
        mSubTitle = rootView.findViewById(R.id.tv_bottom_sheet_subtitle)
        mTvCancel = rootView.findViewById(R.id.tv_bottom_sheet_cancel)
        mTvConfirm = rootView.findViewById(R.id.tv_bottom_sheet_confirm)
        setContentView(rootView)
        // Closing by an outside tap or by back calls neither listener method, because only the two
        // buttons are wired to the listener.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    /**
     * 监听
     */
    private fun initListener() {
        mTvCancel?.setOnClickListener {
            // dismiss runs before the callback, so a listener that opens another dialog does so
            // while this one is already closing.
            dismiss()
            mOnBottomSheetClickListener?.onCancelClick()
        }

        mTvConfirm?.setOnClickListener {
            dismiss()
            // The field is read at tap time, so a listener set after show still receives the
            // click.
            mOnBottomSheetClickListener?.onConfirmClick()
        }
    }


    private fun initData() {
        mTitle?.setText(title)
        mSubTitle?.setText(subTitle)
        // Only the cancel button can be hidden; the confirm button always shows, even when its
        // text is empty.
        if (cancelTitle.isEmpty()) {
            mTvCancel?.visibility = View.GONE
        } else {
            mTvCancel?.setText(cancelTitle)
        }
        mTvConfirm?.setText(confirmTitle)
    }


    /**
     * Returns this so the call can be chained after the constructor; calling it again replaces the
     * earlier listener.
     */
    fun setOnItemClickListener(listener: OnBottomSheetClickListener): CommonBottomSheet {
        mOnBottomSheetClickListener = listener
        return this
    }

    interface OnBottomSheetClickListener {
        /**
         * 取消
         */
        fun onCancelClick()

        /**
         * 确定
         */
        fun onConfirmClick()

    }
}
