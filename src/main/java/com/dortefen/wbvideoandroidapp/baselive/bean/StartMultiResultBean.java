package com.dortefen.wbvideoandroidapp.baselive.bean;

/**
 * 开启多人互动直播（/live/start-interactive-live）的应答：状态码、提示，直播的 appid/biz/source，
 * 频道（id、标题、推流地址）和 RTC 房间（房间 id、客户端 id、token、secret）
 */
public class StartMultiResultBean {
    private int code;
    private String message;
    private long live_appid;
    private long live_source;
    private String live_biz;
    private Channel channel;
    private Room room;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getLive_appid() {
        return live_appid;
    }

    public long getLive_source() {
        return live_source;
    }

    public String getLive_biz() {
        return live_biz;
    }

    public Channel getChannel() {
        return channel;
    }

    public Room getRoom() {
        return room;
    }

    public static class Channel {
        private long channel_id;
        private String title;
        private String push_stream;

        public long getChannel_id() {
            return channel_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPush_stream() {
            return push_stream;
        }
    }

    public static class Room {
        private String room_id;
        private String client_id;
        private String token;
        private String secret;

        public String getRoom_id() {
            return room_id;
        }

        public String getClient_id() {
            return client_id;
        }

        public String getToken() {
            return token;
        }

        public String getSecret() {
            return secret;
        }
    }
}
