/*
 * Drives an editing preview: it builds a Timeline from JSON, draws the timeline's frames on a
 * GLSurfaceView, and plays its audio through one AudioTrack for each audio stage. While the
 * timeline is in state 17, rendering keeps itself going: each onDrawFrame calls render, which
 * posts a delayed requestRender on a dedicated HandlerThread, so the GL thread draws again. Audio
 * frames move from each RenderResult's frame and music segments into per-stage queues keyed by
 * stage id, and AudioRunnable workers on a thread pool drain those queues into their tracks.
 * Speed, volumes, display mode, the text-layer flag and the revert action map are cached in fields
 * and replayed onto every new timeline. Stage and music edits tear down the audio stages and
 * rebuild or prune them around the timeline call, while timeline events reach the PlaybackListener
 * on the UI thread.
 */
package com.zenvelor.editor.player;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.ITimelineListener;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.Preview;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.struct.AudioInfo;
import com.zenvelor.core.struct.FrameSegment;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.RenderResult;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.editor.EditorParameters;
import com.zenvelor.timeline.FrameReleaser;
import com.zenvelor.timeline.StageInfo;
import com.zenvelor.timeline.Timeline;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName: EditorPlayer
 * Description: 编辑预览类
 */

public class EditorPlayer {
    private static final String TAG = "EditorPlayer";

    /**
     * Singleton pool that takes back BaseFrames. Any frame this class drops instead of writing it
     * to a track is handed back here: in dispatch, in queue drains, in worker flushes and after
     * each worker write.
     */
    private final FrameReleaser frameReleaser = FrameReleaser.getInstance();

    // 异常
    private static final int EXCEPTION_PREPARE = 8519937;
    /**
     * Reported when reprepare fails and when resetTimeline cannot build a new timeline;
     * checkNotPreparing also sends it for a reprepare call made while another is running.
     */
    private static final int EXCEPTION_REPREPARE = 8519938;
    /**
     * Sent by checkPreview when preview is null.
     */
    private static final int EXCEPTION_PARSE = 8519939;
    /**
     * Sent by checkTimeline whenever a query or play runs without a timeline.
     */
    private static final int EXCEPTION_NORENDER = 8519940;
    private static final int EXCEPTION_PLAY = 8519941;
    private static final int EXCEPTION_PAUSE = 8519942;
    /**
     * Used by stop and also as the fallback code in the timeline lifecycle wrappers and in
     * generateFinalEditorResult.
     */
    private static final int EXCEPTION_STOP = 8519943;
    /**
     * Reported when loading resources after a frame fails inside render, on the GL thread; the
     * frame itself still completes.
     */
    private static final int EXCEPTION_RENDER = 8519944;

    /**
     * Used by initSeek, suspendSeek and seekTo, and as the fallback code in initTimelineSeek and
     * suspendTimelineSeek.
     */
    private static final int EXCEPTION_SEEK = 8519953;
    // 动态调整
    private static final int DYNAMIC_EDIT_EXCEPTION_VSTAGE_INSERT = 8520454;
    /**
     * Shared by edits refused during state 20 and by failures in removeVideoStage.
     */
    private static final int DYNAMIC_EDIT_EXCEPTION_CHOOSE_STAGE = 8520455;
    private static final int DYNAMIC_EDIT_EXCEPTION_SWITCH_STAGE = 8520456;
    /**
     * Used by both setTimelineRange overloads.
     */
    private static final int DYNAMIC_EDIT_EXCEPTION_TIMELINE_RANGE = 8520453;
    private static final int DYNAMIC_EDIT_EXCEPTION_MUSIC_ADD = 8520458;
    // 动态调整
    private static final int DYNAMIC_EDIT_EXCEPTION_MUSIC_DEL = 8520459;
    // 动态调整
    private static final int DYNAMIC_EDIT_EXCEPTION_V_STAGE_INSERT = 8520460;

    /**
     * One listener instance, registered on every timeline that createTimeline builds.
     */
    private final ITimelineListener timelineCallback = new TimelineCallback();

    // 渲染线程
    private final Handler renderHandler;
    // 标志，正在解析json
    private volatile boolean parsing = false;
    // 标志，正在准备资源
    private volatile boolean preparing = false;

    // GLSurfaceView
    private CustomGLSurfaceView glSurfaceView;
    /**
     * Set to null by release.
     */
    private Renderer renderer;
    // Preview
    private Preview preview;
    // SurfaceView尺寸
    private int surfaceWidth;
    /**
     * Both sizes are written by Renderer.onSurfaceChanged on the GL thread and read there by
     * onSurfaceCreated and renderFrame; they start at 0.
     */
    private int surfaceHeight;
    /**
     * Smallest positive sample rate seen by addAudioStage; 0 means none yet, and releasing stages
     * does not reset it.
     */
    private int minSampleRate;
    /**
     * Frame interval from the last RenderContext.getDeltaTime; scheduleNextRender aims for this
     * gap between draws.
     */
    private long renderDelta;
    /**
     * Wall-clock time of the last throttled seek redraw; it starts at 0, so the first non-final
     * seek redraws.
     */
    private long lastSeekAt;

    // 时间轴
    private Timeline mTimeline;
    // 播放速度
    private float speed = 1.0f;
    //默认视频音量
    private float videoVolume = 0.5f;
    //默认音频音量
    private float musicVolume = 0.5f;
    // 显示模式
    private int displayMode;
    // 旋转角度
    private int degree = 0;
    /**
     * Cached so that createTimeline can reapply it to each new timeline.
     */
    private boolean needEntopTextsLayer = false;

    // 回调
    private PlaybackListener playbackListener;
    // seek 准备
    private boolean seekInitialized = false;

    // 视频参数
    private EditorParameters editorParameters;
    /**
     * Filled from the current timeline by setRevertActionMap and handed to every timeline built
     * afterwards; while it is null, createTimeline skips setActionMap.
     */
    private HashMap<String, List<String>> revertActionMap;

    /**
     * Time of the previous scheduled render, or -1 so that the next scheduleNextRender measures an
     * elapsed time of 0; play and the render branch for states 20 and 24 reset it.
     */
    private long lastRenderAt;
    // 音效线程
    private final HashMap<String, AudioRunnable> audioRunnables = new HashMap<>();
    // AudioTrack
    private final ConcurrentHashMap<String, AudioTrack> audioTracks = new ConcurrentHashMap<>();
    /**
     * Audio infos from the last syncAudioTracks or removeStaleAudioTracks, including entries with
     * sample rate 0 that got no stage; removeStaleAudioTracks compares the timeline's current
     * infos with this list. It stays null until the first sync.
     */
    private LinkedList<AudioInfo> audiosInfo;
    // 音轨队列
    private final ConcurrentHashMap<String, ConcurrentLinkedQueue<BaseFrame>> audioQueues = new ConcurrentHashMap<>();

    /**
     * A mutable bundle shared three ways: it is passed to the timeline as the "default" input
     * before each render, overwritten in place from a code-1 result, and drawn by renderFrame. It
     * holds texture id -1 and zero sizes until the first such result.
     */
    private final TextureBundle defaultTexture = new TextureBundle(-1, 0, 0, 0);
    // 线程池
    private final ExecutorService audioExecutor = new ThreadPoolExecutor(0,
            Integer.MAX_VALUE, 30L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>());

    /**
     * Starts the thread behind renderHandler, then sets up the view. GLSurfaceView needs the
     * client version set before setRenderer, and both before the view is attached. displayMode is
     * copied from the parameters and is changed later only by setDisplayMode or
     * setEditorParameters.
     */
    public EditorPlayer(CustomGLSurfaceView surfaceView, EditorParameters parameters, PlaybackListener listener) {
        HandlerThread renderThread = new HandlerThread("TimelineRenderThread");
        renderThread.start();
        this.renderHandler = new Handler(renderThread.getLooper());
        this.glSurfaceView = surfaceView;
        this.renderer = new Renderer();
        this.glSurfaceView.setEGLContextClientVersion(2);
        this.glSurfaceView.setRenderer(this.renderer);
        this.glSurfaceView.setRenderMode(0);
        // The callback's methods are empty; the surface size arrives through
        // Renderer.onSurfaceChanged instead.
        this.glSurfaceView.getHolder().addCallback(new SurfaceCallback());
        this.preview = new Preview(false);
        this.playbackListener = listener;
        this.editorParameters = parameters;
        this.displayMode = parameters.getDisplayMode();
    }

