/*
 * Builds the request that fetches a live-room RTC token. The URL comes from UrlInfo, the
 * parameters are the user id and channel id given to the constructor plus a fixed test flag, and
 * the reply JSON is turned into a MultiRtcTokenBean with Gson. The base class drives the request
 * through these overrides.
 */
package com.wb.wbvideoandroidapp.multilive.network;

import com.wb.wbvideoandroidapp.multilive.bean.MultiRtcTokenBean;
import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.environment.UrlInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取直播间 RTC token
 *
 */
public class MultiRtcTokenRequest extends BaseRequestAsyncService<MultiRtcTokenBean> {

    private String userId;
    private String channelId;
    /**
     * Parameter key names, not values; the values are userId and channelId.
     */
    private String mUserId = "user_id";
    private String mChannelId = "channel_id";


    public MultiRtcTokenRequest(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    @Override
    protected String crateUrl() {
        return UrlInfo.getInstance().getRtcTokenLive();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> params = new HashMap<>();
        params.put(mUserId, userId);
        params.put(mChannelId, channelId);
        // Sent with the same value on every request.
        params.put("test", "1");
        return params;
    }

    @Override
    protected MultiRtcTokenBean parseJson(String json) {
        return GsonUtil.getInstance().GsonToBean(json, MultiRtcTokenBean.class);
    }

    /**
     * Reports code 0 for every reply, whatever the bean holds.
     */
    @Override
    protected int getCode(MultiRtcTokenBean multiRtcTokenBean) {
        return 0;
    }

    @Override
    protected String getMsg(MultiRtcTokenBean multiRtcTokenBean) {
        return null;
    }
}
