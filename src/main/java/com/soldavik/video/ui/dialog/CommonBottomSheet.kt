/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a title, a subtitle and up to
 * two buttons, set up through chained setters. The setters only store values in fields. onCreate
 * later sizes the window, inflates the layout, wires the clicks and copies the stored values into
 * the views. Setters called after the first show therefore do not change what is displayed. Each
 * button click closes the dialog before telling the optional listener.
 */
package com.soldavik.video.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.soldavik.R

@Suppress("unused")
class CommonBottomSheet(var mContext: Context) :AlertDialog(mContext, R.style.ActionSheetDialogStyle) {

    // Bottom Sheet标题
    private var mTitle : String? = null
    // Bottom Sheet副标题
    private var mSubtitle : String? = null
    // 取消按钮文案
    private var mCancelButtonDesc : String? = null
    // 确定按钮文案
    private var mConfirmButtonDesc : String? = null
    // 是否显示取消按钮
    private var mShowCancelButton : Boolean? = null
    // 事件回调
    private var mOnBottomSheetClickListener : OnBottomSheetClickListener? = null

    // Bottom Sheet标题
    private var mTvTitle : TextView? = null
    // Bottom Sheet副标题
    private var mTvSubTitle : TextView? = null
    // Bottom Sheet取消操作按钮
    private var mTvCancel : TextView? = null
    // Bottom Sheet确认操作按钮
    private var mTvConfirm : TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindowAttrs()
        // initListener and initData use the views found here, so initView must run first, or their
        // safe calls on null views would silently do nothing.
        initView()
        initListener()
        initData()
    }

    private fun initWindowAttrs() =
//         底部弹出
          window?.let {
            val attributes = it.attributes
            // 高度
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // 宽度
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // 位置(底部)
            attributes.gravity = Gravity.BOTTOM
            // Assigning the attributes back is what makes the window apply the new values.
            it.attributes = attributes
        }

    private fun initView() {
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_sheet, null)
        mTvTitle = contentView.findViewById(R.id.tv_bottom_sheet_title)
        mTvSubTitle = contentView.findViewById(R.id.tv_bottom_sheet_subtitle)
        mTvCancel = contentView.findViewById(R.id.tv_bottom_sheet_cancel)
        mTvConfirm = contentView.findViewById(R.id.tv_bottom_sheet_confirm)
        setContentView(contentView)
        // 点击外部不能关闭
        this.setCanceledOnTouchOutside(false)
        // This also stops the back key from closing the dialog, so the user can close it only with
        // the buttons.
        setCancelable(false)
    }

    private fun initListener() {
        mTvCancel?.setOnClickListener {
            // The dialog closes first and the listener is told afterwards; with no listener set, a
            // click only closes the dialog.
            dismiss()
            mOnBottomSheetClickListener?.onCancelClick()
        }
        mTvConfirm?.setOnClickListener {
            dismiss()
            mOnBottomSheetClickListener?.onConfirmClick()
        }
    }

    private fun initData() {
        // Texts that were never set are shown as empty strings.
        mTvTitle?.text = mTitle?:""
        mTvSubTitle?.text = mSubtitle?:""
        mTvCancel?.text = mCancelButtonDesc?:""
        mTvConfirm?.text = mConfirmButtonDesc?:""
        // mShowCancelButton stays null until setCancelButtonShow is called, so the cancel button
        // is hidden by default and only an explicit true shows it.
        if(mShowCancelButton == true) {
            mTvCancel?.visibility = View.VISIBLE
        } else {
            mTvCancel?.visibility = View.GONE
        }
    }

    /************************链式调用方法start***********************/
    fun setTitle(title : String) : CommonBottomSheet {
        // Unlike the inherited setTitle(CharSequence), this only stores the text for the custom
        // title view; the window title is not changed.
        mTitle = title
        return this
    }

    fun setSubTitle(subTitle : String)  : CommonBottomSheet {
        mSubtitle = subTitle
        return this
    }

    fun setCancelButtonDesc(cancelTitle : String) : CommonBottomSheet {
        mCancelButtonDesc = cancelTitle
        return this
    }

    fun setConfirmButtonDesc(confirmTitle : String) : CommonBottomSheet {
        mConfirmButtonDesc = confirmTitle
        return this
    }

    fun setCancelButtonShow(showButton : Boolean) : CommonBottomSheet {
        mShowCancelButton = showButton
        return this
    }

    /**
     * Replaces any earlier listener; the type is non-null, so a listener cannot be cleared here.
     */
    fun setOnItemClickListener(listener : OnBottomSheetClickListener) : CommonBottomSheet {
        mOnBottomSheetClickListener = listener
        return this
    }
    /************************链式调用方法end***********************/

    //点击事件回调
    interface OnBottomSheetClickListener {
        //确定按钮点击事件
        fun onConfirmClick()

        //取消按钮点击事件
        fun onCancelClick()
    }

}