    /**
     * Negative values are ignored, and there is no upper bound. The value goes to every existing
     * non-music, non-record track, to the timeline, and to the field that createAudioTrack reads
     * for tracks made later.
     */
    public void setVideoVolume(float volume) {
        if (volume < 0.0F) {
            return;
        }
        this.videoVolume = volume;
        this.setTrackVolume("video", volume);
        if (this.mTimeline != null) {
            this.mTimeline.setVideoVolume(volume);
        }
    }

    /**
     * Works like setVideoVolume, except that setTrackVolume changes only the track whose stage id
     * is exactly "music".
     */
    public void setMusicVolume(float volume) {
        if (volume < 0.0F) {
            return;
        }
        this.musicVolume = volume;
        this.setTrackVolume("music", volume);
        if (this.mTimeline != null) {
            this.mTimeline.setMusicVolume(volume);
        }
    }

    /**
     * Zero or negative speeds are ignored; an accepted value is cached and reapplied by
     * createTimeline to every new timeline.
     */
    public void setSpeed(float speed) {
        if (speed <= 0.0F) {
            return;
        }
        this.speed = speed;
        if (this.mTimeline != null) {
            this.mTimeline.setSpeed(speed);
        }
    }

    /**
     * The per-index variant also overwrites the cached global speed, so a timeline rebuilt later
     * gets this value as its overall speed.
     */
    public void setSpeed(float speed, int index) {
        if (speed <= 0.0F) {
            return;
        }
        this.speed = speed;
        if (this.mTimeline != null) {
            this.mTimeline.setSpeed(speed, index);
        }
    }

    /**
     * The cached value is folded with (d + 360) % 360, so -90 becomes 270 and 450 becomes 90; the
     * timeline receives the argument unchanged.
     */
    public void setDegree(int degree) {
        this.degree = (degree + 360) % 360;
        if (this.mTimeline != null) {
            this.mTimeline.setDegree(degree);
        }
    }

    public void setDegree(int degree, int index) {
        this.degree = (degree + 360) % 360;
        if (this.mTimeline != null) {
            this.mTimeline.setDegree(degree, index);
        }
    }

    /**
     * Cached because the stage edits and createTimeline reapply it after the timeline's stages
     * change.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        if (this.mTimeline != null) {
            this.mTimeline.setDisplayMode(displayMode);
        }
    }

    public void setNeedEntopTextsLayer(boolean needEntopTextsLayer) {
        this.needEntopTextsLayer = needEntopTextsLayer;
        if (this.mTimeline != null) {
            this.mTimeline.setNeedEntopTextsLayer(needEntopTextsLayer);
        }
    }

    /**
     * Returns -1 when there is no timeline, after checkTimeline has sent EXCEPTION_NORENDER to the
     * listener; AudioRunnable also calls this before each write, from its worker thread.
     */
    public int getState() {
        return !this.checkTimeline() ? -1 : this.mTimeline.getState();
    }

    /**
     * Gives -1 for a missing timeline and sends the same error report as getState.
     */
    public long getStartAt() {
        return !this.checkTimeline() ? -1L : this.mTimeline.getStartAt();
    }

    public long getLength() {
        return !this.checkTimeline() ? -1L : this.mTimeline.getLength();
    }

