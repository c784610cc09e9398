/*
 * Builds action log events from page type, action type, category, request id, an extension map and
 * extra string parameters. It then sends each event to the real-time reporter or to
 * ActionLogClient, depending on ActionLogSetting. The convenience writers only fill in defaults or
 * build the map before they delegate to writeLocalActionLog. That method adds source ids and jump
 * attribution to the map before it creates the event.
 */
package com.dortefen.actionlog.client

import android.content.Context
import android.text.TextUtils
import com.dortefen.actionlog.client.ActionLogClient.ActionLogEvent
import com.dortefen.actionlog.utils.ActionLogSetting
import com.dortefen.actionlog.utils.LogUtils
import org.json.JSONException
import org.json.JSONObject

object RealtimeLogUtils {
    private fun getJumpExtra(context: Context, myMap: HashMap<String, Any>) {
        try {
            var spm: String
            var utmSource: String
            // A stored spm is used only while its expiry timestamp is still in the future;
            // otherwise the key is set to an empty string, and the same rule applies to utm_source
            // below.
            if (ActionLogSetting.getHeaderInfo().getDspSpmExpire(context) - System.currentTimeMillis() > 0L) {
                spm = ActionLogSetting.getHeaderInfo().getDspSpm(context)
            } else {
                spm = ""
            }
            myMap["spm"] = spm
            if (ActionLogSetting.getHeaderInfo().getDspUtmExpire(context) - System.currentTimeMillis() > 0L) {
                utmSource = ActionLogSetting.getHeaderInfo().getDspUtm(context)
            } else {
                utmSource = ""
            }
            myMap["utm_source"] = utmSource
        } catch (e: Exception) {
            // A failure is only logged, so the map can end up with spm set but no utm_source.
            LogUtils.debug("getJumpExtra", "-error", e)
        }
    }


    /**
     * 上报业务日志（cate 为 "-"）
     * @param pagetype 页面标识
     * @param actiontype 事件标识
     * @param params 自定义参数
     * @return void
     */
    fun writeActionLogNCWithMap(
            context: Context?, pagetype: String?, actiontype: String?,
            map: HashMap<String, Any>?, vararg params: String
    ) {
        writeActionLogWithMap(context, pagetype, actiontype, "-", map, *params)
    }

    /**
     * 上报业务日志
     * @param pagetype 页面标识
     * @param actiontype 事件标识
     * @param params 自定义参数
     * @return void
     */
    fun writeActionLogWithMap(
            context: Context?, pagetype: String?, actiontype: String?,
            cate: String?, map: HashMap<String, Any>?, vararg params: String
    ) {
        writeLocalActionLog(context, pagetype, actiontype, cate, "-", map, *params)
    }

    /**
     * 上报业务日志
     */
    fun writeActionLogWithSid(context: Context?, pagetype: String?, actiontype: String?, cate: String?, sidDict: String, vararg params: String) {
        val map = HashMap<String, Any>()
        // A string that parses as a JSON object is stored parsed, text that is not valid JSON is
        // stored as the raw string, and an empty value becomes an empty JSONObject.
        if (!TextUtils.isEmpty(sidDict)) {
            try {
                val json = JSONObject(sidDict)
                map.put("sidDict", json)
            } catch (e: JSONException) {
                map.put("sidDict", sidDict)
            }

        } else {
            map.put("sidDict", JSONObject())
        }
        writeLocalActionLog(context, pagetype, actiontype, cate, "-", map, *params)
    }

    /**
     *上报本地日志以便后续上报服务器
     *
     * @param pagetype  页面标识
     * @param actiontype  事件标识
     * @param cate  业务id
     * @param request 请求id
     * @param map  扩展字段集合
     * @param params 可变参数
     */
    fun writeLocalActionLog(context: Context?, pagetype: String?, actiontype: String?, cate: String? = "-", request: String? = "-", map: HashMap<String, Any>? = null, vararg params: String) {
        // A null context makes the call a silent no-op; a null map is replaced by a new one, while
        // a map passed in is modified in place by the steps below.
        val context_temp = context ?: return
        val map = map ?: HashMap<String, Any>()
        SourceID.actionLogMap(context_temp, map)
        //上报dsp跳转
        getJumpExtra(context_temp, map)
        val applicationContext = context_temp.applicationContext ?: return
        val obtain = ActionLogEvent.obtain()
        obtain.initWithParams(applicationContext, pagetype, actiontype, cate, request, map, *params)
        obtain.touchTimestamp()
        // In real-time mode the event is handed to the reporter's thread and batched. Otherwise it
        // goes to ActionLogClient.
        if (ActionLogSetting.getEnableRealTimeReport()) {
            RealtimeLogReporter.instance.report(obtain)
        } else {
            ActionLogClient.getInstance().submit(obtain)
        }
    }

}
