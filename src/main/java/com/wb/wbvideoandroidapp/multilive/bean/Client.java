/*
 * Holds one participant of a multi-user live session: a biz string, a client id, whether it is the
 * local side, a stream index and an integer uid. The constructor sets the local flag and the
 * client id, and biz, stream index and uid can be set later through their setters.
 */
package com.wb.wbvideoandroidapp.multilive.bean;

public class Client {
    private String biz;
    private String clientId;
    private boolean isLocal;
    private String streamIndex;
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    /**
     * streamIndex stays null and uid stays 0 until their setters are called.
     */
    public Client(boolean isLocal, String biz, String clientId) {
        this.biz = biz;
        this.clientId = clientId;
        this.isLocal = isLocal;
    }

    public String getBiz() {
        return biz;
    }
    public String getClientId() {
        return clientId;
    }
    public boolean isLocal() {
        return isLocal;
    }

    public String getStreamIndex() {
        return streamIndex;
    }

    public void setStreamIndex(String streamIndex) {
        this.streamIndex = streamIndex;
    }

    @Override
    public String toString() {
        return "Client{" +
                "biz='" + biz + '\'' +
                ", clientId='" + clientId + '\'' +
                ", isLocal=" + isLocal +
                ", streamIndex='" + streamIndex + '\'' +
                '}';
    }
}
