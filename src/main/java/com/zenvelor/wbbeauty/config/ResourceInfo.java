/*
 * Holds the id, name and path read from a resource JSON object, and keeps that object so copyJson
 * can hand out an independent copy made by reparsing its string form.
 */
package com.zenvelor.wbbeauty.config;

import com.zenvelor.core.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceInfo {
    public String resourceId;
    public String name;
    public String resourcePath;

    private JSONObject inputJson;


    /**
     * Prints the stack trace and returns null if reparsing the stored object throws JSONException.
     */
    public JSONObject copyJson(){
        try {
            return new JSONObject(inputJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    ResourceInfo(){

    }

    public ResourceInfo(JSONObject jsonObject){
        inputJson =jsonObject;
        this.resourceId = JsonUtil.getParameterFromJson(jsonObject,"id","");
        this.name = JsonUtil.getParameterFromJson(jsonObject,"name","");
        this.resourcePath = JsonUtil.getParameterFromJson(jsonObject,"path","");
    }

}
