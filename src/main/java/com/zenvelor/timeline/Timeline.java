package com.zenvelor.timeline;

import com.zenvelor.action.BaseAction;
import com.zenvelor.action.manager.GLCachePoolsManager;
import com.zenvelor.action.manager.GLFeatureMapManager;
import com.zenvelor.core.IAction;
import com.zenvelor.core.ISoundTouch;
import com.zenvelor.core.IStage;
import com.zenvelor.core.ITimeline;
import com.zenvelor.core.ITimelineListener;
import com.zenvelor.core.struct.ActionMessage;
import com.zenvelor.core.struct.FrameSegment;
import com.zenvelor.core.struct.ImageInfo;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.RenderContextHelper;
import com.zenvelor.core.struct.RenderResult;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.struct.VideoInfo;
import com.zenvelor.core.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;
import org.json.JSONObject;

/** 时间轴类，管理所有元件 */
public class Timeline implements ITimeline {

  static final String NAME = "Timeline";

  /**
   * The reference rate of 25 frames per second gives a 40 ms frame interval.
   */
  static final double DEFAULT_FRAME_RATE = 25;

  static final String SPECIAL_SPEED_MODULE = "SoundTouch";

  protected static final long DEFAULT_MIN_EFFECT_GAP = 100L;

  private static final String[] BEAUTY_ACTION = {"BeautyAction", "FaceDistortionAction", "FaceDetectorAction", "FaceLandmarkerAction"};
  private static final String DEFAULT_BENCHMARK_ACTION_TYPE = "OpenGLAction";
  protected static final String DEFAULT_WATERMARK_ACTION_ID = "watermark";
  protected static final String DEFAULT_BENCHMARK_ACTION_ID = "benchmark";
  private static final String DEFAULT_RESOURCE_AUDIO_ID = "res_audio";
  private static final String DEFAULT_RESOURCE_VIDEO_ID = "res_video";
  private static final String DEFAULT_RESOURCE_IMAGE_ID = "res_image";
  private static final String DEFAULT_RESOURCE_TEXT_ID = "res_text";
  private static final String DEFAULT_RESOURCE_GIF_ID = "res_gif";
  private static final String DEFAULT_BEAUTY_ACTION_ID = "beauty";
  protected static final String DEFAULT_GIFMARK_ACTION = "gifmark";
  protected static final String DEFAULT_TEXT_LAYER_ACTION_ID = "text_layer";
  private ITimelineListener mListener;

  /** json中描述时间轴信息的关键字 */
  protected static final String JSON_KEY_TIMELINE = "timeline";
  /** json中描述音乐处理操作信息时间轴的关键字 */
  protected static final String JSON_KEY_TIMELINE_MUSIC = "music";
  /** json中描述阶段信息的关键字 */
  protected static final String JSON_KEY_TIMELINE_STAGE = "stages";
  /** json中描述资源信息的关键字 */
  protected static final String JSON_KEY_RESOURCE = "resource";
  /** json中描述视频资源信息的关键字 */
  protected static final String JSON_KEY_RESOURCE_VIDEO = "video";
  /** json中描述音频资源信息的关键字 */
  protected static final String JSON_KEY_RESOURCE_AUDIO = "audio";
  /** json中描述图片资源信息的关键字 */
  protected static final String JSON_KEY_RESOURCE_IMAGE = "image";
  /** json中描述gif资源信息的关键字 */
  protected static final String JSON_KEY_RESOURCE_GIF = "gif";
  /** json中描述文本资源信息的关键字 */
  protected static final String JSON_KEY_RESOURCE_TEXTS = "text";
  /** json中描述音频操作信息时间轴的关键字 */
  protected static final String JSON_KEY_ACTIONS_AUDIO = "audio_actions";
  /** json中描述视频操作信息时间轴的关键字 */
  protected static final String JSON_KEY_ACTIONS_VIDEO = "video_actions";
  /** json中描述操作信息时间轴的关键字 */
  protected static final String JSON_KEY_ACTIONS = "actions";
  /** json中版本信息的关键字 */
  protected static final String JSON_KEY_VERSION = "json_version";
  /** json中私有的信息 ,不对外使用*/
  protected static final String JSON_PRIVATE_KEY_ENTOP_TEXTS = "need_entop_textslayer";

