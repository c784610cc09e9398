/*
 * Serializable carrier of nine string fields for a report. Getter and setter pairs store each
 * value unchecked, so a field can be null or empty. A toString renders every field on one line.
 */
package com.soldavik.hychat.entity;

import java.io.Serializable;

/**
 * @desc 举报实体类
 */
public class ChatReportEntity implements Serializable {

    /**
     * The explicit serialVersionUID pins the serialized form; altering it breaks deserialization
     * of instances written under the old value, with InvalidClassException.
     */
    private static final long serialVersionUID = -4787534590248252660L;
    /**
     * 场景ID
     */
    private String sceneid;

    private String userid;

    /**
     * The voter and accused sides each keep their own id and source fields, set independently;
     * nothing here ties them together or checks them against each other.
     */
    private String voterid;

    private String accusedid;

    private String accusedobjid;

    private String accusedobjtype;

    private String votetermsource;

    private String votesource;

    private String accusedsource;

    public String getSceneid() {
        return sceneid;
    }

    public void setSceneid(String sceneid) {
        this.sceneid = sceneid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getVoterid() {
        return voterid;
    }

    public void setVoterid(String voterid) {
        this.voterid = voterid;
    }

    public String getAccusedid() {
        return accusedid;
    }

    public void setAccusedid(String accusedid) {
        this.accusedid = accusedid;
    }

    public String getAccusedobjid() {
        return accusedobjid;
    }

    public void setAccusedobjid(String accusedobjid) {
        this.accusedobjid = accusedobjid;
    }

    public String getAccusedobjtype() {
        return accusedobjtype;
    }

    public void setAccusedobjtype(String accusedobjtype) {
        this.accusedobjtype = accusedobjtype;
    }

    public String getVotetermsource() {
        return votetermsource;
    }

    public void setVotetermsource(String votetermsource) {
        this.votetermsource = votetermsource;
    }

    public String getVotesource() {
        return votesource;
    }

    public void setVotesource(String votesource) {
        this.votesource = votesource;
    }

    public String getAccusedsource() {
        return accusedsource;
    }

    public void setAccusedsource(String accusedsource) {
        this.accusedsource = accusedsource;
    }

    /**
     * Builds one line labelled ChatReport rather than the class name, quoting each field in
     * declaration order. A null field prints as the text null inside quotes: userid null gives
     * userid='null', the same output as the string "null", so the two cases cannot be told apart
     * from this text.
     */
    @Override
    public String toString() {
        return "ChatReport{" +
                "sceneid='" + sceneid + '\'' +
                ", userid='" + userid + '\'' +
                ", voterid='" + voterid + '\'' +
                ", accusedid='" + accusedid + '\'' +
                ", accusedobjid='" + accusedobjid + '\'' +
                ", accusedobjtype='" + accusedobjtype + '\'' +
                ", votetermsource='" + votetermsource + '\'' +
                ", votesource='" + votesource + '\'' +
                ", accusedsource='" + accusedsource + '\'' +
                '}';
    }
}
