package com.dortefen.wsrtc.api;

/**
 * 加入通话房间的参数，由 Builder 生成，生成后不再改变
 */
public class WRTCConfiguration {
    private final String rtcAppId;
    private final String imAppId;
    private final String userId;
    private final String source;
    private final String clientType;
    private final String imToken;
    private final String biz;
    private final String cateId;
    private final String scene;
    private final String roomId;
    private final String deviceId;
    private final String bsParam;

    private WRTCConfiguration(Builder b) {
        rtcAppId = b.rtcAppId;
        imAppId = b.imAppId;
        userId = b.userId;
        source = b.source;
        clientType = b.clientType;
        imToken = b.imToken;
        biz = b.biz;
        cateId = b.cateId;
        scene = b.scene;
        roomId = b.roomId;
        deviceId = b.deviceId;
        bsParam = b.bsParam;
    }

    public String getRtcAppId() {
        return rtcAppId;
    }

    public String getImAppId() {
        return imAppId;
    }

    public String getUserId() {
        return userId;
    }

    public String getSource() {
        return source;
    }

    public String getClientType() {
        return clientType;
    }

    public String getImToken() {
        return imToken;
    }

    public String getBiz() {
        return biz;
    }

    public String getCateId() {
        return cateId;
    }

    public String getScene() {
        return scene;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getBsParam() {
        return bsParam;
    }

    public static class Builder {
        private String rtcAppId;
        private String imAppId;
        private String userId;
        private String source;
        private String clientType;
        private String imToken;
        private String biz;
        private String cateId;
        private String scene;
        private String roomId;
        private String deviceId;
        private String bsParam;

        public Builder setRtcAppId(String rtcAppId) {
            this.rtcAppId = rtcAppId;
            return this;
        }

        public Builder setImAppId(String imAppId) {
            this.imAppId = imAppId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setClientType(String clientType) {
            this.clientType = clientType;
            return this;
        }

        public Builder setImToken(String imToken) {
            this.imToken = imToken;
            return this;
        }

        public Builder setBiz(String biz) {
            this.biz = biz;
            return this;
        }

        public Builder setCateId(String cateId) {
            this.cateId = cateId;
            return this;
        }

        public Builder setScene(String scene) {
            this.scene = scene;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setBsParam(String bsParam) {
            this.bsParam = bsParam;
            return this;
        }

        public WRTCConfiguration create() {
            return new WRTCConfiguration(this);
        }
    }
}
