/*
 * Plays one audio resource as a timeline stage. The constructor parses the stage JSON (id,
 * resource, start point, length, timeline length) and reads the duration and bitrate with
 * MediaMetadataRetriever. It then creates a grabber through EntityGeneratorProtocol and restarts
 * it at the music start point. On each render call, render handles a delayed release, then applies
 * a pending seek, then calls getFrameCopy. getFrameCopy maps the render time to an audio position,
 * pulls frames from the grabber and hands their samples to updateAudioInFrame, which packs them
 * into 2048-sample frames queued on the shared FrameSegment. Volatile flags let render, restart
 * threads, removal and release record colliding requests as pending and run them once the busy
 * work ends.
 */
package com.zenvelor.timeline;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IGrabber;
import com.zenvelor.core.IStage;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.struct.AudioInfo;
import com.zenvelor.core.struct.ExportInfo;
import com.zenvelor.core.struct.FrameSegment;
import com.zenvelor.core.struct.ImageInfo;
import com.zenvelor.core.struct.MusicInfo;
import com.zenvelor.core.struct.PercentageStruct;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.VideoInfo;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.LogUtils;

import java.nio.Buffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * Positions here are in the units of the metadata duration (milliseconds), scaled by mCurSpeed *
 * audioSpeed and wrapped by audioDuration so the music loops.
 */
public class MusicStage extends BaseStage {

    private static final String NAME = "MusicStage";
    private static final int MIN_GRABBER_SUCCESS_TIME = 3;

    /**
     * Position in the audio where playback and loop wrapping begin; parseAudio sets it and
     * setAbsoluteVideoStartPoint can overwrite it, and every background restart seeks the grabber
     * here.
     */
    private long absoluteMusicStartPoint;
    /**
     * Upper bound on audio timestamps: grabbing stops past it and updateAudioInFrame queues no
     * frame whose timestamp exceeds it.
     */
    private long absoluteMusicEndPoint;
    /**
     * Audio position matching the current render time, recomputed on each getFrameCopy call and
     * also written by seekTo.
     */
    private long absoluteVideoRenderAt;
    private long lastFrameStamp;

    private boolean audioFromEnd = false;

    /**
     * When set, audioStartPoint is a percentage of audioDuration rather than an absolute position.
     */
    private boolean isAudioStartPointPercentage = false;
    private boolean isAudioLengthPercentage = false;

    private double audioStartPoint;
    private double audioSpeed = 1.0f;
    /**
     * After parseAudio this holds an absolute length, with any percentage already resolved against
     * audioDuration.
     */
    private double audioLength;

    private String audioPath;
    /**
     * parseAudio guarantees this is above zero, which the modulo and division in seekTo,
     * checkSeekOption and wrapToLoop rely on.
     */
    private long audioDuration = 0;
    /**
     * Stays 0 when the file reports no bitrate; it is passed unchanged to the grabber factory.
     */
    private int bitrateMMrt = 0;
    /**
     * Count of completed loops through the audio; it starts at -1 so the constructor's
     * resetGrabber brings it to 0, and seekTo sets it from the seek target.
     */
    private int restartCount = -1;

    private IGrabber mMusicGrabber;
    private MusicInfo mMusicInfo;

    /**
     * -1 means no seek is pending; seekTo sets it and checkSeekOption clears it only after a
     * successful grabber restart.
     */
    private long seekToTimestamp = -1;

    /**
     * Cleared by the restart thread itself in its finally block.
     */
    private volatile Thread mRestartThread;

    /**
     * The same instance is returned by every render call; audio frames accumulate in its queue and
     * its timestamps carry state between renders.
     */
    private final FrameSegment mCurrentFrameSegment = new FrameSegment();
    private final FrameReleaser mFrameReleaser = FrameReleaser.getInstance();

    /**
     * Holds samples left over between updateAudioInFrame calls until a full 2048-sample chunk is
     * available.
     */
    private ShortBuffer mLastFitAudioChunk = ShortBuffer.allocate(2048);

