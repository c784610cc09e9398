package com.dortefen.wbvideoandroidapp.editor.bean;

/**
 * One piece of music: its id, cover icon, name, file address and duration in milliseconds.
 */
public class MusicBean {
    private int id;
    private String icon;
    private String name;
    private String url;
    private long duration;

    public MusicBean(int id, String icon, String name, String url, long duration) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.url = url;
        this.duration = duration;
    }

    public MusicBean(int id, int duration, String icon, String name, String url) {
        this(id, icon, name, url, duration);
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public long getDuration() {
        return duration;
    }
}
