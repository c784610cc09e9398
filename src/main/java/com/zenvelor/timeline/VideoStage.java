/*
 * Turns one video file into a timeline stage that hands decoded video frames and audio to the
 * renderer. The constructor reads the JSON clip settings (start point, length, speed, degree) and
 * the file metadata. onPreAdded then creates the grabbers: either a GrabberRunnable thread whose
 * grabber comes from IGrabberCache, or, in async mode, an IGrabber that render pulls frames from
 * directly. Each render call handles any pending seek, then copies the current video frame and
 * audio chunks into one reused FrameSegment, then draws the frame into mTextureBundle through
 * PureSessiorTexture or YUVToRGBTexture. The render thread and the grabber thread share
 * mCurrentVideoFrame under mVideoLock, plus volatile seek flags and timestamps. Seeks and restarts
 * can block the caller on a CountDownLatch until the grabber thread has finished them.
 */
package com.zenvelor.timeline;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IGrabber;
import com.zenvelor.core.IStage;
import com.zenvelor.core.codec.PureSessiorTexture;
import com.zenvelor.core.codec.YUVToRGBTexture;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.struct.AudioInfo;
import com.zenvelor.core.struct.ExportInfo;
import com.zenvelor.core.struct.FrameSegment;
import com.zenvelor.core.struct.ImageInfo;
import com.zenvelor.core.struct.MusicInfo;
import com.zenvelor.core.struct.PercentageStruct;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.RenderContextHelper;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.struct.VideoInfo;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.LogUtils;

import java.nio.Buffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频分轨：负责视频的读帧、Seek、音频抓取以及帧画面的渲染，
 * 支持读帧器缓存以及同步/异步两种读帧方案。
 */
public class VideoStage extends BaseStage {
    public static final String NAME = "VideoStage";
    private static final String VIDEO_GRABBER_THREAD_NAME = "grabber_thread";
    private static final String VIDEO_SEEKER_THREAD_NAME = "seeker_thread";
    /**
     * In seekGrab, a new target that lies within this many milliseconds of the last completed seek
     * target is not searched again.
     */
    private static final int NO_SEEK_GRAB_INTERVAL = 100;
    /**
     * getSutifiedSize shrinks seek-preview frames only when both raw sides are at least this value
     * and even; each shrunk side must then stay at or above half of it, which is 360.
     */
    private static final int SUTIFIED_MIN_LIMIT = 720;
    private static final int SUTIFIED_TO_LIMIT_SOFT = (int) (SUTIFIED_MIN_LIMIT / 2f);
    private static final int SUTIFIED_TO_LIMIT_HARD = (int) (SUTIFIED_MIN_LIMIT / 2f);
    /**
     * parseVideo adjusts mSeekerGap so that the clip length divided by the gap falls between these
     * two counts; 500 is the starting gap and the bucket size seekGoInDark uses.
     */
    private static final long DEFAULT_SEEK_MIN_FRAME = 20;
    private static final long DEFAULT_SEEK_MAX_FRAME = 60;
    private static final long DEFAULT_SEEK_GRABBER_GAP = 500;
    /**
     * 视频参数
     */
    private String videoPath;
    private boolean videoFromEnd = false;
    private boolean isVideoStartPointPercentage = false;
    private boolean isVideoLengthPercentage = false;
    private double videoStartPoint;
    private double videoLength;
    /**
     * Multiplied with mCurSpeed to give the effective playback rate used by seeking, frame copy
     * and audio tempo.
     */
    private double videoSpeed = 1;
    private int clipDegree = 0;

    /**
     * Set in parseVideo when the scaled width or height is not a multiple of 8; it switches
     * grabbers to image mode 2 and drawing to the texture path.
     */
    private boolean needDecodeToTexture = false;
    /**
     * Result of the "grabber_codec" check. Together with needDecodeToTexture it selects the
     * texture path, and it lets getSutifiedSize scale frames down to the output size.
     */
    private boolean useHardCodec = false;
    /**
     * Two-step soft seek: trySeekingFrameShow sets this and shows the old frame, then
     * checkSeekOption performs the seek on the next render and clears it.
     */
    private boolean needSoftSeek = false;
    private int videoDegree = 0;
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Reduced size of frames cached by SeekGrabberRunnable; the converters use it as the source
     * size while showGrabedNormFrame is false.
     */
    private int videoSeekWidth = 0;
    private int videoSeekHeight = 0;
    // 视频时长（单位秒）
    private int roundDuration;

    private long videoDuration = 0;

    private boolean isNeedGrabAudio;

    /**
     * Bitrate read from the file metadata; it is passed on in every grabber parameter array and
     * cache request.
     */
    private int bitrateMMrt = 0;

    /**
     * Clip start inside the source video, in the same unit as videoDuration; the timeline start of
     * the stage is absoluteStartPoint from the base class.
     */
    private long absoluteVideoStartPoint;
    /**
     * Clip end inside the source video; frame and audio copying stop once timestamps pass it.
     */
    private long absoluteVideoEndPoint;
    /**
     * Video timestamp that the current render position maps to; normGrab on the grabber thread
     * reads it as its catch-up target.
     */
    private long absoluteVideoRenderAt;

    private PureSessiorTexture mPureConvert;
    private YUVToRGBTexture mYUVConvert;
    /**
     * Output texture that resetTextureInfo registers in the RenderContext and the converters draw
     * into; a textureId of -1 means no output exists.
     */
    private final TextureBundle mTextureBundle = new TextureBundle(-1, 0, 0, 0);
    /**
     * Rotation of file plus clip, kept in 0..359: (clipDegree + videoDegree + 360) % 360.
     */
    private int absoluteVideoDegree = 0;

    private IGrabberCache mGrabberCache;
    /**
     * Frame chosen for display. It is created once and then overwritten in place by
     * updateCurrentFrame from both the grabber thread and the render thread, always under
     * mVideoLock.
     */
    private BaseFrame mCurrentVideoFrame;
    /**
     * Raw pixel copy of mCurrentVideoFrame. confirmInitConvert sizes it width*height*4 for the
     * texture path or width*height*3/2 for YUV; for 640x360 that is 921600 or 345600 bytes.
     */
    private byte[] mFrameByteCache;
    /**
     * One FrameSegment object is returned by every render call and mutated in place, so callers
     * see its latest state rather than a snapshot.
     */
    private FrameSegment mCurrentFrameSegmentPointer = new FrameSegment();
    private IStage.SeekGrabCallback mSeekGrabCallback;
    private final Object mVideoLock = new Object();
    /**
     * -1 means no pending seek. seekTo writes both timestamps, and render-side methods consume
     * them and reset them to -1.
     */
    private volatile long mAudioSeekTimestamp = -1;
    private volatile long mVideoSeekTimestamp = -1;
    /**
     * Latches are created anew for each blocking seek or restart, and counted down by the grabber
     * thread when the request is done or by GrabberRunnable.release.
     */
    private CountDownLatch mSeekingSyncLock;
    private CountDownLatch mRestartSyncLock;
    private int mVideoSegmentIndex = 1;
    private int mFrameTextureID = -1;
    private final FrameReleaser mFrameReleaser = FrameReleaser.getInstance();
    private final RenderContextHelper mRenderContextHelper = RenderContextHelper.getInstance(this);
    /**
     * Staging buffer that regroups grabbed audio into chunks of exactly 2048 samples; samples left
     * over from one grab stay here for the next one.
     */
    private ShortBuffer mLastFitAudioChunk = ShortBuffer.allocate(2048);
    /**
     * Set while updateFrameSegment converts a frame; a second call arriving meanwhile returns the
     * segment without drawing.
     */
    private boolean isUpdatingFrame;
    private boolean hasVideoTrack = true; // 视频轨道
    private boolean hasAudioTrack = true; // 音频轨道
    private GrabberRunnable mVideoGrabberTask;
    /**
     * Background task that fills mTempFrameMap with low-resolution frames while playback is
     * paused.
     */
    private SeekGrabberRunnable mFramesSeekerTask;
    // 是否使用视频Seek能力
    private boolean useSeekAbility = false;
    // seek时的操作方法是实时调用，还是缓存方案；（只有使能Seek能力，才会有使用Realtime与否的区别）
    private boolean useSeekRealtime = true;
    // 是否使用异步读帧方案
    private boolean useAsyncVideoGraber = false;
    /**
     * Used only when useAsyncVideoGraber is true; getFrameCopy reads frames from it on the render
     * thread.
     */
    private IGrabber mAsyncVideoGrabber;
    /**
     * In async mode an own grabber. Otherwise it comes from mGrabberCache, built around the stream
     * video grabber.
     */
    private IGrabber mAudioGrabber;
    /**
     * Passed to prepare in onAdded to decide whether grabbing starts right away; doRelease sets it
     * back to true.
     */
    private boolean needAutoPlayWhenAdd = true;
    /**
     * Converters are created lazily by confirmInitConvert inside render; onRemoved sets this again
     * so the next add rebuilds them.
     */
    private boolean needInitConvert = true;
    private boolean needInitGrabber = true;
    private boolean needCancelRender = false;
    /**
     * Set by tryDirectRelease when a frame copy was running; render then returns the segment
     * unchanged from then on.
     */
    private boolean isNeedToRelease = false;
    private boolean isReleasing = false;
    private boolean inPauseState = false;
    private boolean beenRemoved = false;
    /**
     * Re-entry guard for getFrameCopy; it is true from the start of a copy until its finally
     * block.
     */
    private boolean isCopyingFrame = false;

    // 显示原始读出的帧数据，还是Seek缓存的帧数据
    private boolean showGrabedNormFrame = true;

    /**
     * Seek-preview cache keyed by timestamp / mSeekerGap, holding the first frame of each bucket.
     * The seeker thread writes it and seekTo reads it, hence the concurrent map.
     */
    private Map<Long, BaseFrame> mTempFrameMap = new ConcurrentHashMap<>();
    /**
     * Bucket width for mTempFrameMap; parseVideo recomputes it from the clip length.
     */
    private long mSeekerGap = DEFAULT_SEEK_GRABBER_GAP;
    /**
     * Bucket start where the last seeker stopped, so the next one resumes there; -1 means start
     * from the clip start.
     */
    private long mSeekKilledAt = -1;

    // 是否使用缓存读帧器
    private volatile boolean isGrabUserCache;

    private AudioInfo mAudioInfo;
    private VideoInfo mVideoInfo;

    // 是否已添加到渲染
    private boolean isOnAdd;

    public long getAbsoluteVideoStartPoint() {
        return absoluteVideoStartPoint;
    }

    /**
     * Length of source video covered by the clip, not its length on the timeline.
     */
    public long getAbsoluteVideoLength() {
        return absoluteVideoEndPoint - absoluteVideoStartPoint;
    }

    /**
     * Maps a new timeline start onto the source: videoStartPoint + (new start − current
     * absoluteStartPoint) × mCurSpeed. With videoStartPoint 2000, absoluteStartPoint 1000, new
     * start 1500 and speed 2 this gives 3000. needCancelRender makes the next frame copy skip
     * once.
     */
    public void setAbsoluteVideoStartPoint(long absoluteStartPoint) {
        needCancelRender = true;
        this.absoluteVideoStartPoint = (long) (this.videoStartPoint + (long) ((absoluteStartPoint - this.absoluteStartPoint) * mCurSpeed));
    }

    public void setVideoStartPoint(long videoStartPoint) {
        this.videoStartPoint = videoStartPoint;
    }

    /**
     * Timeline length is converted to source length by the speed: 4000 on the timeline at speed
     * 0.5 covers 2000 of video, so the end becomes start + 2000.
     */
    public void setAbsoluteVideoLength(long absoluteLength) {
        needCancelRender = true;
        absoluteVideoEndPoint = absoluteVideoStartPoint + (long) (absoluteLength * mCurSpeed);
        videoLength = (long) (absoluteLength * mCurSpeed);
    }

    public double getVideoSpeed() {
        return videoSpeed;
    }

    public int getVideoDegree() {
        return clipDegree;
    }

    @Override
    public long getFrameDeltaTime() {
        // lastGap is set to 1000 / frame rate whenever a frame is published, e.g. 40 at 25 fps.
        return mCurrentFrameSegmentPointer.lastGap;
    }

    @Override
    public AudioInfo getAudioInfo() {
        return mAudioInfo;
    }

