/*
 * Builds a request for a room and host code whose bean type lives in lib.bean rather than
 * api.bean. The params map has roomId and hostCode, and the URL is
 * NetworkUtils.getMeetingChangeHostBeforeLeave(). Gson parses the reply into
 * MeetingChangeHostBeforeLeaveBean, and getCode and getMessage supply status and text.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.lib.bean.MeetingChangeHostBeforeLeaveBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 转让主持人前置接口
 */
public class ManyVideoChangeHostBeforeLeaveRequest extends BaseRequestAsyncService<MeetingChangeHostBeforeLeaveBean> {

    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_HOST_CODE = "hostCode";
    private final String roomId;
    private final String hostCode;

    /**
     * Both fields are final, so one instance always sends the same pair.
     */
    public ManyVideoChangeHostBeforeLeaveRequest(String roomId, String hostCode) {
        this.roomId = roomId;
        this.hostCode = hostCode;
    }

    @Override
    protected int getCode(MeetingChangeHostBeforeLeaveBean dataBean) {
        return dataBean.getCode();
    }

    @Override
    protected String getMsg(MeetingChangeHostBeforeLeaveBean dataBean) {
        return dataBean.getMessage();
    }

    @Override
    protected Map<String, String> createHeaders() {
        return null;
    }

    @Override
    protected String createUrl() {
        return NetworkUtils.getMeetingChangeHostBeforeLeave();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_ROOM_ID, roomId);
        // No debug test params are added here, unlike in the list requests.
        map.put(KEY_HOST_CODE, hostCode);
        return map;
    }

    @Override
    protected MeetingChangeHostBeforeLeaveBean parseJson(String json) {
        return GsonUtil.getInstance().GsonToBean(json, MeetingChangeHostBeforeLeaveBean.class);
    }

    @Override
    protected boolean isRequestJson() {
        // Returns true, so this request reports itself as JSON to the base class, where the list
        // requests report false.
        return true;
    }
}
