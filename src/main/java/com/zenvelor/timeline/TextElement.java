/*
 * Parsed text entry holding id, content, size (10 by default) and an ARGB color, with the source
 * JSON kept for getInputJson.
 */
package com.zenvelor.timeline;

import com.zenvelor.core.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextElement {
	private JSONObject inputJson;
	public String id;
	public String content;
	public int size;
	public int[] argb = {255,255,255,255};
	
	public TextElement (JSONObject inputJson) {
		this.inputJson = inputJson;
		id = JsonUtil.getParameterFromJson(inputJson, "id", "");
		content = JsonUtil.getParameterFromJson(inputJson, "content", "");
		size = JsonUtil.getParameterFromJson(inputJson, "size", new Integer(10));
		try {
			// The color comes only from an argb array of exactly four integers; a missing key,
			// another length or a non-integer entry, even after earlier entries were copied, falls
			// back to opaque white.
			JSONArray argbJsonArray = inputJson.getJSONArray("argb");
			if (argbJsonArray.length() == 4) {
				for (int i=0; i<argbJsonArray.length(); i++) {
					argb[i] = argbJsonArray.getInt(i);
				}
			} else {
				argb = new int[]{255,255,255,255};
			}
		} catch (JSONException e) {
			argb = new int[]{255,255,255,255};
		}
	}
	
	public JSONObject getInputJson(){
		return inputJson;
	}
}
