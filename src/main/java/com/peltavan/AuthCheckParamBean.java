package com.peltavan;

import java.io.Serializable;

/**
 * 认证检查参数
 */
public class AuthCheckParamBean implements Serializable {

    private boolean check;
    private String msg;
    private String id;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
