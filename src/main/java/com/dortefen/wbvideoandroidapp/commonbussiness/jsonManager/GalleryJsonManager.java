/*
 * Turns an ordered list of picked media files into a JSON document string with a version,
 * resources grouped by image, video and audio, a timeline of stages, and video actions that
 * animate those stages. generateJson drives the three builders. Each builder walks the same list
 * and keys everything by list position, so resource, stage and action ids line up as 1-based index
 * strings. Each stage is placed relative to the stage before it, and image stages last 2000 ms.
 * deliverRate chooses the transitions between stages. All members are static and no state is kept
 * between calls.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.jsonManager;

import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryJsonManager {

    /**
     * Type codes compared against FileInfo.getType(). An item with any other code gets no resource
     * entry, and its stage holds only ids and an empty timeline object.
     */
    public static final int MEDIA_SELECTOR_TYPE_VIDEO = 0;
    public static final int MEDIA_SELECTOR_TYPE_IMAGE = 1;
    public static final int MEDIA_SELECTOR_TYPE_AUDIO = 2;
    /**
     * Possible deliverRate values. TYPE_DEFAULT yields one action over the whole timeline. The
     * other two pick the transition built for each image after the first, and any other value
     * falls back to buildActionInput.
     */
    public static final int TYPE_LEFT_TO_RIGHT = 1;
    public static final int TYPE_UP_TO_DOWN = 2;
    public static final int TYPE_DEFAULT = -1;

    /**
     * Returns null for a null or empty list, otherwise the serialized document. A JSONException
     * from any put propagates to the caller.
     */
    public static String generateJson(ArrayList<FileInfo> resFileList, int deliverRate) throws JSONException {
        if (resFileList == null || resFileList.size() == 0) {
            return null;
        }

        JSONObject mainJson = new JSONObject();
        //version
        mainJson.put("json_version", "2.2.0.0");

        //resource
        mainJson.put("resource", buildResourceJson(resFileList));

        //timeline
        JSONObject timelineJson = new JSONObject();
        JSONArray stagesJson = buildStageJson(resFileList);
        timelineJson.put("stages", stagesJson);
        mainJson.put("timeline", timelineJson);


        JSONObject actionsJson = new JSONObject();
        // deliverRate affects only the actions; resources and stages do not depend on it.
        actionsJson.put("video_actions", buildVideoActionJson(resFileList, deliverRate));
        mainJson.put("actions", actionsJson);

        return mainJson.toString();
    }

    /**
     * Every item gets its id and name from its 1-based list position. For [video, image], the
     * video gets id "1" and the image id "2", even though they land in different arrays. Stage ids
     * reuse the same numbering, so stage n can point at resource n. generateJson checks for an
     * empty list first, so the null branch is not reached through it.
     */
    private static JSONObject buildResourceJson(ArrayList<FileInfo> resFileList) throws JSONException {
        JSONObject resJson = new JSONObject();
        JSONArray imageArray = new JSONArray();
        JSONArray videoArray = new JSONArray();
        JSONArray audioArray = new JSONArray();

        if (resFileList == null || resFileList.size() == 0) {
            return null;
        }

        for (int i = 0, size = resFileList.size(); i < size; ++i) {
            JSONObject resTemp = new JSONObject();
            resTemp.put("id", "" + (i + 1));
            resTemp.put("name", "res_" + (i + 1));
            resTemp.put("path", resFileList.get(i).getFilePath());
            if (resFileList.get(i).getType() == MEDIA_SELECTOR_TYPE_IMAGE) {
                imageArray.put(resTemp);
            } else if (resFileList.get(i).getType() == MEDIA_SELECTOR_TYPE_VIDEO) {
                videoArray.put(resTemp);
            } else if (resFileList.get(i).getType() == MEDIA_SELECTOR_TYPE_AUDIO) {
                audioArray.put(resTemp);
            }
        }

        resJson.put("image", imageArray);
        resJson.put("video", videoArray);
        resJson.put("audio", audioArray);
        return resJson;
    }

    /**
     * Builds one stage per list item, in order. For a later item, base "stage"+i names the
     * previous stage, because stage ids are i+1, and start_point is an offset from that base with
     * from_end false. Image stages always get length 2000. Video stages take the file's full
     * duration as their clip length.
     */
    private static JSONArray buildStageJson(ArrayList<FileInfo> resFileList) throws JSONException {
        JSONArray stages = new JSONArray();

        if (resFileList == null || resFileList.size() == 0) {
            return stages;
        }

        for (int i = 0, size = resFileList.size(); i < size; ++i) {
            JSONObject stage = new JSONObject();
            JSONObject timeline = new JSONObject();

            stage.put("id", "" + (i + 1));
            stage.put("resource_id", "" + (i + 1));

            if (resFileList.get(i).getType() == MEDIA_SELECTOR_TYPE_IMAGE) {
                stage.put("name", "FrameStage");
                stage.put("resource_type", "image");

                // The first item starts at 0 on the timeline itself. After a video, the image's
                // offset is that video's duration minus 500: a 4000 ms video gives "3500", and a
                // video shorter than 500 ms gives a negative offset. After an image or an audio
                // item the offset is 2000, the length of an image stage.
                if (i == 0) {
                    timeline.put("base", "timeline");
                    timeline.put("start_point", "0");
                } else if (resFileList.get(i - 1).getType() == MEDIA_SELECTOR_TYPE_VIDEO) {
                    timeline.put("base", "stage" + i);
                    timeline.put("start_point", "" + (resFileList.get(i - 1).getDuration() - 500L));
                } else {
                    timeline.put("base", "stage" + i);
                    timeline.put("start_point", "2000");
                }
                timeline.put("from_end", false);
                timeline.put("length", "2000");
            } else if (resFileList.get(i).getType() == MEDIA_SELECTOR_TYPE_VIDEO) {
                stage.put("name", "VideoStage");
                stage.put("resource_type", "video");
                stage.put("from_end", false);
                stage.put("start_point", "0");
                stage.put("length", "" + resFileList.get(i).getDuration());

                timeline.put("from_end", false);
                // After a video the offset equals that video's duration, which puts the clips back
                // to back; after an image or an audio item it is 2000.
                if (i == 0) {
                    timeline.put("base", "timeline");
                    timeline.put("start_point", "0");
                } else if (resFileList.get(i - 1).getType() == MEDIA_SELECTOR_TYPE_VIDEO) {
                    timeline.put("base", "stage" + i);
                    timeline.put("start_point", "" + resFileList.get(i - 1).getDuration());
                } else {
                    timeline.put("base", "stage" + i);
                    timeline.put("start_point", "2000");
                }
            }
            stage.put("timeline", timeline);

            stages.put(stage);
        }

        return stages;
    }

    private static JSONArray buildVideoActionJson(ArrayList<FileInfo> resFileList, int deliverRate) throws JSONException {
        JSONArray videoActions = new JSONArray();

        if (resFileList == null || resFileList.size() == 0) {
            return null;
        }

        // TYPE_DEFAULT emits one OpenGLAction with id "benchmark" spanning the whole timeline
        // ("100%") and adds no transitions.
        if (deliverRate == TYPE_DEFAULT) {
            JSONObject action = new JSONObject();
            action.put("name", "OpenGLAction");
            action.put("id", "benchmark");

            JSONObject timeline = new JSONObject();
            timeline.put("base", "timeline");
            timeline.put("from_end", false);
            timeline.put("start_point", "0");
            timeline.put("length", "100%");

            action.put("timeline", timeline);
            videoActions.put(action);

        } else {

            // One pass over the items: each image except the first gets a LayoutAction that
            // transitions into it from the previous stage, each video gets an OpenGLAction over
            // its own stage, and audio items get nothing.
            for (int i = 0, size = resFileList.size(); i < size; ++i) {
                JSONObject action = new JSONObject();

                // The first image has no previous stage to blend from, so i != 0 leaves it without
                // an action. The action id is i, while the stage it targets is i+1.
                if (resFileList.get(i).getType() == MEDIA_SELECTOR_TYPE_IMAGE && i != 0) {
                    action.put("name", "LayoutAction");
                    action.put("id", "" + i);

                    JSONObject timeline = new JSONObject();
                    timeline.put("base", "stage" + (i + 1));
                    timeline.put("from_end", false);
                    timeline.put("start_point", "0");
                    timeline.put("length", "100%");
                    action.put("timeline", timeline);

                    // set action inputs
                    if (TYPE_LEFT_TO_RIGHT == deliverRate) {
                        // Both the left-to-right and up-to-down inputs fade and shrink the
                        // previous stage while sliding the new one in, along x or y respectively.
                        // Any other non-default rate gets the zoom-and-pan of buildActionInput.
                        action.put("inputs", buildRiToLeActionInput(i));
                    } else if (TYPE_UP_TO_DOWN == deliverRate) {
                        action.put("inputs", buildUpToDownActionInput(i));
                    } else { //default
                        action.put("inputs", buildActionInput(i));
                    }

                    videoActions.put(action);

                } else if (resFileList.get(i).getType() == MEDIA_SELECTOR_TYPE_VIDEO) {

                    action.put("name", "OpenGLAction");
                    action.put("id", "" + (i + 1));

                    JSONObject timeline = new JSONObject();
                    // A video at position 0 is anchored to the timeline itself; a later video is
                    // anchored to its own stage id, i+1.
                    if (i == 0) {
                        timeline.put("base", "timeline");
                    } else {
                        timeline.put("base", "stage" + (i + 1));
                    }
                    timeline.put("from_end", false);
                    timeline.put("start_point", "0");
                    timeline.put("length", "100%");
                    action.put("timeline", timeline);

                    videoActions.put(action);
                }

            }
        }

        return videoActions;
    }

    /**
     * Two inputs: the previous stage (id i) first and the new stage (id i+1) second. Over keys 0
     * to 500, the previous stage goes from alpha 1.0 to 0.5 and from scale 1.0 to 0.8 in width and
     * height, while the new stage's translation_x goes from 1.0 to 0.0. Every curve has value_size
     * 1, one value per key, so values has as many entries as keys.
     */
    private static JSONArray buildRiToLeActionInput(int i) throws JSONException {
        JSONArray inputs = new JSONArray();

        JSONObject tarIn = new JSONObject();
        tarIn.put("type", "stage");
        tarIn.put("id", "" + (i + 1));

        JSONObject tarAnimation = new JSONObject();

        JSONObject sourceIn = new JSONObject();
        sourceIn.put("type", "stage");
        sourceIn.put("id", "" + i);

        JSONObject sourceAnimation = new JSONObject();
        //alpha
        JSONObject alphaSource1 = new JSONObject();
        alphaSource1.put("value_size", 1);
        alphaSource1.put("keys", getIntArray(new int[]{0, 500}));
        alphaSource1.put("values", getDoubleArray(new double[]{1.0, 0.5}));
        JSONArray alphaSource = new JSONArray();
        alphaSource.put(alphaSource1);
        sourceAnimation.put("alpha", alphaSource);

        //Scale_width
        JSONObject sWidthObj = new JSONObject();
        sWidthObj.put("value_size", 1);
        sWidthObj.put("keys", getIntArray(new int[]{0, 500}));
        sWidthObj.put("values", getDoubleArray(new double[]{1.0, 0.8}));
        JSONArray sWidthArray = new JSONArray();
        sWidthArray.put(sWidthObj);
        sourceAnimation.put("scale_width", sWidthArray);

        //Scale_height
        JSONObject sHeightObj = new JSONObject();
        sHeightObj.put("value_size", 1);
        sHeightObj.put("keys", getIntArray(new int[]{0, 500}));
        sHeightObj.put("values", getDoubleArray(new double[]{1.0, 0.8}));
        JSONArray sHeightArray = new JSONArray();
        sHeightArray.put(sHeightObj);
        sourceAnimation.put("scale_height", sHeightArray);

        sourceIn.put("animation", sourceAnimation);
        inputs.put(sourceIn);

        //Translation
        JSONObject tObj = new JSONObject();
        tObj.put("value_size", 1);
        tObj.put("keys", getIntArray(new int[]{0, 500}));
        tObj.put("values", getDoubleArray(new double[]{1.0, 0.0}));
        JSONArray tArray = new JSONArray();
        tArray.put(tObj);

        tarAnimation.put("translation_x", tArray);

        tarIn.put("animation", tarAnimation);
        inputs.put(tarIn);

        return inputs;
    }

    /**
     * Same inputs and curves as buildRiToLeActionInput, except that the new stage moves along
     * translation_y instead of translation_x.
     */
    private static JSONArray buildUpToDownActionInput(int i) throws JSONException {
        JSONArray inputs = new JSONArray();

        JSONObject tarIn = new JSONObject();
        tarIn.put("type", "stage");
        tarIn.put("id", "" + (i + 1));

        JSONObject tarAnimation = new JSONObject();

        JSONObject sourceIn = new JSONObject();
        sourceIn.put("type", "stage");
        sourceIn.put("id", "" + i);

        JSONObject sourceAnimation = new JSONObject();
        //alpha
        JSONObject alphaSource1 = new JSONObject();
        alphaSource1.put("value_size", 1);
        alphaSource1.put("keys", getIntArray(new int[]{0, 500}));
        alphaSource1.put("values", getDoubleArray(new double[]{1.0, 0.5}));
        JSONArray alphaSource = new JSONArray();
        alphaSource.put(alphaSource1);
        sourceAnimation.put("alpha", alphaSource);

        //Scale_width
        JSONObject sWidthObj = new JSONObject();
        sWidthObj.put("value_size", 1);
        sWidthObj.put("keys", getIntArray(new int[]{0, 500}));
        sWidthObj.put("values", getDoubleArray(new double[]{1.0, 0.8}));

        //Scale_height
        JSONObject sHeightObj = new JSONObject();
        sHeightObj.put("value_size", 1);
        sHeightObj.put("keys", getIntArray(new int[]{0, 500}));
        sHeightObj.put("values", getDoubleArray(new double[]{1.0, 0.8}));
        sourceAnimation.put("scale_width", new JSONArray().put(sWidthObj));
        sourceAnimation.put("scale_height", new JSONArray().put(sHeightObj));

        sourceIn.put("animation", sourceAnimation);
        inputs.put(sourceIn);

        //Translation
        JSONObject tObj = new JSONObject();
        tObj.put("value_size", 1);
        tObj.put("keys", getIntArray(new int[]{0, 500}));
        tObj.put("values", getDoubleArray(new double[]{1.0, 0.0}));
        JSONArray tArray = new JSONArray();
        tArray.put(tObj);

        tarAnimation.put("translation_y", tArray);

        tarIn.put("animation", tarAnimation);
        inputs.put(tarIn);

        return inputs;
    }

    /**
     * Animates only the new stage (id i+1) and adds no input for the previous one. value_size 2
     * means two values per key, so the four values split into pairs: scale goes from (1.2, 1.2) at
     * 0 ms to (1.35, 1.35) at 2000 ms, and translation from (0.0, 0.0) to (0.0, 0.15). The 2000 ms
     * span equals the length of an image stage.
     */
    private static JSONArray buildActionInput(int i) throws JSONException {
        JSONArray inputs = new JSONArray();

        JSONObject tarIn = new JSONObject();
        tarIn.put("type", "stage");
        tarIn.put("id", "" + (i + 1));

        JSONObject tarAnimation = new JSONObject();
        JSONObject scaleObj = new JSONObject();
        scaleObj.put("value_size", 2);
        scaleObj.put("keys", getIntArray(new int[]{0, 2000}));
        scaleObj.put("values", getDoubleArray(new double[]{1.2, 1.2, 1.35, 1.35}));
        JSONArray scaleArray = new JSONArray();
        scaleArray.put(scaleObj);
        tarAnimation.put("scale", scaleArray);

        JSONObject tObj = new JSONObject();
        tObj.put("value_size", 2);
        tObj.put("keys", getIntArray(new int[]{0, 2000}));
        tObj.put("values", getDoubleArray(new double[]{0.0, 0.0, 0.0, 0.15}));
        JSONArray tArray = new JSONArray();
        tArray.put(tObj);
        tarAnimation.put("translation", tArray);

        tarIn.put("animation", tarAnimation);
        inputs.put(tarIn);

        return inputs;
    }

    // not used
    private static JSONArray buildToActionInput(int i) throws JSONException {
        JSONArray inputs = new JSONArray();

        JSONObject src_1 = new JSONObject();
        src_1.put("type", "action");
        src_1.put("id", i + 2);
        inputs.put(src_1);

        JSONObject dst_1 = new JSONObject();
        dst_1.put("type", "action");
        dst_1.put("id", i + 1);
        JSONObject alpha_array = new JSONObject();
        alpha_array.put("keys", getIntArray(new int[]{0,500}));
        alpha_array.put("values", getIntArray(new int[]{1,0}));
        JSONArray alphaActions = new JSONArray();
        alphaActions.put(alpha_array);
        dst_1.put("alpha", alphaActions);
        inputs.put(dst_1);

        return inputs;
    }

    /**
     * Copies the values into a JSONArray in order. Null or empty input yields an empty JSONArray
     * rather than null.
     */
    private static JSONArray getDoubleArray(double[] keys) throws JSONException {
        JSONArray array = new JSONArray();
        if (keys == null || keys.length == 0) {
            return array;
        }
        for (double k : keys) {
            array.put(k);
        }
        return array;
    }

    /**
     * Integer counterpart of getDoubleArray, with the same handling of null and empty input.
     */
    private static JSONArray getIntArray(int[] keys) throws JSONException {
        JSONArray array = new JSONArray();
        if (keys == null || keys.length == 0) {
            return array;
        }
        for (int k : keys) {
            array.put(k);
        }
        return array;
    }


}
