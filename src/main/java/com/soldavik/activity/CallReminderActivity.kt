/*
 * Shows a call reminder for the record named by the pushMobId extra. onCreate binds the views,
 * fetches delay options into a later-reminder dialog and wires the clicks. Callback fetches a
 * number, confirms it through two dialogs and dials it. Later posts the chosen delay and closes.
 * Close stops the ring or vibration. A handler closes the page 60 seconds after the latest resume,
 * and onDestroy cancels that and stops the ringing.
 */
package com.soldavik.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.braretec.callback.DialogCallback
import com.braretec.callback.JsonCallback
import com.soldavik.R
import com.soldavik.bean.CallRemindDelayPushResponse
import com.soldavik.bean.CallRemindLaterResponse
import com.soldavik.ui.dialog.CallRemindCallbackDialog
import com.soldavik.ui.dialog.CallRemindLaterDialog
import com.peltavan.PhoneCallNumber
import com.okhttputils.OkHttpUtils
import com.utils.CallRemindManager
import com.utils.PhoneCallUtils
import com.utils.StringUtil
import com.utils.ToastUtils
import com.view.base.BaseActivity
import com.view.base.BaseModel
import com.view.dialog.CommonBottomSheet
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

class CallReminderActivity : BaseActivity<BaseModel>() {

    /**
     * These views are null until initView runs, so the listeners reach them through safe calls.
     */
    private var tvCallReminderCallback: TextView? = null
    private var tvCallReminderLater: TextView? = null
    private var ivCallReminderClose: ImageView? = null

    /**
     * Filled only by a successful delay/option response; the later dialog is built from this same
     * list, so a position picked in the dialog indexes it.
     */
    private var mRemindLaterList: List<CallRemindLaterResponse.DataDTO>? = null
    /**
     * initData replaces this with the extra, which may be null; a null value makes the callback
     * click do nothing.
     */
    private var pushMobId: String? = ""
    /**
     * Stays null until the delay options arrive, so tapping "later" before then does nothing.
     */
    var mCallRemindLaterDialog: CallRemindLaterDialog? = null

    /**
     * Runs mAutoCloseRunnable on the looper of the thread that constructs the activity.
     */
    private val mAutoCloseHandler = Handler()
    private val mAutoCloseRunnable = Runnable { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_reminder)

