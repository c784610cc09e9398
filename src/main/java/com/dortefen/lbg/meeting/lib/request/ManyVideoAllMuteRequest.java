/*
 * Builds this request for a room and host code. The params map holds roomId and hostCode, and the
 * URL comes from NetworkUtils.getMeetingAllMute(). Gson turns the reply into MeetingAllMuteBean,
 * whose getCode and getMessage supply status and text.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingAllMuteBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 全员禁麦
 */
public class ManyVideoAllMuteRequest extends BaseRequestAsyncService<MeetingAllMuteBean> {

    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_HOST_CODE = "hostCode";
    private String roomId;

    private String hostCode;

    public ManyVideoAllMuteRequest(String roomId, String hostCode) {
        this.roomId = roomId;
        this.hostCode = hostCode;
    }

    @Override
    protected int getCode(MeetingAllMuteBean dataBean) {
        return dataBean.getCode();
    }

    @Override
    protected String getMsg(MeetingAllMuteBean dataBean) {
        // This bean's text comes from getMessage, not from getMsg as in the list requests.
        return dataBean.getMessage();
    }

    @Override
    protected Map<String, String> createHeaders() {
        return null;
    }

    @Override
    protected String createUrl() {
        return NetworkUtils.getMeetingAllMute();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();
        // Both values go in as given, with no null or empty check, so a missing hostCode is sent
        // as a null map value.
        map.put(KEY_ROOM_ID, roomId);

        map.put(KEY_HOST_CODE, hostCode);

        return map;
    }

    @Override
    protected MeetingAllMuteBean parseJson(String json) {
        return GsonUtil.getInstance().GsonToBean(json, MeetingAllMuteBean.class);
    }
}
