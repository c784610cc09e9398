package com.peltavan;

import java.io.Serializable;

/**
 * 统计项
 */
public class Infos implements Serializable {

    private String count;
    private String title;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
