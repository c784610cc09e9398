package com.soldavik.video.bean;

import java.util.List;

/**
 * 音乐列表的回复（code为0时）里的音乐
 */
public class MusicResult {
    private List<MusicBean> music_list;

    public List<MusicBean> getMusic_list() {
        return music_list;
    }
}
