package com.dortefen.wsrtc.network;

import com.dortefen.wsrtc.network.http.HttpRequest;
import com.dortefen.wsrtc.util.UrlUtils;

import org.json.JSONObject;

/**
 * 经会议服务向房间发一条命令（如 208：忙线）
 */
public class SendCommandRequest extends HttpRequest {
    private final CommonBean commonBean;
    private final String command;
    private final String roomId;

    public SendCommandRequest(CommonBean commonBean, String command, String roomId) {
        this.commonBean = commonBean;
        this.command = command;
        this.roomId = roomId;
    }

    @Override
    protected String url() {
        return UrlUtils.getSendCommandUrl();
    }

    @Override
    protected JSONObject body() throws Exception {
        JSONObject json = common(commonBean);
        json.put("roomId", roomId);
        json.put("command", command);
        return json;
    }
}