  protected static final String SPLIT_TEMP_ACTION_STRING = "temp_";
  protected static final String INSERT_ACTION_KEY_WORD_TEMP = "temp_insert";
  public static final String INSERT_TRANSIT_ACTION_KEY_WORD = "transit_insert";
  private static final String INSERT_ACTION_KEY_WORD = "insert";
  private static final String INSERT_ACTION_KEY_WORD_CLONE = "clone";

  /** json中描述操作或者阶段所采用的时间轴的关键字 */
  protected static final String KEY_ACTION_TIMELINE_BASE = "base";
  protected static final String KEY_ACTION_TIMELINE_LENGTH = "length";
  protected static final String KEY_ACTION_TIMELINE_START_AT = "start_point";
  protected static final String KEY_ACTION_TIMELINE_FROM_END = "from_end";

  /** json中所有的公用信息关键字 */
  protected static final String JSON_KEY_COMMON_ID = "id";
  protected static final String JSON_KEY_COMMON_NAME = "name";
  protected static final String JSON_KEY_COMMON_TYPE = "type";
  protected static final String JSON_KEY_COMMON_PATH = "path";
  protected static final String JSON_KEY_COMMON_RESOURCE_TYPE = "resource_type";
  protected static final String JSON_KEY_COMMON_RESOURCE_ID = "resource_id";
  protected static final String JSON_KEY_COMMON_INPUTS = "inputs";
  private static final String JSON_KEY_COMMON_EXTRA = "extra";

  /** 默认静态操作层级 0 */
  protected static final int DEFAULT_STATIC_ACTION_LAYER_0 = 0;
  /** 默认静态操作层级 1 */
  protected static final int DEFAULT_STATIC_ACTION_LAYER_1 = 1;
  /** 默认静态操作层级 2 */
  protected static final int DEFAULT_STATIC_ACTION_LAYER_2 = 2;