    @Override
    public VideoInfo getVideoInfo() {
        // Copies the stall statistics gathered by setVideoFramePts into VideoInfo before returning
        // it.
        mVideoInfo.interval_block_count = blockCount;
        mVideoInfo.block_count_one_seconds = blockCountHashmap;
        return mVideoInfo;
    }

    @Override
    public int getCurrentDegree() {
        // absoluteVideoDegree already contains videoDegree, so subtracting it leaves the preset
        // degree plus the clip rotation. With mCurDegree 90, clipDegree 0 and videoDegree 90 the
        // result is 90 + 90 − 90 = 90.
        return (mCurDegree + absoluteVideoDegree - videoDegree) % 360;
    }

    @Override
    public ExportInfo getExportInfo() {
        // Output size and frame rate come from whichever video grabber mode is active; when no
        // grabber exists yet, those fields keep their defaults.
        ExportInfo exportInfo = new ExportInfo();

        if (useAsyncVideoGraber && mAsyncVideoGrabber != null) {
            exportInfo.videoOutputWidth = mAsyncVideoGrabber.getImageWidth();
            exportInfo.videoOutputHeight = mAsyncVideoGrabber.getImageHeight();
            exportInfo.frameRate = mAsyncVideoGrabber.getFrameRate();
        } else if (mVideoGrabberTask != null && mVideoGrabberTask.mVideoGrabber != null) {
            exportInfo.videoOutputWidth = mVideoGrabberTask.mVideoGrabber.getImageWidth();
            exportInfo.videoOutputHeight = mVideoGrabberTask.mVideoGrabber.getImageHeight();
            exportInfo.frameRate = mVideoGrabberTask.mVideoGrabber.getFrameRate();
        }

        if (mAudioGrabber != null) {
            exportInfo.sampleAudioRateInHz = mAudioGrabber.getSampleRate();
            exportInfo.audioChannels = mAudioGrabber.getAudioChannels();
        }
        return exportInfo;
    }

    @Override
    public double getFrameRate() {
        // Falls back to 25 when no grabber exists or the grabber reports less than 1. Callers
        // divide 1000 by this value, and 25 gives a 40 ms frame gap.
        double frameRate = 25;
        if (useAsyncVideoGraber && mAsyncVideoGrabber != null) {
            frameRate = mAsyncVideoGrabber.getFrameRate();
        } else if (mVideoGrabberTask != null && mVideoGrabberTask.mVideoGrabber != null) {
            frameRate = mVideoGrabberTask.mVideoGrabber.getFrameRate();
        }
        if (frameRate < 1) {
            frameRate = 25;
        }
        return frameRate;
    }

    /**
     * The cache is what initNormGrabber, isCacheGrabberExist and the add, reset and remove hooks
     * consult.
     */
    public VideoStage(JSONObject input, boolean useAsyncVideoGraber, int outputWidth, int outputHeight, boolean isNeedGrabAudio, IGrabberCache grabberCache) throws Exception {
        this(input, useAsyncVideoGraber, outputWidth, outputHeight, isNeedGrabAudio);
        mGrabberCache = grabberCache;
    }

    /**
     * Order matters here. Output size and useHardCodec must be set before initStageParams, because
     * getSutifiedSize in parseVideo reads them. initLocalAction runs after parsing, because it
     * needs the scaled size and needDecodeToTexture. useSeekRealtime gets the same codec check
     * result as useHardCodec.
     */
    public VideoStage(JSONObject input, boolean useAsyncVideoGraber, int outputWidth, int outputHeight, boolean isNeedGrabAudio) throws Exception {
        this.inputJson = input;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;

        useHardCodec = checkCodecType();
        useSeekRealtime = checkCodecType();
        this.useAsyncVideoGraber = useAsyncVideoGraber;
        this.isNeedGrabAudio = isNeedGrabAudio;
        initStageParams(input);
        initLocalAction();
        initAudioInfo();
        mStageInfo = new StageInfo();
        mStageInfo.stageType = 0;
    }

    @Override
    public void release() {
        tryDirectRelease();
    }

    public void setNeedAutoPlayWhenAdd(boolean needAutoPlayWhenAdd) {
        this.needAutoPlayWhenAdd = needAutoPlayWhenAdd;
    }

    /**
     * It matters only together with useSeekRealtime being false; otherwise seekGoInDark returns at
     * once.
     */
    public void initSeekAbility() {
        // 初始化 VideoStage 的Seek能力
        useSeekAbility = true;
    }

