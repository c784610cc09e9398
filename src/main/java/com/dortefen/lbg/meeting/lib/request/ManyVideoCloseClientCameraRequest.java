/*
 * Builds the camera request for one client in a room. The params map holds roomId, clientId and a
 * fixed type, and the URL is NetworkUtils.getMeetingOperateClientCamera(). Gson parses the reply
 * into MeetingCloseClientCameraBean, which is read via getCode and getMessage.
 */
package com.dortefen.lbg.meeting.lib.request;

import com.dortefen.lbg.meeting.api.bean.MeetingCloseClientCameraBean;
import com.dortefen.lbg.meeting.lib.json.GsonUtil;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 关闭另一方的摄像头-主要是主持人关闭成员的摄像头显示
 */
public class ManyVideoCloseClientCameraRequest extends BaseRequestAsyncService<MeetingCloseClientCameraBean> {


    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_CLIENT_ID = "clientId";
    private static final String KEY_TYPE = "type";
    private final String roomId;
    private final String sdkUid;

    /**
     * Only the room and the client are passed in; the type value is not a constructor argument.
     */
    public ManyVideoCloseClientCameraRequest(String roomId, String sdkUid) {
        this.roomId = roomId;
        this.sdkUid = sdkUid;
    }

    @Override
    protected int getCode(MeetingCloseClientCameraBean dataBean) {
        return dataBean.getCode();
    }

    @Override
    protected String getMsg(MeetingCloseClientCameraBean dataBean) {
        return dataBean.getMessage();
    }

    @Override
    protected Map<String, String> createHeaders() {
        return null;
    }

    @Override
    protected String createUrl() {
        return NetworkUtils.getMeetingOperateClientCamera();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_ROOM_ID, roomId);
        map.put(KEY_CLIENT_ID, sdkUid);
        // type is always the literal "1" here, so every instance sends the same operation type to
        // that URL.
        map.put(KEY_TYPE, "1");

        return map;
    }

    /**
     * isRequestJson is not overridden, so the base class default applies.
     */
    @Override
    protected MeetingCloseClientCameraBean parseJson(String json) {
        return GsonUtil.getInstance().GsonToBean(json, MeetingCloseClientCameraBean.class);
    }
}
