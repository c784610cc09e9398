/*
 * Asks for the room type of a channel. channelId is the single param, and the URL is
 * NetworkUtils.getCheckRoomType(). Gson maps the reply to MeetingRoomTypeBean, which is read via
 * getCode and getMessage.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingRoomTypeBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ManyVideoCheckRoomTypeRequest extends BaseRequestAsyncService<MeetingRoomTypeBean> {

    private static final String KEY_CHANNEL_ID = "channelId";
    /**
     * Not final, but nothing in this class changes it after the constructor.
     */
    private String channelId;

    public ManyVideoCheckRoomTypeRequest(String channelId) {
        this.channelId = channelId;
    }
    @Override
    protected int getCode(MeetingRoomTypeBean dataBean) {
        return dataBean.getCode();
    }

    @Override
    protected String getMsg(MeetingRoomTypeBean dataBean) {
        return dataBean.getMessage();
    }

    @Override
    protected String createUrl() {
        // Sends the same single channelId param as ManyVideoCheckChannelRequest; only the URL and
        // the bean type differ.
        return NetworkUtils.getCheckRoomType();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_CHANNEL_ID, channelId);
        return map;
    }

    @Override
    protected MeetingRoomTypeBean parseJson(String json) {
        return GsonUtil.getInstance().GsonToBean(json, MeetingRoomTypeBean.class);
    }
    @Override
    protected boolean isRequestJson(){
        // Returns true, and createHeaders keeps the base class version because it is not
        // overridden.
        return true;
    }
}
