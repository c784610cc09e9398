/*
 * Holds the one editor preview presenter, built from a timeline JSON (or the default filter JSON)
 * and cleared again in onDestroy. After init, initData prepares the export directory and works out
 * the output width and height from either the caller's limits or the source file's metadata plus
 * the first stage's configured degree, then passes the height/width ratio to the callback.
 * getEditorParameters and saveVideoResource read those stored dimensions later, so they show
 * whatever initData last computed. onDestroy also releases the filter registers.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenvelor.core.preview.SquareLayout;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.editor.EditorCodecManager;
import com.zenvelor.editor.EditorParameters;
import com.zenvelor.editor.wrapper.EditorPresenter;
import com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.bean.ComPubMessage;
import com.dortefen.wbvideoandroidapp.commonbussiness.filter.register.RecFiltersRegister;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.DownloadUtil;
import com.dortefen.wbvideoandroidapp.editor.EditorFiltersRegister;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.filter.RecFilterConfigManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditorPreviewPresenterEx extends EditorPresenter {

    /**
     * Default size used when the metadata gives no usable size; the width also serves as the
     * output width cap, and the height is what getOutHeight returns for a zero input.
     */
    private static final int DEFAULT_HIGTH_VIDEO = 1280;
    private static final int DEFAULT_WIDTH_VIDEO = 720;
    private static final String JSON_KEY_TIMELINE = "timeline";
    private static final String JSON_KEY_TIMELINE_LENGTH = "length";
    private static final String JSON_KEY_TIMELINE_STAGE = "stages";
    private static final String JSON_KEY_TIMELINE_STARTPOINT = "start_point";
    private static final String JSON_KEY_TIMELINE_DEGREE = "degree";
    private static final String VIDEO_PATH = "/huangyeapp/composevideo/";

    private String mOutputPath;
    /**
     * Shared instance: set by the first init while it is null, and reset to null in onDestroy.
     */
    private static EditorPreviewPresenterEx mInstance;
    /**
     * Output size in pixels, zero until initVideoParams assigns it; read by getEditorParameters
     * and saveVideoResource.
     */
    private int mFormatedWidth;
    private int mFormatedHeight;
    private int mFirstVideoConfigDegree;
    /**
     * Output height divided by output width, handed to the init callback.
     */
    private float mPreviewRatio;
    private SquareLayout mPreviewerContainer;
    /**
     * Passed both to EditorParameters and to the saved ComPubMessage; the shown code never changes
     * it from 1.
     */
    private int mCurrentDisplayMode = 1;

    private EditorPreviewPresenterEx(JSONObject videoJsonObject) {
        super(videoJsonObject);
    }

    public static  EditorPreviewPresenterEx getInstance(Context context) {
        return mInstance;
    }

    /**
     * Only the call that finds mInstance null builds the presenter, so the json of any later call
     * is ignored until onDestroy clears the instance. An empty json string keeps the default
     * filter JSON.
     */
    public static  EditorPreviewPresenterEx init(Context context, String json) {
        if (mInstance == null) {
            synchronized (EditorVideoPresenterEx.class) {
                if (mInstance == null) {
                    JSONObject jsonObject = EditorFiltersRegister.getDefaultFilter(context);
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            // If parsing throws, jsonObject keeps the default filter JSON and only
                            // the stack trace is printed.
                            jsonObject = new JSONObject(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    mInstance = new EditorPreviewPresenterEx(jsonObject);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onJsonParsed(JSONObject currentJason) {
        // Each time a JSON is parsed, the original video track is set to volume 0 and the music to
        // 1.0.
        super.onJsonParsed(currentJason);
        // 设置视频、音乐音量
        super.setVideoVolume(0f);
        super.setMusicVolume(1.0f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the instance cleared, the next init builds a fresh presenter from its own JSON.
        mInstance = null;
        EditorFiltersRegister.release();
        RecFilterConfigManager.release();
        RecFiltersRegister.release();
    }

    @Override
    public void onExportStopped(JSONObject json) {
        super.onExportStopped(json);
    }

    /**
     * The output path is prepared first, then the video size; the callback runs on this same call,
     * inside initVideoParams.
     */
    public void initData(Context context, String videoOutSidePath, int maxWidth, int maxHeight,
            EditorVideoPresenterEx.InitFinishCallback initFinishCallback) {
        //初始化输出路径
        initBaseKeyPath(context);
        //初始化视频参数
        initVideoParams(videoOutSidePath, initFinishCallback, maxWidth, maxHeight);
    }

    private void initBaseKeyPath(Context context) {
        // If there is no external files dir, nothing happens and mOutputPath keeps its earlier
        // value, which is null on first use.
        if (context.getExternalFilesDir("") != null) {
            try {
                mOutputPath = DownloadUtil.get().getExistDir(VIDEO_PATH);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mOutputPath == null) {
                return;
            }
            File file = new File(mOutputPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    private void initVideoParams(String videoOutSidePath,
            EditorVideoPresenterEx.InitFinishCallback initFinishCallback, int maxWidth, int maxHeight) {
        // An empty path returns before the callback, leaving the stored size unchanged.
        if (!TextUtils.isEmpty(videoOutSidePath)) {
            // Caller-given limits are used as they are, with no rotation swap and no 720 cap; -1
            // in either one means the file is probed instead.
            if (maxWidth != -1 && maxHeight != -1) {
                mFormatedWidth = maxWidth;
                mFormatedHeight = maxHeight;
            } else {
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                int h1;
                int w1;
                int degree;
                try {
                    retr.setDataSource(videoOutSidePath);
                    // A missing metadata key makes extractMetadata yield null, so the default size
                    // or a rotation of 0 is used instead.
                    h1 = parseMetadataInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), DEFAULT_HIGTH_VIDEO);
                    w1 = parseMetadataInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), DEFAULT_WIDTH_VIDEO);
                    degree = parseMetadataInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION), 0);
                } finally {
                    try {
                        // Release runs in finally, so the retriever is freed even when
                        // setDataSource throws, and that exception still leaves initVideoParams.
                        retr.release();
                    } catch (Exception ignored) {
                    }
                }

                //获取第一个片段配置的角度
                parseFirstVideoInfoFromJson(getJsonObject());
                // The file rotation and the first stage's configured degree are summed and taken
                // modulo 360. Only a result of 90 or 270 swaps width and height, so 90 + 270 = 360
                // keeps them unswapped.
                degree = ((degree + mFirstVideoConfigDegree) % 360 + 360) % 360;
                // Example: file rotation 90 on a 1920x1080 stream gives 1080 wide and 1920 high; a
                // configured degree of -90 with file rotation 0 becomes 270 through the double
                // modulo and also swaps.
                if (degree == 90 || degree == 270) {
                    mFormatedWidth = h1;
                    mFormatedHeight = w1;
                } else {
                    mFormatedWidth = w1;
                    mFormatedHeight = h1;
                }
                // Only a width above 720 is scaled down, keeping the aspect ratio: 1080x1920
                // becomes 720x1280, while 540x960 is kept as it is.
                if (mFormatedWidth > DEFAULT_WIDTH_VIDEO) {
                    mFormatedHeight = getOutHeight(mFormatedHeight, mFormatedWidth);
                    mFormatedWidth = DEFAULT_WIDTH_VIDEO;
                }
            }
        } else {
            return;
        }

        if (initFinishCallback != null) {
            // Example: 720x1280 gives 1280 / 720 ≈ 1.78.
            mPreviewRatio = mFormatedHeight * 1.0f / (mFormatedWidth * 1.0f);
            initFinishCallback.onVideoParamsFinish(mPreviewRatio);
        }
    }

    /**
     * Trims, then parses a whole number: " 1920 " gives 1920, while null, "" or "90.0" give the
     * fallback.
     */
    public static int parseMetadataInt(String value, int fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Reads timeline.stages[0].degree; a missing timeline or an empty stages array throws and is
     * caught, so mFirstVideoConfigDegree keeps its earlier value (0 at first).
     */
    private void parseFirstVideoInfoFromJson(JSONObject jsonObject) {
        try {
            JSONArray stages = JsonUtil.getParameterFromJson(jsonObject.getJSONObject(JSON_KEY_TIMELINE),
                    JSON_KEY_TIMELINE_STAGE, new JSONArray());
            JSONObject firstStage = stages.getJSONObject(0);
            int firstVideoDegree = JsonUtil.getParameterFromJson(firstStage, JSON_KEY_TIMELINE_DEGREE, 0);
            mFirstVideoConfigDegree = firstVideoDegree;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Integer division truncates: a height of 1000 at width 1080 gives 1000*720/1080 = 666.
     */
    private int getOutHeight(int height, int width) {
        if (height == 0 || width == 0) {
            return DEFAULT_HIGTH_VIDEO;
        } else {
            return (height * DEFAULT_WIDTH_VIDEO / width);
        }
    }

    public void initScalePreview(SquareLayout previewerContainer) {
        mPreviewerContainer = previewerContainer;
    }

    /**
     * Built from the current stored fields, so call it after initData.
     */
    public EditorParameters getEditorParameters() {
        return new EditorParameters.Builder()
                .setWidth(mFormatedWidth)
                .setHeight(mFormatedHeight)
                .setDisplayMode(mCurrentDisplayMode)
                .build();
    }

    /**
     * Sends the current edit JSON as a string, the codec type, mOutputPath and the stored size to
     * onSaveSuccess; if the edit JSON is null, only onSaveFailed is called.
     */
    public void saveVideoResource(EditorVideoPresenterEx.SaveResource callBack) {
        //组装数据返回
        JSONObject jsonObject = getCurrentVideoEditJson();
        if (jsonObject != null) {
            EditorCodecManager.CodecType codecType = EditorCodecManager.getCurrentCodecType();
            // The music and source paths stay empty, the volumes are fixed values, and the extra
            // list is empty.
            String musicPath = "";
            String originalVideoPath = "";
            float musicVolume = 0;
            float originalVideoVolume = 1.0f;
            callBack
                    .onSaveSuccess(new ComPubMessage(musicPath, originalVideoPath, "", mOutputPath, musicPath, mFormatedWidth, mFormatedHeight,
                            musicVolume, originalVideoVolume, mCurrentDisplayMode, jsonObject.toString(), codecType, new ArrayList<String>()));
        } else {
            callBack.onSaveFailed("获取当前配置失败");
        }
    }


}
