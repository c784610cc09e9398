/*
 * Plain holder for a resource's id, name and path; the JSON constructor fills each one from the
 * key of the same name and uses an empty string when that key is absent.
 */
package com.zenvelor.timeline;

import com.zenvelor.core.util.JsonUtil;

import org.json.JSONObject;

/**
 * 资源信息，包括name、id和path
 */
public class ResourceInfo {
	public String id;
	public String name;
	public String path;
	
	public ResourceInfo() {
		
	}
	
	public ResourceInfo(JSONObject jsonObject) {
		id = JsonUtil.getParameterFromJson(jsonObject, "id", "");
		name = JsonUtil.getParameterFromJson(jsonObject, "name", "");
		path = JsonUtil.getParameterFromJson(jsonObject, "path", "");
	}
}