    private boolean useAsyncVideoGraber = false;
    private boolean needAutoPlayWhenAdd = true;
    /**
     * Set when release arrives during a frame copy; the next render performs the release.
     */
    private boolean isNeedToRelease = false;
    private volatile boolean isNeedToRestart = false;
    /**
     * True while the background restart thread runs; getFrameCopy and checkSeekOption skip their
     * work until it clears.
     */
    private volatile boolean inRestarting = false;
    /**
     * Once true, doRelease returns at once and restart threads skip the grabber restart.
     */
    private volatile boolean isReleasing = false;
    /**
     * While paused, a pending seek is held and not applied.
     */
    private boolean inPauseState = false;
    private boolean beenRemoved = false;
    /**
     * Marks a running getFrameCopy so that release, removal and restart requests are deferred
     * instead of touching the grabber mid-read.
     */
    private volatile boolean isCopyingFrame = false;
    /**
     * Records a removal that arrived while a copy or restart was running; the code that finishes
     * that work calls onRemoved again.
     */
    private volatile boolean isNeedToStop = false;
    /**
     * The first getFrameCopy call only records the starting audio position and grabs nothing.
     */
    boolean isfirst = true;

    /**
     * True only during the synchronous grabber restart inside checkSeekOption, so onRemoved defers
     * during it.
     */
    private boolean isInRestarting = false;
    /**
     * True while onRemoved stops the grabber, so a restart thread starting then does not restart
     * it.
     */
    private volatile boolean isInRemoveing = false;
    /**
     * Order matters: parsing sets stageId before initLocalAction copies it, and sets audioPath and
     * audioDuration before the grabber is built; the final resetGrabber blocks until the grabber
     * is positioned at absoluteMusicStartPoint. Invalid JSON or media surfaces as
     * CodeMessageException.
     */
    public MusicStage(JSONObject musicJson) throws Exception {
        inputJson = musicJson;
        initStageParams(musicJson);
        initLocalAction();
        initGrabberMaj();
        resetGrabber(true);
    }

    @Override
    public void release() {
        // If a frame copy is running, the release is deferred to the next render call.
        tryDirectRelease();
    }

    @Override
    public void seekTo(long timestamp, IStage.SeekGrabCallback cb) {

        // 用来计算实际跳到什么位置，便于渲染
        long targetTimestamp = (long) (getAudioStartOffset() + (timestamp - absoluteStartPoint - relativeVideoStart) * (mCurSpeed * audioSpeed));
        // Example: start offset 0, absoluteStartPoint 1000, relativeVideoStart 0, speed 1 and
        // timestamp 4000 give 3000; a timestamp before the stage start gives a negative value,
        // clamped here to 0.
        if (targetTimestamp < 0){
            targetTimestamp = 0;
        }
        // 用来在渲染时获取音乐的同步帧
        seekToTimestamp = targetTimestamp;
        // Both values keep the unwrapped target; checkSeekOption wraps it when it restarts the
        // grabber.
        absoluteVideoRenderAt = targetTimestamp;

        // With audioDuration 2500 and target 3000, the last timestamp becomes 500 and restartCount
        // becomes 1, one full loop already played.
        mCurrentFrameSegment.lastAudioTimeStamp = targetTimestamp % audioDuration;
        restartCount = (int) (targetTimestamp / audioDuration);
        Log.d(NAME, "seekTo lastAudioTimeStamp="+ targetTimestamp+" timestamp="+ targetTimestamp);

        // The callback receives the unwrapped target, not the position inside the loop.
        if (cb != null) {
            cb.onSeekGrabPrepared(targetTimestamp);
        }
    }

    public long getAbsoluteMusicStartPoint() {
        return absoluteMusicStartPoint;
    }

    /**
     * Length of the audio span that will be used, from the current start and end points.
     */
    public long getAbsoluteMusicLength() {
        return absoluteMusicEndPoint - absoluteMusicStartPoint;
    }

    /**
     * Converts elapsed timeline time into an audio position with the same formula as seekTo; for
     * example, offset 2000, elapsed 1000 and combined speed 2 give 4000.
     */
    public void setAbsoluteVideoStartPoint(long videoStartPoint) {
        long duration = videoStartPoint - absoluteStartPoint;
        absoluteMusicStartPoint = (long) (getAudioStartOffset() + duration * (mCurSpeed * audioSpeed));
    }

