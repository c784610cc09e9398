package com.dortefen.wrtm.net;

import android.text.TextUtils;

/**
 * Addresses of the message server: the socket that pushes messages, and the HTTP domain that takes
 * sends and acks. Until setConfiguration names them, they come from the wrtm.server system property
 * (http://host:port), else http://localhost:8099. An empty value keeps the one before.
 */
public class UrlContainer {

    private static String domain = System.getProperty("wrtm.server", "http://localhost:8099");
    private static String wsUrl;

    public static void setDomain(String value) {
        if (!TextUtils.isEmpty(value)) {
            domain = value;
        }
    }

    public static void setWsUrl(String value) {
        if (!TextUtils.isEmpty(value)) {
            wsUrl = value;
        }
    }

    public static String getDomain() {
        return domain;
    }

    public static String getWsUrl() {
        if (!TextUtils.isEmpty(wsUrl)) {
            return wsUrl;
        }
        return domain.replaceFirst("^http", "ws") + "/rtm/ws";
    }

    public static String getSendUrl() {
        return domain + "/rtm/send";
    }

    public static String getAckUrl() {
        return domain + "/rtm/ack";
    }
}
