package com.common.gmacs.parse.contact;

/**
 * The account signed in to the chat service on this device: ids, tokens and when it was last
 * refreshed.
 */
public class GmacsUser {
    private static final GmacsUser INSTANCE = new GmacsUser();

    private String userId;
    private int source;
    private String token;
    private String imToken;
    private String deviceId;
    private int cityId;
    private long timeStamp;

    public static GmacsUser getInstance() {
        return INSTANCE;
    }

    public synchronized void init(String userId, int source, String token, String imToken) {
        this.userId = userId;
        this.source = source;
        this.token = token;
        this.imToken = imToken;
        setTimeStamp();
    }

    /**
     * Stamps the current time.
     */
    public synchronized void setTimeStamp() {
        timeStamp = System.currentTimeMillis();
    }

    public synchronized long getTimeStamp() {
        return timeStamp;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized int getSource() {
        return source;
    }

    public synchronized void setSource(int source) {
        this.source = source;
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized void setToken(String token) {
        this.token = token;
    }

    public synchronized String getIMToken() {
        return imToken;
    }

    public synchronized void setIMToken(String imToken) {
        this.imToken = imToken;
    }

    public synchronized String getDeviceId() {
        return deviceId;
    }

    public synchronized void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public synchronized int getCityId() {
        return cityId;
    }
}