  /** JSON根对象 */
  protected JSONObject mInputJson;
  /** Json中timeline数组中的视频剪辑元件数据 */
  private final LinkedList<BaseStage> mStages = new LinkedList<>();
  /** Json中timeline数组中的音频剪辑元件数据 */
  private final LinkedList<MusicStage> mMusicStages = new LinkedList<>();
  /** Json中actions数组中的视频特效操作数据 */
  private final LinkedList<BaseAction> mActions = new LinkedList<>();
  /**Json中actions_audio数组中的音频操作数据*/
  private final LinkedList<VolumeAction> mAudioActions = new LinkedList<>();
  /** Json中resource数组中的视频资源数据 */
  private final LinkedHashMap<String, LocalResource> mVideoResource = new LinkedHashMap<>();
  /** Json中resource数组中的音频资源数据 */
  private final LinkedHashMap<String, LocalResource> mAudioResource = new LinkedHashMap<>();
  /** Json中resource数组中的单张图片资源数据 */
  private final LinkedHashMap<String, ImageLocalResource> mImageResource = new LinkedHashMap<>();
  /** Json中resource数组中的文本资源数据 */
  private final LinkedHashMap<String, TextResource> mTextResource = new LinkedHashMap<>();
  /** json中resource数组中的gif资源数据*/
  private final LinkedHashMap<String, LocalResource> mGifResource = new LinkedHashMap<>();
  /** 构建textlayer的资源管理集合 */
  private final LinkedHashMap<String, String> mTextLayerResMap = new LinkedHashMap<>();
  /** 构建gifLayer的资源管理集合*/
  private final LinkedHashMap<String, String> mGifLayerResMap = new LinkedHashMap<>();
  /** 所有阶段快速访问的索引集合 */
  private final HashMap<String, BaseStage> mStagesTable = new HashMap<>();
  /** 所有音乐阶段快速访问的索引集合 */
  private final HashMap<String, MusicStage> mMusicStagesTable = new HashMap<>();
  /** 所有操作类快速访问的索引集合 */
  private final HashMap<String, FrameBufferActionBundle> mActionsTable = new HashMap<>();
  /** 所有音频操作快速访问的索引集合 */
  private final HashMap<String, VolumeAction> mAudioActionsTable = new HashMap<>();
  /** 阶段比较器 */
  private final StageComparator mStageComparator = new StageComparator();
  /** 多阶段渲染阶段信息集合*/
  private final List<StageInfo> mStageInfos = new ArrayList<>();
  /** 所有操作类依赖关系索引集合 */
  private HashMap<String, List<String>> actionMap = new HashMap<>();
  /**
   * This map is not updated by setActionMap. Only actionMap is replaced there.
   */
  private HashMap<String, List<String>> revertActionMap = new HashMap<>();
  /** seek预阶段集合 */
  private final LinkedList<BaseStage> mPreForegroundStages = new LinkedList<>();
  /** 普通渲染阶段集合 */
  private final LinkedList<BaseStage> mForegroundStages = new LinkedList<>();
  /** 完成渲染剔除阶段集合 */
  private final LinkedList<BaseStage> mRemoveStages = new LinkedList<>();
  /** 音频混音渲染阶段集合 */
  private final LinkedList<MusicStage> mForegroundMusicStages = new LinkedList<>();
  /** 在render中，符合要求的前景操作类 */
  private final LinkedList<String> mForegroundActions = new LinkedList<>();
  /** 当前所有阶段对应的操作更新项集合 */
  private final LinkedList<OperationStruct> mStageOperationList = new LinkedList<>();
  /** 当前所有混音阶段对应的操作更新项集合 */
  private final LinkedList<OperationStruct> mMusicStageOperationList = new LinkedList<>();
  /** 当前所有操作类对应的操作更新项集合 */
  private final LinkedList<OperationStruct> mActionOperationList = new LinkedList<>();
  /** 待释放的阶段集合 */
  private final LinkedList<BaseStage> mStagesReleaseQueue = new LinkedList<>();
  /** 待移除的操作类集合 */
  private final LinkedList<BaseAction> mActionsRemoveQueue = new LinkedList<>();
  protected TextureBundle lastForeStageTextureBundle;
  private final LinkedHashMap<String, FrameSegment> mStageRenderFrameSegments = new LinkedHashMap<>();
  private final LinkedHashMap<String, FrameSegment> mMusicRenderFrameSegments = new LinkedHashMap<>();
  private RenderResult mRenderResult = new RenderResult();
  private final FrameReleaser mFrameReleaser = FrameReleaser.getInstance();

  /** 当前渲染中的纹理层数 */
  private volatile int mTextureLayerCount = 0;

  /** 变速处理模块 */
  protected ISoundTouch mSoundTouch;

  protected boolean mSynchQueueAcionFlag;

  /** 时间轴的参考帧率 */
  private double mFrameRate = DEFAULT_FRAME_RATE;

  /**
   * 时间戳递增模式
   *
   * <p>默认为Adaptive（帧率可自适应），也支持Circular（采用循环位移）
   */
  protected String mType = "adaptive";
  /** 循环位移模式下的起点时间戳 */
  private long mCircularBaseStartTimestamp = 0;

