package com.soldavik.bean.conversation;

import java.io.Serializable;

public class Result400Bean implements Serializable {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
