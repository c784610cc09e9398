/*
 * Builds the joint-editing JSON document for an automatically assembled video from the files the
 * user picked. The caller first gets the base document with resources, stages and an empty action
 * list from generateAutoJson. It then passes that document to randomInsertFilterJson,
 * randomInsertMusicJson and randomInsertTransitJson, which edit it in place and return it. A
 * static initializer builds the fixed table of eight transition templates and registers the filter
 * lists, whose counts bound the random filter picks. The transition step shortens only the actions
 * and music already in the document, so the order of these calls changes the output.
 */
package com.example.zenvelor.utils;

import android.text.TextUtils;

import com.zenvelor.core.util.JsonUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.filter.register.RecFiltersRegister;
import com.dortefen.wbvideoandroidapp.commonbussiness.jsonManager.JointJsonManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.transit.model.TransitItemInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.LogUtil;
import com.dortefen.wbvideoandroidapp.editor.filter.RecFilterConfigManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoGenerateJsonManager extends JointJsonManager {

    private static final String TAG = AutoGenerateJsonManager.class.getName();
    /**
     * Length in milliseconds of every inserted transition except the first template, which is
     * built with a duration of 0.
     */
    private static final int TRANSIT_DURATION = 1000;
    /**
     * A video-to-video gap gets a transition only when both neighbours are longer than this many
     * milliseconds; a non-video on the left side always gets one.
     */
    private static final int MIN_RESOURCE_DURATION = 2000;//视频素材长度不大于该值时不插入转场
    /**
     * generateAutoJson caps each video at this many milliseconds by changing the caller's FileInfo
     * objects in place.
     */
    private static final int MAX_VIDEO_DURATION = 5000;//视频最大长度

    //各类滤镜数量，滤镜注册完成后更新
    private static int FILTER_PEOPLE_NUMS = 1;
    private static int FILTER_LANDSPACE_NUMS = 1;
    private static int FILTER_FOOD_NUMS = 1;
    private static int FILTER_OTHER_NUMS = 1;
    /**
     * The three filter counts above start at 1 and are replaced by the real list sizes when the
     * registration listener runs. Until then, every random filter pick uses index 0.
     */
    private static final int FILTER_TYPE_NUM = 4;
    /**
     * These values match the cases of the switch in randomInsertFilterJson. The random filter type
     * drawn there is 0, 1 or 2.
     */
    public static final int MSG_FILTER_PEOPLE = 0;
    public static final int MSG_FILTER_LANDSPACE = 1;
    public static final int MSG_FILTER_FOOD = 2;
    public static final int MSG_FILTER_OTHER = 3;

    /**
     * Prefix for the id of each inserted transition action. The final pass in
     * randomInsertTransitJson uses it to tell transitions apart from the other video actions.
     */
    private static final String TRANSIT_INSERT_LABEL = "transit_insert";

    /**
     * After initTransitData runs, this holds the number of templates, which is 8. It is both the
     * upper bound for random template indices and the cap on how many gaps can get a transition.
     */
    private static int TRANSIT_NUMS = 8; //转场总数
    /**
     * Template list indexed by the numbers randomNumber returns. It is filled once in the static
     * initializer and read-only afterwards.
     */
    private static List<TransitItemInfo> mTransitItemInfoList = new ArrayList<>();
    /**
     * Action names whose transition overlaps the two clips. Inserting one of these pulls every
     * later stage earlier instead of playing the effect centred on the cut.
     */
    public static List<String> mTransitOverLapList;

    private static String FADE_ACTION_NAME = "TransitionFadeAction";
    private static String FADE_COLOR_ACTION = "FadeColorAction";
    private static String BLUR_ACTION_NAME = "TransitionBlurAction";
    private static String COVER_ACITON = "CoverAction";
    private static String PUSH_PULL_ZOOM_ACTION_NAME = "PushPullZoomAction";
    private static String WATER_RIPPLE_ACTION_NAME = "WaterRippleAction";
    /**
     * One template is built per entry, in this order, so duplicated names give several variants of
     * one action. Their extra values tell the variants apart.
     */
    private static String[] TRANSIT_ITEMINFO_ARRAY = {FADE_ACTION_NAME, FADE_COLOR_ACTION, FADE_COLOR_ACTION,
            BLUR_ACTION_NAME, COVER_ACITON, COVER_ACITON, PUSH_PULL_ZOOM_ACTION_NAME, WATER_RIPPLE_ACTION_NAME};

    static {
        // The overlap list must be filled before initTransitData, because that method copies list
        // membership into each template's overlap flag.
        mTransitOverLapList = new ArrayList<>();
        mTransitOverLapList.clear();
        mTransitOverLapList.add(FADE_ACTION_NAME);
        mTransitOverLapList.add(BLUR_ACTION_NAME);
        mTransitOverLapList.add(PUSH_PULL_ZOOM_ACTION_NAME);
        mTransitOverLapList.add(WATER_RIPPLE_ACTION_NAME);
        // Registers the filter lists with the application context. When the listener fires, it
        // stores each category's size for the random picks and hands the three category maps to
        // RecFilterConfigManager, which later supplies LUT names and strengths by filter name.
        RecFiltersRegister.init(ContextManager.getInstance().getAppContext(), new RecFiltersRegister.FiltersRegisterFinishListener() {
            @Override
            public void onFilterConfigFinish() {
                LinkedHashMap<Integer, RecFiltersRegister.Filter> peopleFilterMap = RecFiltersRegister.getAvailablePeopleFilters(ContextManager.getInstance().getAppContext());
                FILTER_PEOPLE_NUMS = peopleFilterMap.size();
                LinkedHashMap<Integer, RecFiltersRegister.Filter> landCapeFilterMap = RecFiltersRegister.getAvailableLandscapeFilters(ContextManager.getInstance().getAppContext());
                FILTER_LANDSPACE_NUMS = landCapeFilterMap.size();
                LinkedHashMap<Integer, RecFiltersRegister.Filter> foodFilterMap = RecFiltersRegister.getAvailableFoodFilters(ContextManager.getInstance().getAppContext());
                FILTER_FOOD_NUMS = foodFilterMap.size();
                FILTER_OTHER_NUMS = RecFiltersRegister.getAvailableFilters(ContextManager.getInstance().getAppContext()).size();
                RecFilterConfigManager.init(peopleFilterMap, landCapeFilterMap, foodFilterMap);
            }
        });
        // Runs after the overlap list is ready and after filter registration has been started, and
        // fills the template table.
        initTransitData();
    }

    /**
     * Builds one TransitItemInfo per entry of TRANSIT_ITEMINFO_ARRAY, in array order. The result
     * for the entries is: index 0 is a fade of duration 0, indices 1 and 2 are fade-colour with
     * extra 0 and 1, index 3 is blur, indices 4 and 5 are covers using the first and second gif
     * path, index 6 is push-pull zoom with extra 0, and index 7 is water ripple.
     */
    private static void initTransitData() {
        String[] gifPathArray = {"gif/zenvelor_transit_milkxuanwo.gif","gif/zenvelor_transit_xuancaibowen.gif"};
        int index = 0;
        int coverIndex = 0;
        int fadeColorCount = 0;
        int pushPullZoomCount = 0;
        for (String actionName : TRANSIT_ITEMINFO_ARRAY) {
            TransitItemInfo transitItemInfo = new TransitItemInfo();
            transitItemInfo.setIndex(index);
            transitItemInfo.setSelect(false);
            // The first template gets a duration of 0 and all others get TRANSIT_DURATION. The
            // insertion step reads its lengths from its own per-gap list, not from this field.
            transitItemInfo.setTransitDuration(index == 0 ? 0 : TRANSIT_DURATION);
            transitItemInfo.setTransitAction(actionName);
            transitItemInfo.setCover(COVER_ACITON.equals(transitItemInfo.getTransitAction()));
            if (transitItemInfo.isCover()) {
                // Cover templates take gif paths in the order they appear. The number of
                // CoverAction entries must not exceed the length of gifPathArray, or this index
                // runs past the end.
                transitItemInfo.setGifPath(gifPathArray[coverIndex]);
                coverIndex = coverIndex + 1;
            }
            // Each call numbers only the templates with the given action name, so fade-colour
            // variants and push-pull variants keep separate counters that start at 0.
            fadeColorCount = initExtra(transitItemInfo, FADE_COLOR_ACTION, fadeColorCount);
            pushPullZoomCount = initExtra(transitItemInfo, PUSH_PULL_ZOOM_ACTION_NAME, pushPullZoomCount);
            transitItemInfo.setOverLap(mTransitOverLapList.contains(transitItemInfo.getTransitAction()));
            mTransitItemInfoList.add(transitItemInfo);
            index = index + 1;
        }
        // Keeps the count equal to the number of templates actually built, so random indices stay
        // within the list.
        TRANSIT_NUMS = mTransitItemInfoList.size();
    }

    /**
     * If the template has the given action name, stores the current count as its extra value and
     * returns the count plus one. Otherwise returns the count unchanged, so the caller's running
     * counter only advances on matches.
     */
    private static int initExtra(TransitItemInfo transitItemInfo, String actionName, int count) {
        if (actionName.equals(transitItemInfo.getTransitAction())) {
            transitItemInfo.setExtra(count);
            count = count + 1;
        }
        return count;
    }

    /**
     * 根据选择的资源文件动态生成jointjson
     *
     * @param fileInfos 拼接选中的文件信息
     * @param attachLength 附加的时长
     * @return json字符串，没有文件时为null
     */
    public static String generateAutoJson(ArrayList<FileInfo> fileInfos, int type, int fromType, long attachLength) throws JSONException {
        // The flag is reset on each call, so it only reports whether the latest build used the
        // over-limit stage layout.
        isTimeOverLimit = false;

        // Returns null for a null or empty selection, as the Javadoc states. Callers must check
        // for null before passing the result on.
        if (null == fileInfos || fileInfos.size() == 0) {
            return null;
        }

        //所有时长大于5秒的视频压缩至5秒
        for (FileInfo fileInfo : fileInfos) {
            // Type 0 is the type that gets capped. Other types keep their duration. Because the
            // caller's objects are changed, later steps see the capped durations too.
            if (fileInfo.getType() == 0 && fileInfo.getDuration() > MAX_VIDEO_DURATION) {
                fileInfo.setDuration(MAX_VIDEO_DURATION);
            }
        }

        // Total length is the sum of the (capped) file durations plus attachLength. For example,
        // four 5000 ms videos plus 12000 ms attached gives 32000.
        long resourceLength = getResourceLength(fileInfos) + attachLength;
        JSONObject json = new JSONObject();
        json.put("json_version", "2.2.0.0");
        json.put("resource", buildResourceJson(fileInfos));
        JSONObject timeLineJson = new JSONObject();

        // The over-limit layout is used only when the total exceeds 30000 ms and the request has
        // fromType 3 or a positive attachLength. For example, seven 5000 ms videos with nothing
        // attached total 35000 and still use buildStageJson.
        if (resourceLength > 30000L) {
            if (fromType == 3 || attachLength > 0) {
                isTimeOverLimit = true;
                timeLineJson.put("stages", buildTimeOutStageJson(fileInfos, attachLength));
            } else {
                timeLineJson.put("stages", buildStageJson(fileInfos));
            }
        } else {
            timeLineJson.put("stages", buildStageJson(fileInfos));
        }

        json.put("timeline", timeLineJson);

        JSONObject actionsObj = new JSONObject();
        // Starts with an empty video_actions array, which the filter and transition steps append
        // to later.
        actionsObj.put("video_actions", new JSONArray());
        actionsObj.put("need_entop_textslayer","true");
        json.put("actions", actionsObj);

        return json.toString();
    }


    /**
     * 随机插入滤镜效果
     */
    public static JSONObject randomInsertFilterJson(ArrayList<FileInfo> fileInfos, JSONObject inputJsonObject, long resourceLength) {
        // Math.random() is in [0, 1), so multiplying by 3 and truncating yields 0, 1 or 2 with
        // equal chance.
        int randomFilterType = (int) (Math.random() * 3);
        LogUtil.i(TAG, "randomFilterType 0人像滤镜，1风景滤镜，2食物滤镜，3其他滤镜 = " + randomFilterType);

        int randomIndex;
        JSONObject randomFilterJson = null;
        String filterPath = "";
        String filterName = "";
        switch (randomFilterType) {
            case MSG_FILTER_PEOPLE:
                // Truncating Math.random() times the category count gives an index from 0 to count
                // minus 1. For example, a count of 4 gives 0 to 3.
                randomIndex = (int) (Math.random() * FILTER_PEOPLE_NUMS);
                filterPath = RecFiltersRegister.getCertainPeopleFilterPath(randomIndex);
                filterName = RecFiltersRegister.getAvailablePeopleFiltersName(randomIndex);
                LogUtil.i(TAG, "人像滤镜index = " + randomIndex + ":" + filterName);
                break;
            case MSG_FILTER_LANDSPACE:
                randomIndex = (int) (Math.random() * FILTER_LANDSPACE_NUMS);
                filterPath = RecFiltersRegister.getCertainLandscapeFilterPath(randomIndex);
                filterName = RecFiltersRegister.getAvailableLandscapeFiltersName(randomIndex);
                LogUtil.i(TAG, "风景滤镜index = " + randomIndex + ":" + filterName);
                break;
            case MSG_FILTER_FOOD:
                randomIndex = (int) (Math.random() * FILTER_FOOD_NUMS);
                filterPath = RecFiltersRegister.getCertainFoodFilterPath(randomIndex);
                filterName = RecFiltersRegister.getAvailableFoodFiltersName(randomIndex);
                LogUtil.i(TAG, "食物滤镜index = " + randomIndex + ":" + filterName);
                break;
            case MSG_FILTER_OTHER:
                randomIndex = (int) (Math.random() * FILTER_OTHER_NUMS) - 1;
                if (-1 == randomIndex) {
                    randomFilterJson = RecFiltersRegister.getDefaultFilter();
                } else {
                    randomFilterJson = RecFiltersRegister.getCertainFilter(randomIndex);
                }
                LogUtil.i(TAG, "其他滤镜index = " + randomIndex);
                break;
            default:
                break;
        }

        try {
            if (randomFilterType == 0 || randomFilterType == 1 || randomFilterType == 2) {
                // If the chosen category gives no LUT path, the document is returned unchanged and
                // no filter is added.
                if (TextUtils.isEmpty(filterPath)) {
                    return inputJsonObject;
                }
                // Adds the LUT as an image resource with id res_image0. The action built below
                // refers to that id both as its input and in an inline resource copy.
                if (null != inputJsonObject && JsonUtil.hasParameter(inputJsonObject, "resource")) {
                    JSONObject resObject = JsonUtil.getParameterFromJson(inputJsonObject, "resource", new JSONObject());
                    if (null != resObject) {
                        JSONArray imageArray = JsonUtil.getParameterFromJson(resObject, "image", new JSONArray());
                        JSONObject imageObject = new JSONObject();
                        imageObject.put("id", "res_image0");
                        imageObject.put("name", RecFilterConfigManager.getCertainConfigSubname(filterName));
                        imageObject.put("path", filterPath);
                        imageObject.put("type", "lut");
                        imageArray.put(imageObject);
                    }
                }

                if (null != inputJsonObject && JsonUtil.hasParameter(inputJsonObject, "actions")) {
                    JSONObject actionsObject = JsonUtil.getParameterFromJson(inputJsonObject, "actions", new JSONObject());
                    if (null != actionsObject) {
                        JSONArray videoActionsArray = JsonUtil.getParameterFromJson(actionsObject, "video_actions", new JSONArray());
                        JSONObject filterObject = new JSONObject();
                        // The filter action has id benchmark and starts at 0 with the full
                        // resourceLength. randomInsertTransitJson later trims its length if any
                        // overlapping transitions are added after it.
                        filterObject.put("id", "benchmark");
                        filterObject.put("name", "Lut3DAction");
                        filterObject.put("lut_strength", RecFilterConfigManager.getCertainConfigValue(filterName));

                        JSONArray inputsArray = new JSONArray();
                        JSONObject inputObject = new JSONObject();
                        inputObject.put("type", "image");
                        inputObject.put("id", "res_image0");
                        JSONObject resourceObject = new JSONObject();
                        resourceObject.put("id", "res_image0");
                        resourceObject.put("name", RecFilterConfigManager.getCertainConfigSubname(filterName));
                        resourceObject.put("path", filterPath);
                        resourceObject.put("type", "lut");
                        inputObject.put("resource", resourceObject);
                        inputsArray.put(inputObject);
                        filterObject.put("inputs", inputsArray);

                        JSONObject timelineObject = new JSONObject();
                        timelineObject.put("base", "timeline");
                        timelineObject.put("from_end", false);
                        timelineObject.put("start_point", "0");
                        timelineObject.put("length", String.valueOf(resourceLength));
                        filterObject.put("timeline", timelineObject);

                        videoActionsArray.put(filterObject);
                    }
                }
            } else {
                if (null == randomFilterJson) {
                    return inputJsonObject;
                }

                if (JsonUtil.hasParameter(randomFilterJson, "actions")) {
                    JSONObject randomFilterActionsObject = JsonUtil.getParameterFromJson(randomFilterJson, "actions", new JSONObject());
                    if (null != randomFilterActionsObject) {
                        JSONArray videoActionsArray = JsonUtil.getParameterFromJson(randomFilterActionsObject, "video_actions", new JSONArray());
                        JSONObject filterObject = videoActionsArray.getJSONObject(0);
                        filterObject.put("id", "benchmark");
                        JSONObject timeLineObj = JsonUtil.getParameterFromJson(filterObject, "timeline", new JSONObject());
                        timeLineObj.put("start_point", "0");
                        timeLineObj.put("length", String.valueOf(resourceLength));
                        filterObject.put("inputs", new JSONArray());
                        if (null != inputJsonObject && JsonUtil.hasParameter(inputJsonObject, "actions")) {
                            JSONObject videoActionsObject = JsonUtil.getParameterFromJson(inputJsonObject, "actions", new JSONObject());
                            if (null != videoActionsObject) {
                                JSONArray actionsArray = JsonUtil.getParameterFromJson(videoActionsObject, "video_actions", new JSONArray());
                                actionsArray.put(filterObject);
                                return inputJsonObject;
                            } else {
                                return inputJsonObject;
                            }
                        } else {
                            return inputJsonObject;
                        }
                    } else {
                        return inputJsonObject;
                    }
                } else {
                    return inputJsonObject;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputJsonObject;
    }


    /**
     * 根据选择的资源文件动态生成每个视频间的转场效果
     *
     * @param fileInfos       选中的文件信息
     * @param inputJsonObject 被插入的json对象
     * @param resourceLength  所有资源的总时长
     * @return 插入转场后的json对象
     */
    public static JSONObject randomInsertTransitJson(ArrayList<FileInfo> fileInfos, JSONObject inputJsonObject, long resourceLength) {
        // One file has no gap, so there is nothing to transition between and the document is
        // returned as is.
        if (fileInfos.size() < 2)
            return inputJsonObject;

        //最大随机数只能是所有转场
        int randomCount = fileInfos.size() - 1 > TRANSIT_NUMS ? TRANSIT_NUMS : fileInfos.size() - 1;
        // Picks randomCount distinct template indices in [0, TRANSIT_NUMS). Gap i uses the
        // template at randomIndexArray[i].
        int[] randomIndexArray = randomNumber(0, TRANSIT_NUMS, randomCount);

        //未加数据时禁止转场
        if (null == randomIndexArray || randomIndexArray.length <= 0) {
            return inputJsonObject;
        }
        for (int randomIndex : randomIndexArray) {
            LogUtil.i(TAG, "转场随机索引值 = " + randomIndex + "；转场 = " + mTransitItemInfoList.get(randomIndex).getTransitAction());
        }

        // Holds one entry per handled gap: the transition length in ms, or -1 to skip that gap.
        List<Long> transitList = new ArrayList<>();
        for (int i = 0; i < randomCount; i++) {
            int leftFileType = fileInfos.get(i).getType();
            long leftFileDuration = fileInfos.get(i).getDuration();
            long rightFileDuration = fileInfos.get(i + 1).getDuration();
            // Example: a 5000 ms video followed by a 3000 ms clip gets 1000. If the left file is a
            // 1500 ms video, the entry is -1 and the gap gets no transition. If the left file is
            // not type 0, the gap always gets 1000 whatever the durations.
            if (leftFileDuration > MIN_RESOURCE_DURATION && rightFileDuration > MIN_RESOURCE_DURATION) {
                transitList.add((long) TRANSIT_DURATION);
            } else if (leftFileType != 0) {
                transitList.add((long) TRANSIT_DURATION);
            } else {
                transitList.add(-1L);
            }
        }

        try {
            JSONArray inputsObj = new JSONArray();//时间线上的stages
            List<String> stagesID = new ArrayList<>(); // 各片段的ID
            // Collects the stage ids in timeline order. Gap i later uses stages i and i+1, so the
            // stage list must have at least randomCount + 1 entries.
            if (null != inputJsonObject && JsonUtil.hasParameter(inputJsonObject, "timeline")) {
                JSONObject timeLineObj = JsonUtil.getParameterFromJson(inputJsonObject, "timeline", new JSONObject());
                if (null != timeLineObj && JsonUtil.hasParameter(timeLineObj, "stages")) {
                    inputsObj = JsonUtil.getParameterFromJson(timeLineObj, "stages", new JSONArray());
                    for (int i = 0; i < inputsObj.length(); i++) {
                        stagesID.add(inputsObj.getJSONObject(i).getString("id"));
                    }
                }
            }

            if (null != inputJsonObject && JsonUtil.hasParameter(inputJsonObject, "actions")) {
                JSONObject actionsObject = JsonUtil.getParameterFromJson(inputJsonObject, "actions", new JSONObject());
                if (null != actionsObject) {
                    JSONArray videoActionsArray = JsonUtil.getParameterFromJson(actionsObject, "video_actions", new JSONArray());
                    JSONArray stagesArray = inputsObj;
                    long allOverLapTransitTime = 0;
                    for (int i = 0; i < randomCount; i++) {
                        // Skipped gaps still use up their position in randomIndexArray and the i
                        // used in the id, so ids such as transit_insert0 and transit_insert2 can
                        // appear with no transit_insert1.
                        if (transitList.get(i) == -1) {
                            continue;
                        }
                        TransitItemInfo transitItemInfo = mTransitItemInfoList.get(randomIndexArray[i]);

                        JSONObject transitJsonObject = new JSONObject();
                        transitJsonObject.put("id", TRANSIT_INSERT_LABEL + i);
                        transitJsonObject.put("name", transitItemInfo.getTransitAction());
                        transitJsonObject.put("extra", String.valueOf(transitItemInfo.getExtra()));
                        // A cover transition takes a full-frame gif as its only input, centred by
                        // the 0.5 anchors at scale 1. Other transitions instead take the two
                        // neighbouring stages as inputs.
                        if (transitItemInfo.isCover()) {
                            transitJsonObject.put("input_id", "gif_instruct");
                        }

                        JSONArray inputsArray = new JSONArray();
                        if (transitItemInfo.isCover()) {
                            JSONObject gifInputObject = new JSONObject();
                            gifInputObject.put("type", "gif");
                            gifInputObject.put("id", "gif_instruct");
                            gifInputObject.put("x", 0);
                            gifInputObject.put("y", 0);
                            gifInputObject.put("anchor_x", 0.5);
                            gifInputObject.put("anchor_y", 0.5);
                            gifInputObject.put("scale_width", 1);
                            gifInputObject.put("scale_height", 1);
                            gifInputObject.put("angle", 0);
                            JSONObject resourceObj = new JSONObject();
                            resourceObj.put("id", "gif_instruct");
                            resourceObj.put("name", "gif_instruct");
                            resourceObj.put("path", transitItemInfo.getGifPath());
                            gifInputObject.put("resource", resourceObj);
                            inputsArray.put(gifInputObject);
                        } else {
                            for (int j = 0; j < 2; j++) {
                                JSONObject transitInputJsonObject = new JSONObject();
                                transitInputJsonObject.put("type", "stage");
                                transitInputJsonObject.put("id", stagesID.get(i + j));
                                inputsArray.put(transitInputJsonObject);
                            }
                        }

                        transitJsonObject.put("inputs", inputsArray);
                        // For an overlapping transition, every stage after the cut moves earlier
                        // by the transition length minus 1. For example, with 1000 ms, a stage
                        // starting at 5000 moves to 4001, and the total shrinks by 999.
                        if (transitItemInfo.isOverLap()) {
                            // Stages already shifted by earlier gaps are shifted again, so the
                            // offsets add up across the timeline.
                            for (int j = i + 1; j < stagesArray.length(); j++) {
                                JSONObject stageObj = stagesArray.getJSONObject(j);
                                JSONObject nextTimeObj = stageObj.getJSONObject("timeline");
                                long startTime = nextTimeObj.getLong("start_point");
                                startTime = startTime - transitList.get(i) + 1;
                                nextTimeObj.put("start_point", String.valueOf(startTime));
                            }
                            allOverLapTransitTime = allOverLapTransitTime + TRANSIT_DURATION - 1;
                        }
                        JSONObject timelineObject = new JSONObject();
                        timelineObject.put("base", "timeline");
                        timelineObject.put("from_end", false);
                        JSONObject nextTimeObj = stagesArray.getJSONObject(i + 1).getJSONObject("timeline");
                        // An overlapping transition starts at the next stage's start after that
                        // stage was shifted. A non-overlapping one is centred on the cut: a next
                        // start of 5000 with 1000 ms gives a start of 4500.
                        if (transitItemInfo.isOverLap()) {
                            timelineObject.put("start_point", nextTimeObj.getString("start_point"));
                        } else {
                            long startTime = nextTimeObj.getLong("start_point") - transitList.get(i) / 2;
                            timelineObject.put("start_point", String.valueOf(startTime));
                        }
                        // The length is the gap's value, minus 1 for overlap. This matches the 999
                        // ms by which the stages were pulled earlier.
                        timelineObject.put("length", String.valueOf(transitList.get(i) - (transitItemInfo.isOverLap() ? 1 : 0)));
                        transitJsonObject.put("timeline", timelineObject);

                        videoActionsArray.put(transitJsonObject);
                    }

                    // Once overlaps have shortened the timeline, every non-transition action with
                    // a timeline gets the new length, resourceLength minus the overlap total. Only
                    // actions already present are changed.
                    if (allOverLapTransitTime > 0) {
                        for (int i = 0; i < videoActionsArray.length(); i++) {
                            JSONObject everyActionObj = videoActionsArray.getJSONObject(i);
                            // Transition actions are skipped so that the lengths just set for them
                            // stay as they are.
                            if (null == everyActionObj
                                    || everyActionObj.getString("id").startsWith(TRANSIT_INSERT_LABEL)
                                    || !JsonUtil.hasParameter(everyActionObj, "timeline")) {
                                continue;
                            }
                            JsonUtil.getParameterFromJson(everyActionObj, "timeline", new JSONObject()).put("length", String.valueOf(resourceLength - allOverLapTransitTime));
                        }

                        JSONObject timeLineObject = JsonUtil.getParameterFromJson(inputJsonObject, "timeline", new JSONObject());
                        if (null == timeLineObject) {
                            return inputJsonObject;
                        }
                        // Only the first music entry is shortened. If there is no music yet, the
                        // method returns here, so music added later keeps the full length.
                        JSONArray musicArray = JsonUtil.getParameterFromJson(timeLineObject, "music", new JSONArray());
                        if (musicArray.length() <= 0) {
                            return inputJsonObject;
                        }
                        JSONObject musicObject = musicArray.getJSONObject(0);
                        if (JsonUtil.hasParameter(musicObject, "timeline")) {
                            JSONObject vtObject = JsonUtil.getParameterFromJson(musicObject, "timeline", new JSONObject());
                            vtObject.put("length", String.valueOf(resourceLength - allOverLapTransitTime));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputJsonObject;
    }


    /**
     * 插入音乐
     */
    public static JSONObject randomInsertMusicJson(ArrayList<FileInfo> fileInfos, JSONObject inputJsonObject, String musicPath, String musicDuration, String musicName, long resourceLength) {
        try {
            // The audio resource is appended only if the resource object already has an audio key.
            // The timeline entry below is added regardless, and both use the id music.
            if (null != inputJsonObject && JsonUtil.hasParameter(inputJsonObject, "resource")) {
                JSONObject resObject = JsonUtil.getParameterFromJson(inputJsonObject, "resource", new JSONObject());
                if (null != resObject && JsonUtil.hasParameter(resObject, "audio")) {
                    JSONArray audioArray = JsonUtil.getParameterFromJson(resObject, "audio", new JSONArray());
                    JSONObject musicObject = new JSONObject();
                    musicObject.put("id", "music");
                    // An empty or null music name is replaced by the label 未知.
                    musicObject.put("name", TextUtils.isEmpty(musicName) ? "未知" : musicName);
                    musicObject.put("path", musicPath);

                    audioArray.put(musicObject);
                }
            }

            if (null != inputJsonObject && JsonUtil.hasParameter(inputJsonObject, "timeline")) {
                JSONObject timeLineObject = JsonUtil.getParameterFromJson(inputJsonObject, "timeline", new JSONObject());
                if (null != timeLineObject) {
                    JSONArray musicArray = JsonUtil.getParameterFromJson(timeLineObject, "music", new JSONArray());
                    JSONObject musicObject = new JSONObject();
                    musicObject.put("id", "music");
                    musicObject.put("resource_id", "music");
                    musicObject.put("start_point", "0");
                    JSONObject timeLineObj = new JSONObject();
                    timeLineObj.put("base", "timeline");
                    timeLineObj.put("from_end", false);
                    timeLineObj.put("start_point", "0");
                    // This length is stored as a number, while the other timeline lengths in the
                    // document are strings.
                    timeLineObj.put("length", resourceLength);
                    musicObject.put("timeline", timeLineObj);

                    musicArray.put(musicObject);
                    timeLineObject.put("music", musicArray);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputJsonObject;
    }

    // 生成n个min到max（不含）之间互不相同的随机数
    public static int[] randomNumber(int min, int max, int n) {
        // Returns null if n distinct values cannot fit in [min, max) or the range is reversed. n
        // equal to 0 returns an empty array.
        if (n > (max - min) || max < min) {
            return null;
        }
        int[] result = new int[n];
        int count = 0;

        while (count < n) {
            // Draws a candidate uniformly from min to max − 1 and keeps it only if it is not
            // already in the first count slots. Repeated draws are retried, so the loop ends once
            // n distinct values have been found.
            int num = (int) (Math.random() * (max - min)) + min;
            boolean flag = true;
            for (int j = 0; j < count; j++) {
                if (num == result[j]) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                result[count] = num;
                count++;
            }
        }
        // Values are in the order they were drawn, which gives each gap a random template.
        return result;
    }

    /**
     * Delegates to the inherited allFileDuration. generateAutoJson calls it after capping, so its
     * total reflects the 5000 ms limit on videos.
     */
    public static long getResourceLength(ArrayList<FileInfo> fileInfos) {
        return allFileDuration(fileInfos);
    }
}
