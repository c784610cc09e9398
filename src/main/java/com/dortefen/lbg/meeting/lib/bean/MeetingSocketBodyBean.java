/*
 * Carries the fields of a meeting message body as plain properties with getters and setters and no
 * logic of its own. Several field names keep snake_case, such as room_id, so they match body keys
 * of the same spelling written by RtmSendMsgInfoWrap, which also writes auntIds and
 * feedbackEvaluateResult keys. Every field starts as null until its setter runs.
 */
package com.dortefen.lbg.meeting.lib.bean;

import com.dortefen.lbg.meeting.api.bean.MeetingClientBean;

import java.util.List;
import java.util.Map;

public class MeetingSocketBodyBean {
    /**
     * Holds the request kind, as the request key of a sent body holds the value a sender returns
     * from getReqType().
     */
    private String request;
    private String transaction;
    /**
     * Room identifier; RtmSendMsgInfoWrap fills the key of the same name from the current room
     * when it builds a body.
     */
    private String room_id;
    private String type;
    private String command_type;
    /**
     * The four MeetingClientBean fields are separate slots, each null until set, and reading one
     * never falls back to another.
     */
    private MeetingClientBean client;
    private MeetingClientBean host_client;
    private MeetingClientBean mute_client;
    private MeetingClientBean  camera_client;
    private List<String> auntIds;
    /**
     * Values are untyped Objects, so a reader must cast each entry itself.
     */
    private Map<String, Object> feedbackEvaluateResult;
    /**
     * Recipient ids; the sending side nests its equivalent list as client_list inside the client
     * object instead of at the top level.
     */
    private List<String> userClientList;


    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getTransaction() {
        return transaction;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCommand_type() { return command_type; }

    public void setCommand_type(String command_type) { this.command_type = command_type; }

    public MeetingClientBean getClient() {
        return client;
    }

    public void setClient(MeetingClientBean client) {
        this.client = client;
    }

    public MeetingClientBean getHost_client() {
        return host_client;
    }

    public void setHost_client(MeetingClientBean host_client) {
        this.host_client = host_client;
    }

    public MeetingClientBean getMute_client() { return mute_client; }

    public void setMute_client(MeetingClientBean mute_client) { this.mute_client = mute_client; }

    public MeetingClientBean getCamera_client() { return camera_client; }

    public void setCamera_client(MeetingClientBean camera_client) { this.camera_client = camera_client; }

    /**
     * Getter for property 'auntIds'.
     *
     * @return Value for property 'auntIds'.
     */
    public List<String> getAuntIds() {
        // Returns the stored list itself, so changes a caller makes through it show up in this
        // bean.
        return auntIds;
    }

    /**
     * Setter for property 'auntIds'.
     *
     * @param auntIds Value to set for property 'auntIds'.
     */
    public void setAuntIds(List<String> auntIds) {
        this.auntIds = auntIds;
    }

    /**
     * Getter for property 'feedbackEvaluateResult'.
     *
     * @return Value for property 'feedbackEvaluateResult'.
     */
    public Map<String, Object> getFeedbackEvaluateResult() {
        return feedbackEvaluateResult;
    }

    /**
     * Setter for property 'feedbackEvaluateResult'.
     *
     * @param feedbackEvaluateResult Value to set for property 'feedbackEvaluateResult'.
     */
    public void setFeedbackEvaluateResult(Map<String, Object> feedbackEvaluateResult) {
        // Keeps the caller's map reference rather than a copy, so later edits to that map are seen
        // here.
        this.feedbackEvaluateResult = feedbackEvaluateResult;
    }

    /**
     * Getter for property 'userClientList'.
     *
     * @return Value for property 'userClientList'.
     */
    public List<String> getUserClientList() {
        return userClientList;
    }

    /**
     * Setter for property 'userClientList'.
     *
     * @param userClientList Value to set for property 'userClientList'.
     */
    public void setUserClientList(List<String> userClientList) {
        this.userClientList = userClientList;
    }
}
