package com.soldavik.video.bean;

import java.io.Serializable;

/**
 * 编辑页的一首音乐：id、名字、封面地址和音频地址
 */
public class MusicBean implements Serializable {
    private long id;
    private String name;
    private String cover_url;
    private String url;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