    /**
     * Example: a 25% start point on a 180000 duration gives 45000; absolute start points are
     * truncated to whole units.
     */
    private long getAudioStartOffset() {
        if (isAudioStartPointPercentage) {
            return (long) ((audioDuration * audioStartPoint) / 100.0);
        }
        return (long) audioStartPoint;
    }
    /**
     * Subtracted only in seekTo when mapping a seek time to the audio position.
     */
    long relativeVideoStart = 0;
    public void setRelativeVideoStart(long start) {
        relativeVideoStart = start;
        Log.d(NAME, "relativeVideoStart="+ relativeVideoStart);
    }

    /**
     * Builds on absoluteMusicStartPoint, so it must follow setAbsoluteVideoStartPoint; start 4000,
     * length 5000 and speed 2 give an end of 14000.
     */
    public void setAbsoluteVideoLength(long videoLength) {
        absoluteMusicEndPoint = absoluteMusicStartPoint + (long) (videoLength * (mCurSpeed * audioSpeed));
    }

    public double getAudioSpeed() {
        return audioSpeed;
    }

    public String getAudioPath() {
        return audioPath;
    }

    @Override
    public VideoInfo getVideoInfo() {
        return null;
    }

    /**
     * After doRelease the grabber is null and only stageId is filled in.
     */
    @Override
    public AudioInfo getAudioInfo() {
        AudioInfo info = new AudioInfo();
        info.stageId = stageId;
        if (mMusicGrabber != null) {
            info.sampleRate = mMusicGrabber.getSampleRate();
            info.audioChannels = mMusicGrabber.getAudioChannels();
        }
        return info;
    }

    @Override
    public ImageInfo getImageInfo() {
        return null;
    }

    @Override
    public MusicInfo getMusicInfo() {
        return mMusicInfo;
    }

    @Override
    public ExportInfo getExportInfo() {
        return null;
    }

    @Override
    public void setAbsoluteStartPoint(long absoluteStartPoint) {
        // Copied into the frame segment so consumers of the queued audio see the stage's timeline
        // bounds.
        super.setAbsoluteStartPoint(absoluteStartPoint);
        mCurrentFrameSegment.stageAbsoluteStartPoint = absoluteStartPoint;
    }

    @Override
    public void setAbsoluteLength(long absoluteLength) {
        super.setAbsoluteLength(absoluteLength);
        mCurrentFrameSegment.stageAbsoluteLength = absoluteLength;
    }

    /**
     * parseStage runs first so stageId exists, and parseResource runs before parseAudio because
     * parseAudio looks up resourceId.
     */
    private void initStageParams(JSONObject musicJson) throws Exception {
        parseStage(musicJson);
        parseResource(musicJson);
        parseAudio(musicJson);
        parseBase(musicJson);
        parseStartPoint(musicJson);
        parseLength(musicJson);
    }

    @Override
    protected void parseStage(JSONObject videoInputJson) throws Exception {
        stageName = NAME;
        stageId = JsonUtil.getParameterFromJson(videoInputJson, "id", "");
        // An empty or missing id stops construction.
        if (TextUtils.isEmpty(stageId)) {
            throw new CodeMessageException(197121,
                    "StageId为空，请检查Json。");
        }
    }

    @Override
    protected void parseResource(JSONObject videoInputJson) throws Exception {
        resourceId = JsonUtil.getParameterFromJson(videoInputJson, "resource_id", "");
    }

    @Override
    protected void parseLength(JSONObject videoInputJson) throws Exception {
        // Reads length from the nested timeline object, defaulting to the full "100%"; percentages
        // must lie in (0, 100].
        JSONObject timeline = JsonUtil.getParameterFromJson(videoInputJson, "timeline", new JSONObject());
        PercentageStruct ps = JsonUtil.parsePercentage(JsonUtil.getParameterFromJson(timeline, "length", "100%"));
        length = ps.value;
        if (length <= 0) {
            throw new CodeMessageException(197126, "length = " + length + "，无效，musiclength长度或百分比必须大于零。");
        }
        isLengthPercentage = ps.isPercentage;
        if (isLengthPercentage) {
            if (length > 100) {
                throw new CodeMessageException(197126, "length = " + length + "%，无效，length百分比不可超过100%");
            }
        } else {
            length = (long) ps.value;
        }

        // The check repeats after the absolute branch casts the value to a whole number.
        if (length <= 0) {
            throw new CodeMessageException(131333,
                    "Length非法，length = " + length + "无效，其长度或百分比必须大于零。");
        }
    }

