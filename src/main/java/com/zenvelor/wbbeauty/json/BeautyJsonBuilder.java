/*
 * Builds JSON documents that describe rendering pipelines: a pass-through origin filter, a filter
 * that runs one named action, a 3D LUT filter that reads an image from a path, and beauty or
 * face-shape pipelines. Each document nests its steps under actions.video_actions, and every step
 * carries an id, an action name and a timeline spanning 0% to 100%. The beauty and shape builders
 * delegate to private helpers that append face detection, landmark, distortion and beauty steps in
 * a fixed order, numbering them after the steps already in the array. JSON errors are logged, and
 * the partly built object is still returned.
 */
package com.zenvelor.wbbeauty.json;

import android.util.Log;

import com.zenvelor.beautycore.constant.BeautyConstants.FaceLandmarkConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美颜滤镜json配置类
 */
public class BeautyJsonBuilder {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile BeautyJsonBuilder instance;

    private BeautyJsonBuilder() {
    }

    public static BeautyJsonBuilder getInstance() {
        // The unsynchronized first check skips the lock once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (BeautyJsonBuilder.class) {
                if (instance == null) {
                    instance = new BeautyJsonBuilder();

                }
            }
        }
        return instance;
    }


    /**
     * 创建原画滤镜json
     *
     * @param oriEnable 未使用
     */
    public JSONObject buildOriginFilterJson( boolean oriEnable) {
        // Produces an empty resource object, a circular timeline whose cycle_length "4000" is
        // stored as a string, and a single OpenGLAction step with the string id "1".
        JSONObject jsonObject = new JSONObject();
        try{
            JSONObject resourceJson = new JSONObject();
            JSONObject timelineJson = new JSONObject();
            JSONObject actionJson = new JSONObject();
            jsonObject.put("json_version", "2.2.0.0");
            jsonObject.put("resource", resourceJson);
            timelineJson.put("type", "circular");
            timelineJson.put("cycle_length", "4000");
            jsonObject.put("timeline",timelineJson);
            JSONArray videoActionsJson = new JSONArray();
            JSONObject oriJson = new JSONObject();
            oriJson.put("name", "OpenGLAction");
            oriJson.put("id", "1");
            JSONObject oriTimeline = new JSONObject();
            oriTimeline.put("base", "timeline");
            oriTimeline.put("from_end", false);
            oriTimeline.put("start_point", "0%");
            oriTimeline.put("length", "100%");
            oriJson.put("timeline", oriTimeline);
            videoActionsJson.put(oriJson);
            actionJson.put("video_actions", videoActionsJson);
            jsonObject.put("actions", actionJson);
        } catch (Exception e){
            e.printStackTrace();
            Log.e("WBBeautyJsonManager", "creatBeautyJson: origin滤镜操作生成json流程出错:" +e.getMessage() );
        }

        return jsonObject;
    }

    /**
     * 创建指定名称滤镜的json
     * @param name 滤镜操作名称
     * @return 对应json
     */
    public JSONObject buildNamedFilterJson( String name) {
        // Unlike the origin filter, this document has no resource or top-level timeline key: it
        // holds only json_version and one step named by the argument. If a put fails, the object
        // comes back with only the keys set so far, possibly none.
        JSONObject jsonObject = new JSONObject();
        JSONObject actionJsonObject2 = new JSONObject();
        JSONArray videoActions = new JSONArray();
        try{
            JSONObject actionJson = new JSONObject();
            actionJson.put("id","1");
            actionJson.put("name",name);
            JSONObject timelineJson2 = new JSONObject();
            timelineJson2.put("base", "timeline");
            timelineJson2.put("from_end", false);
            timelineJson2.put("start_point", "0%");
            timelineJson2.put("length", "100%");
            actionJson.put("timeline",timelineJson2);

            videoActions.put(actionJson);
            actionJsonObject2.put("video_actions", videoActions);
            jsonObject.put("json_version", "2.2.0.0");
            jsonObject.put("actions",actionJsonObject2);
        } catch (JSONException e){
            e.printStackTrace();
            Log.e("WBBeautyJsonManager", "creatBeautyJson: 7中遗留滤镜滤镜操作生成json流程出错:" +e.getMessage() );
        }
        return jsonObject;

    }


    public JSONObject buildLutJson(String lutPath) {

        // A null path yields null instead of a document. An empty path is not checked and goes
        // into the image entry unchanged.
        if (lutPath == null) {
            return null;
        }
        return buildLutJsonFromPath(lutPath);


    }


    /**
     * Declares one lut image resource with id "1" and a Lut3DAction step whose inputs entry names
     * it by type "image" and that same id. The top-level timeline is momentary, not circular as in
     * the origin filter.
     */
    private JSONObject buildLutJsonFromPath(String lutPath) {
        JSONObject jsonObject = new JSONObject();
        JSONObject resource = new JSONObject();
        JSONObject action = new JSONObject();
        JSONObject timeline = new JSONObject();
        JSONArray video_actions = new JSONArray();
        JSONArray image = new JSONArray();
        JSONArray inputs = new JSONArray();
        try {
            JSONObject imageJson = new JSONObject();
            imageJson.put("id", "1");
            imageJson.put("name", "sweety");
            imageJson.put("path", lutPath);
            imageJson.put("type", "lut");
            image.put(imageJson);
            timeline.put("type", "momentary");
            JSONObject actionJson = new JSONObject();
            actionJson.put("id", "1");
            actionJson.put("name", "Lut3DAction");
            JSONObject inputJson = new JSONObject();
            inputJson.put("type", "image");
            inputJson.put("id", "1");
            inputs.put(inputJson);
            actionJson.put("inputs", inputs);
            JSONObject timelineJson = new JSONObject();
            timelineJson.put("base", "timeline");
            timelineJson.put("from_end", false);
            timelineJson.put("start_point", "0%");
            timelineJson.put("length", "100%");
            actionJson.put("timeline", timelineJson);
            resource.put("image", image);
            video_actions.put(actionJson);
            action.put("video_actions", video_actions);
            jsonObject.put("json_version", "2.2.0.0");
            jsonObject.put("resource", resource);
            jsonObject.put("timeline", timeline);
            jsonObject.put("actions", action);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("WBBeautyJsonManager", "creatLutJson: 生成lut滤镜json出错：" + e.getMessage());
        }
        return jsonObject;
    }


    /**
     * 创建美颜json，这里只处理美颜的json
     *
     * @param addFilter 创建的json是否包含美颜滤镜
     */
    public JSONObject buildBeautyJson(boolean addFilter, boolean isSingleFrame, FaceLandmarkConstants constant){
        // Returns null when addFilter is false. Otherwise the document holds only an actions key,
        // with no json_version, resource or timeline, filled by addBeautyActions.
        JSONObject jsonObject = null;
        if (addFilter){
            try{
                jsonObject = new JSONObject();
                JSONObject actionJson = new JSONObject();
                JSONArray video_actions = new JSONArray();
                actionJson.put("video_actions",video_actions);
                // The array starts empty, so the helper numbers its steps from 1.
                addBeautyActions(video_actions,isSingleFrame,constant);
                jsonObject.put("actions",actionJson);
            } catch (Exception e){
                e.printStackTrace();
                Log.e("WBBeautyJsonManager", "creatBeautyJson: 美颜操作生成json流程出错:" +e.getMessage() );
            }
        }
        return jsonObject;
    }

    /**
     * 创建美型json
     *
     * @param addFilter 创建的json是否包含美型
     */
    public JSONObject buildShapeJson(boolean addFilter, FaceLandmarkConstants constant){
        // Same layout as the beauty document, but filled by addShapeActions; null when addFilter
        // is false.
        JSONObject jsonObject = null;
        if (addFilter){
            try{
                jsonObject = new JSONObject();
                JSONObject actionJson = new JSONObject();
                JSONArray video_actions = new JSONArray();
                actionJson.put("video_actions",video_actions);
                addShapeActions(video_actions,constant);
                jsonObject.put("actions",actionJson);
            } catch (Exception e){
                e.printStackTrace();
                Log.e("WBBeautyJsonManager", "creatShapeJson: 美型操作生成json流程出错:" +e.getMessage() );
            }
        }

        return jsonObject;
    }


    /**
     * 为videoactions数组添加美颜滤镜相关操作
     *
     * @param videoActions videoactions,用于将操作添加到该数组
     */
    private void addBeautyActions(JSONArray videoActions, boolean isSingleFrame, FaceLandmarkConstants constant) throws Exception {
        // Ids continue from the current array length, so appending to an empty array numbers the
        // steps 1, 2, 3 and so on. A single frame with USE_SELF gives detector 1, landmarker 2,
        // distortion 3 and beauty 4. When isSingleFrame is false, the beauty step alone gets id 1.
        // Ids here are integers, while the other builders use the string "1".
        int actionCount = videoActions.length();
        // Built once and put into every step this method adds, so all of them span the whole
        // timeline.
        JSONObject timelineJson = new JSONObject();
        timelineJson.put("base", "timeline");
        timelineJson.put("from_end", "false");
        timelineJson.put("start_point", "0%");
        timelineJson.put("length", "100%");
        // With any constant other than USE_SELF, a single frame gets only the distortion step
        // ahead of the beauty step.
        if (isSingleFrame) {// 使用自身关键点检测时先添加人脸检测，再添加人脸扭曲
            if (constant == FaceLandmarkConstants.USE_SELF) {

                JSONObject faceDetectorJson = new JSONObject();
                faceDetectorJson.put("name", "FaceDetectorAction");// 添加人脸检测
                faceDetectorJson.put("id", ++actionCount);
                faceDetectorJson.put("timeline", timelineJson);
                videoActions.put(faceDetectorJson);
                JSONObject faceLandmarkerJson = new JSONObject();
                faceLandmarkerJson.put("name", "FaceLandmarkerAction");// 添加人脸关键点检测
                faceLandmarkerJson.put("id", ++actionCount);
                faceLandmarkerJson.put("timeline", timelineJson);
                videoActions.put(faceLandmarkerJson);

            }
            JSONObject faceDistortionJson = new JSONObject();
            faceDistortionJson.put("name", "FaceDistortionAction");// 根据人脸关键点数据进行人脸扭曲
            faceDistortionJson.put("id", ++actionCount);
            // The eyes and facelite values are fixed at 1.0; no argument controls them.
            faceDistortionJson.put("eyes", 1.0);
            faceDistortionJson.put("facelite", 1.0);
            faceDistortionJson.put("timeline", timelineJson);
            videoActions.put(faceDistortionJson);
        }
        // The beauty step is always added and always comes last, with whitening fixed at 0.9 and
        // both smoothing factors at 0.85.
        JSONObject beautyJson = new JSONObject();
        beautyJson.put("name", "BeautyAction");// 进行美颜滤镜的处理
        beautyJson.put("id", ++actionCount);
        beautyJson.put("whitening", 0.9);
        beautyJson.put("smooth_degree", 0.85);
        beautyJson.put("bilateral_factor", 0.85);
        beautyJson.put("timeline", timelineJson);
        videoActions.put(beautyJson);

    }


    /**
     * 为videoactions数组添加美型相关操作
     *
     * @param videoActions videoactions,用于将操作添加到该数组
     */
    private void addShapeActions(JSONArray videoActions, FaceLandmarkConstants constant) throws Exception {
        // Numbering works as in addBeautyActions. From an empty array, USE_SELF gives detector 1,
        // landmarker 2 and distortion 3, and any other constant gives only distortion with id 1.
        // There is no single-frame condition here, so the distortion step is always added.
        int actionCount = videoActions.length();
        JSONObject timelineJson = new JSONObject();
        timelineJson.put("base", "timeline");
        timelineJson.put("from_end", "false");
        timelineJson.put("start_point", "0%");
        timelineJson.put("length", "100%");
        if (constant == FaceLandmarkConstants.USE_SELF) {
            JSONObject faceDetectorJson = new JSONObject();
            faceDetectorJson.put("name", "FaceDetectorAction");// 添加人脸检测
            faceDetectorJson.put("id", ++actionCount);
            faceDetectorJson.put("timeline", timelineJson);
            videoActions.put(faceDetectorJson);
            JSONObject faceLandmarkerJson = new JSONObject();
            faceLandmarkerJson.put("name", "FaceLandmarkerAction");// 添加人脸关键点检测
            faceLandmarkerJson.put("id", ++actionCount);
            faceLandmarkerJson.put("timeline", timelineJson);
            videoActions.put(faceLandmarkerJson);
        }
        JSONObject faceDistortionJson = new JSONObject();
        faceDistortionJson.put("name", "FaceDistortionAction");// 根据人脸关键点数据进行人脸扭曲
        faceDistortionJson.put("id", ++actionCount);
        faceDistortionJson.put("eyes", 1.0);
        faceDistortionJson.put("facelite", 1.0);
        faceDistortionJson.put("timeline", timelineJson);
        videoActions.put(faceDistortionJson);

    }
}
