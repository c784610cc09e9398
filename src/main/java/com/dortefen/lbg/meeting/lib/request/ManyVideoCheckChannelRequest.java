/*
 * Checks a channel by id. The only param is channelId, and the URL is
 * NetworkUtils.getMeetingCheckChannelUrl(). Gson parses the reply into MeetingCheckChannelBean,
 * which is read through getCode and getMessage.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingCheckChannelBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ManyVideoCheckChannelRequest extends BaseRequestAsyncService<MeetingCheckChannelBean> {

    private static final String KEY_CHANNEL_ID = "channelId";
    private String channelId;

    /**
     * The channel id is a String here, while IVideoProducer.connectChannel takes an int.
     */
    public ManyVideoCheckChannelRequest(String channelId) {
        this.channelId = channelId;
    }

    @Override
    protected int getCode(MeetingCheckChannelBean dataBean) {
        return dataBean.getCode();
    }

    @Override
    protected String getMsg(MeetingCheckChannelBean dataBean) {
        return dataBean.getMessage();
    }

    /**
     * createHeaders is not overridden, so the base class's own header behaviour applies.
     */
    @Override
    protected String createUrl() {
        return NetworkUtils.getMeetingCheckChannelUrl();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_CHANNEL_ID, channelId);
        return map;
    }

    @Override
    protected MeetingCheckChannelBean parseJson(String json) {
        return GsonUtil.getInstance().GsonToBean(json, MeetingCheckChannelBean.class);
    }

    @Override
    protected boolean isRequestJson() {
        // Reports the request as JSON.
        return true;
    }
}
