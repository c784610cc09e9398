/*
 * Holds a filter's name and its two JSON objects.
 */
package com.soldavik.video.ui.commonview;

import org.json.JSONObject;

/**
 * 滤镜信息
 */

public class Filter {

    public String name;
    public JSONObject effectJson;
    public JSONObject bitmapJson;

}
