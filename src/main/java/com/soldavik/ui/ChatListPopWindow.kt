/*
 * Shows a small popup menu for a chat list entry, with a row that toggles pinning and a row that
 * deletes. Construction inflates the layout, sizes the window to its content, sets the pin label
 * from mIsTop, and then attaches click handlers. Each tap reports to the OnChatPopMenuClick
 * callback and then closes the popup.
 */
package com.soldavik.ui

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.soldavik.R

class ChatListPopWindow(val mContext: Activity, val mIsTop: Boolean, private val mOnChatPopMenuClick: OnChatPopMenuClick) : PopupWindow(mContext) {

    private var parentView: View
    private var mChatTop: LinearLayout? = null
    private var mChatDelete: LinearLayout? = null
    private var mTvTopDesc: TextView? = null


    init {
        parentView = LayoutInflater.from(mContext).inflate(R.layout.layout_chat_pop_menu, null)
        contentView = parentView
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // A focusable window that accepts outside touches, with a transparent background set, is
        // dismissed by a tap outside it.
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
        initUI()
        initListener()
    }


    private fun initUI() {
        mChatTop = parentView.findViewById(R.id.ll_chat_top)
        mChatDelete = parentView.findViewById(R.id.ll_chat_delete)
        mTvTopDesc = parentView.findViewById(R.id.tv_chat_top_desc)
        // The label is chosen only once, at construction, so a later change in pin state needs a
        // new popup.
        mTvTopDesc?.text = if (mIsTop) {
            "取消置顶"
        } else {
            "置顶"
        }
    }


    private fun initListener() {
        // If a row's id is missing from the layout, the nullable lookup leaves that row with no
        // handler.
        mChatTop?.setOnClickListener {
            mOnChatPopMenuClick.onTopClick()
            dismiss()
        }

        mChatDelete?.setOnClickListener {
            mOnChatPopMenuClick.onDeleteClick()
            dismiss()
        }
    }

    interface OnChatPopMenuClick {
        fun onTopClick()
        fun onDeleteClick()
    }
}