  /** 循环的基准时长 ，>0表示使用循环，默认0表示不循环*/
  protected volatile long mCycleLength = 0;
  /**
   * 只播放的时间起始点，默认-1表示忽略设置
   */
  private volatile long mTimelineStartAt = -1;
  /**
   * 只播放的时间长度，默认-1表示忽略设置
   */
  private volatile long mTimelineLength = -1;
  /** 当前展示的阶段索引 */
  private volatile long mShowingStageIndex = -1;
  /**
   * 只展示的时间起始点，默认-1表示忽略设置
   */
  protected volatile long mShowCertainStartAt = -1;
  /**
   * 只展示的时间长度，默认-1表示忽略设置
   */
  protected volatile long mShowCertainLength = -1;
  /**
   * 视频输出分辨率
   */
  protected int mOutputWidth = 0, mOutputHeight = 0;
  /**
   * 设置全局角度，默认0表示不旋转
   */
  private int mCurDegree = 0;
  /**
   * 预览模式
   */
  private int mDisplayMode = 1;
  /**
   * 记录当前最大的stageindex
   * */
  private int mLastMaxStageIndex = 0;
  /**
   * 设置全局播放速率，默认1表示正常速度，0.5则放慢至一半
   */
  private float mCurSpeed = 1;
  /**
   * 设置视频原音量0-1，默认0.5
   */
  private float mCurVideoVolume = 0.5f;
  /**
   * 设置音乐音量0-1，默认0.5
   */
  private float mCurMusicVolume = 0.5f;
  /**
   * 是否需要只展示某部分时间内容
   */
  private boolean needShowCertainRange = false;
  /**
   * 是否需要将文字图层放置在最顶层
   */
  protected boolean needEntopTextsLayer = false;
  /** 渲染过程中的设备方向 */
  private int mDeviceOrient = 0;
  /**
   * The state is written from several entry points, so it is volatile to keep reads on other
   * threads current.
   */
  protected volatile int mState;
  /**
   * 更新操作链表的标示位
   */
  private volatile boolean mNeedUpdateOperation = true;
  /** 输出视频是否需要自适应分辨率 */
  protected boolean mIsAdaptiveOutputSize = true;
  /**
   * Starts true so the first render applies an output size even before setOutputSize is called.
   */
  private boolean mNeedSetOutputSize = true;
  /**
   * 是否进行混音渲染，默认渲染
   */
  protected boolean mNeedRenderMusic = true;
  /**
   * 是否异步抓取，导出时设置
   */
  protected boolean mNeedAsyncGraber = false;

  protected boolean mNotUpdateForeActions = false;

  protected boolean needTouchActionsCover = true;

  private boolean currentsInRendering = false;

  private boolean currentSeekAvailble = false;
  /**
   * 在更换输出大小、设备方向后需要重新加载资源
   */
  private boolean mNeedLoadResource = false;

  protected boolean isNeedGrabAudio = true;
  /**
   * 上次渲染的时间戳
   */
  private volatile long mLastTimestamp;
  /**
   * 缓存的操作类的操作历史
   * */
  private LinkedList<ActionRevertInfo> mActionRecords = new LinkedList<ActionRevertInfo>();
  private LinkedList<ActionRevertInfo> mRevertRecords = new LinkedList<ActionRevertInfo>();
  private LinkedList<ActionRevertInfo> mSelfDoRecords = new LinkedList<ActionRevertInfo>();

  /**
   * -1 means no start point has been recorded.
   */
  private long mTouchAddActionStartAt = -1;

  private final String STAGE_DEFALUT_ID;
  private List<BaseAction> mPreActions;

  private final RenderContext mRenderContext;
  protected final RenderContextHelper mRenderContextHelper;
  protected final GLCachePoolsManager mGLCachePoolsManager;
  protected final GLFeatureMapManager mGLFeatureMapManager;
  private LinkedList<OperationStruct> mTempActionList = new LinkedList<OperationStruct>();
  private LinkedList<BaseAction> mTouchAddActions;
  private int mInsertActionNum = 0;
  private final IGrabberCache mGrabberCache;
  private VideoProcessControl mVideoProcessControl;
  private VideoSeekControl mVideoSeekControl;
  private VideoSwitchStageControl mVideoSwitchStageControl;
  private VideoHandleSpeedControl mVideoHandleSpeedControl;
  private VideoHandleRotateControl mVideoHandleRotateControl;
  private VideoHandleClipControl mVideoHandleClipControl;
  private VideoHandleFilterControl mVideoHandleFilterControl;
  private VideoHandleMusicControl mVideoHandleMusicControl;
  private VideoHandleWaterMaskControl mVideoHandleWaterMaskControl;
  private VideoHandleEffectControl mVideoHandleEffectControl;
  private VideoHandleTransitControl mVideoHandleTransitControl;
  private VideoDeleteControl mVideoDeleteControl;
  private VideoReplaceControl mVideoReplaceControl;
  private VideoDivideControl mVideoDivideControl;
  private VideoInsertControl mVideoInsertControl;
  private String actionId;
  private VideoShowCertainStageControl mVideoShowCertainStageControl;

