/*
 * Turns each SDK log point into an analytics event. It builds fixed user, device and app fields
 * and adds the page and action type. It then overlays the caller's logParams and converts every
 * value to a String. Finally it writes the map to the system log and sends it with
 * WMDA.trackEvent.
 */
package com.dortefen.wbrn.image

import android.content.Context
import android.util.Log
import com.ixmetro.LibraryDistribute
import com.utils.AppInfoUtils
import com.utils.DeviceUuidFactory
import com.utils.UserUtils
import com.dortefen.lbg.sdk.common.config.ILogPointConfig
import com.dortefen.wmda.api.WMDA

class TrackLogEventProcess: ILogPointConfig {
    override fun onTrackLog(
        context: Context,
        eventId: Long,
        pageType: String,
        actionType: String,
        logParams: Map<String, Any?>?
    ) {
        // LinkedHashMap keeps insertion order, so the logged params list the common fields first
        // and the caller's fields last.
        val paramsMapPro = LinkedHashMap<String, Any?>()
        //普通埋点信息
        val GTID = UserUtils.getUserId(context) + System.currentTimeMillis()
        val PGTID = ""
        val buser_id = UserUtils.getUserId(context)
        val AppSource = "58sjtapp"
        val os = "android"
        val isvip = UserUtils.getIsVip(context)
        val cate = UserUtils.getCate(context)
        val area = UserUtils.getArea(context)
        val channel = AppInfoUtils.getChannelId(context)
        val uid_58 = DeviceUuidFactory.getInstance().getDeviceUuidString()
        val source = LibraryDistribute.getDistribute().getCurrentAppType(context)
        val CLICKID = ""
        val PCLICKID = ""
        val dqpid = ""
        val cityFullPath = UserUtils.getServiceCityCode(context)

        paramsMapPro["GTID"] = GTID
        paramsMapPro["PGTID"] = PGTID
        paramsMapPro["buser_id"] = buser_id
        paramsMapPro["key-AppSource"] = AppSource
        paramsMapPro["os"] = os
        paramsMapPro["isvip"] = isvip
        paramsMapPro["cate"] = cate
        paramsMapPro["area"] = area
        paramsMapPro["channel"] = channel
        paramsMapPro["58sjclientid"] = uid_58
        paramsMapPro["sjtsource"] = source
        paramsMapPro["CLICKID"] = CLICKID
        paramsMapPro["PCLICKID"] = PCLICKID
        paramsMapPro["dqpid"] = dqpid
        paramsMapPro["cityFullPath"] = cityFullPath
        paramsMapPro["pageType"] = pageType
        paramsMapPro["actionType"] = actionType
        // Caller entries are written last, so a logParams key such as pageType or os replaces the
        // value set above.
        logParams?.let { paramsMapPro.putAll(it) }
        // A null value becomes an empty string, because the tracker takes a String-to-String map.
        val data: MutableMap<String, String> =
            paramsMapPro.mapValues { it.value?.toString() ?: "" }.toMutableMap()
        // The log call is wrapped on its own, so an exception while logging is printed and the
        // event is still sent below.
        try {
            Log.e(
                "TrackLogEventProcess",
                "eventId=" + eventId + ", params=" + data
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Sent with the stringified map, whatever the logging step did.
        WMDA.trackEvent(eventId, data)
    }

    override fun getCommonLogParams(): Map<String, Any> {
        // Delegates to the interface default; no extra common params are added here.
        return super<ILogPointConfig>.getCommonLogParams()
    }

    override fun release() {

    }
}
