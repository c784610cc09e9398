/*
 * Asks the sign tool endpoint for a room's sign order, sending only the room id with isRequestJson
 * set to false and no headers of its own. In debug builds the parameter map is also handed to
 * AddTestCodeManager before it is returned. Gson parses the reply into
 * MeetingInterviewRoomSignOrderBean, and the code and message are read from it directly, with no
 * parsing.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingInterviewRoomSignOrderBean;
import com.dortefen.lbg.meeting.lib.BuildConfig;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.AddTestCodeManager;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ManyVideoSignToolRequest extends BaseRequestAsyncService<MeetingInterviewRoomSignOrderBean> {
    @Override
    protected int getCode(MeetingInterviewRoomSignOrderBean data) {
        return data.getCode();
    }

    @Override
    protected String getMsg(MeetingInterviewRoomSignOrderBean data) {
        return data.getMsg();
    }

    @Override
    protected String createUrl() {
        return NetworkUtils.signTool();
    }

    private static final String KEY_ROOM_ID = "roomId";

    /**
     * Final, so the room code stays fixed for the life of this request.
     */
    private final String roomId;

    public ManyVideoSignToolRequest(String roomCode) {
        super();
        roomId = roomCode;
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_ROOM_ID, roomId);
        // BuildConfig.DEBUG is a compile-time constant, so release builds never pass the map to
        // AddTestCodeManager.
        if (BuildConfig.DEBUG) {
            AddTestCodeManager.getInstance().addTextParamsToRequest(map);
        }
        return map;
    }

    @Override
    protected MeetingInterviewRoomSignOrderBean parseJson(String resultStr) {
        return GsonUtil.getInstance().GsonToBean(resultStr, MeetingInterviewRoomSignOrderBean.class);
    }

    @Override
    protected Map<String, String> createHeaders() {
        // Null rather than an empty map; this request adds no headers of its own.
        return null;
    }

    @Override
    protected boolean isRequestJson() {
        return false;
    }
}