    private void parseAudio(JSONObject videoInputJson) throws Exception {
        // The audio is looked up by resourceId, so parseResource must run first.
        ResourceManager rm = ResourceManager.getInstance();
        LocalResource res = rm.getAudio(resourceId);
        if (res == null || TextUtils.isEmpty(res.path)) {
            throw new CodeMessageException(197122,
                    "Audio资源或输入路径为空，请检查Json。");
        }
        audioPath = res.path;
        mMusicInfo = new MusicInfo();
        mMusicInfo.url = audioPath;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // The inner try turns a rejected path into CodeMessageException, and the finally releases
        // the retriever on every path.
        try {
            try {
                mmr.setDataSource(audioPath);
            } catch (IllegalArgumentException e) {
                throw new CodeMessageException(197123, "音频输入原路径解析出错：" + audioPath);
            }
            // A missing duration makes Long.valueOf throw NumberFormatException, which is not
            // converted here.
            audioDuration = Long.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String bitrate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (bitrate != null) {
                bitrateMMrt = Integer.valueOf(bitrate);
            }
        } finally {
            mmr.release();
        }

        if (audioDuration <= 0) {
            throw new CodeMessageException(197124,
                    "Audio资源解析出错，Duration：" + audioDuration);
        }

        // The stage's own length is the full media duration, not the trimmed span.
        selfLength = audioDuration;
        audioFromEnd = JsonUtil.getParameterFromJson(videoInputJson, "from_end", false);
        // 此处做百分数解析
        PercentageStruct ps = JsonUtil.parsePercentage(JsonUtil.getParameterFromJson(videoInputJson, "start_point", "0"));
        // A percentage start must lie in [0, 100), so 50% of 200000 gives 100000; an absolute
        // start must be non-negative, with no check against the duration.
        audioStartPoint = ps.value;
        isAudioStartPointPercentage = ps.isPercentage;
        if (isAudioStartPointPercentage) {
            if (audioStartPoint < 0 || audioStartPoint >= 100) {
                throw new CodeMessageException(197125,
                        "audioStartPoint不合法，audioStartPoint：" + audioStartPoint + "%");
            }
            absoluteMusicStartPoint = (long) ((audioDuration * audioStartPoint) / 100.0);
        } else {
            if (audioStartPoint < 0) {
                throw new CodeMessageException(197125,
                        "audioStartPoint不合法，audioStartPoint：" + audioStartPoint + "，audioDuration：" + audioDuration);
            }
            absoluteMusicStartPoint = (long) audioStartPoint;
        }
        mMusicInfo.music_start = absoluteMusicStartPoint;

        // A percentage length is taken of the full duration, not of what follows the start: with
        // duration 200000, start 50% and length 25%, the end is 100000 + 50000 = 150000.
        ps = JsonUtil.parsePercentage(JsonUtil.getParameterFromJson(videoInputJson, "length", "100%"));
        audioLength = ps.value;
        isAudioLengthPercentage = ps.isPercentage;
        if (audioLength <= 0) {
            throw new CodeMessageException(197126,
                    "audioLength = " + audioLength + "，无效，audioLength长度或百分比必须大于零。");
        }
        if (isAudioLengthPercentage) {
            if (audioLength > 100) {
                throw new CodeMessageException(197126,
                        "audioLength = " + audioLength + "%，无效，audioLength百分比不可超过100%");
            }
            audioLength = (long) ((double) audioDuration * (audioLength / 100.0));
        } else {
            audioLength = (long) audioLength;
        }
        absoluteMusicEndPoint = (long) (absoluteMusicStartPoint + audioLength);
    }

    @Override
    public void onAdded(RenderContext renderContext) {
        LogUtils.i(NAME, "onAdded");
        // Clears the removed state and restarts the segment's audio timestamp at the music start
        // point.
        beenRemoved = false;
        lastFrameStamp = 0;
        initFrameSegment();
    }

    @Override
    public void pausedRender() {
        LogUtils.i(NAME, "pauseRender");
        // Pausing only holds pending seeks; render still copies frames.
        inPauseState = true;
    }

