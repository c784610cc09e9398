/*
 * Removes every participant from a room. It sends the room id and the host code as parameters to
 * the NetworkUtils out-all-user URL. The reply is parsed with Gson into MeetingCloseRoomBean, and
 * its code and message are read with getCode and getMessage.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingCloseRoomBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 踢出所有人
 */

public class ManyVideoOutAllUserRequest extends
        BaseRequestAsyncService<MeetingCloseRoomBean> {

    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_HOST_CODE = "hostCode";
    private String roomId;
    private String hostCode;

    public ManyVideoOutAllUserRequest(String roomId, String hostCode) {
        this.roomId = roomId;
        this.hostCode = hostCode;
    }

    @Override
    protected int getCode(MeetingCloseRoomBean bean) {
        return bean.getCode();
    }

    @Override
    protected String getMsg(MeetingCloseRoomBean bean) {
        return bean.getMessage();
    }

    @Override
    protected String createUrl() {
        return NetworkUtils.getMeetingOutAllUser();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> params = new HashMap<>();
        params.put(KEY_ROOM_ID, roomId);
        // Neither value is checked here. A null is stored as a null map value, because HashMap
        // allows null values.
        params.put(KEY_HOST_CODE, hostCode);
        return params;
    }

    @Override
    protected MeetingCloseRoomBean parseJson(String data) {
        return GsonUtil.getInstance().GsonToBean(data, MeetingCloseRoomBean.class);
    }

    @Override
    protected Map<String, String> createHeaders() {
        // No header map is supplied; the base class gets null.
        return null;
    }

}
