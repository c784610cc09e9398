/*
 * Groups a response's scene entries into a single list of detail beans.
 */
package com.soldavik.video.bean;

import java.util.List;

public class VideoSceneData {

    public List<VideoSceneDetailBean> videoSceneList;

}
