/*
 * Packages a log as an event: common parameters stay a positional array, while show-time and
 * custom values travel as a keyed map. The builder first calls buildCustomParams to put the flag
 * and event type in front. writeActionLog then places the timer entries ahead of those and sends
 * everything through the event writer. Parameter lookup and overrides are inherited from
 * DefaultStrategy.
 */
package com.dortefen.actionlog.strategy;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.actionlog.client.ActionLogConstant;
import com.dortefen.actionlog.client.ActionLogUtils;
import com.dortefen.actionlog.utils.LogUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;

public class EventStrategy extends DefaultStrategy {

    public LinkedHashMap<String, String> buildCustomParams(LinkedHashMap<String, String> customParams, String mActionFlag, String mEventType) {
        LinkedHashMap<String, String> buildCustomParams = new LinkedHashMap<>();
        // Putting the flag first fixes its position; a custom entry with the same key replaces its
        // value but not its place.
        buildCustomParams.put("tongzhen_flag", mActionFlag);
        if (!TextUtils.isEmpty(mEventType)) {
            buildCustomParams.put("tz_event_type", mEventType);
        }
        if (customParams != null) {
            buildCustomParams.putAll(customParams);
        }
        return buildCustomParams;
    }

    @Override
    public void writeActionLog(Context context, String mPageType, String mActionType, String mCate, String[] commonParams, LinkedHashMap<String, String> timerParams, LinkedHashMap<String, String> customParams, boolean mIsDebug, boolean isSendImmedin) {
        // Unlike the default strategy, a null array does not drop the timer and custom values,
        // because they are sent in the map.
        String[] finalCommonParams = commonParams == null ? new String[]{""} : commonParams;
        //业务自定义参数
        LinkedHashMap<String, String> customParamsFinal = new LinkedHashMap<>();
        // 增加时间戳埋点参数和自定义参数
        if (timerParams != null && !timerParams.isEmpty()) {
            customParamsFinal.putAll(timerParams);
        }
        if (customParams != null && !customParams.isEmpty()) {
            // Custom entries are added after timer entries, so when a key appears in both, the
            // custom value wins.
            customParamsFinal.putAll(customParams);
        }
        if (!ActionLogConstant.IS_RELEASE_PACKGAGE) {
            LogUtils.debug("ActionLogBuilder", "------------------------------------");
            LogUtils.debug("ActionLogBuilder", "发送埋点 EVENT策略 pageType：【" + mPageType + "】 actionType：【" + mActionType + "】 公共参数：【" + Arrays.toString(finalCommonParams) + "】 自定义参数：【" + customParamsFinal + "】");
            LogUtils.debug("ActionLogBuilder", "------------------------------------");
        }
        // The debug flag is not consulted here; the send-immediately flag is passed on to the
        // event writer.
        ActionLogUtils.writeWbuActionLog(mPageType, mActionType, mCate, customParamsFinal, isSendImmedin, finalCommonParams);
    }

}
