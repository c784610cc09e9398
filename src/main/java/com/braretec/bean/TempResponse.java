package com.braretec.bean;

import java.io.Serializable;

/**
 * Reply that carries only the server's status ("0" is success) and its message.
 */
public class TempResponse implements Serializable {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
