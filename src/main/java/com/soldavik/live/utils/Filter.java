/*
 * Plain holder for one filter's display name and the JSON settings loaded for it.
 */
package com.soldavik.live.utils;

import org.json.JSONObject;

public class Filter {


    public JSONObject effectJson;
    public JSONObject beauty_effectJson;
    public String name;
    public String filterJsonFile;
    public JSONObject bitmapJson;


}
