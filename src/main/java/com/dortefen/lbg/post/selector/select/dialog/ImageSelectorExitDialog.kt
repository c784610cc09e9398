package com.dortefen.lbg.post.selector.select.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.dortefen.lbg.post.selector.R

/**
 * 选图页退出挽留弹窗：确定则关闭页面，取消则留下；点击的按钮名交给 onButtonClick 上报
 */
class ImageSelectorExitDialog(
    private val activity: Activity,
    private val onButtonClick: (String) -> Unit
) : Dialog(activity) {

    fun initUI(content: String) {
        setContentView(R.layout.lbg_sdk_post_confirm_dialog)
        findViewById<TextView>(R.id.tv_title)?.text = "提示"
        findViewById<TextView>(R.id.tv_sub_title)?.text = content
        findViewById<TextView>(R.id.tv_confirm)?.apply {
            text = "确定"
            setOnClickListener {
                onButtonClick(text.toString())
                dismiss()
                activity.finish()
            }
        }
        findViewById<TextView>(R.id.tv_cancel)?.apply {
            text = "取消"
            setOnClickListener {
                onButtonClick(text.toString())
                dismiss()
            }
        }
        setCancelable(false)
    }
}
