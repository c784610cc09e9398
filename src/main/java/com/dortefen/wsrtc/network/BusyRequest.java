package com.dortefen.wsrtc.network;

import com.dortefen.wsrtc.network.http.HttpRequest;
import com.dortefen.wsrtc.util.UrlUtils;

import org.json.JSONObject;

/**
 * 告诉会议服务本端正忙，服务再通知该房间的主叫
 */
public class BusyRequest extends HttpRequest {
    private final CommonBean commonBean;
    private final String roomId;

    public BusyRequest(CommonBean commonBean, String roomId) {
        this.commonBean = commonBean;
        this.roomId = roomId;
    }

    @Override
    protected String url() {
        return UrlUtils.getBusyUrl();
    }

    @Override
    protected JSONObject body() throws Exception {
        JSONObject json = common(commonBean);
        json.put("roomId", roomId);
        return json;
    }
}
