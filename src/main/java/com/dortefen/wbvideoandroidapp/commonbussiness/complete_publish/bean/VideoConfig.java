package com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.bean;

/**
 * What the publish request posts about an uploaded video: its width, height, duration (ms), size
 * (bytes) and title, then the cover and video addresses and the file id that the uploads return.
 */
public class VideoConfig {
    private final String width;
    private final String height;
    private final String duration;
    private final String size;
    private final String title;
    private String cover_url;
    private String url;
    private String file_id;

    public VideoConfig(String width, String height, String duration, String size, String title) {
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.size = size;
        this.title = title;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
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

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }
}