  public Timeline() {
    // Fixed default stage id, assigned once per instance.
    STAGE_DEFALUT_ID = "100000";
    mPreActions = new ArrayList<>();
    mState = 0;
    mRenderContext = new RenderContext();
    mRenderContextHelper = RenderContextHelper.getInstance(this);
    mGLCachePoolsManager = GLCachePoolsManager.getInstance();
    mGLFeatureMapManager = GLFeatureMapManager.getInstance();
    // The result shares the same render context instance, so changes made through
    // mRenderContextHelper are visible in every RenderResult.
    mRenderResult.renderContext = mRenderContext;
    mLastTimestamp = 0;
    mGrabberCache = new GrabberCachePoolNew();
    // The process control receives this instance, so it is created last, after every other final
    // field has been assigned.
    mVideoProcessControl = new VideoProcessControl(this);
  }

  @Override
  public int getState() {
    return mState;
  }

  @Override
  public String getType() {
    return mType;
  }

  @Override
  public long getStartAt() {
    return mTimelineStartAt;
  }

  @Override
  public long getLength() {
    return mTimelineLength;
  }

  @Override
  public float getSpeed() {
    return mCurSpeed;
  }

  @Override
  public float getVideoVolume() {
    return mCurVideoVolume;
  }

  @Override
  public float getMusicVolume() {
    return mCurMusicVolume;
  }

  @Override
  public float getDegree() {
    return mCurDegree;
  }

  @Override
  public int getDisplayMode() {
    // The stored mode is reported shifted down by one for 1 and 2: stored 1 returns 0, stored 2
    // returns 1. Any other stored value is returned unchanged. With the default of 1, callers see
    // 0 until setDisplayMode is called.
    int mode = mDisplayMode;
    if (mode == 1) {
      mode = 0;
    } else if (mode == 2) {
      mode = 1;
    }
    return mode;
  }

  @Override
  public JSONObject getInputJson() {
    return mInputJson;
  }

  @Override
  public RenderContext getRenderContext() {
    return mRenderContext;
  }

  @Override
  public void setListener(ITimelineListener listener){
    mListener = listener;
  }

  @Override
  public void setExport(boolean need) {
    this.mNeedAsyncGraber = need;
  }

  @Override
  public void setRenderMusic(boolean match) {
    this.mNeedRenderMusic = match;
  }

  @Override
  public void setNeedEntopTextsLayer(boolean need){
    this.needEntopTextsLayer = need;
  }

  /**
   * 记录当前最大的阶段索引
   * */
  public void setLastStageIndex(String currentIndex){
    // Only an optional sign followed by digits counts as an index. Anything else, such as "abc" or
    // "1.5", is ignored. A digit string outside int range still matches the pattern, and
    // Integer.valueOf then throws.
    Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
    boolean isNumber = pattern.matcher(currentIndex).matches();
    if(isNumber){
      int index = Integer.valueOf(currentIndex);
      // The index only grows. mLastMaxStageIndex starts at 0, so negative or zero indices never
      // change it, and a smaller index never lowers it.
      if(index > mLastMaxStageIndex){
        mLastMaxStageIndex = index;
      }
    }
  }

  /**
   * 获取当前最大的阶段索引
   * */
  public int getLastStageIndex(){
    return mLastMaxStageIndex;
  }

  /**
   * 设置输出大小，否则自适应
   *
   * @param width  the width of the output surface
   * @param height the height of the output surface
   */
  @Override
  public void setOutputSize(int width, int height) {
    // A non-positive width or height is ignored entirely, which leaves adaptive sizing in effect.
    if (width > 0 && height > 0) {
      // Resources are flagged for reloading only when the size actually changes. The output size
      // itself is re-applied on every valid call.
      if (width != mOutputWidth || height != mOutputHeight) {
        // 输出分辨率改变后需要重新加载资源
        mNeedLoadResource = true;
      }
      mOutputWidth = width;
      mOutputHeight = height;
      mIsAdaptiveOutputSize = false;
      mNeedSetOutputSize = true;
    }
  }


