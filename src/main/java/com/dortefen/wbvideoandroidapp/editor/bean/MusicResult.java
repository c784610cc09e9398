package com.dortefen.wbvideoandroidapp.editor.bean;

import java.util.List;

/**
 * Reply of the music list: status (a decimal code, "0" for success), msg, and the music.
 */
public class MusicResult {
    private String status;
    private String msg;
    private List<MusicBean> result;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<MusicBean> getResult() {
        return result;
    }
}
