/*
 * Action that carries a volume level for an audio input and is parsed from JSON on top of
 * BaseAction; its lifecycle hooks are empty, so the class itself does no work during rendering.
 */
package com.zenvelor.timeline;

import android.text.TextUtils;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.JsonUtil;

import org.json.JSONObject;

/**
 * @description 作用为调整某个音频的声音大小
 */
public class VolumeAction extends BaseAction {
	protected float volume;
	
	public VolumeAction(JSONObject inputJson) throws Exception{
		super(inputJson);
		parseVolume(inputJson);
	}
	
	@Override
	protected void parseAction(JSONObject inputJson) throws Exception {
		actionId = JsonUtil.getParameterFromJson(inputJson, "id", "");
		if(TextUtils.isEmpty(actionId))throw new CodeMessageException(131330, "actionId不可为空");
	}

	@Override
	protected void parseInput(JSONObject inputJson) throws Exception {
		inputType = JsonUtil.getParameterFromJson(inputJson, "input_type", "music");
		// input_type defaults to "music", and only "music" and "stage" are accepted; input_id is
		// not checked.
		if(!"music".equals(inputType) && !"stage".equals(inputType))throw new CodeMessageException(131334, "输入类型非法");
		inputId = JsonUtil.getParameterFromJson(inputJson, "input_id", "");
	}
	
	protected void parseVolume(JSONObject inputJson) throws Exception{
		// Parsed after the superclass constructor returns; an absent volume key gives 1.0.
		volume = JsonUtil.getParameterFromJson(inputJson, "volume", new Float(1.0f));
	}

	@Override
	public void onInitialized() {
	}

	@Override
	public void onAdded(RenderContext renderContext) {
	}

	@Override
	public void onRender(RenderContext renderContext) {
	}

	@Override
	public void onRemoved(RenderContext renderContext) {
	}

	@Override
	public void onReleased() {
	}
}
