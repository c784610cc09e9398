/*
 * Requests a meeting token for one user in one channel and room. The four constructor arguments go
 * into the parameter map unchanged, isRequestJson returns true, and Gson parses the reply into
 * MeetingApplyTokenBean. Unlike the other requests here, the message comes from getMessage rather
 * than getMsg. Nothing is read from the stored account, so the caller must supply the user id and
 * name.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingApplyTokenBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ManyVideoTokenRequest extends BaseRequestAsyncService<MeetingApplyTokenBean> {

    private static final String KEY_CHANNEL_ID = "channelId";
    private static final String KEY_ROOM_CODE = "roomCode";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_USER_ID = "userId";

    /**
     * Plain copies of the constructor arguments with no checks; a null argument becomes a null
     * value in the map.
     */
    private String channelId;
    private String roomCode;
    private String userName;
    private String userId;

    public ManyVideoTokenRequest(String channelId, String roomCode, String userName, String userId) {
        super();
        this.channelId = channelId;
        this.roomCode = roomCode;
        this.userName = userName;
        this.userId = userId;
    }

    @Override
    protected int getCode(MeetingApplyTokenBean data) {
        return data.getCode();
    }

    @Override
    protected String getMsg(MeetingApplyTokenBean data) {
        return data.getMessage();
    }

    @Override
    protected String createUrl() {
        return NetworkUtils.getMeetingTokenUrl();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();

        map.put(KEY_CHANNEL_ID, channelId);
        map.put(KEY_ROOM_CODE, roomCode);
        map.put(KEY_USER_NAME, userName);
        map.put(KEY_USER_ID, userId);

        return map;
    }

    @Override
    protected MeetingApplyTokenBean parseJson(String resultStr) {
        return GsonUtil.getInstance().GsonToBean(resultStr, MeetingApplyTokenBean.class);
    }

    @Override
    protected boolean isRequestJson() {
        // True, so this body is marked as JSON, while the sign tool and user role requests return
        // false.
        return true;
    }
}
