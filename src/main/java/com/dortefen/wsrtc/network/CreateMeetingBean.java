package com.dortefen.wsrtc.network;

import org.json.JSONObject;

/**
 * 创建（或加入）会议的应答：房间号、RTC token 与通道来源
 */
public class CreateMeetingBean {
    private int code;
    private String msg;
    private Data data;

    public static CreateMeetingBean parse(JSONObject json) {
        CreateMeetingBean bean = new CreateMeetingBean();
        bean.code = json.optInt("code", -1);
        bean.msg = json.optString("msg");
        JSONObject d = json.optJSONObject("data");
        if (d != null) {
            bean.data = new Data();
            bean.data.roomId = d.optString("roomId");
            bean.data.rtcToken = d.optString("rtcToken");
            bean.data.channelSource = d.optInt("channelSource");
        }
        return bean;
    }

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public Data getData() { return data; }

    public static class Data {
        private String roomId;
        private String rtcToken;
        private int channelSource;

        public String getRoomId() { return roomId; }
        public String getRtcToken() { return rtcToken; }
        public int getChannelSource() { return channelSource; }
    }

    @Override
    public String toString() {
        return "CreateMeetingBean{code=" + code + ", msg='" + msg + "', roomId='" + (data == null ? null : data.roomId)
                + "', channelSource=" + (data == null ? 0 : data.channelSource) + "}";
    }
}
