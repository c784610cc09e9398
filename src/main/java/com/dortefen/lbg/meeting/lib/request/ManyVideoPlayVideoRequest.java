/*
 * Requests video playback data for a room and a role type. Both strings are sent as parameters to
 * the NetworkUtils play-video URL, and the reply is parsed into MeetingPlayVideoBean. This class
 * overrides neither createHeaders nor isRequestJson, so both come from the base class.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.lib.bean.MeetingPlayVideoBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ManyVideoPlayVideoRequest extends BaseRequestAsyncService<MeetingPlayVideoBean> {

    private final String KEY_ROOM_ID = "roomId";
    private final String KEY_ROLE_TYPE = "roleType";
    private String mRoomId;
    private String mRoleType;

    public ManyVideoPlayVideoRequest(String roomId, String roleType) {
        this.mRoomId = roomId;
        this.mRoleType = roleType;
    }

    @Override
    protected int getCode(MeetingPlayVideoBean bean) {
        // The bean's code is a string, so it is parsed to an int here. A null or non-numeric code
        // throws NumberFormatException.
        return Integer.parseInt(bean.getCode());
    }

    @Override
    protected String getMsg(MeetingPlayVideoBean bean) {
        return bean.getMsg();
    }

    @Override
    protected String createUrl() {
        return NetworkUtils.getMeetingPlayVideoUrl();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> params = new HashMap<>();
        params.put(KEY_ROOM_ID, mRoomId);
        // The role type is passed through as text, with no check on its value.
        params.put(KEY_ROLE_TYPE, mRoleType);
        return params;
    }

    @Override
    protected MeetingPlayVideoBean parseJson(String data) {
        return GsonUtil.getInstance().GsonToBean(data, MeetingPlayVideoBean.class);
    }


}
