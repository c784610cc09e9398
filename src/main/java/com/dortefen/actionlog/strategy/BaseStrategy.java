/*
 * Defines the steps a packaging strategy supplies to the builder: produce the starting common
 * parameters, apply index-based overrides, build show-time parameters in plain or Lens form, and
 * write the record. The builder calls them in that order on each post and passes the results of
 * the earlier steps into writeActionLog.
 */
package com.dortefen.actionlog.strategy;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class BaseStrategy {

    /**
     * 停留时长埋点，Lens数据结构
     */
    public abstract LinkedHashMap<String, String> getShowTimeLensParams(String timerTag);

    /**
     * 停留时长埋点
     */
    public abstract LinkedHashMap<String, String> getShowTimeParams(String timerTag, boolean onlyNeedTotalTime);

    /**
     * 真实发送埋点的地方，必须实现该方法
     */
    public abstract void writeActionLog(Context context, String mPageType, String mActionType, String mCate, String[]
            finalCommonParams, LinkedHashMap<String, String> timerParams, LinkedHashMap<String, String> customParams,
                                        boolean mIsDebug, boolean isSendImmedin);

    /**
     * 获取初始化的公共参数
     */
    public abstract String[] getCommonParams(List<String> commonParams, String commonParamsTag);

    /**
     * 应用公共参数的更改项
     */
    public abstract String[] applyCommonParamChanges(String[] commonParams, LinkedHashMap<Integer, String>
            changeCommonParamsTempMap);

}
