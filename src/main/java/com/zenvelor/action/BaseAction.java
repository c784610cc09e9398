/*
 * Base for every render action built from a JSON description. The constructors keep the JSON and
 * then parse, in order, the name, id and extra value, the input source, and the timeline
 * placement, throwing CodeMessageException on bad values. Subclasses supply onInitialized,
 * onRender and onReleased and may use the cache-pool helpers, which do anything only after
 * construction with useCachePool true and a call to attachCacheManager. Timeline values stay
 * relative here, while absoluteStartPoint and absoluteLength are filled in from outside through
 * setters. setTimeline, setActionIdJson and setCloneInputIdJson write back into the same JSON
 * object that toString prints.
 */
package com.zenvelor.action;

import android.text.TextUtils;

import com.zenvelor.action.manager.GLCachePoolsManager;
import com.zenvelor.core.IAction;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.PercentageStruct;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAction implements IAction {

    @Override
    public String toString() {
        // Prints the stored JSON, including edits made later by setTimeline, setActionIdJson and
        // setCloneInputIdJson.
        return inputJson.toString();
    }

    public static final String KEY_ACTION_TIMELINE = "timeline";
    public static final String KEY_ACTION_TIMELINE_BASE = "base";
    public static final String KEY_ACTION_TIMELINE_START_AT = "start_point";
    public static final String KEY_ACTION_TIMELINE_FROM_END = "from_end";
    public static final String KEY_ACTION_TIMELINE_LENGTH = "length";
    /**
     * The loop keys are private because only parseLoopState reads them.
     */
    private static final String KEY_ACTION_TIMELINE_LOOP_CYCLE = "loop_cycle_length";
    private static final String KEY_ACTION_TIMELINE_LOOP_START = "loop_start";
    private static final String KEY_ACTION_TIMELINE_LOOP_LENGTH = "loop_length";
    private static final String KEY_ACTION_EXTRA = "extra";
    private static final String KEY_ACTION_INPUT_TYPE = "input_type";
    private static final String KEY_ACTION_INPUT_ID = "input_id";

    public static final String KEY_ACTION_VIDEO_ACTIONS = "video_actions";

    public static final String KEY_ACTION_NAME = "name";
    public static final String KEY_ACTION_ID = "id";

    public static final String KEY_ACTION_ACTIONS = "actions";
    public static final String KEY_ACTION_INPUTS = "inputs";
    public static final String KEY_ACTION_INPUTS_ID = "id";
    public static final String KEY_ACTION_INPUTS_TYPE = "type";

    /**
     * Public, static and mutable. parseAction reads it when each action is constructed, so a
     * change affects only actions built afterwards. Listed names get isOverLap false.
     */
    public static List<String> mTransitNoOverLapList = new ArrayList<>();
    static {
        mTransitNoOverLapList.clear();
        mTransitNoOverLapList.add("TransitionAction");
        mTransitNoOverLapList.add("FadeColorAction");
        mTransitNoOverLapList.add("CoverAction");
        mTransitNoOverLapList.add("MirrorAction");
    }

    protected JSONObject inputJson;
    protected String actionName;
    protected String actionId;
    protected boolean fromEnd = false;
    /**
     * After parsing, base is one of timeline, stage or action, and baseInfo holds whatever
     * followed the prefix. When the JSON has no timeline object, useDefaultConfig leaves baseInfo
     * null.
     */
    protected String base;
    protected String baseInfo;
    /**
     * Read as a percentage or as a plain value depending on isStartPointPercentage. The default
     * without a timeline is 0 percent.
     */
    protected double startPoint;
    protected boolean isStartPointPercentage = false;
    /**
     * When a timeline object is present, it must be greater than zero. The default without one is
     * 100 percent.
     */
    protected double length;
    protected boolean isLengthPercentage;
    /**
     * For the three loop fields, -1 means not set and any other value must be positive. Without a
     * timeline object they stay at the Java default 0, because useDefaultConfig does not touch
     * them.
     */
    protected long loopCycle;
    protected long loopStart;
    protected long loopLength;
    protected boolean isOverLap;  //is overLap with the before actions
    protected boolean isCover;
    protected String inputType;
    protected String inputId;

    /**
     * Not derived in this class; set through setAbsoluteStartPoint and setAbsoluteLength and
     * printed by outputInfo.
     */
    protected long absoluteStartPoint;
    protected long absoluteLength;

    protected int extra;

    private int index = 0;

    /**
     * Toggled only by onAdded and onRemoved.
     */
    private boolean alreadyAdded = false;

    private boolean useCachePool;
    private GLCachePoolsManager glCachePoolsManager;
    /**
     * Count passed to the most recent initCachePool call, whatever its key. getLastCacheFbo uses
     * it to pick the last FBO.
     */
    private int mCurrentCacheNum;

    /**
     * Parsing runs from the super constructor. An override of one of the protected parse methods
     * therefore runs before the subclass's own field initializers.
     */
    public BaseAction(JSONObject inputJson) throws Exception {
        this.inputJson = inputJson;
        useCachePool = false;
        mCurrentCacheNum = 0;
        this.parseAction(inputJson);
        this.parseInput(inputJson);
        this.parseTimeline(inputJson);
    }

    /**
     * useCachePool is assigned before parsing. This is the only way to make attachCacheManager
     * keep a manager.
     */
    public BaseAction(JSONObject inputJson, boolean useCachePool) throws Exception {
        this.inputJson = inputJson;
        this.useCachePool = useCachePool;
        mCurrentCacheNum = 0;
        this.parseAction(inputJson);
        this.parseInput(inputJson);
        this.parseTimeline(inputJson);
    }

    /**
     * For id a1, start 1000 and length 500 this returns [a1:1000——1500,500].
     */
    public String outputInfo() {
        return "[" + actionId + ":" + absoluteStartPoint + "——" + (absoluteStartPoint + absoluteLength)
                + "," + absoluteLength + "]";
    }


    protected void parseAction(JSONObject param) throws Exception {
        // A missing name defaults to an empty string and is rejected with 131329. isCover and
        // isOverLap are derived from the name before that check.
        this.actionName = JsonUtil.getParameterFromJson(param, KEY_ACTION_NAME, "");
        this.isCover = this.actionName.equals("CoverAction");
        this.isOverLap = !mTransitNoOverLapList.contains(this.actionName);
        if (TextUtils.isEmpty(this.actionName)) {
            throw new CodeMessageException(131329, "ActionName不可为空");
        }
        this.actionId = JsonUtil.getParameterFromJson(param, KEY_ACTION_ID, "");
        if (TextUtils.isEmpty(this.actionId)) {
            throw new CodeMessageException(131330, "actionId不可为空");
        }
        // A missing extra key gives 0.
        this.extra = JsonUtil.getParameterFromJson(param, KEY_ACTION_EXTRA, 0);
    }

    /**
     * Re-reads extra from the stored JSON only when the key exists, so a value given to setExtra
     * survives when the JSON has no extra key.
     */
    protected void parseActionExtra() {
        if (inputJson != null) {
            if (JsonUtil.hasParameter(inputJson, KEY_ACTION_EXTRA)) {
                this.extra = JsonUtil.getParameterFromJson(inputJson, KEY_ACTION_EXTRA, 0);
            }
        }
    }

    protected void parseInput(JSONObject param) throws Exception {
        // Defaults to the string default, and the type must pass RenderContext.isTypeAvailable or
        // 131334 is thrown. For default the input id is forced to empty. Otherwise input_id is
        // read, and an empty value is accepted.
        this.inputType = JsonUtil.getParameterFromJson(param, KEY_ACTION_INPUT_TYPE, "default");
        if (!RenderContext.isTypeAvailable(this.inputType)) {
            throw new CodeMessageException(131334, "输入类型非法");
        }
        if ("default".equals(this.inputType)) {
            this.inputId = "";
        } else {
            this.inputId = JsonUtil.getParameterFromJson(param, KEY_ACTION_INPUT_ID, "");
        }
    }

    protected void parseTimeline(JSONObject param) throws Exception {
        // Without a timeline object, the action covers 0 to 100 percent of the timeline.
        if (!JsonUtil.hasParameter(param, KEY_ACTION_TIMELINE)) {
            useDefaultConfig();
            return;
        }

        // Each step fetches the timeline value again with getJSONObject. If that value is not a
        // JSON object, getJSONObject throws JSONException.
        this.parseBase(param);
        this.parseStartPoint(param);
        this.parseLength(param);
        this.parseLoopState(param);
    }

    private void useDefaultConfig() {
        this.base = "timeline";
        this.fromEnd = false;
        this.startPoint = 0.0;
        this.isStartPointPercentage = true;
        this.length = 100.0;
        this.isLengthPercentage = true;
    }

    private void parseBase(JSONObject param) throws Exception {
        // Prefix matching uses startsWith, so timelineX is accepted as timeline and its suffix
        // dropped. An empty base is rejected with 131331, and any other prefix with 131332.
        this.base = JsonUtil.getParameterFromJson(param.getJSONObject(KEY_ACTION_TIMELINE), KEY_ACTION_TIMELINE_BASE, "timeline");
        if (TextUtils.isEmpty(this.base)) {
            throw new CodeMessageException(131331, "base不可为空");
        }
        if (this.base.startsWith("timeline")) {
            this.baseInfo = "";
            this.base = "timeline";
        } else if (this.base.startsWith("stage")) {
            // 5 is the length of stage, so stage3 gives base stage and baseInfo 3.
            this.baseInfo = this.base.substring(5);
            this.base = "stage";
        } else if (this.base.startsWith("action")) {
            // 6 is the length of action, so actionfx1 gives base action and baseInfo fx1.
            this.baseInfo = this.base.substring(6);
            this.base = "action";
        } else {
            throw new CodeMessageException(131332, "base非法，base只能是timeline、stage、action其中之一");
        }
    }

    private void parseStartPoint(JSONObject param) throws Exception {
        JSONObject timelineJson = param.getJSONObject(KEY_ACTION_TIMELINE);
        this.fromEnd = JsonUtil.getParameterFromJson(timelineJson, KEY_ACTION_TIMELINE_FROM_END, false);
        // start_point is read as a string defaulting to 0, and JsonUtil.parsePercentage splits it
        // into a value and a percentage flag. Unlike length, it gets no sign check here.
        PercentageStruct struct = JsonUtil.parsePercentage(JsonUtil.getParameterFromJson(timelineJson, KEY_ACTION_TIMELINE_START_AT, "0"));
        this.startPoint = struct.value;
        this.isStartPointPercentage = struct.isPercentage;
    }

    private void parseLength(JSONObject param) throws Exception {
        // length defaults to the string 0, so a timeline without a length fails the check below
        // with 131333.
        PercentageStruct struct = JsonUtil.parsePercentage(JsonUtil.getParameterFromJson(param.getJSONObject(KEY_ACTION_TIMELINE), KEY_ACTION_TIMELINE_LENGTH, "0"));
        this.length = struct.value;
        this.isLengthPercentage = struct.isPercentage;
        if (this.length <= 0) {
            throw new CodeMessageException(131333, "Length非法，length = " + this.length + "无效，其长度或百分比必须大于零。");
        }
    }

    private void parseLoopState(JSONObject param) throws Exception {
        JSONObject timelineJson = param.getJSONObject(KEY_ACTION_TIMELINE);
        this.loopCycle = JsonUtil.getParameterFromJson(timelineJson, KEY_ACTION_TIMELINE_LOOP_CYCLE, -1L);
        this.loopStart = JsonUtil.getParameterFromJson(timelineJson, KEY_ACTION_TIMELINE_LOOP_START, -1L);
        this.loopLength = JsonUtil.getParameterFromJson(timelineJson, KEY_ACTION_TIMELINE_LOOP_LENGTH, -1L);

        // 0 and negatives other than -1 are rejected. All three loop checks share code 131333 with
        // the length check.
        if (this.loopCycle <= 0 && this.loopCycle != -1) {
            throw new CodeMessageException(131333, "loopCycle非法，loopCycle = " + this.loopCycle + "无效，如设置，则其长度必须大于零。");
        }
        if (this.loopStart <= 0 && this.loopStart != -1) {
            throw new CodeMessageException(131333, "loopStart非法，loopStart = " + this.loopStart + "无效，如设置，则其长度必须大于零。");
        }
        if (this.loopLength <= 0 && this.loopLength != -1) {
            throw new CodeMessageException(131333, "loopLength非法，loopLength = " + this.loopLength + "无效，如设置，则其长度必须大于零。");
        }
    }

    @Override
    public void onAdded(RenderContext context) {
        alreadyAdded = true;
    }

    @Override
    public void onRemoved(RenderContext context) {
        alreadyAdded = false;
    }

    /** Sets up the action's GL state; the timeline calls it on the GL thread after creating the action. */
    public abstract void onInitialized();

    /** Draws the action's effect for the current frame of the render context. */
    public abstract void onRender(RenderContext context);

    /** Frees what onInitialized set up. */
    public abstract void onReleased();


    /**
     * Ignored unless the action was built with useCachePool true. Without a manager, initCachePool
     * does nothing, getCachePool returns null and getLastCacheFbo returns -1.
     */
    public void attachCacheManager(GLCachePoolsManager cachePoolsManager) {
        if (useCachePool) {
            glCachePoolsManager = cachePoolsManager;
        }
    }

    protected void initCachePool(int count, int width, int height) {
        initCachePool(count, width, height, "");
    }

    /**
     * Pools are named actionName plus key. For BlurAction with key H the pool is BlurActionH.
     */
    protected void initCachePool(int count, int width, int height, String key) {
        if (glCachePoolsManager == null) {
            return;
        }
        // Overwrites the single count shared by all keys.
        mCurrentCacheNum = count;
        glCachePoolsManager.updateCertainCachePool(actionName + key, count, width, height);
    }

    protected GLCachePoolsManager.CachePool getCachePool() {
        return getCachePool("");
    }

    protected GLCachePoolsManager.CachePool getCachePool(String key) {
        if (glCachePoolsManager != null && !TextUtils.isEmpty(actionName + key)) {
            return glCachePoolsManager.getCertainChachePool(actionName + key);
        }
        return null;
    }


    protected void releaseCachePool() {
        releaseCachePool("");
    }

    protected void releaseCachePool(String key) {
        if (glCachePoolsManager != null && !TextUtils.isEmpty(actionName + key)) {
            glCachePoolsManager.release(actionName + key);
        }
    }

    /**
     * Unlike the other no-argument helpers, this one uses inputId as the key suffix. It reads the
     * same pool as getCachePool() only when inputId is empty.
     */
    protected int getLastCacheFbo() {
        return getLastCacheFbo(inputId);
    }

    protected int getLastCacheFbo(String key) {
        GLCachePoolsManager.CachePool pool = getCachePool(key);
        // Returns the FBO at index count minus 1. For a pool initialised with 3 that is index 2. A
        // count of 0 or a missing pool gives -1.
        if (pool != null && mCurrentCacheNum > 0) {
            return pool.getFboId(mCurrentCacheNum - 1);
        }
        return -1;
    }

    /**
     * Reports the useCachePool flag given at construction.
     */
    public boolean isFrameBufferSelf() {
        return useCachePool;
    }

    @Override
    public void beforeRender(RenderContext context) {
    }

    public void beforeRender(RenderContext context, String subKey) {

    }

    @Override
    public void afterRender(RenderContext context) {
    }

    public JSONObject getInputJson() {
        return inputJson;
    }

    public String getActionName() {
        return actionName;
    }

    public String getActionId() {
        return actionId;
    }

    public String getBase() {
        return base;
    }

    public String getBaseInfo() {
        return baseInfo;
    }

    public boolean isFromEnd() {
        return fromEnd;
    }

    public double getStartPoint() {
        return startPoint;
    }

    public boolean isStartPointPercentage() {
        return isStartPointPercentage;
    }

    public double getLength() {
        return length;
    }

    public boolean isLengthPercentage() {
        return isLengthPercentage;
    }

    public String getInputType() {
        return inputType;
    }

    public String getInputId() {
        return inputId;
    }

    public int getIndex() {
        return index;
    }


    public long getAbsoluteStartPoint() {
        return absoluteStartPoint;
    }

    public long getAbsoluteLength() {
        return absoluteLength;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setAbsoluteStartPoint(long absoluteStartPoint) {
        this.absoluteStartPoint = absoluteStartPoint;
    }

    public void setAbsoluteLength(long absoluteLength) {
        this.absoluteLength = absoluteLength;
    }

    public long getLoopCycle() {
        return loopCycle;
    }

    public void setLoopCycle(long loopCycle) {
        this.loopCycle = loopCycle;
    }

    public long getLoopStart() {
        return loopStart;
    }

    public void setLoopStart(long loopStart) {
        this.loopStart = loopStart;
    }

    public long getLoopLength() {
        return loopLength;
    }

    public void setLoopLength(long loopLength) {
        this.loopLength = loopLength;
    }

    /**
     * Rewrites only the JSON, storing both numbers as strings. The base, startPoint and length
     * fields keep their parsed values until the timeline is parsed again. The JSON must already
     * hold a timeline object, or getJSONObject throws JSONException.
     */
    public boolean setTimeline(long start, long length) throws JSONException {
        if (inputJson != null) {
            JSONObject timelineJson;
            timelineJson = inputJson.getJSONObject(KEY_ACTION_TIMELINE);
            timelineJson.put(KEY_ACTION_TIMELINE_BASE, "timeline");
            timelineJson.put(KEY_ACTION_TIMELINE_FROM_END, false);
            timelineJson.put(KEY_ACTION_TIMELINE_START_AT, start + "");
            timelineJson.put(KEY_ACTION_TIMELINE_LENGTH, length + "");
            inputJson.put(KEY_ACTION_TIMELINE, timelineJson);
            return true;
        }
        return false;
    }

    /**
     * Changes the field even when there is no JSON; the false result then means only the JSON was
     * left unchanged.
     */
    public boolean setActionIdJson(String id) throws JSONException {
        this.actionId = id;
        if (inputJson != null) {
            inputJson.put(KEY_ACTION_ID, id);
            return true;
        }
        return false;
    }

    /**
     * Returns null by default, so callers have to handle null.
     */
    public Map<String, String> getTextureInputTypeIds() {
        return null;
    }

    /**
     * Acts only for input type action with a non-empty input id. With map {a1: a1_copy} and
     * inputId a1, the id becomes a1_copy. When the id is not in the map, the original id is
     * rewritten and true is still returned.
     */
    public boolean setCloneInputIdJson(LinkedHashMap<String, String> map) throws Exception {
        if (inputJson != null) {
            if ("action".equals(inputType)) {
                if (!TextUtils.isEmpty(inputId)) {
                    String id = inputId;
                    if (map.get(inputId) != null) {
                        id = map.get(inputId);
                    }
                    if (id != null) {
                        inputJson.put(KEY_ACTION_INPUT_ID, id);
                        inputId = id;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void updateDeviceOrient(int orient) {
    }

    public void clearSelfFBO() {
        return;
    }

    public int getSelfFbo() {
        return 0;
    }

    public TextureBundle getFrameBufferTextureBundle() {
        return null;
    }

    /**
     * Collects the integer id of each element of the inputs array, in array order. Without the key
     * it returns an empty list. getJSONObject and getInt throw JSONException for an element that
     * is not an object or lacks an integer id.
     */
    public List<Integer> parseInputs() throws Exception {
        List<Integer> param = new ArrayList<>();
        if (inputJson != null) {
            if (JsonUtil.hasParameter(inputJson, KEY_ACTION_INPUTS)) {
                JSONArray inputs = JsonUtil.getParameterFromJson(inputJson, KEY_ACTION_INPUTS, new JSONArray());
                for (int i=0; i < inputs.length(); i++) {
                    JSONObject input = inputs.getJSONObject(i);
                    param.add(input.getInt(KEY_ACTION_INPUTS_ID));
                }
            }
        }
        return param;
    }

    public JSONObject getReportFieldsJson() {
        return null;
    }

    /**
     * parseActionExtra can overwrite this value when the JSON has an extra key.
     */
    public void setExtra(int extra) {
        this.extra = extra;
    }

    public int getExtra() {
        return this.extra;
    }

    /**
     * Fixed when the action is parsed, from mTransitNoOverLapList as it stood then.
     */
    public boolean isOverLap() {
        return this.isOverLap;
    }

    public boolean isCover() {
        return this.isCover;
    }

    public boolean isAlreadyAdded() {
        return this.alreadyAdded;
    }

}