  /**
   * 设置全局播放速率，默认1表示正常速度，0.5则放慢至一半
   *
   * @param speed 播放速率
   */
  @Override
  @Deprecated
  public void setSpeed(float speed) {
    LogUtils.d(NAME, " setSpeed: speed: " + speed);
    if (speed > 0) {
      // updateSpeedState runs while mCurSpeed still holds the previous rate. Non-positive speeds
      // are ignored, so no stage ever sees a zero or negative rate.
      updateSpeedState(speed);
      mCurSpeed = speed;
      // Stage operations are rebuilt at the current absolute position, so the new rate applies
      // from the frame now being rendered.
      refreshStageOperationsAt(mRenderContext.getRenderAbsoluteDur());
    }
  }

  public void setSpeed(float speed, int getIndex) {
    LogUtils.d(NAME, " setSpeed: speed: " + speed + " index: " + getIndex);
    if (speed > 0) {
      // The control is created on first use and reused for later calls.
      if (mVideoHandleSpeedControl == null) {
        mVideoHandleSpeedControl = new VideoHandleSpeedControl(this, mRenderContext);
      }
      // This overload hands the change to the speed control for the given stage index. It never
      // writes mCurSpeed, so getSpeed keeps returning the global rate.
      mVideoHandleSpeedControl.handleVideo(274, speed, getIndex);
    }
  }

  /**
   * 设置视频原音量0-1，默认0.5
   *
   * @param videoVolume 视频原音量
   */
  @Override
  public void setVideoVolume(float videoVolume) {
    // Only negative values are rejected. There is no upper bound, so a value above 1 is stored as
    // given.
    if (videoVolume >= 0) {
      updateVideoVolume(videoVolume);
      mCurVideoVolume = videoVolume;
    }
  }

  /**
   * 设置音乐音量0-1，默认0.5
   *
   * @param musicVolume 音乐音量
   */
  @Override
  public void setMusicVolume(float musicVolume) {
    // Only negative values are rejected. There is no upper bound, so a value above 1 is stored as
    // given.
    if (musicVolume >= 0) {
      updateMusicVolume(musicVolume);
      mCurMusicVolume = musicVolume;
    }
  }

  /**
   * 设置操作之间的依赖关系
   */
  public void setActionMap(HashMap<String, List<String>> actionMap) {
    // The caller's map is stored by reference, not copied.
    this.actionMap = actionMap;
  }

  /**
   * 设置全局角度，默认0表示不旋转
   *
   * @param degree 角度
   */
  @Override
  @Deprecated
  public void setDegree(int degree) {
    LogUtils.d(NAME, " setDegree: degree: " + degree);
    // Negative angles are ignored rather than wrapped.
    if (degree >= 0) {
      updateDegreeState(degree);
      // The stored angle is normalised to 0..359, so 450 becomes 90 and 360 becomes 0.
      // updateDegreeState receives the raw, unnormalised value.
      mCurDegree = (degree + 360) % 360;
    }
  }

  public void setDegree(int degree, int getIndex) {
    LogUtils.d(NAME, " setDegree: degree: " + degree + " index: " + getIndex);
    if (degree >= 0) {
      if (mVideoHandleRotateControl == null) {
        mVideoHandleRotateControl = new VideoHandleRotateControl(this);
      }
      mVideoHandleRotateControl.handleVideo(275, degree, getIndex);
    }
  }

  /**
   * 记录渲染过程中的设备方向
   */
  @Override
  public void updateDeviceOrient(int devOrient) {
    // Negative orientations are ignored. A valid one is pushed to every action in mActions and
    // forces a resource reload.
    if (devOrient >= 0) {
      mDeviceOrient = devOrient;
      mNeedLoadResource = true;
      for (BaseAction action : mActions) {
        action.updateDeviceOrient(mDeviceOrient);
      }
    }
  }

  /**
   * 设置预览模式
   *
   * @param mode 预览模式的常量
   */
  @Override
  public void setDisplayMode(int mode) {
    // Negative modes are ignored.
    if (mode >= 0) {
      updateDisplayState(mode);
      mDisplayMode = mode;
    }
  }


  @Override
  public void setInputTextureBundle(String type, String absolutePath, TextureBundle tb) {
    mRenderContextHelper.setTexture(mRenderContext, type, absolutePath, tb);
  }

