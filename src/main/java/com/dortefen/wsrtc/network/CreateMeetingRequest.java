package com.dortefen.wsrtc.network;

import com.dortefen.wsrtc.network.http.HttpRequest;
import com.dortefen.wsrtc.util.UrlUtils;

import org.json.JSONObject;

/**
 * 创建会议（主叫）或按房间号加入会议（被叫，role 1），应答为 CreateMeetingBean
 */
public class CreateMeetingRequest extends HttpRequest {
    private final CommonBean commonBean;
    private final String roomId;
    private final String role;

    public CreateMeetingRequest(CommonBean commonBean) {
        this(commonBean, commonBean.getRoomId(), commonBean.getRole());
    }

    public CreateMeetingRequest(CommonBean commonBean, String roomId, String role) {
        this.commonBean = commonBean;
        this.roomId = roomId;
        this.role = role;
    }

    @Override
    protected String url() {
        return UrlUtils.getCreateMeetingUrl();
    }

    @Override
    protected JSONObject body() throws Exception {
        JSONObject json = common(commonBean);
        json.put("roomId", roomId == null ? "" : roomId);
        json.put("role", role);
        return json;
    }

    @Override
    protected Object parse(JSONObject response) {
        return CreateMeetingBean.parse(response);
    }
}
