/*
 * Declares the contract for a timeline that is parsed from JSON and prepared. It is rendered
 * through start, pause, resume, single-step, stop and seek, and edited through action, stage,
 * music, filter and watermark changes. It exposes its state as one of the int constants below and
 * its export data through ExportInfo and RenderResult. Most edit methods return a boolean and
 * declare CodeMessageException, while the lifecycle methods declare the broader Exception.
 */
package com.zenvelor.core;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.ActionMessage;
import com.zenvelor.core.struct.AudioInfo;
import com.zenvelor.core.struct.ExportInfo;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.RenderResult;
import com.zenvelor.core.struct.TextureBundle;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public interface ITimeline {

    /**
     * Values 0 to 3 cover the stages before rendering is possible.
     */
    int TIMELINE_STATE_NO_DATA = 0; //timeline 无数据
    int TIMELINE_STATE_PARSING = 1; //timeline 正在解析
    int TIMELINE_STATE_IDLE = 2; //timeline 闲置，还没Prepare
    int TIMELINE_STATE_PREPARING = 3; //timeline 正在 Prepare
    /**
     * Render states start at 16, leaving a numeric gap below. Values 20 to 24 are the
     * finer-grained micro states, including release, no GL data and seek end.
     */
    int TIMELINE_STATE_RENDER_PREPARED = 16; //可以render
    int TIMELINE_STATE_RENDERING = 17; //timeline 正在录制
    int TIMELINE_STATE_RENDER_PAUSED = 18; //timeline 录制暂停
    int TIMELINE_STATE_RENDER_END = 19; //timeline 录制结束
    int TIMELINE_MICRO_STATE_RENDER_SEEKING = 20; //timeline seek中
    int TIMELINE_MICRO_STATE_RENDER_THEN_PAUSE = 21; // renderSingleThenPause 调用后
    int TIMELINE_MICRO_STATE_RENDER_RELEASE = 22;
    int TIMELINE_MICRO_STATE_GL_NO_DATA = 23;
    int TIMELINE_MICRO_STATE_RENDER_SEEK_END = 24;

    /**
     * The three timeline type strings getType can be compared against.
     */
    String TYPE_MOMENTARY = "momentary";
    String TYPE_CIRCULAR = "circular";
    String TYPE_ADAPTIVE = "adaptive";

    /**
     * Action and stage type codes share the same values: 0 for video and 1 for audio.
     */
    int ACTION_TYPE_VIDEO = 0;
    int ACTION_TYPE_AUDIO = 1;
    int STAGE_TYPE_VIDEO = 0;
    int STAGE_TYPE_AUDIO = 1;

    void setListener(ITimelineListener listener);

    void setOutputSize(int outWidth, int outHeight);

    void setDegree(int degree);

    int getState();

    String getType();

    long getStartAt();

    long getLength();

    float getSpeed();

    int getDisplayMode();

    IAction getAction(String type, int index);

    IStage getStage(String type, int index);

    /**
     * Returns a long rather than a boolean like the other edit methods.
     */
    long startDynamicActionAdd(JSONObject action, boolean checkRedundant) throws CodeMessageException;

    boolean finishDynamicActionAdd() throws CodeMessageException;

    boolean deleteActionsIn(long start, long end) throws CodeMessageException;

    /**
     * Takes a count plus a flag to drop all edits. restoreRevertAction takes only a count and
     * declares no checked exception.
     */
    boolean revertEditActionWithCount(int count, boolean deleteAllEdit) throws CodeMessageException;

    boolean restoreRevertAction(int count);

    List<ActionMessage> getActionMessage();

    boolean startDynamicMusicAdd(JSONObject musicNode) throws CodeMessageException;

    boolean startDynamicMusicDel() throws CodeMessageException;

    boolean insertAction(JSONObject action, long start, long length, boolean canChangeStart) throws CodeMessageException;

    boolean updateTextTexture(JSONObject textStage, boolean checkRedundant) throws CodeMessageException;

    /**
     * Declares the general Exception, unlike the other stage edits, which declare
     * CodeMessageException.
     */
    boolean divideVideoStage(int index, long inPoint) throws Exception;

    boolean showCertainStage(int index) throws CodeMessageException;

    boolean removeVideoStage(int index) throws CodeMessageException;

    boolean switchVideoStage(int index, int newIndex) throws CodeMessageException;

    JSONObject generateFinalEditorResult() throws CodeMessageException;

    ExportInfo getExportInfo();

    void dynamicParseJson(JSONObject json) throws Exception;

    JSONObject getInputJson();

    void parseJson(JSONObject json, String type) throws Exception;

    void setLastRenderTime(long lastRenderTime);

    void clearMarkRecords(int type);

    void setDisplayMode(int mode);

    void prepare() throws Exception;

    /**
     * 遇到问题需要完全重新prepare
     */
    void reprepare() throws Exception;

    void initSeek() throws Exception;

    void renderPause() throws Exception;

    void renderResume() throws Exception;

    void renderStart() throws Exception;

    void renderSingleThenPause() throws Exception;

    void renderStop() throws Exception;

    /**
     * Declares no checked exception and takes a Runnable, so seek failures cannot reach the caller
     * through a throws clause.
     */
    void seekTo(long atTime, boolean newGrabber, Runnable waitRenderEnd);

    void suspendSeek(boolean force) throws Exception;

    void needReleaseInGlThread();

    void release();

    void stopClear();

    boolean changeGlobalFilter(JSONObject filterConf, boolean checkRedundant) throws CodeMessageException;

    boolean changeBeautyFilter(JSONObject beauty, boolean checkRedundant) throws CodeMessageException;

    void setVideoVolume(float volume);

    float getVideoVolume();

    void setMusicVolume(float volume);

    float getMusicVolume();

    LinkedList<AudioInfo> getAudiosInfo();

    RenderContext getRenderContext();

    RenderResult render();

    boolean insertVideoStage(JSONObject json, int position) throws CodeMessageException;

    /**
     * Overloads the range setter: this one targets a stage by index and returns a boolean, while
     * the later one sets a start and length and returns nothing.
     */
    boolean setTimelineRange(int index, long atTime, long length) throws CodeMessageException;

    boolean needLoadResource();

    void clearResource();

    void loadResource() throws Exception;

    void refreshCircularTimestamp(long timestamp);

    void refreshAdaptiveTimestamp();

    void updateDeviceOrient(int orientation);

    boolean changeGlobalWatermark(JSONObject watermark, boolean checkRedundant) throws CodeMessageException;

    void setCircularStartRealTime(long realTime);

    void updateFeatureParams(String features, String params);

    boolean abuseRecord(int mode, boolean force);

    void beforeRender();

    void afterRender();

    void setExport(boolean isExport);

    void setInputTextureBundle(String uri, String extra, TextureBundle textureBundle);

    /**
     * restoreTimeline is passed through as a flag; the method reports failure only by throwing
     * CodeMessageException.
     */
    void generateRecord(boolean restoreTimeline) throws CodeMessageException;

    void setNeedEntopTextsLayer(boolean need);

    float getDegree();

    void setSpeed(float speed);

    void setRenderMusic(boolean isSwitchOn);

    void setNeedGrabAudio(boolean isNeed);

    void setTimelineRange(long startTime, long length)throws CodeMessageException;

}