    @Override
    public void resumedRender() {
        LogUtils.i(NAME, "resumedRender");
        inPauseState = false;
    }


    @Override
    public void onRemoved(RenderContext renderContext) {
        LogUtils.i(NAME, "onRemove isCopyingFrame " + isCopyingFrame + " isInRestarting " + isInRestarting + " inRestarting " + inRestarting);
        // Removal waits if a copy or either kind of restart is running; the pending flag makes
        // resetGrabber, checkSeekOption or getFrameCopy call this again with a null context, which
        // this method does not read.
        if (!isCopyingFrame && !isInRestarting && !inRestarting) {
            beenRemoved = true;
            if (mMusicGrabber != null) {
                // Raised around stop so a concurrent restart thread skips its restart call.
                isInRemoveing = true;
                mMusicGrabber.stop();
                isInRemoveing = false;
                isNeedToStop = false;
            }
            // Returns every queued frame to the releaser.
            clearFrames();
        } else {
            isNeedToStop = true;
            return;
        }
    }

    @Override
    public void repreparedRender(boolean keepPlay) {
        LogUtils.i(NAME, "repreparedRender");
        // Set to -1 so resetGrabber's increment brings the loop count back to 0 before it blocks
        // on the restart.
        restartCount = -1;
        resetGrabber(true);
    }

    private void initFrameSegment() {
        mCurrentFrameSegment.reset();
        // Playback is assumed to resume from the start point until a render or seek says
        // otherwise.
        mCurrentFrameSegment.lastAudioTimeStamp = absoluteMusicStartPoint;
    }

    private void initLocalAction() {
        mCurrentFrameSegment.stageName = stageName;
        mCurrentFrameSegment.stageId = stageId;
    }

    private void initGrabberMaj() throws Exception {
        // Fails if no grabber factory is registered under "grabber"; the grabber is built only
        // once per stage.
        EntityGeneratorProtocol.EntityGenerator generator = EntityGeneratorProtocol.getGenerator("grabber");
        if (generator == null) {
            throw new CodeMessageException(197130,
                    "无法找到FFmpegGrabber，请确认已经引用了codec库，并进行了注册");
        }
        if (mMusicGrabber == null) {
            mMusicGrabber = (IGrabber) generator.generateEntity(new Object[]{audioPath, -1, -1, false, true, false, true, audioDuration, bitrateMMrt});
            if (mMusicGrabber == null) {
                throw new CodeMessageException(197131, "无法生成FFmpegGrabber对象");
            }

            // Output is fixed at two channels and 44100 Hz, and start runs before any restart
            // call.
            mMusicGrabber.setAudioChannels(2);
            mMusicGrabber.setSampleRate(44100);
            mMusicGrabber.setSampleFormat(6);
            mMusicGrabber.setGrabEnable(false, true);
            mMusicGrabber.start();
        }
    }