  /**
   * 参数循环起点，用于所有运算的时间起点
   *
   * @param timestamp 循环起点的时间戳
   */
  @Override
  public void setCircularStartRealTime(long timestamp) {
    // The base is stored only in circular mode. mType must therefore already be "circular" when
    // this is called, or the base stays 0.
    if ("circular".equals(mType)) {
      mCircularBaseStartTimestamp = timestamp;
    }
  }

  /**
   * 每帧调用，纠正当前系统时间戳 必须和设置时间戳同源，否则无效
   *
   * @param timestamp 当前系统的时间戳
   */
  @Override
  public void refreshCircularTimestamp(long timestamp) {
    if ("circular".equals(mType)) {
      // Both timestamps must come from the same clock. With a base of 1000 and a timestamp of
      // 1040, the render context gets 40. This does nothing unless mType is exactly "circular".
      mRenderContextHelper.setTimestamp(mRenderContext, timestamp - mCircularBaseStartTimestamp);
    }
  }

  /**
   * 每帧调用，将时间戳推进到下一帧
   */
  @Override
  public void refreshAdaptiveTimestamp() {
    // The comparison is case-sensitive. A type that is neither "adaptive" nor "circular" in lower
    // case advances no timestamp in either refresh method.
    if ("adaptive".equals(mType)) {
      mRenderContextHelper.setTimestamp(mRenderContext, mRenderContext.getNextTimestamp());
    }
  }

  /**
   * 手动设置最后一次渲染的时间点
   *
   * @param realTime 渲染的真实时间点
   */
  @Override
  public void setLastRenderTime(long realTime) {
    mRenderContextHelper.setRenderAbsoluteTime(mRenderContext, realTime);
  }

  /**
   * 初始化
   */
  @Override
  public void prepare() {
    LogUtils.i(NAME, "prepare mState=" + mState);
    mVideoProcessControl.videoProcess(16);
  }

  /**
   * 启动渲染
   */
  @Override
  public void renderStart() {
    LogUtils.i(NAME, "renderStart mState=" + mState);
    mVideoProcessControl.videoProcess(17);
  }

  /**
   * 暂停渲染
   */
  @Override
  public void renderPause() {
    LogUtils.i(NAME, "renderPause mState=" + mState);
    mVideoProcessControl.videoProcess(18);
  }

  /**
   * 恢复渲染
   */
  @Override
  public void renderResume() {
    LogUtils.i(NAME, "renderResume mState=" + mState);
    mVideoProcessControl.videoProcess(20);
  }

  /**
   * 停止渲染
   */
  @Override
  public void renderStop() {
    LogUtils.i(NAME, "renderStop mState=" + mState);
    mVideoProcessControl.videoProcess(21);
  }

  /**
   * 重新进行初始化
   */
  @Override
  public void reprepare() {
    LogUtils.i(NAME, "reprepare mState=" + mState);
    mVideoProcessControl.videoProcess(24);
  }

  /**
   * 停止渲染并且清空
   */
  @Override
  public void stopClear() {
    stopToClear();
    // Listeners are notified only after the clearing has finished.
    sendCallback(21);
  }

  /**
   * 释放资源
   */
  @Override
  public void release() {
    LogUtils.i(NAME, "release mState=" + mState);
    mVideoProcessControl.videoProcess(23);
    //释放异步的硬解
    if(mGrabberCache != null) {
      // Grabbers are released after the process control has handled the release request.
      mGrabberCache.releaseAllGrabber();
    }
  }

  /**
   * 标记需要在GL线程中释放
   */
  @Override
  public void needReleaseInGlThread() {
    // The state is written directly, bypassing mVideoProcessControl.
    this.mState = 22;
  }

  /**
   * 初始化Seek状态 提供给seek功能使用
   *
   * @throws Exception
   *             状态异常，正在播放、暂停、准备状态时，可进行拖动状态
   */
  @Override
  public void initSeek() throws Exception {
    LogUtils.i(NAME, "initSeek mState=" + mState);
    checkState("视频Seek初始化必须在正在播放、暂停、准备的状态下才可以执行",
        16, 17, 18, 19);

    // The flag is set only after checkState passes. A call in a disallowed state throws and leaves
    // the previous flag in place.
    currentSeekAvailble = true;
    initSeekAbility();
  }

