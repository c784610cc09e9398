package com.dortefen.wbvideoandroidapp.editor.bean;

/**
 * One watermark choice of the editor: the name shown for it and the path of its image (none for
 * "无水印").
 */
public class WaterMark {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
