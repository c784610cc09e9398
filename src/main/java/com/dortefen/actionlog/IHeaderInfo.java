package com.dortefen.actionlog;

import android.content.Context;

import java.util.Map;

/**
 * 构建actionlog请求网络包头和日志字段的自定义信息，由业务方实现并通过ActionLogSDK.Config设置
 */
public interface IHeaderInfo {

    String getCityName(Context context);

    String getLat(Context context);

    String getLon(Context context);

    String getCityId(Context context);

    String getUserid(Context context);

    String getIMAnomyLoginFlag(Context context);

    String getImei(Context context);

    String getAnonymousUid(Context context);

    String getVersionCodeStr(Context context);

    String getChannelId(Context context);

    String getLocationCityId(Context context);

    String getLocationBusinessareaId(Context context);

    String getDspSpm(Context context);

    long getDspSpmExpire(Context context);

    /**
     * 上报请求的公共参数，其值加入上报的参数中
     */
    Map<String, String> getCommonHeader(Context context, String url);

    String getDspUtm(Context context);

    long getDspUtmExpire(Context context);

    String getLocationText(Context context);

    String getLocationRegionId(Context context);

    String getLocationType(Context context);
}
