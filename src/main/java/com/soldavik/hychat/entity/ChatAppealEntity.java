/*
 * Serializable carrier of seven string fields describing an appeal, each exposed through a plain
 * getter and setter pair. Every field starts null, and the setters store null, empty or repeated
 * values exactly as given, with no validation.
 */
package com.soldavik.hychat.entity;

import java.io.Serializable;

public class ChatAppealEntity implements Serializable {

    /**
     * The fixed serialVersionUID keeps stored or transmitted instances readable after recompiling;
     * changing it makes older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 2495017425777624554L;
    /**
     * 场景ID
     */
    private String sceneid;

    /**
     * Ids are held as strings, so no numeric parsing or range check happens here.
     */
    private String userid;

    private String appealerid;

    private String appealobjid;

    private String appealobjtype;

    private String appealtermsource;

    private String appealsource;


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

    public String getAppealerid() {
        return appealerid;
    }

    public void setAppealerid(String appealerid) {
        this.appealerid = appealerid;
    }

    public String getAppealobjid() {
        return appealobjid;
    }

    public void setAppealobjid(String appealobjid) {
        this.appealobjid = appealobjid;
    }

    public String getAppealobjtype() {
        return appealobjtype;
    }

    public void setAppealobjtype(String appealobjtype) {
        this.appealobjtype = appealobjtype;
    }

    public String getAppealtermsource() {
        return appealtermsource;
    }

    public void setAppealtermsource(String appealtermsource) {
        this.appealtermsource = appealtermsource;
    }

    public String getAppealsource() {
        return appealsource;
    }

    public void setAppealsource(String appealsource) {
        this.appealsource = appealsource;
    }
}
