/*
 * Shows or hides a video entry on screen based on one network request, and opens a hybrid page
 * when the entry is tapped. Either initView overload finds the same three views and attaches the
 * click listener. requestVideoOperationData then fills them: a response with data shows the entry,
 * stores the url in jumpUrl and sets the title, while a null result, null data or an error hides
 * it. Because every view access uses ?., calling requestVideoOperationData before initView
 * silently skips all view updates.
 */
package com.soldavik.delegate

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.braretec.callback.JsonCallback
import com.soldavik.R
import com.soldavik.bean.video.VideoOperationResult
import com.okhttputils.OkHttpUtils
import com.utils.maidian.WMDAUtils
import com.view.base.CommonHybridActicity
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

class VideoSolicitationDelegateImpl : VideoSolicitationDelegate {
    private var mEnterTitle: TextView? = null
    private var mTvCheck: TextView? = null
    private var mVideoSolicitationEnter: View? = null
    /**
     * Null until a response with data arrives, so taps do nothing before then or when the url is
     * blank.
     */
    private var jumpUrl: String? = null

    override fun initView(rootView: View, context: Context?) {
        mEnterTitle = rootView.findViewById(R.id.tv_enter_title)
        mTvCheck = rootView.findViewById(R.id.tv_check)
        mVideoSolicitationEnter = rootView.findViewById(R.id.ll_video_solicitation_enter)

        initListener(context)
    }


    override fun initView(appCompatDelegate: AppCompatDelegate, context: Context?) {
        mEnterTitle = appCompatDelegate.findViewById(R.id.tv_enter_title)
        mTvCheck = appCompatDelegate.findViewById(R.id.tv_check)
        mVideoSolicitationEnter = appCompatDelegate.findViewById(R.id.ll_video_solicitation_enter)

        initListener(context)
    }

    private fun initListener(context: Context?) {
        mTvCheck?.setOnClickListener {
            // The url is checked before the context, so a blank url ends the tap without using the
            // context.
            if (!jumpUrl.isNullOrBlank()) {
                if (context == null) {
                    return@setOnClickListener
                }

                // The intent is built from the url stored by the last successful response, so the
                // target follows whatever the server sent most recently.
                val newIntent = CommonHybridActicity.newIntent(context, "", jumpUrl, "true")
                context.startActivity(newIntent)
                WMDAUtils.points(10407,context)
            }
        }
    }

    override fun requestVideoOperationData() {
        OkHttpUtils.get("https://api.example/app/info/videOperation")
                .execute(object : JsonCallback<VideoOperationResult>() {
                    override fun onResponse(isFromCache: Boolean, result: VideoOperationResult?, request: Request?, response: Response?) {
                        // The lambda ends in an assignment and returns Unit, so the ?: branch runs
                        // only when the result or its data is null.
                        result?.data?.run {
                            mVideoSolicitationEnter?.visibility = View.VISIBLE
                            jumpUrl = url
                            mEnterTitle?.text = title
                        } ?: kotlin.run {
                            mVideoSolicitationEnter?.visibility = View.GONE
                        }
                    }

                    override fun onError(isFromCache: Boolean, call: Call, response: Response?, e: Exception?) {
                        // The base handling runs first, then the entry is hidden so no stale title
                        // or url stays visible.
                        super.onError(isFromCache, call, response, e)
                        mVideoSolicitationEnter?.visibility = View.GONE
                    }
                })
    }
}
