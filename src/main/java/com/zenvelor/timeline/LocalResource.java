package com.zenvelor.timeline;

import com.zenvelor.core.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A resource entry of the timeline json ("resource" → video, audio, gif): its id, name and local path.
 */
public class LocalResource {
	protected JSONObject inputJson;
	public String id = "";
	public String name = "";
	public String path = "";

	public LocalResource() {
		inputJson = new JSONObject();
	}

	public LocalResource(JSONObject inputJson) {
		this.inputJson = inputJson;
		id = JsonUtil.getParameterFromJson(inputJson, "id", "");
		name = JsonUtil.getParameterFromJson(inputJson, "name", "");
		path = JsonUtil.getParameterFromJson(inputJson, "path", "");
	}

	/**
	 * A copy of the entry's json with its current id, name and path, for the editor's result json.
	 */
	public JSONObject getJsonClone() {
		try {
			JSONObject clone = new JSONObject(inputJson.toString());
			clone.put("id", id);
			clone.put("name", name);
			clone.put("path", path);
			return clone;
		} catch (JSONException e) {
			return null;
		}
	}
}
