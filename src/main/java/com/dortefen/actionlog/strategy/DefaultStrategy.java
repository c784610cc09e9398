/*
 * Packages a log as one flat positional array: common parameters first, then show-time values,
 * then custom values, with the keys of both maps dropped. Common parameters come from the caller's
 * list or from the shared manager by tag, and overrides replace array slots in place. The
 * send-immediately flag picks either the realtime writer or the regular writer. EventStrategy
 * extends this class and reuses everything except the writing step.
 */
package com.dortefen.actionlog.strategy;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.actionlog.builder.CommonLogParamsManager;
import com.dortefen.actionlog.client.ActionLogConstant;
import com.dortefen.actionlog.client.ActionLogUtils;
import com.dortefen.actionlog.client.RealtimeLogUtils;
import com.dortefen.actionlog.utils.LogUtils;
import com.dortefen.actionlog.utils.TimerUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DefaultStrategy extends BaseStrategy {

    @Override
    public LinkedHashMap<String, String> getShowTimeLensParams(String timerTag) {
        LinkedHashMap<String, String> timerParams = new LinkedHashMap<>();
        // An empty tag yields an empty map without touching the timer.
        if (!TextUtils.isEmpty(timerTag)) {
            timerParams = TimerUtils.getInstance().stopTimerTzLens(timerTag);
        }
        return timerParams;
    }

    @Override
    public LinkedHashMap<String, String> getShowTimeParams(String timerTag, boolean onlyNeedTotalTime) {
        LinkedHashMap<String, String> timerParams = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(timerTag)) {
            timerParams = TimerUtils.getInstance().stopTimer(timerTag, onlyNeedTotalTime);
        }
        return timerParams;
    }

    @Override
    public void writeActionLog(Context context, String mPageType, String mActionType, String mCate, String[] commonParams, LinkedHashMap<String, String> timerParams, LinkedHashMap<String, String> customParams, boolean mIsDebug, boolean isSendImmedin) {
        String[] finalCommonParams = null;
        // When common parameters are missing, timer and custom values are not appended; only a
        // single empty string is sent.
        if (commonParams == null) {
            finalCommonParams = new String[]{""};
        } else {
            int timerParamsSize = timerParams != null ? timerParams.size() : 0;
            int customParamsSize = customParams != null ? customParams.size() : 0;
            //增加时间戳埋点参数和自定义参数的位置
            finalCommonParams = new String[commonParams.length + timerParamsSize + customParamsSize];
            System.arraycopy(commonParams, 0, finalCommonParams, 0, commonParams.length);
            int index = commonParams.length;

            if (timerParams != null) {
                String[] timeParamsArray = timerParams.values().toArray(new String[0]);
                System.arraycopy(timeParamsArray, 0, finalCommonParams, index, timeParamsArray.length);
                index = index + timeParamsArray.length;
            }

            if (customParams != null) {
                String[] customParamsArray = customParams.values().toArray(new String[0]);
                System.arraycopy(customParamsArray, 0, finalCommonParams, index, customParamsArray.length);
            }
        }
        if (!ActionLogConstant.IS_RELEASE_PACKGAGE) {
            LogUtils.debug("ActionLogBuilder", "------------------------------------");
            LogUtils.debug("ActionLogBuilder", "发送埋点 默认策略 pageType：【" + mPageType + "】 actionType：【" + mActionType + "】 公共参数：【" + Arrays.toString(finalCommonParams) + "】");
            LogUtils.debug("ActionLogBuilder", "------------------------------------");
        }
        // Debug records are held back only in release packages; in other builds they are sent as
        // well.
        if (!mIsDebug || !ActionLogConstant.IS_RELEASE_PACKGAGE) {
            if (isSendImmedin) {
                // The realtime path passes no category, so mCate is used only by the regular
                // writer.
                RealtimeLogUtils.INSTANCE.writeActionLogNCWithMap(context, mPageType, mActionType, null, finalCommonParams);
            } else {
                ActionLogUtils.writeActionLog(context, mPageType, mActionType, mCate, finalCommonParams);
            }
        }
    }

    @Override
    public String[] getCommonParams(List<String> commonParams, String commonParamsTag) {
        // toArray fills this six-slot array when the list fits, so a list of three gives length
        // six with the last three null; longer lists get a new array of their own size.
        String[] commonParamsResult = new String[6];
        if (commonParams != null && !commonParams.isEmpty()) {
            commonParamsResult = commonParams.toArray(commonParamsResult);
        } else {
            commonParamsResult = CommonLogParamsManager.getInstance().getCommonActionLogParams(commonParamsTag);
        }
        return commonParamsResult;
    }

    @Override
    public String[] applyCommonParamChanges(String[] commonParams, LinkedHashMap<Integer, String> changeCommonParamsTempMap) {
        if (changeCommonParamsTempMap != null && changeCommonParamsTempMap.size() > 0) {
            Iterator<Map.Entry<Integer, String>> iterator = changeCommonParamsTempMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, String> changeCommonParamsEntry = iterator.next();
                Integer key = changeCommonParamsEntry.getKey();
                // Keys past the array length are skipped, and the passed array itself is changed
                // and returned.
                if (key != null && key < commonParams.length) {
                    commonParams[key] = changeCommonParamsEntry.getValue();
                }
            }
        }
        return commonParams;
    }
}
