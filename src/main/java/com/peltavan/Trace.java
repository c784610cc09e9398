package com.peltavan;

import java.io.Serializable;

/**
 * 访客足迹
 */
public class Trace implements Serializable {

    private String time;
    private String type;
    private String name;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