        // initView must run before initListener, because the listeners are attached to the views
        // it looks up.
        initView()
        initData()
        initListener()
    }

    fun initView() {
        tvCallReminderCallback = findViewById(R.id.tv_call_reminder_callback)
        tvCallReminderLater = findViewById(R.id.tv_call_reminder_later)
        ivCallReminderClose = findViewById(R.id.iv_call_reminder_close)
    }
    fun initData() {
        pushMobId = intent.getStringExtra("pushMobId")
        // The same singleton is later asked to stop the ring or vibration when the page is closed
        // or destroyed.
        CallRemindManager.getInstance().init(this)
        //稍后回电再次请求通话时间
        OkHttpUtils
                .get("https://boc.platform.example/delay/option")
                .execute(object:JsonCallback<CallRemindLaterResponse>() {
                    override fun onError(
                            isFromCache: Boolean,
                            call: Call,
                            response: Response?,
                            e: Exception?,
                    ) {
                        // Defers to JsonCallback's handling; the list and dialog stay null, so
                        // "later" taps do nothing.
                        super.onError(isFromCache, call, response, e)
                    }

                    override fun onResponse(
                            isFromCache: Boolean,
                            callRemindLaterResponse: CallRemindLaterResponse?,
                            request: Request?,
                            response: Response?,
                    ) {
                        // A response without data keeps the current list and dialog.
                        if (callRemindLaterResponse?.data != null) {
                            mRemindLaterList = callRemindLaterResponse.data
                            //弹框中也可获取次列表
                            mCallRemindLaterDialog = CallRemindLaterDialog(this@CallReminderActivity, mRemindLaterList)
                        }
                    }
                })
    }

    fun initListener() {
        tvCallReminderCallback?.setOnClickListener {
            //获取加密号码
            pushMobId?.let { getPhoneNumber(it) }
        }
        // The selection listener is set again on every tap before showing, always reading the
        // current list and pushMobId.
        tvCallReminderLater?.setOnClickListener {
            if (mCallRemindLaterDialog != null) {
                mCallRemindLaterDialog!!.setListener { position ->
                    val delayTime = mRemindLaterList?.get(position)?.key
                    requestData(delayTime, pushMobId)
                }
            }
            if (mCallRemindLaterDialog != null) {
                mCallRemindLaterDialog!!.show()
            }
        }
        // Ringing is stopped here explicitly before finishing; onDestroy stops it again.
        ivCallReminderClose?.setOnClickListener {
            CallRemindManager.getInstance().stopRingOrVibrator()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        //一分钟后页面自动关闭
        mAutoCloseHandler.removeCallbacks(mAutoCloseRunnable)
        mAutoCloseHandler.postDelayed(mAutoCloseRunnable, 60000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending finish so it cannot fire for a destroyed activity, and stops ringing
        // for every exit path, including auto-close and back.
        mAutoCloseHandler.removeCallbacks(mAutoCloseRunnable)
        CallRemindManager.getInstance().stopRingOrVibrator()
    }
    /**
     * No model is supplied for this page.
     */
    override fun createModel(): BaseModel? {
        return null
    }

    /**
     * Posts mboId to fetch the number to call; mBoId is the pushMobId passed from the callback
     * click.
     */
    private fun getPhoneNumber(mBoId:String) {
        OkHttpUtils
                .post("https://hyapp.platform.example/app/boc/400phone")
                .params("currentPageUrl", "https://hyapp.platform.example")
                .params("sid", "1")
                .params("mboId", mBoId)
                .execute(object:JsonCallback<PhoneCallNumber?>() {
                    override fun onResponse(
                            isFromCache: Boolean,
                            phoneCallNumberResponse: PhoneCallNumber?,
                            request: Request?,
                            response: Response?,
                    ) {
                        // A response with null data does nothing at all, not even a toast; only an
                        // empty number shows the retry toast.
                        if (null != phoneCallNumberResponse?.data) {
                            val data = phoneCallNumberResponse.data
                            if (!TextUtils.isEmpty(data.data)) {
                                val data1 = data.data
                                // The sheet needs both a title and content, and the activity must
                                // not be finishing or destroyed, because showing a dialog on a
                                // closing window fails; otherwise nothing is shown.
                                if (!TextUtils.isEmpty(data.title) && !TextUtils.isEmpty(data.content) &&
                                    !isFinishing && !isDestroyed) {

                                    // Confirm and cancel buttons; confirming leads to a second
                                    // dialog that holds the number.
                                    CommonBottomSheet(this@CallReminderActivity, data.title, data.content, "确定", "取消")
                                            .setOnItemClickListener(object:CommonBottomSheet.OnBottomSheetClickListener {
                                                override fun onConfirmClick() {
                                                    //弹框提示是否拨打电话
                                                    val dialog = CallRemindCallbackDialog(
                                                            this@CallReminderActivity,
                                                            data1
                                                    )
                                                    // Dialling, then dismissing before finish, keeps the
                                                    // dialog from outliving its window.
                                                    dialog.setListener {
                                                        //点击回拨后，直接调用系统拨打电话功能
                                                        PhoneCallUtils
                                                                .call(this@CallReminderActivity, data1)
                                                        dialog.dismiss()
                                                        finish()
                                                    }
                                                    dialog.show()
                                                }

                                                // Cancelling leaves the reminder open, and the
                                                // auto-close timer still runs.
                                                override fun onCancelClick() {}
                                            })
                                            .show()
                                }
                            } else {
                                ToastUtils.showToast("获取加密号码失败请重试")
                            }
                        }
                    }

                    override fun onError(
                            isFromCache: Boolean,
                            call: Call,
                            response: Response?,
                            e: Exception?,
                    ) {
                        // A network failure shows the same retry toast as an empty number.
                        ToastUtils.showToast("获取加密号码失败请重试")
                    }
                })
    }

    /**
     * Sends the chosen delay and record id; the id goes under the key mBoId, while getPhoneNumber
     * sends mboId.
     */
    private fun requestData(delayTime: String?, mBoId: String?) {
        OkHttpUtils
                .get("https://boc.platform.example/delay/push")
                .params("delayTime", delayTime)
                .params("mBoId", mBoId)
                .execute(object:DialogCallback<CallRemindDelayPushResponse>(this@CallReminderActivity) {
                    override fun onError(
                            isFromCache: Boolean,
                            call: Call,
                            response: Response?,
                            e: Exception?,
                    ) {
                        super.onError(isFromCache, call, response, e)
                    }

                    override fun onResponse(
                            isFromCache: Boolean,
                            callRemindDelayPushResponse: CallRemindDelayPushResponse?,
                            request: Request?,
                            response: Response?,
                    ) {
                        // The toast appears only when the server gives non-empty text, and the
                        // page closes only when data is present; otherwise the page and dialog
                        // stay open.
                        val data = callRemindDelayPushResponse?.data
                        if (callRemindDelayPushResponse?.data != null) {
                            if (!StringUtil.isEmpty(data?.toast)) {
                                ToastUtils.showToast(data?.toast)
                            }
                            //页面关闭
                            runOnUiThread {
                                if (mCallRemindLaterDialog != null) {
                                    mCallRemindLaterDialog!!.dismiss()
                                }
                                finish()
                            }
                        }
                    }
                })
    }

}
