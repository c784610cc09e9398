/*
 * Shared parsing and timing state for timeline stages. Subclasses call parseStageInfo,
 * parseResource, parseBase, parseStartPoint and parseLength on a stage's JSON to fill the
 * protected fields, and the validating steps throw CodeMessageException. Each timeline step reads
 * the nested "timeline" object again, so a missing object falls back to defaults. Absolute start
 * and length, output size and speed are not parsed here; they are set afterwards through the
 * setters.
 */
package com.zenvelor.timeline;

import android.text.TextUtils;

import com.zenvelor.core.IStage;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.PercentageStruct;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.JsonUtil;

import org.json.JSONObject;

public abstract class AbstractStage implements IStage{
	protected JSONObject inputJson;
	protected String stageId;
	protected String stageName;

	// timeline参数
	/**
	 *  base:
	 *  1、以"timeline"开头时，base为"timeline"，baseInfo为空
	 *  2、以"stage"开头时，base为"stage"，其后的部分存入baseInfo
	 */
	protected String base;
	/**
	 * Holds whatever follows the "stage" prefix in base, e.g. "stage2" gives "2"; it is empty for
	 * a timeline base.
	 */
	protected String baseInfo;
	protected boolean fromEnd = false;
	/**
	 * Raw start_point number: a percentage when isStartPointPercentage is set, otherwise a time
	 * value; it is not converted into absoluteStartPoint here.
	 */
	protected double startPoint;
	protected boolean isStartPointPercentage = false;
	protected long timeOffset;
	protected double length;
	protected boolean isLengthPercentage;

	// 绝对时间
	protected long absoluteStartPoint;
	/**
	 * Both absolute values come from outside through the setters, not from JSON.
	 */
	protected long absoluteLength;

	// 资源信息
	protected String resourceType;
	protected String resourceId;

	// Stage输出画面原始尺寸
	protected int outputWidth;
	/**
	 * Zero until setOutputSize is called; FrameStage treats a non-positive pair as no output size.
	 */
	protected int outputHeight;
	
	//媒体资源播放速率
	protected float speed;
	
	// 在此Stage中的帧序号
	protected int index = 0;
	/**
	 * Time of the next empty audio frame; FrameStage resets it to absoluteStartPoint and advances
	 * it by frameDurationMs.
	 */
	protected float nextFrameTime = 0;
	// 生成空音频帧的时间间隔（毫秒）
	protected final float frameDurationMs = 23.22f;

	public AbstractStage() {
		speed = 1.0f;
	}

	/**
	 * 解析stage信息，id、名称
	 * 
	 * @param jsonObject
	 * @throws Exception
	 */
	protected void parseStageInfo(JSONObject jsonObject) throws Exception {
		// The name is checked before the id, so JSON lacking both reports only the name error;
		// 197131 and 197121 equal ERROR_CODE_STAGE_NAME_NULL (0x3020b) and
		// ERROR_CODE_STAGE_ID_NULL (0x30201).
		stageName = JsonUtil.getParameterFromJson(jsonObject, "name", "");
		if (TextUtils.isEmpty(stageName)) {
			throw new CodeMessageException(197131, "StageName不可为空");
		}
		stageId = JsonUtil.getParameterFromJson(jsonObject, "id", "");
		if (TextUtils.isEmpty(stageId)) {
			throw new CodeMessageException(197121, "StageId为空，请检查Json。");
		}
	}

	protected void parseResource(JSONObject inputJson) throws Exception {
		resourceType = JsonUtil.getParameterFromJson(inputJson, "resource_type", "default");
		// An absent resource_type becomes "default", which must also pass
		// RenderContext.isTypeAvailable; 131596 equals ERROR_CODE_RESOURCE_ILLEGAL (0x2020c).
		if (!RenderContext.isTypeAvailable(resourceType))
			throw new CodeMessageException(131596, "输入类型非法");
		// resource_id is not validated and may stay empty.
		resourceId = JsonUtil.getParameterFromJson(inputJson, "resource_id", "");
	}
	
	protected void parseBase(JSONObject jsonObject) throws Exception {
		JSONObject timelineInfoJsonObject = JsonUtil.getParameterFromJson(jsonObject, "timeline", new JSONObject());
		base = JsonUtil.getParameterFromJson(timelineInfoJsonObject, "base", "timeline");
		if (TextUtils.isEmpty(base)) {
			throw new CodeMessageException(197127, "base不可为空字符串");
		}
		// Matching is by prefix: "timeline_a" becomes "timeline", "stage3" becomes base "stage"
		// with baseInfo "3", and plain "stage" leaves baseInfo empty; baseInfo must be cut before
		// base is overwritten.
		if (base.startsWith("timeline")) {
			base = "timeline";
			baseInfo = "";
		} else if (base.startsWith("stage")) {
			baseInfo = base.substring("stage".length());
			base = "stage";
		} else {
			throw new CodeMessageException(197128, "base非法");
		}
	}
	
	protected void parseStartPoint(JSONObject jsonObject) throws Exception {
		JSONObject timelineInfoJsonObject = JsonUtil.getParameterFromJson(jsonObject, "timeline", new JSONObject());
		// An absent from_end means the start point counts from the start.
		fromEnd = JsonUtil.getParameterFromJson(timelineInfoJsonObject,
				"from_end", new Boolean(false));
		//解析StartPoint，判断并解析百分比
		PercentageStruct percentageStruct = JsonUtil.parsePercentage(JsonUtil.getParameterFromJson(
				timelineInfoJsonObject, "start_point", "0"));
		startPoint = percentageStruct.value;
		isStartPointPercentage = percentageStruct.isPercentage;
	}
	
	/**
	 * 解析"timeline"中的length字段，包括百分比
	 * 
	 * @param jsonObject 从Json中解析的JSONObject对象
	 * @throws Exception 解析异常
	 */
	protected void parseLength(JSONObject jsonObject) throws Exception {
		JSONObject timelineInfoJsonObject = JsonUtil.getParameterFromJson(jsonObject, "timeline", new JSONObject());
		//解析length，判断并解析百分比
		PercentageStruct percentageStruct = JsonUtil.parsePercentage(JsonUtil.getParameterFromJson(timelineInfoJsonObject, "length", "0"));
		length = percentageStruct.value;
		isLengthPercentage = percentageStruct.isPercentage;
		// The default "0" fails here, so every stage needs a positive length, as a number or a
		// percentage, in its timeline object.
		if(length<=0d){
			throw new CodeMessageException(131333, "Length非法，length = "+length+"无效，其长度或百分比必须大于零。");
		}
	}
	
	public void setOutputSize(int outputWidth, int outputHeight){
		this.outputWidth = outputWidth;
		this.outputHeight = outputHeight;
	}
	
	public void setSpeed(float speed){
		this.speed = speed;
	}

	public void setAbsoluteStartPoint(long absoluteStartPoint) {
		this.absoluteStartPoint = absoluteStartPoint;
	}

	public void setAbsoluteLength(long absoluteLength) {
		this.absoluteLength = absoluteLength;
	}
}
