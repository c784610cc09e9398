/*
 * Builds a JSON document string that joins clips and images into one sequence: resources grouped
 * by type, stages laid end to end on the absolute timeline, and one action spanning the total
 * length. Each stage's start_point is a running sum kept in the static nowDuration. buildStageJson
 * resets and fills that sum and buildVideoActionJson then reads it, so stages must be built before
 * actions within the same call. generateJson also sets the static isTimeOverLimit flag when the
 * combined length passes 30000 ms. These fields are static and shared by every caller.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.jsonManager;

import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JointJsonManager {

    public static final int TYPE_DEFAULT = -1;
    public static final int TYPE_RECORD = 1;
    public static final int TYPE_JOINT = 2;
    public static final int TYPE_AUTO = 3;
    public static final int MEDIA_SELECTOR_TYPE_VIDEO = 0;
    public static final int MEDIA_SELECTOR_TYPE_IMAGE = 1;
    public static final int MEDIA_SELECTOR_TYPE_AUDIO = 2;
    /**
     * Running end of the sequence in ms after the latest stage-building call. buildStageJson and
     * buildTimeOutStageJson each reset it to 0 at their start.
     */
    public static long nowDuration = 0;
    /**
     * Count of image items seen by the latest stage-building call; reset together with
     * nowDuration.
     */
    public static long imageNum = 0;

    /**
     * Reset to false on every generateJson call, including calls that then return null. Set true
     * only when an over-length result is a joint or has attached length.
     */
    public static boolean isTimeOverLimit = false;

    /**
     * attachLength is added to the files' total only for the 30000 ms check and does not move any
     * stage. Returns null for a null or empty list.
     */
    public static String generateJson(ArrayList<FileInfo> resFileList,
                                      int deliverRate, int videoProduceType, long attachLength) throws JSONException {
        isTimeOverLimit = false;
        if (resFileList == null || resFileList.size() == 0) {
            return null;
        }

        // Image items add their getDuration values here too, even though their stages are laid out
        // as 3000 ms.
        long allDuration = allFileDuration(resFileList) + attachLength;

        JSONObject mainJson = new JSONObject();
        //version
        mainJson.put("json_version", "2.2.0.0");

        //resource
        mainJson.put("resource", buildResourceJson(resFileList));

        //timeline
        JSONObject timelineJson = new JSONObject();

        //拼视频时总时长超过30s的处理
        if (allDuration > 30000L) {
            // Both branches, and the else below, build stages the same way with buildStageJson, so
            // the limit changes only the flag. Example: videos of 20000 and 8000 ms with
            // attachLength 5000 give 33000, so the flag is set even if videoProduceType is
            // TYPE_RECORD.
            if (videoProduceType == TYPE_JOINT || attachLength > 0) {
                isTimeOverLimit = true;
                JSONArray stagesJson = buildStageJson(resFileList);
                timelineJson.put("stages", stagesJson);
            } else {
                JSONArray stagesJson = buildStageJson(resFileList);
                timelineJson.put("stages", stagesJson);
            }
        } else {
            JSONArray stagesJson = buildStageJson(resFileList);
            timelineJson.put("stages", stagesJson);
        }

        mainJson.put("timeline", timelineJson);

        JSONObject actionsJson = new JSONObject();
        // Must come after buildStageJson above, because the single action's length is the
        // nowDuration that call leaves behind.
        actionsJson.put("video_actions", buildVideoActionJson(resFileList, deliverRate));

        // Stored as the string "true", not as a JSON boolean.
        actionsJson.put("need_entop_textslayer", "true");
        mainJson.put("actions", actionsJson);

        return mainJson.toString();
    }

    /**
     * Sums getDuration over all items of every type. There is no null check here, so the list must
     * not be null.
     */
    protected static long allFileDuration(ArrayList<FileInfo> resFileList) {
        long duration = 0;
        for (int i = 0, size = resFileList.size(); i < size; ++i) {
            duration += resFileList.get(i).getDuration();
        }
        return duration;
    }


    /**
     * Same grouping and 1-based, position-derived ids as GalleryJsonManager, so resource ids match
     * stage ids. An item with any type other than the three codes gets no resource entry.
     */
    protected static JSONObject buildResourceJson(ArrayList<FileInfo> resFileList) throws JSONException {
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
     * 按顺序在时间轴上排列各片段：图片固定3000ms，视频使用完整时长
     */
    protected static JSONArray buildStageJson(ArrayList<FileInfo> resFileList) throws JSONException {
        // Resets the shared counters so each call starts the sequence at 0. Example: [video 5000,
        // image, video 4000] gives start_points 0, 5000 and 8000 and leaves nowDuration at 12000.
        nowDuration = 0;
        imageNum = 0;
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
                imageNum++;

                stage.put("name", "FrameStage");
                stage.put("resource_type", "image");
                // The first item starts at 0 and later ones start at the running nowDuration, each
                // image adding 3000. An image whose predecessor is an audio item matches none of
                // the branches, so its timeline gets no base or start_point and nowDuration does
                // not grow.
                if (i == 0) {

                    timeline.put("base", "timeline");
                    timeline.put("start_point", "0");
                    nowDuration += 3000;
                } else if (resFileList.get(i - 1).getType() == MEDIA_SELECTOR_TYPE_VIDEO) {
                    timeline.put("base", "timeline");
                    timeline.put("start_point", "" + nowDuration);
                    nowDuration += 3000;
                } else if (resFileList.get(i - 1).getType() == MEDIA_SELECTOR_TYPE_IMAGE) {
                    timeline.put("base", "timeline");
                    timeline.put("start_point", "" + (nowDuration));
                    nowDuration += 3000;
                }


                timeline.put("from_end", false);
                timeline.put("length", "3000");
            } else if (resFileList.get(i).getType() == MEDIA_SELECTOR_TYPE_VIDEO) {

                // Video stages get no resource_type key, unlike image stages. The stage's own
                // start_point and length select the whole source clip. The first video's timeline
                // gets no length, while later videos repeat the duration there.
                stage.put("name", "VideoStage");
                stage.put("from_end", false);
                stage.put("start_point", "0");
                stage.put("length", "" + resFileList.get(i).getDuration());

                //timeline
                timeline.put("from_end", false);
                // As with images, a video whose predecessor is an audio item gets no base or
                // start_point and does not advance nowDuration.
                if (i == 0) {
                    timeline.put("base", "timeline");
                    timeline.put("start_point", "0");
                    nowDuration += resFileList.get(i).getDuration();

                } else {
                    if (resFileList.get(i - 1).getType() == MEDIA_SELECTOR_TYPE_VIDEO) {
                        timeline.put("base", "timeline");
                        timeline.put("start_point", "" + nowDuration);
                        timeline.put("length", "" + resFileList.get(i).getDuration());
                        nowDuration += resFileList.get(i).getDuration();

                    } else if (resFileList.get(i - 1).getType() == MEDIA_SELECTOR_TYPE_IMAGE) {
                        timeline.put("base", "timeline");
                        timeline.put("start_point", "" + nowDuration);
                        timeline.put("length", "" + resFileList.get(i).getDuration());
                        nowDuration += resFileList.get(i).getDuration();
                    }
                }
                //存在倍速
                stage.put("speed", "1.0");
                stage.put("degree", "0");
            }

            stage.put("timeline", timeline);
            stages.put(stage);
        }

        return stages;
    }

    /**
     * 中间出点不处理的方案
     * 在视频整个长度的基础上裁剪
     */
    protected static JSONArray buildTimeOutStageJson(ArrayList<FileInfo> resFileList, long attachLength) throws JSONException {
        // Fits the sequence into 30000 ms minus attachLength by giving each item an equal share,
        // averageDuration. An item whose getDuration is at most the share is laid out exactly as
        // in buildStageJson. A longer item takes exactly the share: an image as its timeline
        // length, a video as a clip of that length from the start of the source.
        nowDuration = 0;
        imageNum = 0;
        JSONArray stages = new JSONArray();


        if (resFileList == null || resFileList.size() == 0) {
            return stages;
        }

        // Integer division truncates: attachLength 5000 with 3 items gives 25000 / 3 = 8333 ms
        // each. When attachLength is above 30000 the share is negative.
        long averageDuration = ((30000 - attachLength) / resFileList.size());


        for (int i = 0, size = resFileList.size(); i < size; ++i) {
            JSONObject stage = new JSONObject();
            JSONObject timeline = new JSONObject();

            stage.put("id", "" + (i + 1));
            stage.put("resource_id", "" + (i + 1));

            //比平均时长小的视频不作处理
            if (resFileList.get(i).getDuration() <= averageDuration) {
                if (resFileList.get(i).getType() == MEDIA_SELECTOR_TYPE_IMAGE) {
                    imageNum++;

                    stage.put("name", "FrameStage");
                    stage.put("resource_type", "image");
                    if (i == 0) {

                        timeline.put("base", "timeline");
                        timeline.put("start_point", "0");
                        nowDuration += 3000;
                    } else if (resFileList.get(i - 1).getType() == MEDIA_SELECTOR_TYPE_VIDEO) {
                        timeline.put("base", "timeline");
                        timeline.put("start_point", "" + nowDuration);
                        nowDuration += 3000;
                    } else if (resFileList.get(i - 1).getType() == MEDIA_SELECTOR_TYPE_IMAGE) {
                        timeline.put("base", "timeline");
                        timeline.put("start_point", "" + (nowDuration));
                        nowDuration += 3000;
                    }


                    timeline.put("from_end", false);
                    timeline.put("length", "3000");
                } else if (resFileList.get(i).getType() == MEDIA_SELECTOR_TYPE_VIDEO) {

                    stage.put("name", "VideoStage");
                    stage.put("from_end", false);
                    stage.put("start_point", "0");
                    stage.put("length", "" + resFileList.get(i).getDuration());


                    //timeline
                    timeline.put("from_end", false);
                    if (i == 0) {
                        timeline.put("base", "timeline");
                        timeline.put("start_point", "0");
                        nowDuration += resFileList.get(i).getDuration();

                    } else {
                        if (resFileList.get(i - 1).getType() == MEDIA_SELECTOR_TYPE_VIDEO) {
                            timeline.put("base", "timeline");
                            timeline.put("start_point", "" + nowDuration);
                            timeline.put("length", "" + resFileList.get(i).getDuration());
                            nowDuration += resFileList.get(i).getDuration();

                        } else if (resFileList.get(i - 1).getType() == MEDIA_SELECTOR_TYPE_IMAGE) {
                            timeline.put("base", "timeline");
                            timeline.put("start_point", "" + nowDuration);
                            timeline.put("length", "" + resFileList.get(i).getDuration());
                            nowDuration += resFileList.get(i).getDuration();
                        }
                    }
                    //存在倍速
                    stage.put("speed", "1.0");
                    stage.put("degree", "0");
                }
            } else { //比平均时长大的视频片段，起点到终点的平均时长

                // Example with a share of 8333: a 12000 ms video gets stage length 8333 starting
                // at source 0, and nowDuration grows by 8333 rather than 12000.
                if (resFileList.get(i).getType() == MEDIA_SELECTOR_TYPE_IMAGE) {
                    imageNum++;

                    stage.put("name", "FrameStage");
                    stage.put("resource_type", "image");
                    if (i == 0) {

                        timeline.put("base", "timeline");
                        timeline.put("start_point", "0");
                        nowDuration += averageDuration;
                    } else if (resFileList.get(i - 1).getType() == MEDIA_SELECTOR_TYPE_VIDEO) {
                        timeline.put("base", "timeline");
                        timeline.put("start_point", "" + nowDuration);
                        nowDuration += averageDuration;
                    } else if (resFileList.get(i - 1).getType() == MEDIA_SELECTOR_TYPE_IMAGE) {
                        timeline.put("base", "timeline");
                        timeline.put("start_point", "" + (nowDuration));
                        nowDuration += averageDuration;
                    }


                    timeline.put("from_end", false);
                    // Here the length is stored as a number, while every other stage length in
                    // this class is stored as a string.
                    timeline.put("length", averageDuration);
                } else if (resFileList.get(i).getType() == MEDIA_SELECTOR_TYPE_VIDEO) {

                    stage.put("name", "VideoStage");
                    stage.put("from_end", false);
                    stage.put("start_point", "0");
                    stage.put("length", "" + averageDuration);


                    //timeline
                    timeline.put("from_end", false);
                    if (i == 0) {
                        timeline.put("base", "timeline");
                        timeline.put("start_point", "0");
                        stage.put("length", "" + averageDuration);
                        nowDuration += averageDuration;

                    } else {
                        if (resFileList.get(i - 1).getType() == MEDIA_SELECTOR_TYPE_VIDEO) {
                            timeline.put("base", "timeline");
                            timeline.put("start_point", "" + nowDuration);
                            timeline.put("length", "" + averageDuration);
                            nowDuration += averageDuration;

                        } else if (resFileList.get(i - 1).getType() == MEDIA_SELECTOR_TYPE_IMAGE) {
                            timeline.put("base", "timeline");
                            timeline.put("start_point", "" + nowDuration);
                            timeline.put("length", "" + averageDuration);
                            nowDuration += averageDuration;
                        }
                    }
                    //存在倍速
                    stage.put("speed", "1.0");
                    stage.put("degree", "0");
                }
            }


            stage.put("timeline", timeline);
            stages.put(stage);
        }

        return stages;
    }


    /**
     * deliverRate is ignored. The result is always one OpenGLAction "benchmark" on the base
     * timeline, whose length is the nowDuration left by the most recent stage build, such as
     * "12000" in the example above. If no stage build ran first, the length is 0 or a leftover
     * value from an earlier call.
     */
    private static JSONArray buildVideoActionJson(ArrayList<FileInfo> resFileList, int deliverRate) throws JSONException {
        JSONArray videoActions = new JSONArray();

        if (resFileList == null || resFileList.size() == 0) {
            return null;
        }


        JSONObject action = new JSONObject();
        action.put("name", "OpenGLAction");
        action.put("id", "benchmark");

        JSONObject timeline = new JSONObject();
        timeline.put("base", "timeline");
        timeline.put("from_end", false);
        timeline.put("start_point", "0");
        timeline.put("length", "" + nowDuration);

        action.put("timeline", timeline);
        videoActions.put(action);



        return videoActions;
    }
}