    /**
     * Starts or stops the background SeekGrabberRunnable that fills mTempFrameMap. pausedRender
     * starts it (isSeeking true); resumedRender and onRemoved stop it.
     */
    public void seekGoInDark(boolean needStopSeeker, boolean isSeeking) {
        if (!useSeekAbility || useSeekRealtime)
            return;

        double absoluteVideoStartPoint = this.videoStartPoint;
        long absoluteVideoEndPoint = (long) (absoluteVideoStartPoint + videoLength);
        long lastGrabberStartAt = mSeekKilledAt == -1 ? (long) absoluteVideoStartPoint : mSeekKilledAt;
        // A new seeker is worth starting only if the resume point and the clip end lie in
        // different 500-wide buckets. Resuming at 1200 with the end at 1400 gives 2 and 2, so
        // nothing starts.
        boolean splitByPart = (lastGrabberStartAt / DEFAULT_SEEK_GRABBER_GAP) < (absoluteVideoEndPoint / DEFAULT_SEEK_GRABBER_GAP);

        if (needStopSeeker) {
            if (mFramesSeekerTask != null) {
                // release returns the last bucket start the seeker reached, so a later seeker
                // continues from there instead of the clip start.
                mSeekKilledAt = mFramesSeekerTask.release();
            }
        } else if (isSeeking && splitByPart) {
            try {
                if (mFramesSeekerTask != null) {
                    mSeekKilledAt = mFramesSeekerTask.release();
                }
                // Any running seeker is stopped first, so at most one started here keeps filling
                // the cache; each runs on its own seeker_thread.
                mFramesSeekerTask = new SeekGrabberRunnable();
                mFramesSeekerTask.initGrabber(videoPath, lastGrabberStartAt, absoluteVideoEndPoint);
                Thread thread = new Thread(mFramesSeekerTask, VIDEO_SEEKER_THREAD_NAME);
                thread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void seekTo(long absoluteTs, IStage.SeekGrabCallback callback) {
        mSeekGrabCallback = callback;
        LogUtils.d(NAME, stageId + " seekTo:" + absoluteTs);
        double speed = mCurSpeed * videoSpeed;
        // videoStartPoint + (absoluteTs − absoluteStartPoint) × speed; with start 2000, stage
        // start 1000, absoluteTs 3000 and speed 1.5 the target is 5000.
        long targetTs = (long) (this.videoStartPoint + (absoluteTs - this.absoluteStartPoint) * speed);

        if (targetTs < 0) {
            targetTs = 0;
        } else if (targetTs > getVideoDuration()) {
            targetTs = getVideoDuration();
        }

        if (mTempFrameMap != null && mTempFrameMap.size() != 0) {
            // The seeker never stores bucket 0, so targets below one gap are looked up in bucket
            // 1.
            long key = Math.max(1, targetTs / mSeekerGap);
            BaseFrame frameSegment = mTempFrameMap.get(key);
            if (frameSegment != null) {
                try {
                    // Passing false marks the frame as a reduced seek-cache frame, so drawing uses
                    // the seek dimensions.
                    updateCurrentFrame(frameSegment, false);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        // -1 leaves audio untouched for files without an audio track.
        mAudioSeekTimestamp = hasAudioTrack ? targetTs : -1;
        mVideoSeekTimestamp = targetTs;

        // While the grabber thread is already decoding toward a seek target, it is redirected here
        // instead of waiting for a new seek.
        if (mVideoGrabberTask != null && mVideoGrabberTask.isSeekGrabbing()) {
            mVideoGrabberTask.updateSeekTimeTo(mVideoSeekTimestamp);
        }
        // 绝对时间戳
        absoluteVideoRenderAt = targetTs;

        // 绝对时间戳，最后的时间
        mCurrentFrameSegmentPointer.lastAudioTimeStamp = targetTs;
        mCurrentFrameSegmentPointer.lastVideoTimeStamp = targetTs;

        // Has an effect only in async mode; in stream mode the grabber thread moves the audio in
        // audioSeekToLogic.
        asyncAudioSeekTo();

        if (mSeekGrabCallback != null)
            mSeekGrabCallback.onSeekGrabPrepared(targetTs);
    }

    private void initAudioInfo() {
        // These fixed values match the sample rate, channel count and sample format that
        // initAudioGrabber configures.
        mAudioInfo = new AudioInfo();
        mAudioInfo.stageId = stageId;
        mAudioInfo.sampleRate = 44100;
        mAudioInfo.audioChannels = 2;
        mAudioInfo.audioFormat = 6;
    }

    private boolean checkCodecType() throws Exception {
        final String GRABBER_CODEC_CHECK = "grabber_codec";
        // The generator registered under "grabber_codec" decides hard versus soft decoding; its
        // result is cast to Boolean.
        EntityGeneratorProtocol.EntityGenerator codecChecker = EntityGeneratorProtocol.getGenerator(GRABBER_CODEC_CHECK);
        return (Boolean) codecChecker.generateEntity(null);
    }

    private void initStageParams(JSONObject jsonObject) throws Exception {
        // Every stage JSON must carry a "timeline" object; parseLength reads its "length" from
        // there.
        if (!JsonUtil.hasParameter(jsonObject, "timeline")) {
            throw new CodeMessageException(197135, "Stage没有timeline属性");
        }

        //初始化 timeline
        parseStage(jsonObject);
        //初始化 resource
        parseResource(jsonObject);
        //初始化 video
        parseVideo(jsonObject);
        //初始化 base 配置
        parseBase(jsonObject);
        //初始化 输入配置
        parseStartPoint(jsonObject);
        parseLength(jsonObject);
    }

    /**
     * Creates the converter for the current mode at the scaled video size; releaseConvertInGL
     * nulls the converters and confirmInitConvert calls this again to recreate them.
     */
    private void initLocalAction() {
        boolean isTextureMode = needDecodeToTexture || useHardCodec;

        if (isTextureMode && mPureConvert == null) {
            mPureConvert = new PureSessiorTexture(true);
            mPureConvert.setSourceWidthAndHeight(videoWidth, videoHeight);
            mPureConvert.setViewportWidthAndHeight(videoWidth, videoHeight);
        } else if (mYUVConvert == null) {
            mYUVConvert = new YUVToRGBTexture(true, absoluteVideoDegree);
            mYUVConvert.setSourceWidthAndHeight(videoWidth, videoHeight);
            mYUVConvert.setViewportWidthAndHeight(videoWidth, videoHeight);
        }

        mCurrentFrameSegmentPointer.stageName = stageName;
        mCurrentFrameSegmentPointer.stageId = stageId;
    }

    /**
     * Fails when no "grabber" generator is registered. The video grabber is created before the
     * audio grabber because stream-mode audio is requested from the cache with that video grabber.
     */
    private void initGrabber(boolean isNeedGrabAudio) throws Exception {
        EntityGeneratorProtocol.EntityGenerator generator = EntityGeneratorProtocol.getGenerator("grabber");
        if (generator == null) {
            throw new CodeMessageException(197130, "无法找到FFmpegGrabber，请确认已经引用了codec库，并进行了注册");
        }
        clearFrameSegment();
        initFrameGrabber(generator);
        if (isNeedGrabAudio) initAudioGrabber(generator);
        initBoostGrabber();
        resetParams();
    }

    /**
     * Files without an audio track get no audio grabber at all, so mAudioGrabber stays as it was.
     */
    private void initAudioGrabber(EntityGeneratorProtocol.EntityGenerator generator) throws Exception {
        if (!hasAudioTrack) return;
        boolean needInitAudio = true;
        if (useAsyncVideoGraber) {
            // In async mode, audio opens the file separately with no image size and with only
            // audio grabbing enabled.
            Object[] audioGrabberParams = {videoPath, -1, -1, false, true, hasVideoTrack, hasAudioTrack, videoDuration, bitrateMMrt};
            mAudioGrabber = generator.generateEntity(audioGrabberParams);
        } else {
            IGrabber videoGrabber = mVideoGrabberTask.getVideoGrabber();
            AudioGrabberCacheInfo request = new AudioGrabberCacheInfo(stageId, videoGrabber, videoPath, hasVideoTrack, hasAudioTrack, videoDuration, bitrateMMrt);
            // A cached audio grabber is already configured, so it is set up and initialised only
            // when the cache reports it had to create a new one.
            needInitAudio = mGrabberCache.isNeedCreateAudioGrabber(request);
            mAudioGrabber = mGrabberCache.getAudioGrabber(request);
        }

        if (mAudioGrabber == null) {
            throw new CodeMessageException(197131, "无法生成FFmpegGrabber对象");
        }

        if (needInitAudio) {
            mAudioGrabber.setImageMode(2);
            mAudioGrabber.setAudioChannels(2);
            mAudioGrabber.setSampleRate(44100);
            mAudioGrabber.setSampleFormat(6);
            mAudioGrabber.setGrabEnable(false, true);
            mAudioGrabber.init();
        }
    }

    private void initFrameGrabber(EntityGeneratorProtocol.EntityGenerator generator) throws Exception {
        if (useAsyncVideoGraber) {
            initAsyncFrameGrabber(generator);
        } else {
            initStreamFrameGrabber();
        }
    }

    /**
     * The grabber is opened on the calling thread before the thread starts; the run loop then
     * stays idle until a restart, seek or inGrabing flag is set.
     */
    private void initStreamFrameGrabber() throws Exception {
        GrabberRunnable grabberTask = new GrabberRunnable();
        grabberTask.initNormGrabber(videoPath);
        mVideoGrabberTask = grabberTask;
        Thread thread = new Thread(mVideoGrabberTask, VIDEO_GRABBER_THREAD_NAME);
        thread.start();
    }

    private void initAsyncFrameGrabber(EntityGeneratorProtocol.EntityGenerator generator) throws Exception {
        // Created once per stage; later calls keep the existing grabber, and creation also resets
        // the stall statistics used by setVideoFramePts.
        if (mAsyncVideoGrabber == null) {
            Object[] grabberParams = {videoPath, videoWidth, videoHeight, true, false, hasVideoTrack, hasAudioTrack, videoDuration, bitrateMMrt};
            mAsyncVideoGrabber = generator.generateEntity(grabberParams);
            if (mAsyncVideoGrabber == null) {
                throw new CodeMessageException(197131, "无法生成FFmpegGrabber对象");
            }
            if (needDecodeToTexture) {
                mAsyncVideoGrabber.setImageMode(2);
            } else {
                mAsyncVideoGrabber.setImageMode(0);
            }
            mAsyncVideoGrabber.setAudioChannels(2);
            mAsyncVideoGrabber.setImageWidth(videoWidth);
            mAsyncVideoGrabber.setImageHeight(videoHeight);
            mAsyncVideoGrabber.setSampleFormat(6);
            mAsyncVideoGrabber.setGrabEnable(true, false);
            lastPts = 0;
            blockCount = 0;
            blockCountHashmap = new HashMap<>();
        }
    }

    @Override
    protected void parseResource(JSONObject jsonObject) {
        resourceType = "video";
        resourceId = JsonUtil.getParameterFromJson(jsonObject, "resource_id", "");
    }

    /**
     * Reads speed and degree from JSON, reads size, duration, rotation, bitrate and track flags
     * from the file, then validates and resolves the clip start, clip length and seek gap.
     */
    private void parseVideo(JSONObject jsonObject) throws Exception {
        // 视频资源及配置文件解析
        LocalResource resource = ResourceManager.getInstance().getVideo(resourceId);
        if (resource == null || TextUtils.isEmpty(resource.path)) {
            throw new CodeMessageException(197122, "Video资源或输入路径为空，请检查Json。");
        }
        // parse speed
        PercentageStruct speed = JsonUtil.parsePercentage(JsonUtil.getParameterFromJson(jsonObject, "speed", "1"));
        // A percentage speed is divided by 100, so "50%" becomes 0.5; a plain value is used as is.
        mCurSpeed = (float) (speed.isPercentage ? speed.value / 100 : speed.value);
        mCurDegree = JsonUtil.getParameterFromJson(jsonObject, "degree", 0);

        mVideoInfo = new VideoInfo();
        mVideoInfo.preset_orient = mCurDegree;
        mVideoInfo.preset_speed = mCurSpeed;

        videoPath = resource.path;
        //视频时长
        MediaMetadataRetriever mdr = new MediaMetadataRetriever();
        try {
            try {
                mdr.setDataSource(videoPath);
            } catch (IllegalArgumentException e) {
                throw new CodeMessageException(197123, "视频输入原路径解析出错：" + videoPath);
            }

            videoWidth = Integer.valueOf(mdr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = Integer.valueOf(mdr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            videoDuration = Long.valueOf(mdr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoDegree = Integer.valueOf(mdr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            bitrateMMrt = Integer.valueOf(mdr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            hasVideoTrack = !TextUtils.isEmpty(mdr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
            hasAudioTrack = !TextUtils.isEmpty(mdr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));

            mVideoInfo.url = videoPath;
            mVideoInfo.duration = videoDuration;
            // Integer division after the cast, so 12345 becomes 12.
            roundDuration = (int) videoDuration / 1000; //视频时长（秒）
            mVideoInfo.orient = videoDegree;
            mVideoInfo.width = videoWidth;
            mVideoInfo.height = videoHeight;
        } finally {
            mdr.release();
        }
        // 根据输出尺寸调整视频尺寸
        int[] size = getSutifiedSize(videoWidth, videoHeight, false);
        videoWidth = size[0];
        videoHeight = size[1];
        // 画布当前总角度
        absoluteVideoDegree = (clipDegree + videoDegree + 360) % 360;

        // check input video length
        if (videoDuration <= 0 || videoWidth <= 0 || videoHeight <= 0) {
            throw new CodeMessageException(197124, "Video资源解析出错，Duration：" + videoDuration + "，Width：" + videoWidth + "，Height：" + videoHeight);
        }

        // 宽高不是8的倍数时需要用OpenGL纹理处理
        if (videoWidth % 8 != 0 || videoHeight % 8 != 0) {
            needDecodeToTexture = true;
        }

        // 默认分轨时长 = 视频自身原始时长
        selfLength = videoDuration;

        // 检查起点是否有效
        videoFromEnd = JsonUtil.getParameterFromJson(jsonObject, "from_end", false);
        PercentageStruct start_point = JsonUtil.parsePercentage(
                JsonUtil.getParameterFromJson(jsonObject, "start_point", "0"));

        videoStartPoint = start_point.value;
        isVideoStartPointPercentage = start_point.isPercentage;

        if (isVideoStartPointPercentage) {
            // A percentage start must be in 0..<100 and is converted against the duration: 25% of
            // 8000 gives 2000. An absolute start may be anywhere in 0..duration.
            if (videoStartPoint >= 0 && videoStartPoint < 100) {
                absoluteVideoStartPoint = (long) (videoStartPoint * videoDuration / 100);
            } else {
                throw new CodeMessageException(197125, "videoStartPoint不合法" + "，videoStartPoint：" + videoStartPoint + "%");
            }
        } else {
            if (videoStartPoint >= 0 && videoStartPoint <= videoDuration) {
                absoluteVideoStartPoint = (long) videoStartPoint;
            } else {
                throw new CodeMessageException(197125, "videoStartPoint不合法" + "，videoStartPoint：" + videoStartPoint + "，videoDuration：" + videoDuration);
            }
        }

        // From here on videoStartPoint holds the resolved absolute start, not the JSON value.
        videoStartPoint = absoluteVideoStartPoint;

        // 检查videoLength是否有效
        PercentageStruct length = JsonUtil.parsePercentage(JsonUtil.getParameterFromJson(jsonObject, "length", "0"));
        videoLength = length.value;
        isVideoLengthPercentage = length.isPercentage;
        // Zero or negative lengths are rejected before the percentage conversion; the default "0"
        // is therefore rejected too.
        if (videoLength <= 0) {
            throw new CodeMessageException(197126, "videoLength = " + videoLength + "，无效，videoLength长度或百分比必须大于零。");
        }

        if (isVideoLengthPercentage) {
            if (videoLength > 100) {
                throw new CodeMessageException(197126, "videoLength = " + videoLength + "%，无效，videoLength百分比不可超过100%");
            }
            videoLength = (long) (videoLength * videoDuration / 100);
        } else {
            videoLength = (long) videoLength;
        }

        // The clip is cut at the end of the file: start 6000 with length 5000 in an 8000 file
        // leaves 2000.
        if (videoStartPoint + videoLength > videoDuration) {
            videoLength = videoDuration - videoStartPoint;
        }

        // 根据片段长度调整Seek缓存帧的间隔
        int step = (int) ((videoLength / mSeekerGap * videoSpeed));
        if (step < DEFAULT_SEEK_MIN_FRAME) {
            mSeekerGap = (long) (videoLength / DEFAULT_SEEK_MIN_FRAME);
        } else if (step > DEFAULT_SEEK_MAX_FRAME) {
            mSeekerGap = (long) (videoLength / DEFAULT_SEEK_MAX_FRAME);
        }
    }

    @Override
    protected void parseLength(JSONObject jsonObject) throws Exception {
        JSONObject timelineObject = jsonObject.getJSONObject("timeline");
        String lengthString = JsonUtil.getParameterFromJson(timelineObject, "length", "");
        // Without a timeline length, the stage lasts as long as the clip at its speed: 6000 of
        // video at speed 1 gives 6000.
        if (TextUtils.isEmpty(lengthString)) {
            //未设置分轨长度的情况下，分轨时长 = 视频时长 / 速度倍数
            length = (videoLength) / videoSpeed;
            isLengthPercentage = false;
        } else {
            PercentageStruct tempPercentageStruct = JsonUtil.parsePercentage(lengthString);
            length = tempPercentageStruct.value;
            isLengthPercentage = tempPercentageStruct.isPercentage;
            if (length <= 0) {
                throw new CodeMessageException(131333, "Length非法，length = " + length + "无效，其长度或百分比必须大于零。");
            }
            // An explicit timeline length is also reported as the crop duration.
            mVideoInfo.crop_duration = (float) length;
        }
    }

    @Override
    public void onPreAdded(RenderContext renderContext, boolean isSyncThread) {
        super.onPreAdded(renderContext, isSyncThread);
        beenRemoved = false;

        isGrabUserCache = isCacheGrabberExist();

        LogUtils.i(NAME, stageId + " onPreAdded " + this + " sync:" + isSyncThread + " isGrabUserCache:" + isGrabUserCache);

        try {
            // Grabber creation errors are only logged, so the stage can still be added, without
            // frames.
            initGrabber(isNeedGrabAudio);
        } catch (Exception e) {
            LogUtils.e(NAME, stageId + " onPreAdd initGrabber is error:" + e.getMessage());
            e.printStackTrace();
        }

        initFrameSegment(renderContext);

        // needInitGrabber starts out true and onRemoved sets it again, so a fresh add always
        // reaches this block.
        if (needInitGrabber | useSeekRealtime) {
            resetParams();
            if (!isGrabUserCache) {
                if (renderContext.getRenderAbsoluteDur() > absoluteStartPoint) {
                    // When playback is already past the stage start, the grabber starts mid-clip:
                    // render 5000, stage start 3000, speed 1 and video start 1000 give 3000,
                    // capped at videoDuration−100.
                    long targetTs = (long) ((renderContext.getRenderAbsoluteDur() - absoluteStartPoint) * getCurSpeed() + absoluteVideoStartPoint);
                    targetTs = Math.min(getVideoDuration(), targetTs);
                    resetGrabber(false, isSyncThread, targetTs);
                } else {
                    // From the clip start the grabber jumps to the start, unless the stage is
                    // paused.
                    resetGrabber(!inPauseState, isSyncThread, absoluteVideoStartPoint);
                }
                if (mVideoGrabberTask != null)
                    mVideoGrabberTask.inGrabing(true);
            }
        }
    }

    @Override
    public void checkCacheGrabber(boolean isSyncThread) {
        if (isOnAdd) {
            if (mGrabberCache != null && mVideoGrabberTask != null) {
                mGrabberCache.refreshGrabberPosition(stageId, mVideoGrabberTask.getVideoGrabber());
            }
            return;
        }
        if (isGrabUserCache) {
            if (!isCacheGrabberExist()) {
                LogUtils.i(NAME, stageId + " checkCacheGrabber from cache to not sync:" + isSyncThread);
                isGrabUserCache = false;
                try {
                    mVideoGrabberTask.initNormGrabber(videoPath);
                    if (isNeedGrabAudio) {
                        // The generator argument is used only in async mode, so null is passed
                        // here.
                        initAudioGrabber(null);
                    }
                } catch (Exception e) {
                    LogUtils.w(NAME, stageId + " checkCacheGrabber initGrabber isGrabUserCache false exception:" + e.getMessage());
                }
                resetGrabber(true, isSyncThread, absoluteVideoStartPoint);
                mVideoGrabberTask.inGrabing(true);
            }
        } else {
            if (isCacheGrabberExist()) {
                LogUtils.i(NAME, stageId + " checkCacheGrabber from not to cache sync:" + isSyncThread);
                isGrabUserCache = true;

                if (mVideoGrabberTask != null)
                    mGrabberCache.unBindGrabber(mVideoGrabberTask.getVideoGrabber(), stageId);

                try {
                    mVideoGrabberTask.initNormGrabber(videoPath);
                    initAudioGrabber(null);
                } catch (Exception e) {
                    LogUtils.w(NAME, stageId + " checkCacheGrabber initGrabber isGrabUserCache true:" + e.getMessage());
                }
            }
        }
    }

    @Override
    public void reset(RenderContext renderContext, boolean isSyncThread) {
        isOnAdd = false;
        initFrameSegment(renderContext);
        resetParams();
        if (mVideoGrabberTask != null)
            mGrabberCache.unBindGrabber(mVideoGrabberTask.getVideoGrabber(), stageId);
        if (isCacheGrabberExist()) {
            LogUtils.d(NAME, stageId + " reset cache");
            isGrabUserCache = true;
            if (mVideoGrabberTask != null)
                mVideoGrabberTask.exitSeekFrame();
        } else {
            if (mVideoGrabberTask == null) {
                return;
            }
            LogUtils.d(NAME, stageId + " reset not cache");
            resetGrabber(!inPauseState, isSyncThread, absoluteVideoStartPoint);
            mVideoGrabberTask.inGrabing(true);
        }
    }

    @Override
    public void onAdded(RenderContext renderContext) {
        super.onAdded(renderContext);
        isOnAdd = true;
        LogUtils.i(NAME, stageId + " onAdded needInitGrabber " + needInitGrabber + " useSeekRealtime " + useSeekRealtime + " needInitConvert " + needInitConvert);
        prepare(needAutoPlayWhenAdd, renderContext);
        if (mVideoGrabberTask != null) {
            if (isCacheGrabberExist()) {
                // A cached grabber has already read ahead, so the thread's last-frame marker is
                // synced with the grabber's last frame, divided by 1000.
                mVideoGrabberTask.modifyLastFrameAt();
            }
            mGrabberCache.bindGrabber(mVideoGrabberTask.getVideoGrabber(), stageId);
            mGrabberCache.refreshGrabberCacheInfo(stageId, mVideoGrabberTask.getVideoGrabber(), absoluteVideoStartPoint, absoluteVideoEndPoint, absoluteStartPoint, absoluteStartPoint + absoluteLength);
        }
    }

    @Override
    public boolean isCacheGrabberExist() {
        // The cache is matched by stage id, file path, clip start in the video and stage start on
        // the timeline.
        return mGrabberCache.isExistCacheGrabber(stageId, videoPath, absoluteVideoStartPoint, absoluteStartPoint) != null;
    }

    @Override
    public void pausedRender() {
        LogUtils.i(NAME, stageId + " pauseRender");
        inPauseState = true;
        pauseGrabber();
        // Pausing stops normal reading and starts building the seek-preview cache in the
        // background.
        seekGoInDark(false, true);
    }

    @Override
    public void resumedRender() {
        LogUtils.i(NAME, stageId + " resumedRender");
        inPauseState = false;
        resumeGrabber();
        // Resuming resumes normal reading and stops the preview builder.
        seekGoInDark(true, true);
    }

    @Override
    public void repreparedRender(boolean check) {
        LogUtils.i(NAME, stageId + " repreparedRender useSeekRealtime " + useSeekRealtime);
        // Used only with soft seeking: the grabber goes back to the clip start with grabbing off.
        if (!useSeekRealtime) {
            resetGrabber(check, false, absoluteVideoStartPoint);
            resetParams();
            if (mVideoGrabberTask != null)
                mVideoGrabberTask.inGrabing(false);
        }
    }

    @Override
    public void onRemoved(RenderContext renderContext) {
        // Repeated removal is ignored until onPreAdded clears beenRemoved.
        if (beenRemoved) {
            return;
        }
        isOnAdd = false;
        super.onRemoved(renderContext);
        LogUtils.i(NAME, stageId + " onRemoved " + this);
        beenRemoved = true;
        // These flags make the next add recreate grabbers and converters from scratch.
        needInitGrabber = true;
        needInitConvert = true;
        if (mVideoGrabberTask != null)
            mGrabberCache.unBindGrabber(mVideoGrabberTask.getVideoGrabber(), stageId);
        seekGoInDark(false, false);
        clearFrameSegment();
        releaseTaskOnRemove(renderContext);
    }

    @Override
    public void beforeRender(RenderContext renderContext) {

    }

    @Override
    public FrameSegment render(RenderContext renderContext) {
        confirmInitConvert();

        if (beenRemoved) {
            return mCurrentFrameSegmentPointer;
        }
        if (tryDoDelayedRelease()) {
            return mCurrentFrameSegmentPointer;
        }

        boolean seekingFrameShown = trySeekingFrameShow();
        if (!beenRemoved && seekingFrameShown) {
            return updateFrameSegment("1", renderContext);
        }
        boolean seekOptionDone = checkSeekOption();
        if (!beenRemoved && seekOptionDone) {
            return mCurrentFrameSegmentPointer;
        }
        boolean frameCopied = getFrameCopy(renderContext);
        if (!beenRemoved && frameCopied) {
            return updateFrameSegment("2", renderContext);
        }

        return mCurrentFrameSegmentPointer;
    }

    @Override
    public void afterRender(RenderContext renderContext) {

    }

    @Override
    public void releaseConvertInGL() {
        if (mPureConvert != null) {
            mPureConvert.release();
            mPureConvert = null;
        }
        if (mYUVConvert != null) {
            mYUVConvert.release();
            mYUVConvert = null;
        }

        mTextureBundle.textureId = -1;
    }

    /**
     * Converters and the byte cache are built inside render rather than when the stage is added.
     * Nothing is built while a release is pending or after removal.
     */
    private void confirmInitConvert() {
        if (needInitConvert && !isNeedToRelease && !isReleasing && !beenRemoved) {
            LogUtils.i(NAME, stageId + " confirmInitConvert");
            needInitConvert = false;
            boolean isTextureMode = needDecodeToTexture || useHardCodec;
            initLocalAction();
            if (isTextureMode && mPureConvert != null) {
                mPureConvert.onAdded(outputWidth, outputHeight);
                if (mFrameByteCache == null) {
                    mFrameByteCache = new byte[videoWidth * videoHeight * 4];
                }
            }
            if (!isTextureMode && mYUVConvert != null) {
                mYUVConvert.onAdded(outputWidth, outputHeight);
                if (mFrameByteCache == null) {
                    mFrameByteCache = new byte[videoWidth * videoHeight * 3 / 2];
                }
            }
        }
    }

    /**
     * Performs the soft seek that trySeekingFrameShow deferred to this render. The target is kept
     * at or after the clip start, and true is returned so render skips copying for this frame.
     */
    private boolean checkSeekOption() {
        long targetTs;
        if (!useSeekRealtime) {
            if (needSoftSeek) {
                targetTs = Math.max(absoluteVideoStartPoint, mVideoSeekTimestamp);
                mCurrentFrameSegmentPointer.lastVideoTimeStamp = targetTs;
                mVideoSeekTimestamp = -1;
                mAudioSeekTimestamp = -1;
                try {
                    if (useAsyncVideoGraber) {
                        mAsyncVideoGrabber.restart(targetTs, stageId);
                    } else {
                        // 软Seek 方案
                        mVideoGrabberTask.seekTo(targetTs);
                    }
                } catch (Exception e) {
                    LogUtils.e("VideoGrabberTask", e.getMessage());
                }
                needSoftSeek = false;
                if (mSeekGrabCallback != null && mVideoSeekTimestamp != -1) {
                    mSeekGrabCallback.onSeekGrabRequestRender();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only the async mode seeks audio from here. The pending audio timestamp is cleared whether
     * the restart succeeds or throws, so a failing restart is not retried on every frame.
     */
    private void asyncAudioSeekTo() {
        if (mAudioSeekTimestamp != -1 && useAsyncVideoGraber) {
            long targetTs = Math.max(absoluteVideoStartPoint, mAudioSeekTimestamp);
            mCurrentFrameSegmentPointer.lastAudioTimeStamp = targetTs;
            try {
                mAudioGrabber.restart(targetTs, stageId);
                mAudioSeekTimestamp = -1;
                Log.d(NAME, "trySeekingFrame mAudioSeekTimestamp=-1");
            } catch (Exception e) {
                LogUtils.e(NAME, "AudioGrabber restart " + e.getMessage());
                mAudioSeekTimestamp = -1;
            }
        }
    }

    /**
     * @return if trySeekingFrame is ok, return true, else return false.
     */
    private boolean trySeekingFrameShow() {
        // Runs when a seek is pending and no soft seek is already scheduled.
        if ((mVideoSeekTimestamp != -1 || mAudioSeekTimestamp != -1) && (!needSoftSeek)) {
            Log.d(NAME, "trySeekingFrameShow mVideoSeekTimestamp:" + mVideoSeekTimestamp + " mAudioSeekTimestamp:" + mAudioSeekTimestamp);
            // Realtime seek hands the target straight to the grabber; in stream mode seekToDynamic
            // blocks until the grabber thread has decoded up to the target.
            if (useSeekRealtime) {
                // 准确，快速Seek
                long videoTs = Math.max(0, mVideoSeekTimestamp);
                long audioTs = Math.max(0, mAudioSeekTimestamp);
                mCurrentFrameSegmentPointer.lastVideoTimeStamp = videoTs;
                mCurrentFrameSegmentPointer.lastAudioTimeStamp = audioTs;
                mVideoSeekTimestamp = -1;
                mAudioSeekTimestamp = -1;
                try {
                    if (useAsyncVideoGraber) {
                        // 异步方案Grabber
                        mAsyncVideoGrabber.setTimestamp(videoTs);
                    } else {
                        mVideoGrabberTask.seekToDynamic(videoTs);
                    }
                } catch (Exception e) {
                    LogUtils.e("VideoGrabberTask", e.getMessage());
                }
                if (mSeekGrabCallback != null && mVideoSeekTimestamp != -1) {
                    mSeekGrabCallback.onSeekGrabRequestRender();
                }
            } else {
                // 先沿用当前帧画面，软Seek在下一次渲染时执行
                if (mCurrentVideoFrame != null) {
                    final long fastGap = (long) (1000 / getFrameRate());
                    long ts = mCurrentVideoFrame.getTimeStamp();
                    mCurrentFrameSegmentPointer.videoFrame = mCurrentVideoFrame;
                    mCurrentFrameSegmentPointer.lastGap = fastGap;
                    mCurrentFrameSegmentPointer.lastVideoTimeStamp = ts;
                }
                needSoftSeek = true;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the render thread. It maps the render position to a video time, fills
     * mCurrentVideoFrame up to that time in async mode, publishes the frame into the segment, and
     * tops up the segment's audio queue up to the same time. Returns false without publishing when
     * a seek is pending or a range change asked to skip.
     */
    private synchronized boolean getFrameCopy(RenderContext renderContext) {
        if (isCopyingFrame)
            return false;
        double speed;
        long targetTs;
        long lastFrameTimestamp;
        final float biasAudioMs = 23.220f;
        BaseFrame grabbedFrame = null;

        isCopyingFrame = true;
        try {
            // Scratch frame reused for every grab in this call and freed in the finally block.
            grabbedFrame = (BaseFrame) EntityGeneratorProtocol.generateEntity("grabber_frame", null);
            if (grabbedFrame == null) {
                return false;
            }

            // Set by the range setters; one copy is skipped right after a start point or length
            // change.
            if (needCancelRender) {
                needCancelRender = false;
                return false;
            }

            speed = mCurSpeed * videoSpeed;
            // 渲染位置对应的视频时间戳 = 视频起点 + 分轨内已渲染时长 * 速率
            absoluteVideoRenderAt = (long) (absoluteVideoStartPoint + (renderContext.getRenderAbsoluteDur() - absoluteStartPoint) * speed);

            if (mVideoSeekTimestamp != -1)
                return false;

            lastFrameTimestamp = mCurrentFrameSegmentPointer.lastVideoTimeStamp;
            final long fastGap = (long) (1000 / getFrameRate());

            // Async mode decodes on this thread, reading frames until one passes the needed time
            // (capped at the clip end) or the file ends; every decoded frame replaces the
            // displayed one.
            if (useAsyncVideoGraber) {
                long currentNeedTimestamp = Math.min(absoluteVideoRenderAt, absoluteVideoEndPoint);
                while (lastFrameTimestamp <= currentNeedTimestamp && !mAsyncVideoGrabber.isAlreadyAtEnd()) {
                    if (mAsyncVideoGrabber.grabFrame(grabbedFrame, stageId)) {
                        lastFrameTimestamp = grabbedFrame.getTimeStamp();
                        updateCurrentFrame(grabbedFrame, true);
                        setVideoFramePts(grabbedFrame.getTimeStamp());
                    }
                }
            }

            boolean findExactVideoFrame = mCurrentVideoFrame != null;
            if (findExactVideoFrame) {
                lastFrameTimestamp = mCurrentVideoFrame.getTimeStamp();
                mCurrentFrameSegmentPointer.videoFrame = mCurrentVideoFrame;

                // 帧间时间戳
                mCurrentFrameSegmentPointer.lastGap = fastGap;
                mCurrentFrameSegmentPointer.lastVideoTimeStamp = lastFrameTimestamp;
            }

            if (mAudioGrabber != null) {
                // Audio waits until the pending audio seek is applied; the video frame published
                // above stays.
                if (mAudioSeekTimestamp != -1) {
                    return false;
                }
                lastFrameTimestamp = mCurrentFrameSegmentPointer.lastAudioTimeStamp;
                targetTs = Math.min(lastFrameTimestamp, absoluteVideoRenderAt);
                while (targetTs < absoluteVideoRenderAt && targetTs <= absoluteVideoEndPoint) {
                    if (hasAudioTrack) {
                        // Once the audio stream has ended, empty frames are added, each
                        // biasAudioMs after the previous one, until the audio time passes the last
                        // video time; this loop then stops.
                        if (mAudioGrabber.isAlreadyAtEnd() && mCurrentFrameSegmentPointer.videoFrame != null) {
                            // 音频已读完，用空音频帧补齐到当前视频时间戳
                            while(lastEmptyAudioTimestamp <= mCurrentFrameSegmentPointer.lastVideoTimeStamp){
                                mCurrentFrameSegmentPointer.lastAudioTimeStamp += biasAudioMs;
                                lastEmptyAudioTimestamp = mCurrentFrameSegmentPointer.lastAudioTimeStamp;
                                BaseFrame fixEmptyFrame = new EmptyAudioFrame();
                                fixEmptyFrame.setTimeStamp((long) (lastEmptyAudioTimestamp));
                                fixEmptyFrame.setAbsoluteTimeStamp((long) (lastEmptyAudioTimestamp));
                                mCurrentFrameSegmentPointer.audioQueue.offer(fixEmptyFrame);
                            }
                            break;
                        }
                    }else {
                        if(mCurrentFrameSegmentPointer.videoFrame != null){
                            // 没有音频轨，用空音频帧补齐到视频帧相对本段起点的时间
                            while(lastEmptyAudioTimestamp <= (mCurrentFrameSegmentPointer.videoFrame.getTimeStamp() - absoluteVideoStartPoint)){
                                BaseFrame fixEmptyFrame = new EmptyAudioFrame();
                                fixEmptyFrame.setTimeStamp((long) (lastEmptyAudioTimestamp));
                                fixEmptyFrame.setAbsoluteTimeStamp((long) (lastEmptyAudioTimestamp));
                                mCurrentFrameSegmentPointer.audioQueue.offer(fixEmptyFrame);
                                lastEmptyAudioTimestamp += biasAudioMs;
                            }
                            break;
                        }
                    }

                    // 抓取音频数据，并做变速处理
                    if (!mAudioGrabber.grabFrame(grabbedFrame, stageId)) {
                        Log.e("audioGrab", "Stage 抓取音频失败");
                        break;
                    }
                    long audioTs = grabbedFrame.getTimeStamp();
                    // Audio older than the last queued audio time is dropped, so chunks stay in
                    // time order after a seek.
                    if (audioTs >= lastFrameTimestamp && grabbedFrame.hasAudioFrame()) {
                        updateAudioInFrame(grabbedFrame, audioTs);
                        targetTs = audioTs;
                    }
                }
            }

            mVideoSegmentIndex++;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mFrameReleaser.release(grabbedFrame);
            isCopyingFrame = false;
        }
        return false;
    }

    /**
     * Changes the tempo of grabbed audio to the playback speed, then cuts it into 2048-sample
     * chunks that are queued as frames on the segment's audio queue.
     */
    private void updateAudioInFrame(BaseFrame grabbedFrame, long targetTs) throws Exception {
        double speed = mCurSpeed * videoSpeed;
        short[] wantAudioData = grabbedFrame.getAudioData();

        // Tempo is changed only when speed differs from 1 and mSoundTouch exists.
        if (mSoundTouch != null && speed != 1) {
            mSoundTouch.setTempo((float) (speed));
            wantAudioData = mSoundTouch.processChunk(wantAudioData, wantAudioData.length);
        }

        int wantSize = wantAudioData.length;
        int frameBufferSize = 2048;
        int remainderBufferSize = mLastFitAudioChunk.position();
        int needFitAudioSize = frameBufferSize - remainderBufferSize;
        int needFitSize = Math.min(wantSize, needFitAudioSize);
        int wantedWriteOffset = 0;
        int chunkIndex = 0;

        if (remainderBufferSize <= frameBufferSize) {
            mLastFitAudioChunk.put(wantAudioData, 0, needFitSize);
            remainderBufferSize = mLastFitAudioChunk.position();
            wantSize -= needFitSize;
            wantedWriteOffset += needFitSize;
        }

        // 当前写入缓存区已满
        while (remainderBufferSize >= frameBufferSize) {
            short[] frameCopy = Arrays.copyOf(mLastFitAudioChunk.array(), mLastFitAudioChunk.array().length);

            // Chunks whose source time lies past the clip end are dropped, but the buffer is still
            // cleared so later data is not blocked.
            if (targetTs <= absoluteVideoEndPoint) {
                BaseFrame ffmpegAudioFrame = (BaseFrame) EntityGeneratorProtocol.generateEntity("grabber_frame", new Object[]{grabbedFrame});
                if (ffmpegAudioFrame != null) {
                    // Maps the source time to timeline time, adding chunkIndex so chunks from one
                    // grab get distinct, increasing timestamps.
                    long pretendAudioTimestamp = targetTs - absoluteVideoStartPoint + absoluteStartPoint + chunkIndex;
                    ffmpegAudioFrame.setAbsoluteTimeStamp(pretendAudioTimestamp);
                    ffmpegAudioFrame.setType(2);
                    ffmpegAudioFrame.setVolume(mCurVolume);
                    ffmpegAudioFrame.copyAudio(frameCopy);
                    mCurrentFrameSegmentPointer.audioQueue.offer(ffmpegAudioFrame);
                    mCurrentFrameSegmentPointer.lastAudioTimeStamp = targetTs;
                }
            }

            // 还有多余的数据
            ((Buffer) mLastFitAudioChunk).clear();
            if (wantSize > 0) {
                int needCached = Math.min(frameBufferSize, wantSize);
                mLastFitAudioChunk.put(wantAudioData, wantedWriteOffset, needCached);
                wantSize -= needCached;
                wantedWriteOffset += needCached;
            }

            remainderBufferSize = mLastFitAudioChunk.position();
            chunkIndex += 1;
        }
    }

    /**
     * Draws the current frame into mTextureBundle and stamps the segment with the render position;
     * the lock keeps the grabber thread from overwriting the frame mid-copy.
     */
    private FrameSegment updateFrameSegment(String who, RenderContext renderContext) {
        synchronized (mVideoLock) {
            // 读帧线程会同时更新mCurrentVideoFrame，需要加锁
            if (isUpdatingFrame) {
                return mCurrentFrameSegmentPointer;
            }

            isUpdatingFrame = true;

            //获得基本帧数据
            if (mCurrentVideoFrame != null) {
                mCurrentVideoFrame.copyDataToParam(mFrameByteCache);
                // A hard-decoded frame already carries a texture, whereas needDecodeToTexture
                // uploads the pixels into a texture, reusing the previous id.
                if (useHardCodec) {
                    mFrameTextureID = mCurrentVideoFrame.getTextureId();
                }
                if (needDecodeToTexture) {
                    mFrameTextureID = mCurrentVideoFrame.toTexture(mFrameTextureID);
                }

                boolean isNeedAccelerator = needDecodeToTexture || useHardCodec;
                // Texture input is used for normally grabbed frames or uploaded frames. Otherwise
                // the texture converter is fed the raw byte copy.
                boolean needTextureOutputFlag = showGrabedNormFrame || needDecodeToTexture;

                if (isNeedAccelerator) {
                    processWithPure(needTextureOutputFlag);
                } else {
                    processWithYUVConvert();
                }
            }

            isUpdatingFrame = false;

            mCurrentFrameSegmentPointer.frameAbsoluteTimestamp = renderContext.getRenderAbsoluteDur();
        }
        return mCurrentFrameSegmentPointer;
    }

    /**
     * The flag chooses texture input over byte input. Source size follows the frame kind, since
     * seek-cache frames are smaller, while the viewport stays at the scaled video size.
     */
    private void processWithPure(boolean isNeedAccelerator) {
        if (mPureConvert != null) {
            int sourceWidth = showGrabedNormFrame ? videoWidth : videoSeekWidth;
            int sourceHeight = showGrabedNormFrame ? videoHeight : videoSeekHeight;
            mPureConvert.setSourceWidthAndHeight(sourceWidth, sourceHeight);
            mPureConvert.setViewportWidthAndHeight(videoWidth, videoHeight);
            // This sum is passed on unwrapped and can exceed 359.
            int currentDegree = absoluteVideoDegree + mCurDegree;
            mPureConvert.setPreviewDegree(currentDegree);
            mPureConvert.setDisplayMode(mDisplayMode);
            if (isNeedAccelerator) {
                mPureConvert.onTextureInput(mFrameTextureID);
            } else {
                mPureConvert.setData(mFrameByteCache);
            }
            mPureConvert.onRender(mTextureBundle, outputWidth, outputHeight);
        }
    }

    /**
     * Byte-only path: the YUV converter reads mFrameByteCache, which updateFrameSegment has just
     * filled.
     */
    private void processWithYUVConvert() {
        if (mYUVConvert != null) {
            int sourceWidth = showGrabedNormFrame ? videoWidth : videoSeekWidth;
            int sourceHeight = showGrabedNormFrame ? videoHeight : videoSeekHeight;
            mYUVConvert.setSourceWidthAndHeight(sourceWidth, sourceHeight);
            mYUVConvert.setViewportWidthAndHeight(videoWidth, videoHeight);
            int currentDegree = absoluteVideoDegree + mCurDegree;
            mYUVConvert.setPreviewDegree(currentDegree);
            mYUVConvert.setDisplayMode(mDisplayMode);
            mYUVConvert.setData(mFrameByteCache);
            mYUVConvert.onRender(mTextureBundle, outputWidth, outputHeight);
        }
    }

    /**
     * The first call creates the display frame at the scaled size in the mode matching
     * needDecodeToTexture; later calls copy into that same object. overallShow records whether the
     * frame came from normal grabbing.
     */
    private void updateCurrentFrame(BaseFrame grabbedFrame, boolean overallShow) throws Exception {
        synchronized (mVideoLock) {
            if (mCurrentVideoFrame == null) {
                mCurrentVideoFrame = (BaseFrame) EntityGeneratorProtocol.generateEntity("grabber_frame", new Object[]{grabbedFrame, videoWidth, videoHeight, needDecodeToTexture ? 2 : 0});
            } else {
                mCurrentVideoFrame.copyFrame(grabbedFrame, false);
            }
            showGrabedNormFrame = overallShow;
        }
    }

    private void initBoostGrabber() throws Exception {
        if (useAsyncVideoGraber) {
            mAsyncVideoGrabber.init();
        }
    }

    /**
     * Async mode restarts both grabbers at targetTs and refreshes VideoInfo; an audio restart
     * failure is printed and the info is still read. Stream mode hands the restart to the grabber
     * thread, with check requesting the jump to start.
     */
    private void resetGrabber(boolean check, boolean isSyncThread, long targetTs) {
        LogUtils.d(NAME, stageId + " resetGrabber");
        try {
            if (useAsyncVideoGraber) {
                mAsyncVideoGrabber.restart(targetTs, stageId);
                mVideoInfo.video_bitrate = mAsyncVideoGrabber.getVideoBitrate();
                mVideoInfo.fps = mAsyncVideoGrabber.getFrameRate();
                mVideoInfo.video_mine = mAsyncVideoGrabber.getVideoMime();
                try {
                    mAudioGrabber.restart(targetTs, stageId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mVideoInfo.audio_sample_rate = mAudioGrabber.getSelfSampleRate();
                mVideoInfo.audio_bitrate = mAudioGrabber.getAudioBitrate();
                mVideoInfo.audio_mine = mAudioGrabber.getAudioMime();

            } else {
                if (mVideoGrabberTask != null) {
                    mVideoGrabberTask.restart(targetTs, check, isSyncThread);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and drops everything tied to decoding on removal but keeps the converters. The
     * stream-mode audio grabber came from mGrabberCache and is not released here.
     */
    private void releaseTaskOnRemove(RenderContext renderContext) {
        LogUtils.d(NAME, stageId + " releaseTaskOnRemove " + isUpdatingFrame);
        if (mVideoGrabberTask != null) {
            mVideoGrabberTask.exitSeekFrame();
            mVideoGrabberTask.inGrabing(false);
            mVideoGrabberTask.release();
            mVideoGrabberTask = null;
        }
        if (mFramesSeekerTask != null) {
            mFramesSeekerTask.release();
            mFramesSeekerTask = null;
        }
        if (mCurrentVideoFrame != null) {
            mFrameReleaser.release(mCurrentVideoFrame);
            mCurrentVideoFrame = null;
        }
        mFrameByteCache = null;
        if (mAsyncVideoGrabber != null) {
            mAsyncVideoGrabber.release(stageId);
            mAsyncVideoGrabber = null;
        }
        if (mAudioGrabber != null && useAsyncVideoGraber) {
            mAudioGrabber.release(stageId);
            mAudioGrabber = null;
        }
        mFrameTextureID = -1;
    }

    private void pauseGrabber() {
        if (mVideoGrabberTask != null) {
            mVideoGrabberTask.inGrabing(false);
        }
    }

    private void resumeGrabber() {
        if (mVideoGrabberTask != null) {
            mVideoGrabberTask.inGrabing(true);
        }
    }

    /**
     * Queued audio frames are released individually before the segment is reset.
     */
    private void clearFrameSegment() {
        BaseFrame frame;
        if (mCurrentFrameSegmentPointer != null) {
            for (Iterator<BaseFrame> iterator = mCurrentFrameSegmentPointer.audioQueue.iterator(); iterator.hasNext(); ) {
                frame = iterator.next();
                mFrameReleaser.release(frame);
            }
            mCurrentFrameSegmentPointer.reset();
        }
    }

    private void resetParams() {
        mAudioSeekTimestamp = -1;
        mVideoSeekTimestamp = -1;
        mVideoSegmentIndex = 1;
        absoluteVideoRenderAt = 0;
        // Restarts the empty-audio padding from the clip start.
        lastEmptyAudioTimestamp = 0;
    }

    /**
     * Both last timestamps start at the clip start, so the first frame copy reads audio and video
     * from there.
     */
    private void initFrameSegment(RenderContext currentRenderContext) {
        mCurrentFrameSegmentPointer.reset();
        mCurrentFrameSegmentPointer.lastVideoTimeStamp = absoluteVideoStartPoint;
        mCurrentFrameSegmentPointer.lastAudioTimeStamp = absoluteVideoStartPoint;
    }

    private void prepare(boolean check, RenderContext renderContext) {
        resetTextureInfo(renderContext);
        if (mVideoGrabberTask != null)
            mVideoGrabberTask.inGrabing(check);
    }

    /**
     * Publishes this stage's output size and orientation in the RenderContext and registers
     * mTextureBundle under "stage" with this stage id; the converters later fill that same bundle.
     */
    private void resetTextureInfo(RenderContext renderContext) {
        mTextureBundle.width = outputWidth;
        mTextureBundle.height = outputHeight;
        mTextureBundle.orientation = absoluteVideoDegree;
        // 本Stage 的初始图像信息。
        mRenderContextHelper.setRawWidth(renderContext, mTextureBundle.width);
        mRenderContextHelper.setRawHeight(renderContext, mTextureBundle.height);
        mRenderContextHelper.setRawDegree(renderContext, mTextureBundle.orientation);

        mRenderContextHelper.setTexture(renderContext, "stage", stageId, mTextureBundle);
    }

    /**
     * Release waits for a frame copy on another thread to finish. If a copy is in progress,
     * isNeedToRelease makes every later render return early.
     */
    private synchronized void tryDirectRelease() {
        // tryDoDelayedRelease returns this flag to render on every later call.
        doRelease();
        isNeedToRelease = isCopyingFrame;
    }

    private boolean tryDoDelayedRelease() {
        return isNeedToRelease;
    }

    /**
     * isReleasing makes this run once. Seek-cache frames and GL converters go first, then the
     * threads and grabbers, then the display frame and buffers; the latches are dropped.
     */
    private void doRelease() {
        if (isReleasing) {
            return;
        }
        isReleasing = true;
        LogUtils.i(NAME, stageId + " doRelease");
        tryReleaseTextureTrans();
        releaseConvertInGL();
        if (mVideoGrabberTask != null) {
            mVideoGrabberTask.exitSeekFrame();
            mVideoGrabberTask.inGrabing(false);
            mVideoGrabberTask.release();
            mVideoGrabberTask = null;
        }
        if (mFramesSeekerTask != null) {
            mFramesSeekerTask.release();
            mFramesSeekerTask = null;
        }
        if (mAsyncVideoGrabber != null) {
            mAsyncVideoGrabber.release(stageId);
            mAsyncVideoGrabber = null;
        }
        if (mAudioGrabber != null && useAsyncVideoGraber) {
            mAudioGrabber.release(stageId);
            mAudioGrabber = null;
        }
        if (mCurrentVideoFrame != null) {
            mFrameReleaser.release(mCurrentVideoFrame);
            mCurrentVideoFrame = null;
        }
        mFrameTextureID = -1;
        mFrameByteCache = null;
        needAutoPlayWhenAdd = true;
        mSeekingSyncLock = null;
        mRestartSyncLock = null;
    }

    /**
     * Frees every cached seek-preview frame and empties the map.
     */
    private void tryReleaseTextureTrans() {
        if (mTempFrameMap != null && mTempFrameMap.size() > 0) {
            for (Map.Entry<Long, BaseFrame> entry : mTempFrameMap.entrySet()) {
                BaseFrame frame = entry == null ? null : entry.getValue();
                mFrameReleaser.release(frame);
            }
            mTempFrameMap.clear();
        }
    }

    @Override
    public StageInfo getStageInfo() {
        // The same StageInfo object is refreshed and returned on each call.
        mStageInfo.stageHash = stageId;
        mStageInfo.absoluteLength = getAbsoluteLength();
        mStageInfo.absoluteStartPoint = getAbsoluteStartPoint();
        mStageInfo.absoluteVideoStartPoint = getAbsoluteVideoStartPoint();
        mStageInfo.absoluteVideoLength = getAbsoluteVideoLength();
        mStageInfo.videoOriginalLength = videoDuration;
        mStageInfo.speed = mCurSpeed;
        mStageInfo.degree = getCurrentDegree();
        mStageInfo.sourceUrl = videoPath;
        mStageInfo.sourceWidth = videoWidth;
        return mStageInfo;
    }

    @Override
    public ImageInfo getImageInfo() {
        return null;
    }

    @Override
    public MusicInfo getMusicInfo() {
        return null;
    }

    @Override
    public void setAbsoluteStartPoint(long absoluteStartPoint) {
        super.setAbsoluteStartPoint(absoluteStartPoint);
        // The segment carries the stage's timeline placement for its consumers.
        mCurrentFrameSegmentPointer.stageAbsoluteStartPoint = absoluteStartPoint;
    }

    @Override
    public void setAbsoluteLength(long absoluteLength) {
        super.setAbsoluteLength(absoluteLength);
        mCurrentFrameSegmentPointer.stageAbsoluteLength = absoluteLength;
        // The video end moves with the timeline length: start 1000, length 3000 and speed 2 give
        // 7000.
        absoluteVideoEndPoint = (long) (absoluteVideoStartPoint + absoluteLength * mCurSpeed);
    }

    /**
     * Background decoder that caches the first frame of each mSeekerGap bucket at reduced size
     * into mTempFrameMap. It stops at the end point or when release() is called.
     */
    private class SeekGrabberRunnable implements Runnable {
        /**
         * Start and end of the source range this seeker covers.
         */
        private long mGrabStartAt = 0;
        private long mGrabEndWhen = 0;
        /**
         * Start of the last bucket reached; release returns it so the next seeker can resume
         * there.
         */
        private long mLastGrabAt = 0;
        private IGrabber mFrameGrabber;
        private volatile boolean needRelease = false;

        /**
         * Must be called before the thread starts, since run relies on the grabber created here.
         */
        void initGrabber(String path, long startAt, long endAt) throws Exception {
            mGrabStartAt = startAt;
            mGrabEndWhen = endAt;
            initSeekGrabber(path);
        }

        /**
         * Only sets the flag; run notices it at the next loop check and releases the grabber on
         * the seeker thread.
         */
        long release() {
            needRelease = true;
            return mLastGrabAt;
        }

        @Override
        public void run() {
            try {
                startSeekGrabber();

                BaseFrame grabbedFrame = (BaseFrame) EntityGeneratorProtocol.generateEntity("grabber_frame", new Object[]{});
                boolean headOfTail = true;
                // The loop ends when released, when the file ends, or when grabSeekData reports
                // that the end point was reached.
                while (!needRelease && headOfTail) {
                    headOfTail = grabSeekData(grabbedFrame);
                }
                FrameReleaser.getInstance().release(grabbedFrame);
            } catch (Exception e) {
                LogUtils.e("VideoSeeker", "graber ERROR: " + e.getMessage());
            } finally {
                releaseSeekGrabber();
            }
        }

        private void initSeekGrabber(String path) throws Exception {
            // Seek frames use the reduced seek size and plain image output rather than textures,
            // keeping cached previews small.
            int[] size = getSutifiedSize(videoWidth, videoHeight, true);
            videoSeekWidth = size[0];
            videoSeekHeight = size[1];
            Object[] grabberParams = {path, videoSeekWidth, videoSeekHeight, true, false, hasVideoTrack, hasAudioTrack, videoDuration, bitrateMMrt};
            mFrameGrabber = (IGrabber) EntityGeneratorProtocol.getGenerator("grabber").generateEntity(grabberParams);
            if (mFrameGrabber == null)
                throw new CodeMessageException(197131, "无法生成FFmpegGrabber对象");
            if (needDecodeToTexture) {
                mFrameGrabber.setImageMode(2);
            } else {
                mFrameGrabber.setImageMode(0);
            }
            Log.d(NAME, "seek size w=" + videoSeekWidth + " h=" + videoSeekHeight + " raw w=" + videoWidth + " h=" + videoHeight);
            mFrameGrabber.useTextureMode(false);
            mFrameGrabber.setImageWidth(videoSeekWidth);
            mFrameGrabber.setImageHeight(videoSeekHeight);
            mFrameGrabber.setSampleFormat(5);
            mFrameGrabber.setGrabEnable(true, false);
        }

        private void startSeekGrabber() throws Exception {
            mFrameGrabber.start();
            // The grabber is repositioned only for a non-zero start point.
            if (mGrabStartAt != 0) {
                mFrameGrabber.setTimestamp(mGrabStartAt);
            }
        }

        /**
         * Stores at most one frame per bucket: with gap 200, a frame at 450 lands in bucket 2 if
         * that bucket is empty, and the reached point becomes 400. Bucket 0 is skipped. A failed
         * grab before the end just tries again.
         */
        private boolean grabSeekData(BaseFrame grabbedFrame) throws Exception {
            if (mFrameGrabber.grabFrame(grabbedFrame, stageId)) {
                long targetTs = grabbedFrame.getTimeStamp();
                // 每个间隔只缓存第一帧
                BaseFrame frameCopy = mTempFrameMap.get(targetTs / mSeekerGap);
                if (frameCopy == null && (targetTs / mSeekerGap) != 0) {
                    frameCopy = (BaseFrame) EntityGeneratorProtocol.generateEntity("grabber_frame", new Object[]{grabbedFrame});
                    mTempFrameMap.put((targetTs / mSeekerGap), frameCopy);
                }
                long currentAt = (targetTs / mSeekerGap) * mSeekerGap;
                mLastGrabAt = mLastGrabAt < targetTs ? currentAt : mLastGrabAt;
            } else if (mFrameGrabber.isAlreadyAtEnd()) {
                return false;
            }
            if (mLastGrabAt >= mGrabEndWhen) {
                return false;
            }
            return true;
        }

        private void releaseSeekGrabber() {
            if (mFrameGrabber != null) {
                mFrameGrabber.release(stageId);
            }
        }
    }

    /**
     * 主读帧任务：在独立线程中根据外部设置的标记执行读帧、Seek与重启操作。
     */
    private class GrabberRunnable implements Runnable {
        /**
         * Last frame timestamp read by this thread; -1 means none since the last seek.
         */
        private volatile long lastGrabbedFrameAt;
        private volatile boolean tryJumpToStart;
        private volatile boolean inStart = false;
        private volatile boolean needDoSeekDynamic;
        private volatile boolean needRestartDoSeek;
        private volatile boolean tryToRestart;
        private volatile boolean needDoSeek;
        private volatile boolean tryToRelease;
        private volatile boolean tryToStop;
        private volatile boolean stopSeeking;
        /**
         * Current seek or restart target; -1 means none, and seekNormGrabber then uses the clip
         * start.
         */
        private volatile long lastSeekFrameAt = -1;
        /**
         * Target of the last completed seekGrab; normGrab resets it to -1.
         */
        private volatile long lastSeekGrabbedAt = -1;
        private volatile boolean inGrabing = false;
        private volatile boolean seekGrabbing;
        private volatile IGrabber mVideoGrabber;

        boolean isSeekGrabbing() {
            return seekGrabbing;
        }

        /**
         * Narrows a running seekGrab only to a target that is earlier than the current one but
         * still ahead of the last decoded frame. With 1000 decoded and target 3000, 2000 is
         * accepted and 500 is ignored.
         */
        void updateSeekTimeTo(long timestamp) {
            if (timestamp < 0) {
                return;
            }
            if (timestamp < lastSeekFrameAt && timestamp > lastGrabbedFrameAt) {
                lastSeekFrameAt = timestamp;
                mVideoGrabber.updateSeekToTime(timestamp);
            }
        }

        public void start(boolean check) {
            inStart = true;
        }

        void inGrabing(boolean check) {
            inGrabing = check;
        }

        /**
         * stopSeeking ends the seekGrab loop, and exitGrabFrame stops a grab that is still running
         * in the grabber.
         */
        void exitSeekFrame() {
            if (isSeekGrabbing()) {
                LogUtils.d(NAME, "VideoGrabberTask " + stageId + " exitSeekFrame");
                stopSeeking = true;
                mVideoGrabber.exitGrabFrame(stageId);
            }
        }

        /**
         * Sets flags for the run loop. A synchronous caller waits on mRestartSyncLock until
         * doRestart is done, but only in realtime mode, since otherwise no latch is created. If
         * interrupted, the latch is dropped.
         */
        void restart(long targetTs, boolean needJumpToStart, boolean isSyncThread) {
            LogUtils.d(NAME, "VideoGrabberTask " + stageId + " restart from:" + targetTs + " needJumpToStart:" + needJumpToStart + " sync:" + isSyncThread);
            if (isSyncThread) {
                restartSyncLock();
            }
            tryToStop = false;
            tryToRelease = false;
            tryToRestart = true;
            tryJumpToStart = needJumpToStart;
            lastSeekFrameAt = targetTs;

            if (isSyncThread) {
                try {
                    syncAwait(mRestartSyncLock);
                } catch (InterruptedException e) {
                    mRestartSyncLock = null;
                    LogUtils.w(NAME, stageId + " restart syncAwait error:" + e.getMessage());
                }
            }
            Log.d(NAME, stageId + " restart from=" + targetTs + " needJumpToStart=" + needJumpToStart);
        }

        void modifyLastFrameAt() {
            lastGrabbedFrameAt = mVideoGrabber.getLastNormFrameAt() / 1000;
        }

        IGrabber getVideoGrabber() {
            return mVideoGrabber;
        }

        /**
         * Stream mode only: audio follows the seek target, kept at or after the clip start.
         */
        private void audioSeekToLogic() {
            if (lastSeekFrameAt != -1 && mAudioGrabber != null && !useAsyncVideoGraber) {
                long targetTs = Math.max(absoluteVideoStartPoint, lastSeekFrameAt);
                mCurrentFrameSegmentPointer.lastAudioTimeStamp = targetTs;
                try {
                    mAudioGrabber.restart(targetTs, stageId);
                } catch (Exception e) {
                    LogUtils.e(NAME, "AudioGrabber restart " + e.getMessage());
                }
            }
        }

        /**
         * Skipped when no target is set; stream info is refreshed only if the grabber survived the
         * restart.
         */
        private void resetAudioGrabber(long targetTs) {
            if (mAudioGrabber != null && targetTs != -1) {
                LogUtils.d(NAME, stageId + " resetGrabber audio");
                try {
                    mAudioGrabber.restart(targetTs, stageId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!mAudioGrabber.isReleased()) {
                    mVideoInfo.audio_sample_rate = mAudioGrabber.getSelfSampleRate();
                    mVideoInfo.audio_bitrate = mAudioGrabber.getAudioBitrate();
                    mVideoInfo.audio_mine = mAudioGrabber.getAudioMime();
                }
            }
        }

        /**
         * The restart flag is cleared first, so a restart requested while this runs is seen on the
         * next loop pass. Audio and video are repositioned, the optional jump is done, and in
         * realtime mode frames are decoded up to the target.
         */
        void doRestart(BaseFrame grabbedFrame) {
            LogUtils.d(NAME, "VideoGrabberTask " + stageId + " doRestart");
            // 开始处理重启前清除标记
            tryToRestart = false;
            try {
                resetAudioGrabber(lastSeekFrameAt);
                seekNormGrabber();
                if (tryJumpToStart) {
                    restartNormGrabber(grabbedFrame);
                    tryJumpToStart = false;
                }
                // seekGrab counts this flag as a reason to keep decoding toward the target.
                needRestartDoSeek = true;
                if (useSeekRealtime)
                    seekGrab(grabbedFrame);
                needRestartDoSeek = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Soft seek from the render thread. A seek already waiting only gets its target updated;
         * otherwise the caller blocks until the run loop has repositioned the grabber.
         */
        void seekTo(long targetTs) {
            LogUtils.d(NAME, "VideoGrabberTask " + stageId + " seekTo:" + targetTs + needDoSeek);
            // Nothing to do when the grabber already sits on this target.
            if (targetTs == lastSeekFrameAt && lastGrabbedFrameAt == targetTs) {
                return;
            }
            if (needDoSeek) {
                // 上一次Seek尚未处理，只更新时间戳
                lastSeekFrameAt = targetTs;
            } else {
                softSeekSyncLock();
                tryToStop = false;
                // 标记需要进行seek
                needDoSeek = true;
                lastSeekFrameAt = targetTs;

                try {
                    syncAwait(mSeekingSyncLock);
                } catch (InterruptedException e) {
                    mSeekingSyncLock = null;
                    LogUtils.w(NAME, stageId + " seekTo syncAwait error:" + e.getMessage());
                }
            }
        }

        /**
         * Realtime seek. The run loop decodes frame by frame up to the target, and the caller
         * waits on the latch until that finishes.
         */
        void seekToDynamic(long targetTs) {
            if (targetTs == lastSeekFrameAt && targetTs == lastGrabbedFrameAt) {
                return;
            }
            seekSyncLock();
            // 标记需要进行seekAtDynamic
            needDoSeekDynamic = true;
            tryToStop = false;
            lastSeekFrameAt = targetTs;

            Log.d("VideoStageKT", stageId + " seekToDynamic timestamp=" + targetTs);
            try {
                syncAwait(mSeekingSyncLock);
            } catch (InterruptedException e) {
                mSeekingSyncLock = null;
                LogUtils.w(NAME, stageId + " seekToDynamic syncAwait error:" + e.getMessage());
            }
        }

        /**
         * Stops the run loop and counts down both latches so no caller stays blocked on a seek or
         * restart.
         */
        void release() {
            tryToRelease = true;
            inGrabing = false;
            needDoSeek = false;
            needDoSeekDynamic = false;
            lastGrabbedFrameAt = -1;
            lastSeekGrabbedAt = -1;
            syncCountDown(mSeekingSyncLock);
            syncCountDown(mRestartSyncLock);
        }

        /**
         * Handles at most one request per loop pass, in this order: grabber init, stop, dynamic
         * seek (a pending restart takes precedence within it), soft seek, restart, and otherwise
         * normal grabbing. Each finished request counts down the latch its caller waits on.
         */
        @Override
        public void run() {
            BaseFrame grabbedFrame = null;
            try {
                grabbedFrame = (BaseFrame) EntityGeneratorProtocol.generateEntity("grabber_frame", new Object[]{});
                while (!tryToRelease) {
                    if (inStart) {
                        inStart = false;
                        mVideoGrabber.init();
                        mVideoInfo.video_bitrate = mVideoGrabber.getVideoBitrate();
                        mVideoInfo.fps = mVideoGrabber.getFrameRate();
                        mVideoInfo.video_mine = mVideoGrabber.getVideoMime();
                    }
                    if (tryToStop) {
                        stopNormGrabber();
                        tryToStop = false;
                    } else if (needDoSeekDynamic) {
                        if (tryToRestart) {
                            doRestart(grabbedFrame);
                            syncCountDown(mRestartSyncLock);
                        } else {
                            audioSeekToLogic();
                            seekGrab(grabbedFrame);
                        }

                        needDoSeekDynamic = false;
                        syncCountDown(mSeekingSyncLock);
                    } else if (needDoSeek) {
                        audioSeekToLogic();
                        seekNormGrabber();
                        needDoSeek = false;
                        syncCountDown(mSeekingSyncLock);
                    } else if (tryToRestart) {
                        doRestart(grabbedFrame);
                        syncCountDown(mRestartSyncLock);
                    } else if (inGrabing) {
                        normGrab(grabbedFrame);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (grabbedFrame != null)
                    mFrameReleaser.release(grabbedFrame);
            }
        }

        /**
         * The cache key combines the video range, timeline range, size, duration and bitrate. A
         * grabber handed back from the cache is used as is; only a new one is configured and
         * initialised.
         */
        private void initNormGrabber(String path) throws Exception {

            long start = System.currentTimeMillis();
            long floatAbsoluteEndPoint = absoluteStartPoint + absoluteLength;

            VideoGrabberCacheInfo cacheInfo = getCacheInfo(stageId, path, absoluteVideoStartPoint, absoluteVideoEndPoint, absoluteStartPoint, floatAbsoluteEndPoint, videoWidth, videoHeight, videoDuration, bitrateMMrt);

            boolean isNeedCreate = mGrabberCache.isNeedCreateVideoGrabber(cacheInfo);
            mVideoGrabber = mGrabberCache.getVideoGrabber(cacheInfo);

            if (mVideoGrabber == null) {
                throw new CodeMessageException(197131, "无法生成Grabber对象");
            }

            if (isNeedCreate) {
                if (needDecodeToTexture) {
                    mVideoGrabber.setImageMode(2);
                } else {
                    mVideoGrabber.setImageMode(0);
                }
                mVideoGrabber.setAudioChannels(2);
                mVideoGrabber.setImageWidth(videoWidth);
                mVideoGrabber.setImageHeight(videoHeight);
                mVideoGrabber.setSampleFormat(6);
                mVideoGrabber.setGrabEnable(true, false);
                mVideoGrabber.init();

                mVideoInfo.video_bitrate = mVideoGrabber.getVideoBitrate();
                mVideoInfo.fps = mVideoGrabber.getFrameRate();
                mVideoInfo.video_mine = mVideoGrabber.getVideoMime();

                LogUtils.d(NAME, stageId + "initNormGrabber done " + mVideoGrabber.hashCode() + " cost:" + (System.currentTimeMillis() - start));
            }
        }

        private VideoGrabberCacheInfo getCacheInfo(String stageId_, String videoPath_, long lastVideoStg, long thisVideoStg, long tlStartPoint, long tlEndPoint, int videoWth, int videoHgh, long videoDutn, int bitrateMbps){
            return new VideoGrabberCacheInfo(stageId_, videoPath_, lastVideoStg, thisVideoStg, tlStartPoint, tlEndPoint, videoWth, videoHgh,
                    videoDutn,
                    bitrateMbps
                    );
        }

        private void stopNormGrabber() {
            mVideoGrabber.stop();
        }

        /**
         * Repositions the grabber at the pending target, or the clip start when none is set, and
         * forgets the last grabbed frame.
         */
        private void seekNormGrabber() throws Exception {
            long trueCurrentNeed = absoluteVideoStartPoint;
            if (lastSeekFrameAt != -1) {
                trueCurrentNeed = lastSeekFrameAt;
                Log.d(NAME, stageId + " seekNormGrabber lastSeekFrameAt=-1  trueCurrentNeed=" + trueCurrentNeed);
            }
            lastGrabbedFrameAt = -1;
            lastSeekGrabbedAt = -1;
            mVideoGrabber.restart(trueCurrentNeed, stageId);
        }

        /**
         * Reads and discards frames until one reaches lastGrabbedFrameAt, or until release or the
         * grabber is released.
         */
        private void restartNormGrabber(BaseFrame grabbedFrame) {
            long frameTimestamp = -1;
            while (!tryToRelease && frameTimestamp < lastGrabbedFrameAt && !mVideoGrabber.isReleased()) {
                if (mVideoGrabber.grabFrame(grabbedFrame, stageId)) {
                    frameTimestamp = grabbedFrame.getTimeStamp();
                }
            }
        }

        /**
         * Decodes forward to lastSeekFrameAt, showing each frame as it goes. The grabber is
         * repositioned only if the target lies past the current key-frame window or the clip end,
         * lies behind the last decoded frame, or nothing has been decoded yet; otherwise decoding
         * simply continues from the current position.
         */
        private void seekGrab(BaseFrame grabbedFrame) throws Exception {
            if (lastSeekGrabbedAt != -1 && (Math.abs(lastSeekGrabbedAt - lastSeekFrameAt) <= NO_SEEK_GRAB_INTERVAL)) {
                return;
            }
            if (mVideoGrabber.isReleased()) {
                LogUtils.d(NAME, stageId + " seekGrab but grabber released return");
                return;
            }
            // 目标超出当前关键帧区间，或需要回退，或尚未读过帧时，才重新定位读帧器
            long realEndPoint = Math.min(getVideoDuration(), absoluteVideoEndPoint);
            // With a last key frame at 2000000 and an interval of 1000000, the window ends at 3000
            // after dividing by 1000. A target of 2500 with 2100 already decoded then decodes
            // forward without repositioning.
            long needCheckAt = mVideoGrabber.getKeyInterval() + mVideoGrabber.getLastKeyFrameAt();
            if (needCheckAt / 1000 <= realEndPoint) {
                realEndPoint = needCheckAt / 1000;
            }
            if (realEndPoint <= lastSeekFrameAt || lastSeekFrameAt < lastGrabbedFrameAt || lastGrabbedFrameAt == -1) {
                mVideoGrabber.setTimestamp(lastSeekFrameAt);
            }
            lastGrabbedFrameAt = -1;
            seekGrabbing = true;
            stopSeeking = false;
            boolean needSeek = needDoSeekDynamic || needRestartDoSeek || needDoSeek;
            long startSeekTs = System.currentTimeMillis();
            // Stops early on restart, stop, release or exitSeekFrame, so a seek never holds the
            // thread past those requests.
            while (needSeek && !tryToRestart && !tryToStop && !tryToRelease && !mVideoGrabber.isReleased() && !stopSeeking) {
                if (lastGrabbedFrameAt >= lastSeekFrameAt) {
                    lastSeekGrabbedAt = lastSeekFrameAt;
                    break;
                }
                if (!mVideoGrabber.grabFrame(grabbedFrame, stageId) || mVideoGrabber.isReleased()) {
                    break;
                }
                long real = grabbedFrame.getTimeStamp();
                updateCurrentFrame(grabbedFrame, true);
                lastGrabbedFrameAt = real;
            }

            long endSeekTs = System.currentTimeMillis();
            LogUtils.d("VideoStage_seekGrab", stageId + " seek cost time:" + (endSeekTs - startSeekTs) + " lastSeekFrameAt:" + lastSeekFrameAt + ",lastGrabbedFrameAt:" + lastGrabbedFrameAt);
            seekGrabbing = false;
        }

        /**
         * Catches up to the render time, continuing while grabs succeed; a failed grab ends the
         * call. Only frames within one speed-adjusted gap of the target are shown, so frames that
         * are skipped over are not copied.
         */
        private void normGrab(BaseFrame grabbedFrame) throws Exception {
            double speed = mCurSpeed * videoSpeed;
            long currentNeedTimestamp = absoluteVideoRenderAt;
            // 按速率修正后的帧间隔
            final long fastGap = (long) (1000 / getFrameRate() * speed);

            // seek 结束后，重置检测标记
            if (lastSeekGrabbedAt != -1) {
                lastSeekGrabbedAt = -1;
            }

            boolean wrongCondition = false;
            boolean runFirst = true;
            while ((wrongCondition || runFirst) && inGrabing && !(needDoSeekDynamic || needDoSeek) && !tryToRestart && lastGrabbedFrameAt < currentNeedTimestamp && !mVideoGrabber.isReleased()) {
                // 尝试grab一次
                wrongCondition = mVideoGrabber.grabFrame(grabbedFrame, stageId);
                if (wrongCondition) {
                    lastGrabbedFrameAt = grabbedFrame.getTimeStamp();
                    if (lastGrabbedFrameAt > currentNeedTimestamp - fastGap && !mVideoGrabber.isReleased()) {
                        updateCurrentFrame(grabbedFrame, true);
                    }
                }
                runFirst = false;
            }
        }
    }

    /**
     * Async-mode statistics. A jump of more than 100 between frames counts as a stall, and frames
     * are counted per second under key second+1. Frames at 0..960 every 40 give 25 in second 0; at
     * 1000, (1, 25) is stored and counting restarts at 1. In the last second the count is stored
     * on every frame.
     */
    private void setVideoFramePts(long pts) {
        if (pts - lastPts > 100) {
            blockCount += 1;
        }
        lastPts = pts;
        if (pts / 1000 == traget) {
            tragetCount += 1;
            if (traget == roundDuration) {
                blockCountHashmap.put(traget + 1, tragetCount);
            }
        } else {
            blockCountHashmap.put(traget + 1, tragetCount);
            traget = (int) pts / 1000;
            tragetCount = 1;
        }
    }

    private long getVideoDuration() {
        // Seek and start targets are capped 100 before the end of the file.
        return videoDuration - 100;
    }

    /**
     * With hard decoding, frames larger than the output on both sides (swapped for 90 or 270
     * rotation) are shrunk to fit it. For seek previews, division by 4 and then by 2 is tried,
     * each side needing at least 360 and a multiple of 8. Without hard decoding, a 1920x1080 seek
     * frame fails /4 (270 high) and becomes 960x540.
     */
    private int[] getSutifiedSize(int rawWidth, int rawHeight, boolean seekBrowse) {
        boolean isReverseDegree = (videoDegree == 90 || videoDegree == 270);
        boolean lessThanOutputWH = isReverseDegree ? (rawHeight > outputWidth && rawWidth > outputHeight) : (rawWidth > outputWidth && rawHeight > outputHeight);
        float scaleBasedScale = isReverseDegree ? Math.min(rawHeight / (float) outputWidth, rawWidth / (float) outputHeight) : Math.min(rawWidth / (float) outputWidth, rawHeight / (float) outputHeight);

        int sutifedWidth = rawWidth, sutifedHeight = rawHeight;
        // 原始尺寸不大于输出尺寸时，保持原始尺寸
        if (useHardCodec && lessThanOutputWH) {
            sutifedWidth = (int) (sutifedWidth / scaleBasedScale);
            sutifedHeight = (int) (sutifedHeight / scaleBasedScale);
        }
        boolean needFurther = seekBrowse && (rawWidth >= SUTIFIED_MIN_LIMIT && rawWidth % 2 == 0 && rawHeight >= SUTIFIED_MIN_LIMIT && rawHeight % 2 == 0);
        if (needFurther) {
            int[] seekScales = new int[]{4, 2};
            for (int seekScale : seekScales) {
                int testWidth = sutifedWidth / seekScale;
                int testHeight = sutifedHeight / seekScale;
                if (testWidth >= SUTIFIED_TO_LIMIT_SOFT && testWidth % 8 == 0 && testHeight >= SUTIFIED_TO_LIMIT_HARD && testHeight % 8 == 0) {
                    sutifedWidth = testWidth;
                    sutifedHeight = testHeight;
                    break;
                }
            }
        }
        Log.w("WT", "updateFrameSegment: outputWidth " + outputWidth + " outputHeight " + outputHeight);
        Log.w("WT", "getSutifiedSize: sutifiedWidth " + sutifedWidth + " sutifiedHeight " + sutifedHeight);
        return new int[]{sutifedWidth, sutifedHeight};
    }

    /**
     * Only realtime mode gets a latch; syncAwait on null returns at once, so soft-mode dynamic
     * seeks do not block.
     */
    private void seekSyncLock() {
        if (useSeekRealtime) {
            mSeekingSyncLock = new CountDownLatch(1);
        }
    }

    /**
     * Soft seeks always get a latch, so GrabberRunnable.seekTo waits until the grabber has
     * repositioned.
     */
    private void softSeekSyncLock() {
        mSeekingSyncLock = new CountDownLatch(1);
    }

    /**
     * Like seekSyncLock, restart waits happen only in realtime mode.
     */
    private void restartSyncLock() {
        if (useSeekRealtime) {
            mRestartSyncLock = new CountDownLatch(1);
        }
    }

    private void syncAwait(CountDownLatch countDownLatch) throws InterruptedException {
        if (countDownLatch != null) {
            countDownLatch.await();
        }
    }

    /**
     * @param countDownLatch 倒数计时器
     */
    private void syncCountDown(CountDownLatch countDownLatch) {
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    @Override
    public boolean setStageIdJson(String uuid) throws JSONException {
        if (mAudioInfo != null) {
            mAudioInfo.stageId = uuid;
        }
        return super.setStageIdJson(uuid);
    }

    @Override
    public String toString() {
        // Shows the video range, the length, and the timeline range of this stage.
        return "[" + stageId + ":" + absoluteVideoStartPoint + "——" + absoluteVideoEndPoint + "," + getAbsoluteLength() + "（tl:" + (absoluteStartPoint) + "——" + (absoluteStartPoint + absoluteLength) + ")]";
    }

    // 读帧卡顿统计
    private int blockCount;
    private long lastPts;
    private int traget;
    private int tragetCount;
    private HashMap<Integer, Integer> blockCountHashmap;

    /**
     * Builds a VideoStage from positional parameters: four give a stage with audio and no grabber
     * cache, five add the cache, and six also take the audio flag. Any other shape yields null.
     */
    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            if (params.length == 4) {
                return (ENTITY) new VideoStage((JSONObject) params[0], (boolean) params[1], (int) params[2], (int) params[3], true);
            } else if (params.length == 5 && params[4] instanceof IGrabberCache) {
                return (ENTITY) new VideoStage((JSONObject) params[0], (boolean) params[1], (int) params[2], (int) params[3], true, (IGrabberCache) params[4]);
            } else if (params.length == 6 && params[5] instanceof IGrabberCache) {
                return (ENTITY) new VideoStage((JSONObject) params[0], (boolean) params[1], (int) params[2], (int) params[3], (boolean) params[4], (IGrabberCache) params[5]);
            }
            return null;
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String method, Object[] params) throws Exception {
            return null;
        }
    }
}
