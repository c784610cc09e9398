package com.dortefen.lbg.utils

import android.os.Handler
import android.os.Looper

/**
 * desc   : 单个延时任务，启动新任务前取消未执行的旧任务
 */
class SingleDelayedTask {

    private val mHandler = Handler(Looper.getMainLooper())
    private var mTask: Runnable? = null

    fun startDelayedTask(task: () -> Unit, delayMillis: Long) {
        cancelDelayedTask()
        val runnable = Runnable {
            mTask = null
            task()
        }
        mTask = runnable
        mHandler.postDelayed(runnable, delayMillis)
    }

    fun cancelDelayedTask() {
        mTask?.let { mHandler.removeCallbacks(it) }
        mTask = null
    }
}