    private void resetGrabber(boolean needWait) {
        // During a copy, only the request is recorded; getFrameCopy calls this again with needWait
        // true once the copy ends.
        if (isCopyingFrame) {
            isNeedToRestart = true;
        } else {
            // 在重启的时候不允许读取 grabber 的数据
            inRestarting = true;
            restartCount++;
            CountDownLatch startDownLatch = null;
            if (needWait) {
                startDownLatch = new CountDownLatch(1);
            }

            final CountDownLatch finalStartDownLatch = startDownLatch;
            mRestartThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!isInRemoveing && !isReleasing && mMusicGrabber != null)
                            mMusicGrabber.restart(absoluteMusicStartPoint, "music");
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        mRestartThread = null;
                        inRestarting = false;
                        isNeedToRestart = false;
                        if (finalStartDownLatch != null) {
                            finalStartDownLatch.countDown();
                        }
                    }
                }
            });
            mRestartThread.start();

            // With needWait true the caller blocks until the grabber sits at
            // absoluteMusicStartPoint; with false, as from the loop check in getFrameCopy, render
            // is not blocked.
            if (startDownLatch != null) {
                try {
                    startDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Applies a removal that was deferred while this restart was set up.
            if (isNeedToStop) {
                onRemoved(null);
            }
        }
    }

    @Override
    public void beforeRender(RenderContext renderContext) {
    }

    @Override
    public FrameSegment render(RenderContext renderContext) {
        // Order per call: removed stage, delayed release, pending seek, then frame copy; each
        // early exit returns the segment unchanged.
        if (beenRemoved) {
            return mCurrentFrameSegment;
        }

        if (tryDoDelayedRelease()) {
            return mCurrentFrameSegment;
        }
        boolean isSeeked = checkSeekOption();
        if (!beenRemoved && isSeeked) {
            return mCurrentFrameSegment;
        }

        boolean isResetFrame = getFrameCopy(renderContext);
        if (!beenRemoved && isResetFrame) {
            // The segment's frame timestamp advances only when a copy actually ran.
            mCurrentFrameSegment.frameAbsoluteTimestamp = renderContext.getRenderAbsoluteDur();
            return mCurrentFrameSegment;
        }
        return mCurrentFrameSegment;
    }

    /**
     * 检测有没有 Seek
     *
     * @return true表示seek过了
     */
    private boolean checkSeekOption() {
        // A pending seek is held until rendering resumes and any restart has finished.
        if (inPauseState || inRestarting) {
            return false;
        }
        // Raised before the check so an onRemoved arriving during the synchronous restart is
        // deferred.
        isInRestarting = true;
        if (seekToTimestamp != -1) {
            // The target is clamped to the music start and then wrapped: seeking to 3000 with
            // start 0 and duration 2500 restarts the grabber at 500.
            long targetTimestamp = Math.max(absoluteMusicStartPoint, seekToTimestamp);
            mCurrentFrameSegment.lastAudioTimeStamp = targetTimestamp % audioDuration;
            try {
                mMusicGrabber.restart(targetTimestamp % audioDuration, "music");
                // Cleared only on success, so a failed restart is retried on the next render.
                seekToTimestamp = -1;
            } catch (Exception e) {
                LogUtils.e("AudioGrabber", e.getMessage());
            } finally {
                isInRestarting = false;
                if (isNeedToStop) {
                    onRemoved(null);
                }
                // The return in finally makes the method report true whether or not the restart
                // threw, so render skips copying for that call.
                return true;
            }
        } else {
            isInRestarting = false;
        }
        return false;
    }

    /**
     * Wraps a position into the loop region [start, duration): start 1000, duration 5000 and
     * position 6500 give 1000 + 5500 % 4000 = 2500; positions before the start, or a start at or
     * past the duration, fall back to plain modulo.
     */
    private long wrapToLoop(long position) {
        long loopLength = audioDuration - absoluteMusicStartPoint;
        if (position < absoluteMusicStartPoint || loopLength <= 0) {
            return position % audioDuration;
        }
        return absoluteMusicStartPoint + (position - absoluteMusicStartPoint) % loopLength;
    }

    /**
     * Returns false when skipped or when nothing was copied, and true when a pending seek is still
     * open or grabbing finished; the synchronized lock and isCopyingFrame keep copies from
     * overlapping.
     */
    private synchronized boolean getFrameCopy(RenderContext renderContext) {
        if (isCopyingFrame || inRestarting) {
            return false;
        }

        isCopyingFrame = true;
        BaseFrame originFrame = null;
        try {
            // The reusable frame comes from the generator and is handed back to the releaser in
            // the finally block.
            originFrame = (BaseFrame) EntityGeneratorProtocol.generateEntity("grabber_frame", null);
            if (originFrame == null) {
                return false;
            }

            double speed = mCurSpeed * audioSpeed;
            // 对应的音频绝对时间戳
            absoluteVideoRenderAt = (long) (absoluteMusicStartPoint + (renderContext.getRenderAbsoluteDur() - absoluteStartPoint) * speed);
            if (isfirst) {
                isfirst = false;
                mCurrentFrameSegment.lastAudioTimeStamp = absoluteVideoRenderAt;
                return false;
            }
            //如果这次渲染的音频时间戳在音频总时长的下一段，则重置音频
            float seconds = audioDuration * 1.0F;
            // Example: start 0, restartCount 0, elapsed 2600 and duration 2500 give floor(2600 /
            // 2500) = 1, which exceeds 0, so the grabber restarts for the next loop.
            long musictimes = (long) (absoluteMusicStartPoint * (restartCount + 1) + (renderContext.getRenderAbsoluteDur() - absoluteStartPoint) * speed);
            if (Math.floor(musictimes / seconds) > restartCount) {
                // The loop restart runs only for the stage whose id is "music"; other stages carry
                // on grabbing.
                if(stageId.equals("music")) {
                    // Cleared first so resetGrabber restarts now instead of only flagging;
                    // needWait false keeps render from blocking.
                    isCopyingFrame = false;
                    resetGrabber(false);
                    mCurrentFrameSegment.lastAudioTimeStamp = absoluteMusicStartPoint;
                    return false;
                }
            }

            long audioGrabShallFrom = 0;
            // A seek still pending reports true without grabbing.
            if(seekToTimestamp == -1) {
                long lastAudioTimeStamp = mCurrentFrameSegment.lastAudioTimeStamp;
                //取上一次音频的时间戳和记录点的音频时间戳最小值
                audioGrabShallFrom = Math.min(lastAudioTimeStamp, absoluteVideoRenderAt);
                audioGrabShallFrom = wrapToLoop(audioGrabShallFrom);

                Log.i(NAME, "audioGrabShallFrom："+audioGrabShallFrom+"   absoluteVideoRenderAt:"+absoluteVideoRenderAt + "   audioGrabShallFrom:" + audioGrabShallFrom+"     absoluteMusicEndPoint"+absoluteMusicEndPoint);
                //如果音频当前的时间戳小于视频渲染的时间戳
                while ((audioGrabShallFrom < wrapToLoop(absoluteVideoRenderAt)) && (audioGrabShallFrom <= absoluteMusicEndPoint)) {
                    // Without an audio track, silent frames are queued at fixed steps up to the
                    // current video frame's time relative to the music start, and grabbing stops.
                    if(!mMusicGrabber.hasAudioStream() && mCurrentFrameSegment.videoFrame != null){
                        // 没有音轨时，补充空音频帧
                        float delta = 23.22F;
                        while(lastEmptyAudioTimestamp <= mCurrentFrameSegment.videoFrame.getTimeStamp() - absoluteMusicStartPoint){
                            EmptyAudioFrame frame = new EmptyAudioFrame();
                            frame.setTimeStamp((long) lastEmptyAudioTimestamp);
                            frame.setAbsoluteTimeStamp((long) lastEmptyAudioTimestamp);
                            mCurrentFrameSegment.audioQueue.offer(frame);
                            lastEmptyAudioTimestamp += delta;
                        }
                        break;
                    }
                    // A failed grab ends the loop for this render.
                    if (mMusicGrabber.grabFrame(originFrame, stageId)) {
                        // 当前音频帧时间戳
                        long audioFrameTimeStamp = originFrame.getTimeStamp();
                        // A frame older than the last queued timestamp ends the copy with false,
                        // which also skips the pending stop and restart checks below for this
                        // call.
                        if (audioFrameTimeStamp < lastAudioTimeStamp) {
                            // 已经废弃的时间戳
                            return false;
                        }

                        // Only frames carrying audio advance the grab position.
                        if (originFrame.hasAudioFrame()) {
                            updateAudioInFrame(originFrame, audioFrameTimeStamp);
                            audioGrabShallFrom = audioFrameTimeStamp;
                        }
                    } else {
                        break;
                    }
                }
            } else {
                return true;
            }
        } catch(Exception e){
            e.printStackTrace();
            return false;
        } finally{
            isCopyingFrame = false;
            mFrameReleaser.release(originFrame);
        }

        // Deferred removal and restart requests run here, after isCopyingFrame has been cleared.
        if (isNeedToStop) {
            onRemoved(null);
        }
        if (isNeedToRestart) {
            resetGrabber(true);
        }
        return true;
    }

    /**
     * Applies tempo change when the combined speed is not 1, then splits the samples into
     * 2048-sample frames. Example: 1500 samples buffered and 3000 arriving emits two frames (548
     * plus a full 2048 from the new data) and keeps 404 for the next call.
     */
    private void updateAudioInFrame(BaseFrame originFrame, long audioFrameTimeStamp) throws Exception {
        double speed = mCurSpeed * audioSpeed;
        short[] data = originFrame.getAudioData();
        if (mSoundTouch != null && speed != 1.0) {
            mSoundTouch.setTempo((float) speed);
            data = mSoundTouch.processChunk(data, data.length);
        }
        int totalLen = data.length;
        int position = mLastFitAudioChunk.position();
        // 把碎片的数据写满
        int fillFrameLen = Math.min(totalLen, 2048 - position); // mLastFitAudioChunk中可以填充的数据长度
        // Tops up the carry-over buffer first; fillFrameLen then tracks how far into data has been
        // consumed.
        if (position <= 2048) {
            // 尝试将mLastFitAudioChunk填满
            mLastFitAudioChunk.put(data, 0, fillFrameLen);
            position = mLastFitAudioChunk.position();
            totalLen -= fillFrameLen;
        }

        int index = 0;
        while (position >= 2048) {
            short[] targetLastFitAudioChunk = mLastFitAudioChunk.array();
            // The buffer's array is reused after clear, so each frame gets its own copy.
            short[] targetData = Arrays.copyOf(targetLastFitAudioChunk, targetLastFitAudioChunk.length); // 拷贝数组，避免被修改
            // Past the end point, the chunk is still drained but no frame is queued.
            if (audioFrameTimeStamp <= absoluteMusicEndPoint) {
                BaseFrame frame = (BaseFrame) EntityGeneratorProtocol.generateEntity("grabber_frame", new Object[]{originFrame});
                if (frame != null){
                    // Maps the audio time onto the timeline; index adds 0, 1, 2… so chunks cut
                    // from one grabbed frame get distinct timestamps.
                    frame.setAbsoluteTimeStamp(audioFrameTimeStamp - absoluteMusicStartPoint + absoluteStartPoint + index);
                    frame.setType(2);
                    frame.setVolume(mCurVolume);
                    frame.copyAudio(targetData);
                    mCurrentFrameSegment.audioQueue.offer(frame);
                    mCurrentFrameSegment.lastAudioTimeStamp = audioFrameTimeStamp;
                }
            }
            ((Buffer) mLastFitAudioChunk).clear();
            // 检测是否还可以继续填充
            if (totalLen > 0) {
                int current = Math.min(2048, totalLen);
                mLastFitAudioChunk.put(data, fillFrameLen, current);
                totalLen -= current;
                fillFrameLen += current;
            }
            position = mLastFitAudioChunk.position();
            index++;
        }
    }

    /**
     * Releases now unless a copy is running; otherwise the release waits for the next render.
     */
    private void tryDirectRelease() {
        if (!isCopyingFrame) {
            doRelease();
        } else {
            isNeedToRelease = true;
        }
    }

    private boolean tryDoDelayedRelease() {
        // Once requested, every later render call returns early, and doRelease's guard makes the
        // repeated calls no-ops.
        if (isNeedToRelease) {
            doRelease();
            return true;
        }
        return false;
    }

    /**
     * Idempotent through isReleasing; the grabber is released under the "music" key and dropped.
     */
    private void doRelease() {
        if (isReleasing) {
            return;
        }
        LogUtils.i(NAME, "doRelease");
        isReleasing = true;
        if (mMusicGrabber != null) {
            mMusicGrabber.release("music");
            mMusicGrabber = null;
        }
        needAutoPlayWhenAdd = true;
    }

    private void clearFrames() {
        BaseFrame frame = null;
        // Polls until the queue is empty, returning each frame to the releaser before the next
        // poll.
        do {
            if (frame != null) {
                mFrameReleaser.release(frame);
            }
            frame = mCurrentFrameSegment.audioQueue.poll();
        } while (frame != null);

        mCurrentFrameSegment.audioQueue.clear();
    }

    @Override
    public void afterRender(RenderContext renderContext) {

    }

    @Override
    public double getFrameRate() {
        // Fixed at 25 for this audio-only stage.
        return 25;
    }

    @Override
    public long getFrameDeltaTime() {
        return 0;
    }

    /**
     * Factory entry for EntityGeneratorProtocol: args[0] must be the stage JSON, constructor
     * exceptions propagate, and invokeStaticMethod returns null for any method name.
     */
    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {
        public EntityGenerator() {
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName,
                                                  Object args[]) throws Exception {
            return null;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] args) throws Exception {
            return (ENTITY) new MusicStage((JSONObject) args[0]);
        }
    }
}
