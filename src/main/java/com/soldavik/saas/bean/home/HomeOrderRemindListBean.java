package com.soldavik.saas.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * One order remind page of the home: the order, its two labelled lines, the time-out and the
 * follow-up button with its tags.
 */
public class HomeOrderRemindListBean implements Serializable {
    private String type;
    private String name;
    private String titleFirst;
    private String address;
    private String titleSecond;
    private String time;
    private String overTimeText;
    private String overTime;
    private String remindText;
    private String url;
    private List<RemindTagItemsDTO> remindTagItems;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTitleFirst() {
        return titleFirst;
    }

    public String getAddress() {
        return address;
    }

    public String getTitleSecond() {
        return titleSecond;
    }

    public String getTime() {
        return time;
    }

    public String getOverTimeText() {
        return overTimeText;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getRemindText() {
        return remindText;
    }

    public String getUrl() {
        return url;
    }

    public List<RemindTagItemsDTO> getRemindTagItems() {
        return remindTagItems;
    }

    public static class RemindTagItemsDTO implements Serializable {
        private String title;
        private String color;

        public String getTitle() {
            return title;
        }

        public String getColor() {
            return color;
        }
    }
}