  /**
   * 保存Seek状态 提供给seek功能使用
   *
   * @param forceStop 暂停后是否清屏
   * @throws Exception
   *             状态异常，正在播放、暂停、准备状态时，可进行拖动状态
   */
  @Override
  public void suspendSeek(boolean forceStop) throws Exception {
    LogUtils.i(NAME, "suspendSeek mState=" + mState);
    checkState("视频Seek状态暂存必须在正在播放、暂停、准备的状态下才可以执行",
        16, 17, 18, 19);

    // The flag recorded by initSeek decides how the seek is suspended. Without an earlier initSeek
    // it stays false.
    seekGoInDark(forceStop, currentSeekAvailble);
  }

  /**
   * 拖动到指定位置，提供给使用者
   *
   * @param pts    目标时间戳
   * @param isPauseStatus 是否处于暂停状态
   * @param runnable 拖动完成后执行的任务
   */
  @Override
  public void seekTo(long pts, boolean isPauseStatus, Runnable runnable) {
    if (mVideoSeekControl == null) {
      mVideoSeekControl = new VideoSeekControl(this, mRenderContext);
    }
    // The seek control is created on first use and then reused. The runnable is passed through to
    // it.
    mVideoSeekControl.handleVideo(289, 4624, pts, runnable, isPauseStatus);
  }


  /**
   * 渲染一帧并暂停
   *
   * @throws Exception
   *             状态异常，只可从渲染状态时进行暂停
   */
  @Override
  public void renderSingleThenPause() throws Exception {
    // Only the state changes here. No frame is rendered inside this method.
    checkState("当前视频未播放", 17, 20, 24);

    mState = 21;
  }

  /**
   * 获取指定name和type的Stage
   *
   * @param name 要Get的Stage的name
   * @param type 要Get的Stage的type，因为有可能重名，所以需要type进行区分
   * @return 指定的Stage，找不到则返回null
   */
  @Override
  public IStage getStage(String name, int type) {
    // Only type 0 is looked up. Every other type returns null without consulting the table.
    if (type != 0) {
      return null;
    }

    return mStagesTable.get(name);
  }

  /**
   * 获取指定name和type的Action
   *
   * @param name 要Get的Action的key
   * @param type 要Get的Action的type
   * @return 指定的Action，找不到则返回null
   */
  @Override
  public IAction getAction(String name, int type) {
    // The bundle is found by name, and the action is then requested from that bundle under the
    // same name. A missing bundle or a type other than 0 yields null.
    if (type == 0) {
      FrameBufferActionBundle bundle = mActionsTable.get(name);
      if (bundle != null) {
        return bundle.getAction(name);
      }
    }

    return null;
  }

  @Override
  public List<ActionMessage> getActionMessage() {
   List<ActionMessage> messages = new LinkedList<>();
    for (int i = 0; i < mActions.size(); i++) {

      ActionMessage message = new ActionMessage();
      message.name = mActions.get(i).getActionName();

      // extend_json stays unset when an action has no report fields. Messages keep the order of
      // mActions.
      if(mActions.get(i).getReportFieldsJson() != null){
        message.extend_json = mActions.get(i).getReportFieldsJson().toString();
      }

      messages.add(i,message);
    }
    return messages;
  }

  public List<ImageInfo> getImageMessage() {
    List<ImageInfo> messages = new LinkedList<>();
    for (int i = 0; i < mStages.size(); i++) {
      // Only FrameStage instances contribute; all other stages are skipped.
      if(mStages.get(i) instanceof  FrameStage){
        messages.add(mStages.get(i).getImageInfo());
      }
    }
    return messages;
  }

  public List<VideoInfo> getVideoMessage() {
    List<VideoInfo> messages = new LinkedList<>();
    for (int i = 0; i < mStages.size(); i++) {
      // Only VideoStage instances contribute; all other stages are skipped.
      if(mStages.get(i) instanceof VideoStage){
        messages.add(mStages.get(i).getVideoInfo());
      }
    }
    return messages;
  }
}
