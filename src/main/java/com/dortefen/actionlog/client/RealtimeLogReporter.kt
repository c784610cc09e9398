/*
 * Runs a singleton that batches log events and uploads them compressed. report posts each event to
 * a background HandlerThread, whose handler adds it to an ActionLogQueue. A second worker thread
 * loops without end, blocking in drainAll, joining the drained events into CRLF-separated lines,
 * zipping their UTF-8 bytes and uploading them. A batch whose upload returns anything other than
 * "0", or throws, is flushed event by event instead.
 */
package com.dortefen.actionlog.client

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import com.dortefen.actionlog.client.ActionLogClient.ActionLogEvent
import com.dortefen.actionlog.service.ActionLogService
import com.dortefen.actionlog.service.LogSender
import com.dortefen.actionlog.utils.ActionLogSetting
import com.dortefen.actionlog.utils.LogUtils
import com.dortefen.actionlog.utils.ZipUtils

class RealtimeLogReporter private constructor() {

    companion object {
        private val TAG = RealtimeLogReporter::class.java.simpleName
        val instance: RealtimeLogReporter
            get() = InstanceHolder.instance
    }

    private object InstanceHolder {
        val instance = RealtimeLogReporter()
    }



    /**
     * The handler and its looper are created once in init and live as long as the singleton.
     */
    private val handler: ReportHandler
    private val looper: Looper
    private val queue: ActionLogQueue = ActionLogQueue()

    init {
        val reportThread = HandlerThread("RealTimeReport", Process.THREAD_PRIORITY_BACKGROUND)
        reportThread.start()
        looper = reportThread.looper
        handler = ReportHandler(looper)
        Thread(Runnable {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            // Exceptions are logged and swallowed so the worker keeps draining for the life of the
            // process.
            while (true) {
                try {
                    uploadActionLogs()
                } catch (e: Exception) {
                    LogUtils.error(TAG, "", e)
                }
            }
        }).start()
    }




    private class ReportHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // Messages without an attached event are ignored.
            if (msg.obj != null) {
                val event = msg.obj as ActionLogEvent
                RealtimeLogReporter.instance.enqueueLog(event)
            }
        }
    }

    private fun writeLegacy(list: ArrayList<ActionLogEvent>) {
        LogUtils.debug(TAG, "writeLog to old")
        for (actionLogEvent in list) {
            actionLogEvent.flush()
        }
    }

    private fun uploadActionLogs() {
        LogUtils.debug(TAG, "upLoadActionLog ")
        val allActionLog = queue.drainAll()
        LogUtils.debug(TAG, "uploadsie " + allActionLog.size)
        val sb = StringBuilder()
        allActionLog.forEach {
            val map = it.buildFieldMap()
            sb.append(ActionLogService.buildLogLine(it.context, map)).append("\r\n")
        }
        val source = sb.toString().toByteArray(charset = Charsets.UTF_8)
        val bytes = ZipUtils.zipBytes(source)
        // When zipBytes returns null, the batch is neither uploaded nor flushed before it is
        // cleared.
        bytes?.let {
            try {
                val networkResult = LogSender.uploadBytes(ActionLogSetting.getApplicationContext(), it)
                if ("0" != networkResult) {
                    //上报失败，回退到以往上报机制
                    writeLegacy(allActionLog)
                }
            } catch (e: Exception) {
                //上报失败，回退到以往上报机制
                writeLegacy(allActionLog)
            }
        }
        allActionLog.clear()
    }

    /**
     * 添加一条日志数据，并在满足条件的情况下执行删除过期数据
     */
    private fun enqueueLog(data: ActionLogEvent) {
        queue.add(data)
    }

    fun report(event: ActionLogEvent) {
        // ReportHandler does not inspect the message code 1; only the attached event is used.
        Message.obtain(handler, 1, event).sendToTarget()
    }
}