    /**
     * A range error is reported with the timeline-range code instead of being thrown; with no
     * timeline the call does nothing.
     */
    public void setTimelineRange(long start, long end) {
        if (this.mTimeline != null) {
            try {
                this.mTimeline.setTimelineRange(start, end);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "setTimelineRange error:" + e.getMessage());
                this.notifyError(DYNAMIC_EDIT_EXCEPTION_TIMELINE_RANGE, e.getMessage());
            }
        }
    }

    /**
     * Returns the timeline's own result, or false when there is no timeline or the call fails.
     */
    public boolean setTimelineRange(int index, long start, long end) {
        if (this.mTimeline != null) {
            try {
                return this.mTimeline.setTimelineRange(index, start, end);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "setTimelineRange error:" + e.getMessage());
                this.notifyError(DYNAMIC_EDIT_EXCEPTION_TIMELINE_RANGE, e.getMessage());
            }
        }

        return false;
    }

    /**
     * Audio stages are released before the split and rebuilt afterwards from the timeline's new
     * audio infos, and display mode is reapplied to the changed stage list. Every exception is
     * caught here, not only CodeMessageException, and is reported with the stage-insert code
     * before false is returned.
     */
    public boolean divideVideoStage(int index, long position) {
        if (this.mTimeline != null) {
            try {
                long startAt = System.currentTimeMillis();
                this.releaseAudioTracks();
                boolean divided = this.mTimeline.divideVideoStage(index, position);
                Log.i("EditorPlayer", "divide time = " + (System.currentTimeMillis() - startAt));

                this.mTimeline.setDisplayMode(this.displayMode);

                this.syncAudioTracks();
                return divided;
            } catch (Exception e) {
                LogUtils.e("EditorPlayer", "insertVideoStage error:" + e.getMessage());
                this.notifyError(DYNAMIC_EDIT_EXCEPTION_V_STAGE_INSERT, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Refused with an error while the timeline is in state 20. Otherwise the audio stages are torn
     * down, the stage is inserted from JSON, display mode is reapplied and the audio stages are
     * rebuilt from the new infos.
     */
    public boolean insertVideoStage(JSONObject stageJson, int index) {
        if (this.mTimeline != null) {
            try {
                long startAt = System.currentTimeMillis();
                if (this.getState() == 20) {
                    this.notifyError(DYNAMIC_EDIT_EXCEPTION_CHOOSE_STAGE, "无法在Seek过程中调整视频");
                    return false;
                } else {
                    this.releaseAudioTracks();
                    boolean inserted = this.mTimeline.insertVideoStage(stageJson, index);
                    Log.i("EditorPlayer", "insert time = " + (System.currentTimeMillis() - startAt));
                    this.mTimeline.setDisplayMode(this.displayMode);
                    this.syncAudioTracks();
                    return inserted;
                }
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "insertVideoStage error:" + e.getMessage());
                this.notifyError(DYNAMIC_EDIT_EXCEPTION_VSTAGE_INSERT, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Follows the same steps as insertVideoStage and reports failures with the same insert code.
     */
    public boolean replaceVideoStage(JSONObject stageJson, int index) {
        if (this.mTimeline != null) {
            try {
                long startAt = System.currentTimeMillis();
                if (this.getState() == 20) {
                    this.notifyError(DYNAMIC_EDIT_EXCEPTION_CHOOSE_STAGE, "无法在Seek过程中调整视频");
                    return false;
                } else {
                    this.releaseAudioTracks();
                    boolean replaced = this.mTimeline.replaceVideoStage(stageJson, index);
                    Log.i("EditorPlayer", "replace time = " + (System.currentTimeMillis() - startAt));
                    this.mTimeline.setDisplayMode(this.displayMode);
                    this.syncAudioTracks();
                    return replaced;
                }
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "replaceVideoStage error:" + e.getMessage());
                this.notifyError(DYNAMIC_EDIT_EXCEPTION_VSTAGE_INSERT, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Unlike the other stage edits, this one pauses audio instead of releasing it. Only when the
     * timeline was in state 17 does it afterwards drop the audio stages whose ids disappeared,
     * restart the workers, resume and request a draw; in any other state no audio stage is
     * touched.
     */
    public boolean removeVideoStage(int index) {
        if (this.mTimeline != null) {
            boolean wasPlaying = false;

            try {
                long startAt = System.currentTimeMillis();
                if (this.getState() == 17) {
                    this.pauseTimeline();
                    this.pauseAudioRunnables();
                    wasPlaying = true;
                }

                boolean removed = this.mTimeline.removeVideoStage(index);
                Log.i("EditorPlayer", "remove time = " + (System.currentTimeMillis() - startAt));
                if (wasPlaying) {
                    // Compares the infos saved by the last sync with the timeline's current ones,
                    // so audiosInfo must already have been set by an earlier syncAudioTracks.
                    this.removeStaleAudioTracks();
                    this.startAudioRunnables();
                    this.resumeTimeline();
                    this.requestRender();
                }

                return removed;
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "removeVideoStage error:" + e.getMessage());
                this.notifyError(DYNAMIC_EDIT_EXCEPTION_CHOOSE_STAGE, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Passes straight through to the timeline and leaves the audio stages as they are.
     */
    public boolean switchVideoStage(int from, int to) {
        if (this.mTimeline != null) {
            try {
                return this.mTimeline.switchVideoStage(from, to);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "switchVideoStage error:" + e.getMessage());
                this.notifyError(DYNAMIC_EDIT_EXCEPTION_SWITCH_STAGE, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * In state 17 it pauses and tears down all audio stages, shows the stage, then rebuilds audio,
     * resumes and requests a draw; in any other state it only calls the timeline.
     */
    public boolean showCertainStage(int index) {
        if (this.mTimeline != null) {
            boolean wasPlaying = false;
            if (this.getState() == 17) {
                this.pauseTimeline();
                this.releaseAudioTracks();
                wasPlaying = true;
            }

            boolean shown = this.mTimeline.showCertainStage(index);
            if (wasPlaying) {
                this.syncAudioTracks();
                this.resumeTimeline();
                this.requestRender();
            }

            return shown;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when the timeline accepts the music JSON; failures are reported with the
     * music-add code.
     */
    public boolean startDynamicMusicAdd(JSONObject musicJson) {
        if (this.mTimeline != null) {
            try {
                // Tracks are released first and rebuilt from the current audio info whether or
                // not the add succeeds.
                this.releaseAudioTracks();
                if (this.mTimeline.startDynamicMusicAdd(musicJson)) {
                    this.syncAudioTracks();
                    return true;
                }
                this.syncAudioTracks();
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "startDynamicMusicAdd error:" + e.getMessage());
                this.notifyError(DYNAMIC_EDIT_EXCEPTION_MUSIC_ADD, e.getMessage());
                this.syncAudioTracks();
            }
        }

        return false;
    }

    /**
     * Removes all music by routing through the "music_all" id.
     */
    public boolean startDynamicMusicDel() {
        return this.startDynamicMusicDel("music_all");
    }

    /**
     * The id "music_all" selects the timeline's remove-all call, and any other id removes one
     * entry; on success the audio stages are rebuilt from the new infos.
     */
    public boolean startDynamicMusicDel(String musicId) {
        if (this.mTimeline != null) {
            try {
                this.releaseAudioTracks();
                if ("music_all".equals(musicId) ? this.mTimeline.startDynamicMusicDel() : this.mTimeline.startDynamicMusicDel(musicId)) {
                    this.syncAudioTracks();
                    return true;
                }
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "startDynamicMusicDel error:" + e.getMessage());
                this.notifyError(DYNAMIC_EDIT_EXCEPTION_MUSIC_DEL, e.getMessage());
            }
        }

        return false;
    }

    /**
     * Returns the timeline's long result, or -1 when there is no timeline or the call fails.
     */
    public long startDynamicActionAdd(JSONObject actionJson, boolean flag) {
        if (this.mTimeline != null) {
            try {
                return this.mTimeline.startDynamicActionAdd(actionJson, flag);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "startDynamicActionAdd error:" + e.getMessage());
                this.notifyError(8520449, e.getMessage());
                return -1L;
            }
        } else {
            return -1L;
        }
    }

    public boolean finishDynamicActionAdd() {
        if (this.mTimeline != null) {
            try {
                return this.mTimeline.finishDynamicActionAdd();
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "finishDynamicActionAdd error:" + e.getMessage());
                this.notifyError(8520450, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * insertAction, the transit edits, generateRecord and the revert calls all report failures
     * with this same literal code.
     */
    public boolean insertAction(JSONObject actionJson, long start, long end, boolean flag) {
        if (this.mTimeline != null) {
            try {
                return this.mTimeline.insertAction(actionJson, start, end, flag);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "insertAction err:" + e.getMessage());
                this.notifyError(8520451, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Shares its error code with the global filter, watermark, text and gif updates.
     */
    public boolean deleteActionsIn(long start, long end) {
        if (this.mTimeline != null) {
            try {
                return this.mTimeline.deleteActionsIn(start, end);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "deleteActionsIn err:" + e.getMessage());
                this.notifyError(8520452, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean switchTransitAction(JSONObject transitJson, long start, long end, int index) {
        if (this.mTimeline != null) {
            try {
                return this.mTimeline.switchTransitAction(transitJson, start, end, index);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "insertTransitAction err:" + e.getMessage());
                this.notifyError(8520451, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean removeTransitAction(int index) {
        if (this.mTimeline != null) {
            try {
                return this.mTimeline.removeTransitAction(index);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "removeTransitAction err:" + e.getMessage());
                this.notifyError(8520451, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean updateTransitActionDuration(int index, long start, long end) {
        if (this.mTimeline != null) {
            try {
                return this.mTimeline.updateTransitActionDuration(index, start, end);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "updateTransitDuration err:" + e.getMessage());
                this.notifyError(8520451, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean changeGlobalFilter(JSONObject filterJson, boolean flag) {
        if (this.mTimeline != null) {
            try {
                return this.mTimeline.changeGlobalFilter(filterJson, flag);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "changeClobalFilter err:" + e.getMessage());
                this.notifyError(8520452, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean changeGlobalWatermark(JSONObject watermarkJson, boolean flag) {
        if (this.mTimeline != null) {
            try {
                return this.mTimeline.changeGlobalWatermark(watermarkJson, flag);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "changeGlobalWatermark err:" + e.getMessage());
                this.notifyError(8520452, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Must be called while a timeline exists, because mTimeline is used directly; the map it
     * stores is handed to the next timeline built by createTimeline.
     */
    public void setRevertActionMap() {
        this.revertActionMap = this.mTimeline.setRevertActionMap();
    }

    public boolean updateTextTexture(JSONObject textJson, boolean flag) {
        if (this.mTimeline != null) {
            try {
                return this.mTimeline.updateTextTexture(textJson, flag);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "updateTextTexture err:" + e.getMessage());
                this.notifyError(8520452, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean updateGifTexture(JSONObject gifJson, boolean flag) {
        if (this.mTimeline != null) {
            try {
                return this.mTimeline.updateGifTexture(gifJson, flag);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "updateTextTexture err:" + e.getMessage());
                this.notifyError(8520452, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns true whenever a timeline exists, whatever the timeline does with the parameters.
     */
    public boolean updateFeatureParams(String feature, String param) {
        if (this.mTimeline != null) {
            this.mTimeline.updateFeatureParams(feature, param);
            return true;
        } else {
            return false;
        }
    }

    public void generateRecord(boolean flag) {
        if (this.mTimeline != null) {
            try {
                this.mTimeline.generateRecord(flag);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "generateRecord err:" + e.getMessage());
                this.notifyError(8520451, e.getMessage());
            }

        }
    }

    public boolean restoreRevertAction(int index) {
        return this.mTimeline != null ? this.mTimeline.restoreRevertAction(index) : false;
    }

    /**
     * Makes the same timeline call as revertEditActionWithCount but passes the caller's flag
     * instead of true.
     */
    public boolean revertEditActionFrom(int count, boolean flag) {
        if (this.mTimeline != null) {
            try {
                return this.mTimeline.revertEditActionWithCount(count, flag);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "revertEditActionFrom err:" + e.getMessage());
                this.notifyError(8520451, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Undoes one action: count 1 with flag true.
     */
    public boolean revertLastEditAction() {
        if (this.mTimeline != null) {
            try {
                return this.mTimeline.revertEditActionWithCount(1, true);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "revertLastEditAction err:" + e.getMessage());
                this.notifyError(8520451, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean revertEditActionWithCount(int count) {
        if (this.mTimeline != null) {
            try {
                return this.mTimeline.revertEditActionWithCount(count, true);
            } catch (CodeMessageException e) {
                LogUtils.e("EditorPlayer", "revertEditActionWithCount err:" + e.getMessage());
                this.notifyError(8520451, e.getMessage());
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean abuseRecord(int index, boolean flag) {
        return this.mTimeline != null ? this.mTimeline.abuseRecord(index, flag) : false;
    }

    public void clearMarkRecords(int index) {
        if (this.mTimeline != null) {
            this.mTimeline.clearMarkRecords(index);
        }

    }

    /**
     * Returns null when there is no timeline or when building the result throws.
     */
    public JSONObject getEditorResult() {
        return this.mTimeline != null ? this.generateFinalEditorResult() : null;
    }

    /**
     * Only updates the cached values; an existing timeline keeps its output size and display mode
     * until createTimeline or setDisplayMode runs.
     */
    public void setEditorParameters(EditorParameters parameters) {
        this.editorParameters = parameters;
        this.displayMode = parameters.getDisplayMode();
    }

    /**
     * The timeline state picks the branch: 16 starts rendering, while 18, 20 and 24 resume; 17 or
     * any other state is reported as EXCEPTION_PLAY. Both working branches reset lastRenderAt, so
     * the first scheduled frame measures no elapsed gap, then start the audio workers and request
     * the draw that starts the render loop.
     */
    public void play() {
        if (this.checkTimeline()) {
            if (this.checkPreview()) {
                int state = this.mTimeline.getState();

                LogUtils.i("EditorPlayer", "play state=" + state);
                try {
                    switch (state) {
                        case 16:
                            lastRenderAt = -1;
                            this.startTimelineRender();
                            this.startAudioRunnables();
                            this.requestRender();
                            break;
                        case 17:
                        default:
                            // State 17 shares the default branch, so calling play during state 17
                            // reports an error.
                            throw new Exception("播放失败，Timeline状态值异常：" + state);
                        case 18:
                        case 20:
                        case 24:
                            lastRenderAt = -1;
                            this.startAudioRunnables();
                            this.resumeTimeline();
                            this.requestRender();
                            break;
                    }
                } catch (Exception e) {
                    LogUtils.e("EditorPlayer", "play exception:" + e.getMessage());
                    this.handleException(e, EXCEPTION_PLAY);
                }

            }
        }
    }

    /**
     * The preparing flag blocks re-entry; it is set before the work and cleared in finally, so a
     * failure does not leave it set. The audio stages are torn down and rebuilt around the
     * timeline's reprepare.
     */
    public void reprepare() {
        if (this.checkNotPreparing()) {
            LogUtils.i("EditorPlayer", "reprepare");
            this.preparing = true;

            try {
                this.releaseAudioTracks();
                this.reprepareTimeline();
                this.syncAudioTracks();
            } catch (Exception e) {
                LogUtils.e("EditorPlayer", "reprepare exception:" + e.getMessage());
                this.notifyError(EXCEPTION_REPREPARE, e.getMessage());
            } finally {
                this.preparing = false;
            }

        }
    }

    /**
     * The audio workers are paused before the timeline. Pausing only stops their writes: each
     * worker keeps its track and its queued frames and sleeps in 10 ms steps.
     */
    public void pause() {
        if (this.checkPreview()) {
            LogUtils.i("EditorPlayer", "pause");

            try {
                this.pauseAudioRunnables();
                this.pauseTimeline();
            } catch (Exception e) {
                LogUtils.e("EditorPlayer", "pause exception:" + e.getMessage());
                this.notifyError(EXCEPTION_PAUSE, e.getMessage());
            }

        }
    }

    /**
     * Stops the timeline, then tears down every audio stage, so startAudioRunnables has nothing to
     * restart until a later syncAudioTracks.
     */
    public void stop() {
        if (this.checkPreview()) {
            LogUtils.i("EditorPlayer", "stop");

            try {
                this.stopTimeline();
                this.releaseAudioTracks();
            } catch (Exception e) {
                LogUtils.e("EditorPlayer", "stop exception:" + e.getMessage());
                this.notifyError(EXCEPTION_STOP, e.getMessage());
            }

        }
    }

    /**
     * Also sets seekInitialized, which makes every later createTimeline call initSeek on the new
     * timeline; the flag is set even when there is no timeline yet.
     */
    public void initSeek() {
        if (this.checkPreview()) {
            try {
                this.initTimelineSeek();
                this.seekInitialized = true;
            } catch (Exception e) {
                LogUtils.e("EditorPlayer", "initSeek exception:" + e.getMessage());
                this.notifyError(EXCEPTION_SEEK, e.getMessage());
            }

        }
    }

    public void suspendSeek(boolean suspend) {
        if (this.checkPreview()) {
            try {
                this.suspendTimelineSeek(suspend);
            } catch (Exception e) {
                LogUtils.e("EditorPlayer", "suspendSeek exception:" + e.getMessage());
                this.notifyError(EXCEPTION_SEEK, e.getMessage());
            }

        }
    }

    public void seekTo(long position, boolean seekEnd) {
        if (this.checkPreview()) {
            try {
                this.seekToInternal(position, seekEnd);
            } catch (Exception e) {
                LogUtils.e("EditorPlayer", "seekTo exception:" + e.getMessage());
                this.notifyError(EXCEPTION_SEEK, e.getMessage());
            }

        }
    }

    /**
     * Tears down audio, releases the timeline on the calling thread instead of on the GL thread,
     * releases the preview, and quits the render thread's looper; Looper.quit discards pending
     * render and parse posts.
     */
    public void release() {
        LogUtils.i("EditorPlayer", "release");
        this.releaseAudioTracks();
        this.releaseTimeline(false);
        if (this.preview != null) {
            this.preview.release();
        }

        // The renderer is dropped and renderHandler's thread is quit.
        this.renderer = null;
        this.renderHandler.getLooper().quit();
    }

    // 渲染一帧
    private RenderResult render() {
        // Runs on the GL thread from onDrawFrame. In state 22 the timeline is released right here
        // and null is returned, so renderFrame gets a null context; releaseTimeline(true) requests
        // a draw right after flagging the timeline, which brings the GL thread into this branch.
        // Only states 17, 20, 21 and 24 actually render.
        if (mTimeline == null) {
            return null;
        } else {
            RenderResult result = null;
            int state = this.mTimeline.getState();
            boolean releasePending = state == 22;
            boolean rendering = state == 17 || state == 21 || state == 20 || state == 24;
            if (releasePending) {
                this.mTimeline.release();
                return null;
            } else {
                if (rendering) {
                    // Feeds the texture copied from the last code-1 result back in as the
                    // "default" input; until such a result arrives it carries id -1.
                    this.mTimeline.setInputTextureBundle("default", "", defaultTexture);
                    long renderStartAt = System.currentTimeMillis();
                    this.mTimeline.beforeRender();
                    result = mTimeline.render();
                    // Code 1 delivers audio and a new default texture, and code 4 delivers audio
                    // only; any other code leaves the audio queues and the texture as they were.
                    if (result.resultCode == 1) {
                        dispatchAudioFrames(result);
                        copyDefaultTexture(result);
                    } else if (result.resultCode == 4) {
                        dispatchAudioFrames(result);
                    }

                    this.mTimeline.afterRender();

                    // Resource loading runs after afterRender on the same GL thread; a failure is
                    // reported with EXCEPTION_RENDER or the exception's own code, and the rest of
                    // the frame still runs.
                    if (mTimeline.needLoadResNonInStages()) {
                        try {
                            mTimeline.loadResNonInStages();
                        } catch (Exception e) {
                            LogUtils.e("EditorPlayer", "doAdvanceRenderAction needLoadResNonInFg err: " + e.getMessage());
                            this.handleException(e, EXCEPTION_RENDER);
                        }
                    }

                    if (mTimeline.needLoadForeRes()) {
                        try {
                            mTimeline.loadForegroundResource();
                        } catch (Exception e) {
                            LogUtils.e("EditorPlayer", "doAdvanceRenderAction loadFgRes err: " + e.getMessage());
                            this.handleException(e, EXCEPTION_RENDER);
                        }
                    }

                    // Both circular timestamps are refreshed with the same wall-clock instant.
                    long now = System.currentTimeMillis();
                    this.mTimeline.setCircularStartRealTime(now);
                    this.mTimeline.refreshCircularTimestamp(now);
                    this.mTimeline.refreshAdaptiveTimestamp();
                    this.renderDelta = result.renderContext.getDeltaTime();
                    // In states 20 and 24 one frame is drawn, nothing more is scheduled and
                    // lastRenderAt goes back to -1. In state 21 the timeline is paused after this
                    // frame. In state 17 the next draw is scheduled, which keeps the loop alive.
                    if (state != 20 && state != 24) {
                        if (state == 21) {
                            this.pauseTimeline();
                        } else {
                            this.scheduleNextRender(renderStartAt, System.currentTimeMillis());
                        }
                    } else {
                        lastRenderAt = -1;
                    }
                }

                return result;
            }
        }
    }

    /**
     * Moves every queued frame from the result's frame segments, then from its music segments,
     * into audioQueues under the same key. A key with no queue, for example one never added by
     * syncAudioTracks or removed by releaseAudioTracks, has its frames returned to frameReleaser,
     * so each segment's queue is fully drained.
     */
    private void dispatchAudioFrames(RenderResult result) {
        if (result.frameSegments != null) {
            if (result.frameSegments.size() >= 1) {
                Iterator frameIterator = result.frameSegments.entrySet().iterator();

                while(frameIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)frameIterator.next();
                    ConcurrentLinkedQueue audioQueue = this.audioQueues.get(entry.getKey());
                    FrameSegment segment = (FrameSegment)entry.getValue();
                    if (segment != null && segment.audioQueue.size() > 0) {
                        BaseFrame frame;
                        do {
                            frame = (BaseFrame)segment.audioQueue.poll();
                            if (frame != null) {
                                if (audioQueue != null) {
                                    audioQueue.offer(frame);
                                } else {
                                    frameReleaser.release(frame);
                                }
                            }
                        } while(frame != null);
                    }
                }
            }
        }

                // Music segments are drained whether or not frameSegments has entries.
                if (result.musicSegments != null) {
                    if (result.musicSegments.size() >= 1) {
                        Iterator musicIterator = result.musicSegments.entrySet().iterator();

                        while(musicIterator.hasNext()) {
                            Map.Entry musicEntry = (Map.Entry)musicIterator.next();
                            ConcurrentLinkedQueue musicQueue = this.audioQueues.get(musicEntry.getKey());
                            FrameSegment musicSegment = (FrameSegment)musicEntry.getValue();
                            if (musicSegment != null && musicSegment.audioQueue.size() > 0) {
                                BaseFrame musicFrame;
                                do {
                                    musicFrame = (BaseFrame)musicSegment.audioQueue.poll();
                                    if (musicFrame != null) {
                                        if (musicQueue != null) {
                                            musicQueue.offer(musicFrame);
                                        } else {
                                            frameReleaser.release(musicFrame);
                                        }
                                    }
                                } while(musicFrame != null);
                            }
                        }
                    }
                }
    }

    /**
     * Copies field by field instead of swapping the reference, because defaultTexture is final and
     * the same object is given to the timeline as input and drawn by renderFrame.
     */
    private void copyDefaultTexture(RenderResult result) {
        TextureBundle texture = result.renderContext.getDefaultTexture();
        this.defaultTexture.textureId = texture.textureId;
        this.defaultTexture.width = texture.width;
        this.defaultTexture.height = texture.height;
        this.defaultTexture.orientation = texture.orientation;
    }

    /**
     * context is null when render returned null; the preview still draws defaultTexture, so the
     * last texture copied from a code-1 result is drawn again.
     */
    private void renderFrame(RenderContext context) {
        if (this.preview != null) {
            this.preview.onRenderPrepare(context);
            this.preview.onRender(this.defaultTexture, this.surfaceWidth, this.surfaceHeight);
        }

    }

    /**
     * The delay is the frame interval minus this render's cost, never below 0: with renderDelta
     * 40, a 15 ms render gives 25 ms and a 50 ms render gives 0. The timeline is also told the
     * wall time since the previous scheduled render, which is 0 when lastRenderAt was -1.
     */
    private void scheduleNextRender(long renderStart, long renderEnd) {
        long renderCost = renderEnd - renderStart;
        long delay = this.renderDelta > renderCost ? this.renderDelta - renderCost : 0L;
        long now = System.currentTimeMillis();
        if (lastRenderAt == -1) {
            lastRenderAt = now;
        }

        long elapsed = now - lastRenderAt;
        // 间隔过长时按S形曲线压缩到250ms以内
        if (elapsed >= 250L) {
            // -elapsed / 250L is integer division before exp, so the result moves in steps: gaps
            // of 250 to 499 ms give exp(-1) and 182, gaps of 500 to 749 give exp(-2) and 220, 750
            // gives 238, and very long gaps approach 250.
            elapsed = (long) ((1.0D / (Math.exp(-elapsed / 250L) + 1.0D)) * 250L);
        }
        this.mTimeline.setLastRenderTime(elapsed);
        lastRenderAt = now;

        // The post runs on renderHandler's thread and only calls requestRender, so the draw itself
        // happens later on the GL thread; resetTimeline and deferParseJson cancel these posts with
        // removeCallbacksAndMessages.
        this.renderHandler.postDelayed(new Runnable() {
            public void run() {
                EditorPlayer.this.requestRender();
            }
        }, delay);
    }

    /**
     * Only asks the view for a draw; GLSurfaceView then runs onDrawFrame on its own GL thread.
     */
    private void requestRender() {
        if (this.glSurfaceView != null) {
            this.glSurfaceView.requestRender();
        }
    }

    /**
     * 动态调整参数
     *
     * @param modelObj JsonObject
     */
    public void dynamicParseJson(JSONObject modelObj) {
        // Does nothing without a timeline; failures are only printed and never reach the listener.
        if (mTimeline != null) {
            try {
                mTimeline.dynamicParseJson(modelObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 解析json
     */
    public boolean parseJson(JSONObject json, String jsonId) {
        // A null json returns false at once. The guards run in order, so during a parse only the
        // parsing error is sent. With no timeline a new one is built directly; otherwise the state
        // picks the route: 1 and 22 refuse, 0, 2, 18, 19 and 23 rebuild synchronously, 16 and 17
        // defer the rebuild to the render thread, and any other state is reported with
        // EXCEPTION_PREPARE.
        LogUtils.i("EditorPlayer", "parse jsonId=" + jsonId);
        if (json == null) {
            return false;
        } else if (this.checkNotParsing() && this.checkPreview()) {
            if (this.mTimeline == null) {
                return this.resetTimeline(json, jsonId, true);
            } else {
                int state = this.mTimeline.getState();

                try {
                    switch (state) {
                        case 1:
                        case 22:
                            return false;
                        case 0:
                        case 2:
                        case 23:
                            return this.resetTimeline(json, jsonId, true);
                        default:
                            throw new Exception("状态值异常，无法解析特效，状态值：" + state);
                        case 16:
                        case 17:
                            // The deferred route returns true as soon as the task is queued,
                            // before the new timeline exists.
                            return this.deferParseJson(json, jsonId);
                        case 18:
                        case 19:
                            return this.resetTimeline(json, jsonId, true);
                    }
                } catch (Exception e) {
                    LogUtils.e("EditorPlayer", "parse exception:" + e.getMessage());
                    this.handleException(e, EXCEPTION_PREPARE);
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * 添加解析任务
     */
    private boolean deferParseJson(final JSONObject json, final String jsonId) {
        // parsing stays true until the queued task finishes, so parseJson rejects calls in
        // between. The old timeline is flagged for release on the GL thread, all pending
        // renderHandler work is cancelled, and the task checks every 30 ms until the timeline is
        // null or in state 23 before it builds the new one.
        this.parsing = true;
        this.pauseAudioRunnables();
        this.releaseTimeline(true);
        this.releaseAudioTracks();
        Runnable parseTask = new Runnable() {
            public void run() {
                if (mTimeline != null && mTimeline.getState() != 23) {
                    // Each retry first cancels everything else posted on renderHandler, including
                    // draw requests from scheduleNextRender.
                    renderHandler.removeCallbacksAndMessages(null);
                    renderHandler.postDelayed(this, 30L);
                } else {
                    // releaseFirst is false because the old timeline and audio stages were already
                    // released or flagged before the task was queued.
                    resetTimeline(json, jsonId, false);
                    parsing = false;
                }
            }
        };
        this.renderHandler.removeCallbacksAndMessages(null);
        this.renderHandler.postDelayed(parseTask, 30L);
        return true;
    }

    /**
     * Cancels all pending renderHandler posts first, so no scheduled draw or earlier deferred
     * parse runs while the timeline is being replaced. On failure the exception is reported and
     * false is returned; parsing is cleared in finally either way.
     */
    private boolean resetTimeline(JSONObject json, String jsonId, boolean releaseFirst) {
        boolean success = false;

        try {
            this.parsing = true;
            if (this.renderHandler != null) {
                this.renderHandler.removeCallbacksAndMessages(null);
            }

            // With releaseFirst the old timeline is released on this thread and nulled before
            // createTimeline replaces it.
            if (releaseFirst) {
                this.pauseAudioRunnables();
                this.releaseTimeline(false);
                this.releaseAudioTracks();
            }

            this.createTimeline(json, jsonId);
            this.syncAudioTracks();
            success = true;
        } catch (Exception e) {
            LogUtils.e("EditorPlayer", "doParseToResetTimeline exception:" + e.getMessage());
            this.handleException(e, EXCEPTION_REPREPARE);
        } finally {
            this.parsing = false;
        }

        return success;
    }

    /**
     * Builds the timeline through the generator registry, then applies the cached state before
     * parsing: output size from editorParameters, listener, speed, both volumes, the revert action
     * map and the text-layer flag. Display mode is set after parseJson, and prepare comes before
     * initSeek, which runs only if initSeek was called on the player earlier. Errors are reported
     * here and rethrown, so resetTimeline returns false.
     */
    private void createTimeline(JSONObject json, String jsonId) throws Exception {
        try {
            mTimeline = (Timeline) EntityGeneratorProtocol.getGenerator("Timeline").generateEntity(new Object[0]);
            mTimeline.setOutputSize(editorParameters.getWidth(), editorParameters.getHeight());
            mTimeline.setListener(this.timelineCallback);
            mTimeline.setSpeed(speed);
            mTimeline.setVideoVolume(this.videoVolume);
            mTimeline.setMusicVolume(this.musicVolume);
            if (revertActionMap != null) {
                mTimeline.setActionMap(revertActionMap);
            }

            mTimeline.setNeedEntopTextsLayer(needEntopTextsLayer);
            mTimeline.parseJson(json, jsonId);
            mTimeline.setDisplayMode(this.displayMode);
            mTimeline.prepare();
            if (seekInitialized) {
                mTimeline.initSeek();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "doParseToResetTimeline err:" + e.getMessage());
            this.handleException(e, EXCEPTION_PREPARE);
            throw e;
        }
    }

    /**
     * The lifecycle wrappers from here to suspendTimelineSeek each catch and report their own
     * errors with a fallback code, so timeline failures never reach their callers' catch blocks.
     */
    private void startTimelineRender() {
        if (this.mTimeline != null) {
            try {
                this.mTimeline.renderStart();
            } catch (Exception e) {
                LogUtils.e("EditorPlayer", "startTimeline err:" + e.getMessage());
                this.handleException(e, EXCEPTION_STOP);
            }

        }
    }

    private void pauseTimeline() {
        if (this.mTimeline != null) {
            try {
                this.mTimeline.renderPause();
            } catch (Exception e) {
                LogUtils.e("EditorPlayer", "pauseTimeline err:" + e.getMessage());
                this.handleException(e, EXCEPTION_STOP);
            }

        }
    }

    private void resumeTimeline() {
        if (this.mTimeline != null) {
            try {
                this.mTimeline.renderResume();
            } catch (Exception e) {
                LogUtils.e("EditorPlayer", "resumeTimeline err:" + e.getMessage());
                this.handleException(e, EXCEPTION_STOP);
            }

        }
    }

    private void stopTimeline() {
        if (this.mTimeline != null) {
            try {
                this.mTimeline.renderStop();
            } catch (Exception e) {
                LogUtils.e("EditorPlayer", "stopTimeline err:" + e.getMessage());
                this.handleException(e, EXCEPTION_STOP);
            }

        }
    }

    private void reprepareTimeline() {
        if (this.mTimeline != null) {
            try {
                this.mTimeline.reprepare();
            } catch (Exception e) {
                LogUtils.e("EditorPlayer", "reprepareTimeline err:" + e.getMessage());
                this.handleException(e, EXCEPTION_STOP);
            }

        }
    }

    private void initTimelineSeek() {
        if (this.mTimeline != null) {
            try {
                this.mTimeline.initSeek();
            } catch (Exception e) {
                LogUtils.e(TAG, " initTimelineSeek err:" + e.getMessage());
                this.handleException(e, EXCEPTION_SEEK);
            }

        }
    }

    private void suspendTimelineSeek(boolean suspend) {
        if (this.mTimeline != null) {
            try {
                this.mTimeline.suspendSeek(suspend);
            } catch (Exception e) {
                LogUtils.e("EditorPlayer", "suspendTimelineSeek err:" + e.getMessage());
                this.handleException(e, EXCEPTION_SEEK);
            }

        }
    }

    /**
     * Pauses the timeline if it is in state 17 and tells every audio worker to flush, then seeks
     * with a callback that requests a draw. A final seek restarts audio and resumes the timeline
     * whatever its earlier state. A non-final seek redraws only when more than 30 ms passed since
     * the last redraw: drags at 1000, 1010 and 1040 ms redraw at 1000 and 1040.
     */
    private void seekToInternal(long position, boolean seekEnd) {
        if (this.mTimeline != null) {
            if (this.getState() == 17) {
                this.pauseTimeline();
            }

            // clear only raises a flag; each worker flushes its own track and queue on its next
            // loop and calls play again once it is playing.
            this.clearAudioRunnables();
            this.mTimeline.seekTo(position, seekEnd, new Runnable() {
                public void run() {
                    EditorPlayer.this.requestRender();
                }
            });
            long now = System.currentTimeMillis();
            if (seekEnd || now - lastSeekAt <= 30L) {
                if (seekEnd) {
                    this.startAudioRunnables();
                    this.resumeTimeline();
                    this.requestRender();
                }
            } else {
                // 拖动过程中限制刷新频率
                this.lastSeekAt = now;
                this.requestRender();
            }
        }
    }

    /**
     * With inGlThread true the timeline is only flagged and a draw is requested, leaving mTimeline
     * set so that render can finish the release on the GL thread; with false it is released at
     * once on the caller's thread and the field is nulled.
     */
    private void releaseTimeline(boolean inGlThread) {
        if (this.mTimeline != null) {
            if (inGlThread) {
                this.mTimeline.needReleaseInGlThread();
                this.requestRender();
            } else {
                this.mTimeline.release();
                this.mTimeline = null;
            }
        }
    }

    /**
     * Adds an audio stage for each info with a positive sample rate and stores the whole list,
     * skipped entries included, for later comparison. It never removes existing stages, and every
     * caller in this class runs releaseAudioTracks first.
     */
    private void syncAudioTracks() {
        if (this.mTimeline != null) {
            LinkedList infos = this.mTimeline.getAudiosInfo();
            int index = 0;

            while(index < infos.size()) {
                AudioInfo info = (AudioInfo)infos.get(index);
                if (info.sampleRate > 0) {
                    this.addAudioStage(info);
                }

                ++index;
            }

            this.audiosInfo = infos;
        }
    }

    /**
     * Removes the stages whose id appears in the saved list but not in the timeline's current
     * infos, matching with TextUtils.equals, so two null ids count as equal. Stages that are new
     * in the current list are not added here.
     */
    private void removeStaleAudioTracks() {
        if (this.mTimeline != null) {
            LinkedList currentInfos = this.mTimeline.getAudiosInfo();

            int index = 0;
            while(index < this.audiosInfo.size()) {
                AudioInfo info = (AudioInfo)this.audiosInfo.get(index);
                String stageId = info.stageId;
                boolean removed = true;

                for(int j = 0; j < currentInfos.size(); ++j) {
                    if (TextUtils.equals(((AudioInfo)currentInfos.get(j)).stageId, stageId)) {
                        removed = false;
                        break;
                    }
                }

                if (removed) {
                    this.removeAudioStage(info);
                }

                ++index;
            }

            this.audiosInfo = currentInfos;
        }
    }

    /**
     * The queue has to be in audioQueues before the AudioRunnable is built, because its
     * constructor looks the queue up by stageId. The runnable is marked as playing and handed to
     * the pool, where the SynchronousQueue hand-off gives it its own thread, and that thread
     * creates the track.
     */
    private void addAudioStage(AudioInfo info) {
        if (minSampleRate == 0 || info.sampleRate < minSampleRate) {
            minSampleRate = info.sampleRate;
        }

        audioQueues.put(info.stageId, new ConcurrentLinkedQueue());
        AudioRunnable runnable = new AudioRunnable(info);
        runnable.setPlaying(true);
        this.audioExecutor.execute(runnable);
        audioRunnables.put(info.stageId, runnable);
    }

    /**
     * Stops the worker, which releases its own track on its next loop, and returns every frame
     * left in the stage's queue to frameReleaser.
     */
    private void removeAudioStage(AudioInfo info) {
        if (info != null) {
            ConcurrentLinkedQueue queue = audioQueues.remove(info.stageId);
            AudioRunnable runnable = audioRunnables.remove(info.stageId);
            if (runnable != null) {
                runnable.stop();
            }

            if (queue != null) {
                for(BaseFrame frame = (BaseFrame)queue.poll(); frame != null; frame = (BaseFrame)queue.poll()) {
                    frameReleaser.release(frame);
                }
            }
        }

    }

    /**
     * Runs on the worker thread. A channel count other than 1 or 2, or a sample size other than 1,
     * 2 or 4 bytes, leaves the config or encoding at 0; the only caller passes 2 bytes, which
     * gives 16-bit PCM. The buffer is twice the platform minimum, and the initial volume is the
     * music or the video field depending on whether stageId is "music". play and
     * onAudioTrackStarted run only when the track reports state 1, and the listener is called on
     * this worker thread.
     */
    private void createAudioTrack(String stageId, int sampleRate, int channels, int bytesPerSample) {
        int channelConfig = 0;
        if (channels == 1) {
            channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        } else if (channels == 2) {
            channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
        }

        int encoding = 0;
        if (bytesPerSample == 1) {
            encoding = AudioFormat.ENCODING_PCM_8BIT;
        } else if (bytesPerSample == 2) {
            encoding = AudioFormat.ENCODING_PCM_16BIT;
        } else if (bytesPerSample == 4) {
            encoding = AudioFormat.ENCODING_PCM_FLOAT;
        }

        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, encoding);
        AudioTrack track = new AudioTrack(3, sampleRate, channelConfig, encoding, minBufferSize * 2, 1);
        float volume = "music".equals(stageId) ? this.musicVolume : this.videoVolume;
        // AudioTrack.setVolume exists from API 21; older devices get the same value on both stereo
        // channels.
        if (Build.VERSION.SDK_INT >= 21) {
            track.setVolume(volume);
        } else {
            track.setStereoVolume(volume, volume);
        }

        // Stored before play, so that setTrackVolume and releaseAudioTracks can reach the track
        // and the worker can read it back by stageId.
        audioTracks.put(stageId, track);
        if (track.getState() == 1) {
            track.play();
            if (this.playbackListener != null) {
                this.playbackListener.onAudioTrackStarted();
            }
        }

    }

    /**
     * With type "music" only the track keyed exactly "music" changes. With type "video" every
     * track whose key contains neither "music" nor "record" changes. Any other type changes
     * nothing. For keys "music", "stage1" and "record2", type "video" updates only "stage1".
     */
    private void setTrackVolume(String type, float volume) {
        Iterator trackIterator = audioTracks.entrySet().iterator();

        while(trackIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)trackIterator.next();
            AudioTrack track = (AudioTrack)entry.getValue();
            if ("music".equals(type) && ((String)entry.getKey()).equals("music")) {
                if (Build.VERSION.SDK_INT >= 21) {
                    track.setVolume(volume);
                } else {
                    track.setStereoVolume(volume, volume);
                }
                continue;
            } else if (!"video".equals(type) || ((String)entry.getKey()).contains("music") || ((String)entry.getKey()).contains("record")) {
                continue;
            }

            if (Build.VERSION.SDK_INT >= 21) {
                track.setVolume(volume);
            } else {
                track.setStereoVolume(volume, volume);
            }
        }

    }

    /**
     * This helper and the two after it lock audioRunnables, as releaseAudioTracks does when it
     * empties the map; they only flip flags that the workers read on their next loop.
     */
    private void startAudioRunnables() {
        synchronized(this.audioRunnables) {
            if (!this.audioRunnables.isEmpty()) {
                Iterator runnableIterator = this.audioRunnables.entrySet().iterator();

                while(runnableIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)runnableIterator.next();
                    AudioRunnable runnable = (AudioRunnable)entry.getValue();
                    runnable.setPlaying(true);
                }
            }

        }
    }

    private void pauseAudioRunnables() {
        synchronized(this.audioRunnables) {
            if (!this.audioRunnables.isEmpty()) {
                Iterator runnableIterator = this.audioRunnables.entrySet().iterator();

                while(runnableIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)runnableIterator.next();
                    AudioRunnable runnable = (AudioRunnable)entry.getValue();
                    runnable.setPlaying(false);
                }
            }

        }
    }

    private void clearAudioRunnables() {
        synchronized(this.audioRunnables) {
            if (!this.audioRunnables.isEmpty()) {
                Iterator runnableIterator = this.audioRunnables.entrySet().iterator();

                while(runnableIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)runnableIterator.next();
                    AudioRunnable runnable = (AudioRunnable)entry.getValue();
                    runnable.clear();
                }
            }

        }
    }

    public void clearResource() {
        if (this.mTimeline != null) {
            this.mTimeline.clearResource();
        }

    }

    /**
     * Stops every worker and empties audioRunnables under its lock, then releases each registered
     * track directly and drains the queue with the same key back to frameReleaser, before emptying
     * both maps. Each stopped worker still completes its own exit on its next loop.
     */
    private void releaseAudioTracks() {
        synchronized(this.audioRunnables) {
            if (!this.audioRunnables.isEmpty()) {
                Iterator runnableIterator = this.audioRunnables.entrySet().iterator();

                while(runnableIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)runnableIterator.next();
                    AudioRunnable runnable = (AudioRunnable)entry.getValue();
                    runnable.stop();
                }
            }

            this.audioRunnables.clear();
        }

        Iterator trackIterator = audioTracks.entrySet().iterator();

        while(trackIterator.hasNext()) {
            Map.Entry trackEntry = (Map.Entry)trackIterator.next();
            AudioTrack track = (AudioTrack)trackEntry.getValue();
            if (track != null) {
                track.release();
            }

            ConcurrentLinkedQueue queue = audioQueues.get(trackEntry.getKey());
            if (queue != null) {
                for(BaseFrame frame = (BaseFrame)queue.poll(); frame != null; frame = (BaseFrame)queue.poll()) {
                    frameReleaser.release(frame);
                }
            }
        }

        audioTracks.clear();
        audioQueues.clear();
    }

    /**
     * Returns null, not an empty list, when there is no timeline.
     */
    public List<StageInfo> getStages() {
        return this.mTimeline != null ? this.mTimeline.getStages() : null;
    }

    private JSONObject generateFinalEditorResult() {
        JSONObject result = null;
        if (this.mTimeline != null) {
            try {
                result = this.mTimeline.generateFinalEditorResult();
            } catch (Exception e) {
                LogUtils.e("EditorPlayer", "generateFinalEditorResult err:" + e.getMessage());
                this.handleException(e, EXCEPTION_STOP);
            }

            return result;
        } else {
            return result;
        }
    }

    /**
     * Sends an error when it blocks, so a rejected parseJson both returns false and calls onError.
     */
    private boolean checkNotParsing() {
        if (this.parsing) {
            this.notifyError(EXCEPTION_PREPARE, "正在解析Json，请勿重复操作");
        }

        return !this.parsing;
    }

    /**
     * Works the same way for the preparing flag, which only reprepare sets.
     */
    private boolean checkNotPreparing() {
        if (this.preparing) {
            this.notifyError(EXCEPTION_REPREPARE, "正在准备视频，请勿重复操作");
        }

        return !this.preparing;
    }

    /**
     * Gates play, pause, stop, the seek calls and parseJson.
     */
    private boolean checkPreview() {
        boolean hasPreview = this.preview != null;
        if (!hasPreview) {
            this.notifyError(EXCEPTION_PARSE, "没有Preview");
        }

        return hasPreview;
    }

    /**
     * Gates play and the three public getters.
     */
    private boolean checkTimeline() {
        boolean hasTimeline = this.mTimeline != null;
        if (!hasTimeline) {
            this.notifyError(EXCEPTION_NORENDER, "Timeline没有初始化，请先调用parse()方法");
        }

        return hasTimeline;
    }

    /**
     * A CodeMessageException keeps its own code; any other exception is reported with the caller's
     * fallback code.
     */
    private void handleException(Exception e, int code) {
        if (e instanceof CodeMessageException) {
            this.notifyError(((CodeMessageException) e).getCode(), e.getMessage());
        } else {
            this.notifyError(code, e.getMessage());
        }

    }

    /**
     * Calls the listener on the current thread, which may be the caller's, the GL, the render or
     * an audio worker thread; nothing is posted to the UI thread here.
     */
    private void notifyError(int code, String message) {
        if (this.playbackListener != null) {
            this.playbackListener.onError(code, message);
        }
    }

    // surface回调，空实现
    private class SurfaceCallback implements SurfaceHolder.Callback {
        public void surfaceCreated(SurfaceHolder holder) {
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }

    // 渲染器
    private class Renderer implements GLSurfaceView.Renderer {
        /**
         * GLSurfaceView calls this before onSurfaceChanged, so on the first surface the preview is
         * added with the stored size, which is still 0 by 0 at that point.
         */
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            if (preview != null) {
                preview.onAdded(surfaceWidth, surfaceHeight);
            }

        }

        /**
         * Only stores the size; renderFrame passes it to the preview on every draw.
         */
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            surfaceWidth = width;
            surfaceHeight = height;
        }

        /**
         * Draws nothing when there is no timeline; a null result still leads to renderFrame with a
         * null context. Exceptions are printed and not rethrown.
         */
        public void onDrawFrame(GL10 gl) {
            try {
                if (mTimeline != null) {
                    RenderResult result = render();
                    RenderContext context = result == null ? null : result.renderContext;
                    renderFrame(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // timeline callback
    private class TimelineCallback implements ITimelineListener {
        /**
         * Each callback switches to the UI thread through the view's context, which has to be an
         * Activity for the cast to succeed. The parsed id is wrapped in a JSONObject with a single
         * "jsonId" key.
         */
        public void onJsonParsed(final String jsonId) {
            ((Activity)glSurfaceView.getContext()).runOnUiThread(new Runnable() {
                public void run() {
                    if (playbackListener != null) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("jsonId", jsonId);
                        } catch (JSONException e) {
                            LogUtils.e(TAG, "onJsonParsed err:" + e.getMessage());
                            e.printStackTrace();
                        }

                        playbackListener.onJsonParsed(result);
                    }
                }
            });
        }

        public void onPrepared(RenderContext context) {
            ((Activity)glSurfaceView.getContext()).runOnUiThread(new Runnable() {
                public void run() {
                    if (playbackListener != null) {
                        playbackListener.onPlayPrepared();
                    }

                }
            });
        }

        public void onStarted(RenderContext context) {
            ((Activity)glSurfaceView.getContext()).runOnUiThread(new Runnable() {
                public void run() {
                    if (playbackListener != null) {
                        playbackListener.onPlayStarted();
                    }

                }
            });
        }

        public void onPaused(RenderContext context) {
            ((Activity)glSurfaceView.getContext()).runOnUiThread(new Runnable() {
                public void run() {
                    if (playbackListener != null) {
                        playbackListener.onPlayPaused();
                    }

                }
            });
        }

        /**
         * The timestamp is final so that the UI-thread runnable reports the value from this call.
         */
        public void onRendering(RenderContext context, final long timestamp) {
            ((Activity)glSurfaceView.getContext()).runOnUiThread(new Runnable() {
                public void run() {
                    if (playbackListener != null) {
                        playbackListener.onPlaying(timestamp);
                    }

                }
            });
        }

        public void onResumed(RenderContext context) {
            ((Activity)glSurfaceView.getContext()).runOnUiThread(new Runnable() {
                public void run() {
                    if (playbackListener != null) {
                        playbackListener.onPlayResumed();
                    }

                }
            });
        }

        public void onStopped(RenderContext context) {
            ((Activity)glSurfaceView.getContext()).runOnUiThread(new Runnable() {
                public void run() {
                    if (playbackListener != null) {
                        playbackListener.onPlayStopped();
                    }

                }
            });
        }

        public void onFinished(RenderContext context) {
            ((Activity)glSurfaceView.getContext()).runOnUiThread(new Runnable() {
                public void run() {
                    if (playbackListener != null) {
                        playbackListener.onPlayFinished();
                    }

                }
            });
        }

        /**
         * Releases are not forwarded to the listener.
         */
        public void onReleased(RenderContext context) {
        }
    }

    // 音频线程
    private class AudioRunnable implements Runnable {
        // 解析后的数据
        AudioInfo audioInfo;
        // 音轨
        AudioTrack audioTrack;
        // 队列
        ConcurrentLinkedQueue<BaseFrame> frameQueue;
        // 控制播放状态
        private volatile boolean playing = false;
        // 停止标志
        private volatile boolean stopRequested = false;
        /**
         * Raised from other threads by clear; the loop checks it before stopRequested, so a
         * pending clear is handled first.
         */
        private volatile boolean clearRequested = false;
        /**
         * Reset on each writeNextFrame call; if it stays false, no frame was taken and the loop
         * backs off for 50 ms.
         */
        private boolean frameWritten = false;
        /**
         * Set after a flush, so the next playing iteration calls play on the track instead of
         * writing.
         */
        private boolean needsResume = false;

        /**
         * Looks the queue up once; if none is registered, frameQueue stays null and writeNextFrame
         * only sleeps.
         */
        AudioRunnable(AudioInfo info) {
            this.audioInfo = info;
            this.frameQueue = audioQueues.get(info.stageId);
        }

        void setPlaying(boolean playing) {
            this.playing = playing;
        }

        /**
         * Only raises a flag; the flush happens on the worker thread.
         */
        public void clear() {
            this.clearRequested = true;
        }

        /**
         * Only raises a flag; the worker releases its track and returns on its next loop.
         */
        public void stop() {
            this.stopRequested = true;
        }

        /**
         * Creates the track on the first run, then loops. A pending clear flushes; a stop removes
         * the track from audioTracks if it is still this one, releases it and returns; a paused
         * worker sleeps 10 ms; a worker that has just flushed calls play again; otherwise one
         * frame is written. An InterruptedException from a sleep is logged and ends the worker.
         */
        public void run() {
            try {
                if (this.audioTrack == null) {
                    // The sample size is fixed at 2 bytes, matching the short arrays that
                    // writeSamples writes.
                    createAudioTrack(this.audioInfo.stageId, this.audioInfo.sampleRate, this.audioInfo.audioChannels, 2);
                    this.audioTrack = audioTracks.get(this.audioInfo.stageId);
                }

                while(true) {
                    if (this.clearRequested) {
                        this.flushAudio();
                        this.needsResume = true;
                        this.clearRequested = false;
                    } else {
                        if (this.stopRequested) {
                            this.stopRequested = false;
                            if (this.audioTrack != null) {
                                // The two-argument remove leaves the map unchanged when
                                // releaseAudioTracks has already cleared it or another track now
                                // holds the key.
                                audioTracks.remove(this.audioInfo.stageId, this.audioTrack);
                                this.audioTrack.release();
                            }
                            return;
                        }

                        if (!this.playing) {
                            Thread.sleep(10L);
                        } else if (this.needsResume) {
                            this.needsResume = false;
                            this.resumePlayback();
                        } else {
                            this.writeNextFrame();
                        }
                    }
                }
            } catch (InterruptedException e) {
                LogUtils.e(TAG, "AudioRunnable interruptedException:" + e.getMessage());
                e.printStackTrace();
            }
        }

        /**
         * Calls play only when the track reports state 1 and its play state is not 1.
         */
        private void resumePlayback() {
            if (this.audioTrack != null && this.audioTrack.getState() == 1 && this.audioTrack.getPlayState() != 1) {
                this.audioTrack.play();
            }
        }

        /**
         * Takes at most one frame per call. The frame is written only while the player is in state
         * 17; otherwise it is dropped, and in both cases it goes back to frameReleaser.
         */
        private void writeNextFrame() throws InterruptedException {
            this.frameWritten = false;
            if (this.frameQueue != null && !this.frameQueue.isEmpty()) {
                BaseFrame frame = (BaseFrame)this.frameQueue.poll();
                if (frame != null) {
                    this.frameWritten = true;
                    if (getState() == 17) {
                        this.writeSamples(frame.getAudioData());
                    }
                }

                frameReleaser.release(frame);
            }

            if (!this.frameWritten) {
                Thread.sleep(50L);
            }

        }

        /**
         * Writes only when the track's play state is 3; this form of AudioTrack.write blocks until
         * the samples are queued, which holds the loop back while the track plays.
         */
        private void writeSamples(short[] samples) {
            if (samples != null && this.audioTrack != null && this.audioTrack.getPlayState() == 3) {
                this.audioTrack.write(samples, 0, samples.length);
            }

        }

        /**
         * The track is flushed only when its state is not 0 and its play state is not 1, after a
         * zero-length write; then every queued frame goes back to frameReleaser and the queue is
         * cleared.
         */
        private void flushAudio() {
            if (this.audioTrack != null && this.audioTrack.getState() != 0 && this.audioTrack.getPlayState() != 1) {
                this.audioTrack.write(new byte[0], 0, 0);
                this.audioTrack.flush();
            }

            if (this.frameQueue != null) {
                while(this.frameQueue.size() > 0) {
                    BaseFrame frame = (BaseFrame)this.frameQueue.poll();
                    if (frame != null) {
                        frameReleaser.release(frame);
                    }
                }

                this.frameQueue.clear();
            }

        }
    }

    /**
     * Callbacks for timeline events arrive on the UI thread, while onError and onAudioTrackStarted
     * are called directly on whichever thread raised them, including the GL, render and audio
     * worker threads.
     */
    public interface PlaybackListener {
        void onError(int code, String message);

        void onJsonParsed(JSONObject result);

        void onPlayPrepared();

        void onPlayStarted();

        void onPlayPaused();

        void onPlayResumed();

        void onPlayStopped();

        void onPlayFinished();

        void onPlaying(long timestamp);

        void onAudioTrackStarted();
    }
}
