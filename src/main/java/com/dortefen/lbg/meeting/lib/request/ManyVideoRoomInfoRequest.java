/*
 * Fetches a room's details using the room id and the room code. It sends them as two parameters to
 * the NetworkUtils room-info URL and parses the reply into MeetingRoomBean. Unlike the kick
 * request, it builds no encrypted body: the base class gets the two-entry map from appendParams
 * and true from isRequestJson.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingRoomBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ManyVideoRoomInfoRequest extends
        BaseRequestAsyncService<MeetingRoomBean> {

    private final String KEY_ROOM_ID = "roomId";
    private final String KEY_ROOM_CODE = "roomCode";
    private String roomId;
    private String roomCode;

    public ManyVideoRoomInfoRequest(String roomId, String roomCode) {
        this.roomId = roomId;
        this.roomCode = roomCode;
    }

    @Override
    protected int getCode(MeetingRoomBean bean) {
        return bean.getCode();
    }

    @Override
    protected String getMsg(MeetingRoomBean bean) {
        return bean.getMessage();
    }


    @Override
    protected String createUrl() {
        return NetworkUtils.getMeetingRoomInfoUrl();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> params = new HashMap<>();
        params.put(KEY_ROOM_ID, roomId);
        // Both values are put even when null, since HashMap stores null values.
        params.put(KEY_ROOM_CODE, roomCode);
        return params;
    }

    @Override
    protected MeetingRoomBean parseJson(String data) {
        return GsonUtil.getInstance().GsonToBean(data, MeetingRoomBean.class);
    }

    @Override
    protected Map<String, String> createHeaders() {
        // No header map is supplied; the base class gets null.
        return null;
    }

    @Override
    protected boolean isRequestJson() {
        // Returning true marks this request as JSON, even though its parameters come from
        // appendParams.
        return true;
    }

}
