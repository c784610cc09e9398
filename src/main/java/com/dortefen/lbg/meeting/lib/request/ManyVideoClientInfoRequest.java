/*
 * Fetches info for one client in a room. The params map has roomId, roomCode and clientId, and the
 * URL is NetworkUtils.getMeetingClientInfoUrl(). Gson parses the reply into MeetingClientInfoBean,
 * which is read via getCode and getMessage.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingClientInfoBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户端信息
 */
public class ManyVideoClientInfoRequest extends BaseRequestAsyncService<MeetingClientInfoBean> {


    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_ROOM_CODE = "roomCode";
    private static final String KEY_CLIENT_ID = "clientId";
    private final String roomId;
    private final String roomCode;
    private final String sdkUid;

    /**
     * Argument order is roomId, roomCode, sdkUid. All three are plain Strings, so swapping the
     * first two would send each value under the other's key.
     */
    public ManyVideoClientInfoRequest(String roomId, String roomCode, String sdkUid) {
        this.roomId = roomId;
        this.roomCode = roomCode;
        this.sdkUid = sdkUid;
    }

    @Override
    protected int getCode(MeetingClientInfoBean dataBean) {
        return dataBean.getCode();
    }

    @Override
    protected String getMsg(MeetingClientInfoBean dataBean) {
        return dataBean.getMessage();
    }

    @Override
    protected Map<String, String> createHeaders() {
        return null;
    }

    @Override
    protected String createUrl() {
        return NetworkUtils.getMeetingClientInfoUrl();
    }

    @Override
    protected Map<String, String> appendParams() {
        // Each value goes in as given, so a null one stays in the map as null.
        Map<String, String> map = new HashMap<>();
        map.put(KEY_ROOM_ID, roomId);
        map.put(KEY_ROOM_CODE, roomCode);
        map.put(KEY_CLIENT_ID, sdkUid);

        return map;
    }

    @Override
    protected MeetingClientInfoBean parseJson(String json) {
        return GsonUtil.getInstance().GsonToBean(json, MeetingClientInfoBean.class);
    }
    @Override
    protected boolean isRequestJson(){
        // Returns true, as the host and channel requests do.
        return true;
    }
}
