/*
 * Keeps an editable timeline of main-track stages, music stages and GL actions built from a
 * project JSON, and produces one rendered frame plus its audio segments on each render call. Each
 * list is mirrored by an id-keyed table, and three time-ordered OperationStruct lists hold when
 * each stage or action is preloaded, added or removed. Edit requests go to control objects that
 * are created on first use and handed this timeline, while the protected helpers and getters
 * expose the internal lists and editing steps. Removed stages and actions are queued and released
 * on the render pass, and action snapshots in three record lists support undo and redo.
 */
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
import android.text.TextUtils;
import android.util.Log;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.AudioInfo;
import com.zenvelor.core.struct.ExportInfo;
import com.zenvelor.core.struct.MusicInfo;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONException;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.util.JsonUtil;
import android.opengl.GLES20;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.util.TextureBundleUtil;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * 时间轴类，管理所有元件
 *
 * Parses actions from JSON, loads their image and text textures and drives each frame through
 * beforeRender, render and afterRender.
 *
 * Holds the stages, music stages and actions of a timeline. On each frame it applies the
 * operations due at the render time to decide what is in the foreground, then renders stages and
 * actions in a fixed order.
 *
 * 描述:时间轴.
 */
// 此类的作用是用来管理视频的时间轴和素材
public class Timeline implements ITimeline {

  static final String NAME = "Timeline";

  static final double DEFAULT_FRAME_RATE = 25;

  /**
   * tryInitSoundTouch passes this same literal to EntityGeneratorProtocol to create the
   * ISoundTouch instance.
   */
  static final String SPECIAL_SPEED_MODULE = "SoundTouch";

  /**
   * doInsertAction rejects an insert whose range is shorter than this many milliseconds.
   * doDeleteActionsIn drops any trimmed piece that is not longer than this, so a leftover of
   * exactly 100 ms is removed as well.
   */
  protected static final long DEFAULT_MIN_EFFECT_GAP = 100L;

  /**
   * 美颜效果目前有这四个类参与完成
   */
  private static final String[] BEAUTY_ACTION = {"BeautyAction", "FaceDistortionAction", "FaceDetectorAction", "FaceLandmarkerAction"};
  /**
   * An action with this name at position 0 of video_actions becomes the static filter.
   * dealWholeAction also stretches every action with this name when stages are inserted.
   */
  private static final String DEFAULT_BENCHMARK_ACTION_TYPE = "OpenGLAction";
  /**
   * An action with this id survives doDeleteActionsIn and doRestoreRevertAction, and it grows with
   * the timeline in dealWholeAction. renderActions collects any id that contains this text and
   * draws it after every other layer.
   */
  protected static final String DEFAULT_WATERMARK_ACTION_ID = "watermark";
  /**
   * Id of the action that covers the whole timeline. initBenchMark and doChangeStaticFilter
   * register it under this text, and renderActions draws it first whatever its position in
   * mActions.
   */
  protected static final String DEFAULT_BENCHMARK_ACTION_ID = "benchmark";
  /**
   * These are prefixes for the ids that parseSpecialResource gives to inserted resources, followed
   * by a running number such as res_text2. Audio does not get one; it keeps its own id.
   */
  private static final String DEFAULT_RESOURCE_AUDIO_ID = "res_audio";
  private static final String DEFAULT_RESOURCE_VIDEO_ID = "res_video";
  private static final String DEFAULT_RESOURCE_IMAGE_ID = "res_image";
  private static final String DEFAULT_RESOURCE_TEXT_ID = "res_text";
  private static final String DEFAULT_RESOURCE_GIF_ID = "res_gif";
  /**
   * parseVideoActions sets the id of each action named in BEAUTY_ACTION to this text plus its
   * array position, and doChangeBeautyFilter removes every action whose id contains this text.
   */
  private static final String DEFAULT_BEAUTY_ACTION_ID = "beauty";
  /**
   * doUpdateGifTexture names its layers with this text plus an index. renderActions draws any id
   * that contains it above the effects and transitions.
   */
  protected static final String DEFAULT_GIFMARK_ACTION = "gifmark";
  /**
   * doUpdateTextTexture keeps one action with exactly this id. renderActions draws it as soon as
   * it reaches it when needEntopTextsLayer is false; otherwise it is drawn with the gif layers,
   * above the effects.
   */
  protected static final String DEFAULT_TEXT_LAYER_ACTION_ID = "text_layer";
  /**
   * sendCallback copies this into a local before its null check, so replacing it mid-call does not
   * matter.
   */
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

  /**
   * selectCoverEffectAction splits ids on "insert" and compares the first part with this prefix.
   * Once an id such as temp_insert3 appears, only ids with this prefix are kept.
   */
  protected static final String SPLIT_TEMP_ACTION_STRING = "temp_";
  protected static final String INSERT_ACTION_KEY_WORD_TEMP = "temp_insert";
  /**
   * Ids that start with this text get an extra field in parseVideoActions and are kept by
   * doDeleteActionsIn. They are drawn after the cover effects, and when they leave the foreground
   * recycleActionFBO releases their frame buffers.
   */
  public static final String INSERT_TRANSIT_ACTION_KEY_WORD = "transit_insert";
  /**
   * doInsertAction names actions with this text plus mInsertActionNum. parseVideoActions reads the
   * number after these six characters back, so new ids continue after the ones already parsed.
   */
  private static final String INSERT_ACTION_KEY_WORD = "insert";
  /**
   * doDeleteActionsIn names the right-hand copy of a split action with this text plus the same
   * counter. parseVideoActions strips these five characters to read the number back.
   */
  private static final String INSERT_ACTION_KEY_WORD_CLONE = "clone";

  /** json中描述操作或者阶段所采用的时间轴的关键字 */
  protected static final String KEY_ACTION_TIMELINE_BASE = "base";
  /**
   * initBenchMark writes these keys with start_point 0 and length 100% relative to the timeline,
   * so the benchmark spans the whole timeline.
   */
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
  /**
   * parseSpecialResource rewrites the id of each typed entry in an action's inputs array to the
   * resource id it assigned, and for image and gif it also embeds the resource JSON.
   */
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
  /**
   * Json中timeline数组中的视频剪辑元件数据
   *
   * Stage容器.
   *
   * 所有镜头
   */
  private final LinkedList<BaseStage> mStages = new LinkedList<>();
  /**
   * Json中timeline数组中的音频剪辑元件数据
   *
   * Music容器.
   *
   * 所有音乐镜头
   */
  private final LinkedList<MusicStage> mMusicStages = new LinkedList<>();
  /**
   * Json中actions数组中的视频特效操作数据
   *
   * 所有辅助动画
   */
  private final LinkedList<BaseAction> mActions = new LinkedList<>();
  /**Json中actions_audio数组中的音频操作数据*/
  private final LinkedList<VolumeAction> mAudioActions = new LinkedList<>();
  /** Json中resource数组中的视频资源数据 */
  //资源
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
  private final HashMap<String, BaseStage> mStagesTable = new HashMap<>();//存放所有stage的散列表
  /** 所有音乐阶段快速访问的索引集合 */
  private final HashMap<String, MusicStage> mMusicStagesTable = new HashMap<>();//存放所有music的散列表
  /**
   * 所有操作类快速访问的索引集合
   *
   * Keyed by action id, this is kept in step with mActions when an action is deleted.
   *
   * @(k, v) <br/>
   * k:actionId <br/>
   * v:该 Action 对应的 FrameBufferActionBundle<br/>
   *
   * id对应FrameBufferActionBundle表
   */
  private final HashMap<String, FrameBufferActionBundle> mActionsTable = new HashMap<>();//存放所有action的散列表
  /** 所有音频操作快速访问的索引集合 */
  private final HashMap<String, VolumeAction> mAudioActionsTable = new HashMap<>();
  /** 阶段比较器 */
  private final StageComparator mStageComparator = new StageComparator();
  /** 多阶段渲染阶段信息集合*/
  private final List<StageInfo> mStageInfos = new ArrayList<>();
  /** 所有操作类依赖关系索引集合 */
  private HashMap<String, List<String>> actionMap = new HashMap<>();
  /**
   * setRevertActionMap fills this with copies of actionMap's lists, so later edits to actionMap
   * leave it unchanged.
   */
  private HashMap<String, List<String>> revertActionMap = new HashMap<>();
  /**
   * seek预阶段集合
   *
   * These are the stages preloaded in the previous refresh pass. refreshStageLifecycle reads
   * them to choose between onPreAdded and checkCacheGrabber.
   *
   * 准备显示的主轨道镜头
   */
  private final LinkedList<BaseStage> mPreForegroundStages = new LinkedList<>();//将要成为前景的stage
  /**
   * 普通渲染阶段集合
   *
   * 当前前景中的 Stage 集合.
   *
   * 已经显示的主轨道镜头
   */
  private final LinkedList<BaseStage> mForegroundStages = new LinkedList<>();//已知时长的stage
  /**
   * 完成渲染剔除阶段集合
   *
   * Drained by renderRemoveStage at the start of each render.
   *
   * 将要移除的Stage，专注于资源释放.
   *
   * 待删除的镜头
   */
  private final LinkedList<BaseStage> mRemoveStages = new LinkedList<>();
  /**
   * 音频混音渲染阶段集合
   *
   * 当前前景中的Music集合.
   *
   * 已在时间轴内的音频镜头
   */
  private final LinkedList<MusicStage> mForegroundMusicStages = new LinkedList<>();//音频数据副本空间
  /**
   * 在render中，符合要求的前景操作类
   *
   * These are the ids of actions in range at the last refreshActionOperationsAt, compared with
   * TextUtils.equals.
   *
   * 已在时间轴内的辅助动画
   */
  private final LinkedList<String> mForegroundActions = new LinkedList<>();//当前参与渲染的action id存放区
  /**
   * 当前所有阶段对应的操作更新项集合
   *
   * 所有Stage的操作序列.
   */
  private final LinkedList<OperationStruct> mStageOperationList = new LinkedList<>();
  /**
   * 当前所有混音阶段对应的操作更新项集合
   *
   * 所有Stage.music的操作序列.
   *
   * 音频镜头的操作队列
   */
  private final LinkedList<OperationStruct> mMusicStageOperationList = new LinkedList<>();
  /**
   * 当前所有操作类对应的操作更新项集合
   *
   * 所有Action的操作序列.
   */
  private final LinkedList<OperationStruct> mActionOperationList = new LinkedList<>();
  /**
   * 待释放的阶段集合
   *
   * Stages and actions queued here are released in beforeRender, not at the time they are
   * queued.
   */
  private final LinkedList<BaseStage> mStagesReleaseQueue = new LinkedList<>();//待删除队列
  /**
   * 待移除的操作类集合
   *
   * 待释放资源的辅助动画队列
   */
  private final LinkedList<BaseAction> mActionsRemoveQueue = new LinkedList<>();
  /**
   * renderStages sets this whenever the first foreground stage yields a texture id other than -1,
   * so it holds the last usable main-track frame.
   */
  protected TextureBundle lastForeStageTextureBundle;
  //这里是某个时间点参与渲染的stage Map
  private final LinkedHashMap<String, FrameSegment> mStageRenderFrameSegments = new LinkedHashMap<>();
  /**
   * renderMusicStages fills this map, keyed by music stage id, and afterRender returns its audio
   * frames and empties it.
   */
  private final LinkedHashMap<String, FrameSegment> mMusicRenderFrameSegments = new LinkedHashMap<>();
  /**
   * One instance is returned by every render call, and its segment maps are the live fields above.
   * A caller must read the result before afterRender clears them.
   */
  private RenderResult mRenderResult = new RenderResult();
  /**
   * afterRender hands every audio frame of both segment maps to this shared releaser.
   */
  private final FrameReleaser mFrameReleaser = FrameReleaser.getInstance();

  /**
   * 当前渲染中的纹理层数
   *
   * 纹理图层计数器
   */
  private volatile int mTextureLayerCount = 0;

  /**
   * 变速处理模块
   *
   * This stays null until tryInitSoundTouch creates it, and stays null if creation fails. Stages
   * get it through attachSoundTouch when they enter the foreground.
   */
  protected ISoundTouch mSoundTouch;

  protected boolean mSynchQueueAcionFlag;

  /**
   * 时间轴的参考帧率
   *
   * 25 fps applies until a foreground stage supplies its own rate.
   */
  private double mFrameRate = DEFAULT_FRAME_RATE;

  /**
   * 时间戳递增模式
   *
   * <p>默认为Adaptive（帧率可自适应），也支持Circular（采用循环位移）
   */
  // 时间轴的类型，默认自适应
  protected String mType = "adaptive";
  /** 循环位移模式下的起点时间戳 */
  private long mCircularBaseStartTimestamp = 0;

  /** 循环的基准时长 ，>0表示使用循环，默认0表示不循环*/
  protected volatile long mCycleLength = 0;//参与循环时使用到的总时长
  /**
   * 只播放的时间起始点，默认-1表示忽略设置
   *
   * -1 marks a range that has not been set. These fields are volatile so a range set on one
   * thread is seen by the others.
   *
   * Timeline播放起始时间.
   */
  private volatile long mTimelineStartAt = -1;//时间线开始点（绝对时间）
  /**
   * 只播放的时间长度，默认-1表示忽略设置
   *
   * -1 marks a length that has not been set yet. The field is volatile so a value written on one
   * thread is seen by readers on other threads.
   *
   * -1 means not set yet. This is the base length for actions whose base is "timeline".
   *
   * Timeline总长度.
   */
  // 所有镜头的总长度
  private volatile long mTimelineLength = -1;//时间线长度
  /** 当前展示的阶段索引 */
  // 当前显示第几个镜头，不指定默认是-1，即全部显示
  private volatile long mShowingStageIndex = -1;//当前正在显示的stage
  /**
   * 只展示的时间起始点，默认-1表示忽略设置
   *
   * 只展示一段范围的起始位置.
   */
  // 当前正在显示的某个镜头的开始位置
  protected volatile long mShowCertainStartAt = -1;
  /**
   * 只展示的时间长度，默认-1表示忽略设置
   *
   * 只展示一段范围的长度.
   */
  // 当前正在显示的某个镜头的长度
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
   *
   * 显示方式.
   */
  private int mDisplayMode = 1;
  /**
   * 记录当前最大的stageindex
   * */
  //历史过的最大镜头id
  private int mLastMaxStageIndex = 0;
  /**
   * 设置全局播放速率，默认1表示正常速度，0.5则放慢至一半
   */
  private float mCurSpeed = 1;
  /**
   * 设置视频原音量0-1，默认0.5
   *
   * 当前的视频音量.
   */
  private float mCurVideoVolume = 0.5f;
  /**
   * 设置音乐音量0-1，默认0.5
   *
   * 当前的音乐音量.
   */
  private float mCurMusicVolume = 0.5f;
  /**
   * 是否需要只展示某部分时间内容
   *
   * 是否只展示指定范围.
   *
   * 只显示单独一个镜头是否开启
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
  // Timeline当前状态
  protected volatile int mState;//timeline状态
  /**
   * 更新操作链表的标示位
   */
  /*
   * 设置信息中是否有修改
   */
  private volatile boolean mNeedUpdateOperation = true;//是否更新存放操作容器（列表）的标志位
  /** 输出视频是否需要自适应分辨率 */
  protected boolean mIsAdaptiveOutputSize = true;
  /*
   * 输出的视频尺寸大小是否需要重新设置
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

  // 为true时不更新前景Action
  protected boolean mNotUpdateForeActions = false;

  protected boolean needTouchActionsCover = true;

  /**
   * True from the start of beforeRender until the end of afterRender.
   */
  private boolean currentsInRendering = false;

  /**
   * initSeek sets this to true, and suspendSeek passes it to seekGoInDark as doAction, so before
   * initSeek that argument is false.
   */
  private boolean currentSeekAvailble = false;
  /**
   * 在更换输出大小、设备方向后需要重新加载资源
   */
  private boolean mNeedLoadResource = false;

  /**
   * Set only through setNeedGrabAudio.
   */
  protected boolean isNeedGrabAudio = true;
  /**
   * 上次渲染的时间戳
   */
  private volatile long mLastTimestamp; // 上次渲染时间戳
  /**
   * 缓存的操作类的操作历史
   * */
  private LinkedList<ActionRevertInfo> mActionRecords = new LinkedList<ActionRevertInfo>();
  /**
   * doRestoreRevertAction moves records from the end of this list back to mActionRecords and
   * applies the newest record that stays here.
   */
  private LinkedList<ActionRevertInfo> mRevertRecords = new LinkedList<ActionRevertInfo>();
  /**
   * Snapshots made with autoRecord false, through generateRecord(false), land here instead of in
   * mActionRecords.
   */
  private LinkedList<ActionRevertInfo> mSelfDoRecords = new LinkedList<ActionRevertInfo>();

  /**
   * Stays -1 until changeTouchAddActionStartAt is called.
   */
  private long mTouchAddActionStartAt = -1;

  /**
   * The constructor sets this to "100000", the same text renderStages uses as the key of the
   * second default texture during a transition.
   */
  private final String STAGE_DEFALUT_ID;
  /**
   * preRenderTransitAction adds each action it draws here once. recycleActionFBO clears their own
   * frame buffers and empties the list when a transit action leaves the foreground.
   */
  private List<BaseAction> mPreActions;

  /**
   * 渲染上下文.
   */
  private final RenderContext mRenderContext;
  /**
   * The helper is obtained with this timeline as argument, and every texture, timestamp and
   * output-size change to mRenderContext goes through it.
   */
  protected final RenderContextHelper mRenderContextHelper;//save something like mGlCache etc
  protected final GLCachePoolsManager mGLCachePoolsManager;
  protected final GLFeatureMapManager mGLFeatureMapManager;
  // 临时的Action操作列表
  private LinkedList<OperationStruct> mTempActionList = new LinkedList<OperationStruct>();
  /**
   * Stays null until changeTouchAddActions sets it.
   */
  private LinkedList<BaseAction> mTouchAddActions;
  //下一个插入（insert/clone）action的编号
  // 插入动画的计数器，用于生成动画id
  private int mInsertActionNum = 0;
  /**
   * The constructor builds one GrabberCachePoolNew. parseSpecialStage passes it to every stage it
   * creates, and release() releases all its grabbers after the process step.
   */
  private final IGrabberCache mGrabberCache;
  /**
   * Only this control is built in the constructor. Each control below is created by the first
   * method that needs it and then reused.
   */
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
  /**
   * renderCertainAction stores each key it is asked to draw here, so after a frame it holds the
   * last key tried.
   */
  private String actionId;
  private VideoShowCertainStageControl mVideoShowCertainStageControl;

  /**
   * mState starts at 0, and getAudiosInfo treats that as having nothing to report. Only the
   * process control is built here.
   */
  public Timeline() {
    STAGE_DEFALUT_ID = "100000";
    mPreActions = new ArrayList<>();
    mState = 0;
    mRenderContext = new RenderContext();
    mRenderContextHelper = RenderContextHelper.getInstance(this);
    mGLCachePoolsManager = GLCachePoolsManager.getInstance();
    mGLFeatureMapManager = GLFeatureMapManager.getInstance();
    // The reused result carries this context from the start, so a caller that reads it before the
    // first full render still finds a context.
    mRenderResult.renderContext = mRenderContext;
    mLastTimestamp = 0;
    mGrabberCache = new GrabberCachePoolNew();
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

  /**
   * Translates the stored mode for callers: a stored 1 is returned as 0 and a stored 2 as 1, while
   * any other value, such as 0 or 3, is returned unchanged. With the default of 1 this returns 0.
   */
  @Override
  public int getDisplayMode() {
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
    // The pattern accepts an optional sign followed by digits, so "12" raises the maximum to 12
    // while "abc" or "3a" is ignored. A number too large for int makes Integer.valueOf throw
    // NumberFormatException. Lower values never reduce the maximum, and doInsertStage draws new
    // stage ids from it with ++.
    Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
    boolean isNumber = pattern.matcher(currentIndex).matches();
    if(isNumber){
      int index = Integer.valueOf(currentIndex);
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
    // Non-positive sizes are ignored. A real change sets mNeedLoadResource so needLoadResource
    // reports true and images and text are rebuilt at the new size. Clearing mIsAdaptiveOutputSize
    // makes refreshOutputSize use these values, and mNeedSetOutputSize lets setOutputWidthHeight
    // apply them once.
    if (width > 0 && height > 0) {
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
    // updateSpeedState rescales each stage with that stage's own current speed before replacing
    // it. For example, 4000 ms at speed 1 becomes 2000 ms at speed 2. The stage operations are
    // then rebuilt at the current render time so the new lengths take effect.
    if (speed > 0) {
      updateSpeedState(speed);
      mCurSpeed = speed;
      refreshStageOperationsAt(mRenderContext.getRenderAbsoluteDur());
    }
  }

  public void setSpeed(float speed, int getIndex) {
    LogUtils.d(NAME, " setSpeed: speed: " + speed + " index: " + getIndex);
    if (speed > 0) {
      if (mVideoHandleSpeedControl == null) {
        mVideoHandleSpeedControl = new VideoHandleSpeedControl(this, mRenderContext);
      }
      // Unlike the deprecated overload, this leaves mCurSpeed unchanged and hands the value and
      // stage index to the speed control.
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
    // Only negative values are rejected here. The value goes to every main-track stage before it
    // is stored, and tryInitSoundTouch reapplies the stored value later.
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
    if (musicVolume >= 0) {
      // Only a music stage whose id is "music" receives the value, as updateMusicVolume shows.
      updateMusicVolume(musicVolume);
      mCurMusicVolume = musicVolume;
    }
  }

  /**
   * 设置操作之间的依赖关系
   */
  public void setActionMap(HashMap<String, List<String>> actionMap) {
    // Stores the caller's map object itself, so setActionWithTime and changeActionsStartTime later
    // change the caller's map in place.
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
    if (degree >= 0) {
      updateDegreeState(degree);
      // Stages receive the raw degree, but the stored value is normalized. For example, 450 is
      // stored as (450 + 360) % 360 = 90, and negative input never reaches this line.
      mCurDegree = (degree + 360) % 360;
    }
  }

  public void setDegree(int degree, int getIndex) {
    LogUtils.d(NAME, " setDegree: degree: " + degree + " index: " + getIndex);
    if (degree >= 0) {
      if (mVideoHandleRotateControl == null) {
        mVideoHandleRotateControl = new VideoHandleRotateControl(this);
      }
      // The rotation control gets the degree and stage index; mCurDegree is left unchanged.
      mVideoHandleRotateControl.handleVideo(275, degree, getIndex);
    }
  }

  /**
   * 记录渲染过程中的设备方向
   */
  @Override
  public void updateDeviceOrient(int devOrient) {
    // Negative values are ignored. Setting mNeedLoadResource makes the next resource check rebuild
    // text textures, and loadResource wraps text to the output width for 0 or 180 degrees and to
    // the output height otherwise.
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
    if (mode >= 0) {
      // Every main-track stage receives the raw mode before it is stored, and getDisplayMode
      // translates it back for callers.
      updateDisplayState(mode);
      mDisplayMode = mode;
    }
  }


  @Override
  public void setInputTextureBundle(String type, String absolutePath, TextureBundle tb) {
    // Registers the texture in the render context under the type and path pair, the same pair used
    // to look it up again.
    mRenderContextHelper.setTexture(mRenderContext, type, absolutePath, tb);
  }

  /**
   * 参数循环起点，用于所有运算的时间起点
   *
   * @param timestamp 循环起点的时间戳
   */
  @Override
  public void setCircularStartRealTime(long timestamp) {
    // Has no effect unless the type is "circular". refreshCircularTimestamp subtracts this base,
    // and setCircularBaseStartTimestamp moves it forward by one cycle.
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
      // The frame timestamp is measured from the base: with a base of 10000 and a current time of
      // 12500 the context gets 2500.
      mRenderContextHelper.setTimestamp(mRenderContext, timestamp - mCircularBaseStartTimestamp);
    }
  }

  /**
   * 每帧调用，将时间戳推进到下一帧
   */
  @Override
  public void refreshAdaptiveTimestamp() {
    if ("adaptive".equals(mType)) {
      // Only "adaptive" timelines advance this way. The next timestamp is whatever
      // refreshLastAndNextTime last set from the foreground stage's frame rate.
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
    // Sets the render cursor directly, the same value refreshActionOperationsAt and the stage
    // refreshes later read through getRenderAbsoluteDur.
    mRenderContextHelper.setRenderAbsoluteTime(mRenderContext, realTime);
  }

  /**
   * 初始化
   */
  @Override
  public void prepare() {
    LogUtils.i(NAME, "prepare mState=" + mState);
    // Each lifecycle call only logs and forwards a code to VideoProcessControl; any change of
    // mState happens there.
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
    // Unlike renderStop, this clears the timeline right away in stopToClear and then calls
    // sendCallback(21), which reaches onStopped on the listener.
    stopToClear();
    sendCallback(21);
  }

  /**
   * 释放资源
   */
  @Override
  public void release() {
    LogUtils.i(NAME, "release mState=" + mState);
    // The grabber cache is released after the process step, so any stage release done there still
    // has its grabbers.
    mVideoProcessControl.videoProcess(23);
    //释放异步的硬解
    if(mGrabberCache != null) {
      mGrabberCache.releaseAllGrabber();
    }
  }

  /**
   * 标记需要在GL线程中释放
   */
  @Override
  public void needReleaseInGlThread() {
    // Writes the state directly instead of going through VideoProcessControl.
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
    // checkState throws CodeMessageException 196880 with this message unless mState equals one of
    // the listed codes.
    checkState("视频Seek初始化必须在正在播放、暂停、准备的状态下才可以执行",
        16, 17, 18, 19);

    // The flag is set before each VideoStage's initSeekAbility runs, and suspendSeek later passes
    // it on.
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

    // forceStop becomes the inDark argument of seekGoInDark, which applies only to VideoStage
    // entries.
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
    // The seek control is created on first use, and the target time, completion task and pause
    // flag are forwarded unchanged.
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
    // This does not go through VideoProcessControl. It checks the state and writes code 21 into
    // mState directly.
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
    // Only type 0 is looked up, and name is matched against the stage ids that key mStagesTable;
    // any other type returns null.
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
    // Only type 0 is looked up. The bundle found under the id must also hold an action under that
    // same id, otherwise null is returned.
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
   // Builds one message per entry of mActions in list order, benchmark included. extend_json is
   // filled only when the action has report fields.
   List<ActionMessage> messages = new LinkedList<>();
    for (int i = 0; i < mActions.size(); i++) {

      ActionMessage message = new ActionMessage();
      message.name = mActions.get(i).getActionName();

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
      // Only FrameStage entries are reported; other stage types are skipped.
      if(mStages.get(i) instanceof  FrameStage){
        messages.add(mStages.get(i).getImageInfo());
      }
    }
    return messages;
  }

  public List<VideoInfo> getVideoMessage() {
    List<VideoInfo> messages = new LinkedList<>();
    for (int i = 0; i < mStages.size(); i++) {
      // Only VideoStage entries are reported, in main-track order.
      if(mStages.get(i) instanceof VideoStage){
        messages.add(mStages.get(i).getVideoInfo());
      }
    }
    return messages;
  }

    public List<MusicInfo> getMusicMessage() {
        List<MusicInfo> list = new LinkedList<>();
        for(int i = 0; i < mMusicStages.size(); i++){
            // Reports every music stage, in list order.
            list.add(mMusicStages.get(i).getMusicInfo());
        }
        return list;
    }

    @Override
    public LinkedList<AudioInfo> getAudiosInfo() {
        LinkedList<AudioInfo> list  = new LinkedList<>();
        // While mState is 0 the list stays empty. Otherwise main-track audio comes first and music
        // second, and stages with no audio info are skipped.
        if(mState != 0) {
            AudioInfo audioInfo = null;
            for (int i = 0; i < mStages.size(); i++) {
                BaseStage videoStage = mStages.get(i);
                audioInfo = videoStage.getAudioInfo();
                if (audioInfo != null) {
                    list.add(audioInfo);
                }

            }
            for (int i = 0; i < mMusicStages.size(); i++) {
                BaseStage musicStage = mMusicStages.get(i);
                audioInfo = musicStage.getAudioInfo();
                if (audioInfo != null) {
                    list.add(audioInfo);
                }

            }
        }
        return list;
    }

    @Override
    public ExportInfo getExportInfo() {
        ExportInfo exportInfo = null;
        if(mStages.size() > 0) {
            // When the first stage is not a VideoStage, the first VideoStage found supplies the
            // export info. For example, an image followed by a video yields the video's info with
            // the image stage's output size, frame rate and sample rate copied over it.
            if(!"VideoStage".equals(mStages.getFirst().stageName)) {
                BaseStage videoStage = null;
                for (int i = 0; i < mStages.size(); i++) {
                    videoStage = mStages.get(i);
                    if ("VideoStage".equals(videoStage.stageName)) {
                        exportInfo = videoStage.getExportInfo();
                        break;
                    }
                }
            }
            // If no VideoStage was found, or the first stage already is one, the first stage's
            // info is returned as is. An empty timeline returns a new ExportInfo.
            ExportInfo info = mStages.getFirst().getExportInfo();
            if(exportInfo == null){
                exportInfo = info;
            }else {
                exportInfo.videoOutputWidth = info.videoOutputWidth;
                exportInfo.videoOutputHeight = info.videoOutputHeight;
                exportInfo.frameRate = info.frameRate;
                exportInfo.sampleAudioRateInHz = info.sampleAudioRateInHz;
            }
            return exportInfo;
        }else {
            return new ExportInfo();
        }
    }

    @Override
    public JSONObject generateFinalEditorResult() throws CodeMessageException {

        try {
            // Writes directly into mInputJson, so the JSON kept by the timeline is also changed.
            // Each section has its own error code.
            mInputJson.put("need_entop_textslayer", needEntopTextsLayer);
        } catch (JSONException e) {
            throw new CodeMessageException(196872,"记录配置 置顶文案层 错误");
        }

        try {
            JSONObject inputObj = mInputJson.getJSONObject("resource");

            JSONArray resultArr = new JSONArray();
            JSONObject tempAudiosJson;
            // Each resource array is rebuilt from the matching map in insertion order, replacing
            // what the JSON held before.
            Iterator<Map.Entry<String, LocalResource>> iterator = mAudioResource.entrySet().iterator();
            Map.Entry<String, LocalResource> entry;
            LocalResource tempLocalResource;
            while(iterator.hasNext()) {
                entry = iterator.next();
                tempLocalResource = entry.getValue();
                Log.e("dev_test","generateFinalEditorResult: " + tempLocalResource.id);
                tempAudiosJson = tempLocalResource != null ? tempLocalResource.getJsonClone() : null;
                if (tempAudiosJson != null) {
                    Log.e("dev_test","tempAudiosJson.put()");
                    resultArr.put(tempAudiosJson);
                }
            }
            inputObj.put("audio", resultArr);

            resultArr = new JSONArray();
            for(Map.Entry<String, LocalResource> localResourceEntry : mVideoResource.entrySet()){
                LocalResource tempResource = localResourceEntry.getValue();
                JSONObject resObj = tempResource != null ? tempResource.getJsonClone() : null;
                if(resObj != null){
                    resultArr.put(resObj);
                }
            }
            inputObj.put("video", resultArr);

            resultArr = new JSONArray();
            for(Map.Entry<String, ImageLocalResource> resourceEntry : mImageResource.entrySet()){
                LocalResource tmpResource = resourceEntry.getValue();
                JSONObject resObj = tmpResource != null ? tmpResource.getJsonClone() : null;
                if(resObj != null){
                    resultArr.put(resObj);
                }
            }
            inputObj.put("image", resultArr);

            resultArr = new JSONArray();
            // Text and gif entries are added whenever the resource itself is non-null.
            for(Map.Entry<String, TextResource> textResourceEntry : mTextResource.entrySet()){
                TextResource textResource = textResourceEntry.getValue();
                JSONObject resObj = textResource != null ? textResource.getJsonClone() : null;
                if(textResource != null){
                    resultArr.put(resObj);
                }
            }
            inputObj.put("text", resultArr);

            resultArr = new JSONArray();
            for(Map.Entry<String, LocalResource> gifResourceEntry : mGifResource.entrySet()){
                LocalResource gifResource = gifResourceEntry.getValue();
                JSONObject resObj = gifResource != null ?  gifResource.getJsonClone() : null;
                if(gifResource != null){
                    resultArr.put(resObj);
                }
            }
            inputObj.put("gif", resultArr);

            mInputJson.put("resource", inputObj);


        } catch (JSONException e) {
            throw new CodeMessageException(196872,
                    "生成最终配置Json解析出错：资源配置");
        }

        try {
            JSONArray stageResultArr = new JSONArray();
            // Stage and music sections are rewritten only for "adaptive" timelines; other types
            // keep their parsed timeline.
            if("adaptive".equals(mType)) {
                long startAt = mTimelineStartAt;
                long endAt = mTimelineStartAt + mTimelineLength;
                BaseStage videoStage = null;
                for (int i = 0; i < mStages.size(); i++) {
                    videoStage = mStages.get(i);
                    double curSpeed;
                    // The exported speed is the stage speed times the clip's own speed. For
                    // example, 2 × 0.5 is written as 1.0.
                    if (videoStage instanceof VideoStage) {
                        curSpeed = videoStage.getCurSpeed() * ((VideoStage) videoStage).getVideoSpeed();
                    } else {
                        curSpeed = videoStage.getCurSpeed();
                    }
                    int degree;
                    // Degrees add and wrap: 270 + 180 is written as 90.
                    if (videoStage instanceof VideoStage) {
                        degree = (videoStage.getCurrentDegree() + ((VideoStage) videoStage).getVideoDegree()) % 360;
                    } else {
                        degree = videoStage.getCurrentDegree();
                    }
                    long startTime = videoStage.getAbsoluteStartPoint();
                    long endTime = videoStage.getAbsoluteStartPoint() + videoStage.getAbsoluteLength();
                    if (videoStage instanceof VideoStage) {
                        // Clip info for a VideoStage uses the source start and length together
                        // with the combined speed and degree.
                        videoStage.setStageClipInfo(((VideoStage) videoStage).getAbsoluteVideoStartPoint(), ((VideoStage) videoStage).getAbsoluteVideoLength(), curSpeed, degree);

                    }
                    // Each stage is clipped to the playable range and moved so that range starts
                    // at 0. With a range of 1000 to 6000, a stage spanning 500 to 3000 is written
                    // with start 0 and length 2000, and a stage ending at or before 1000 is left
                    // out.
                    if (endTime > startAt) {
                        if (startTime < startAt) {
                            startTime = startAt;
                        }
                        if (endTime > endAt) {
                            endTime = endAt;
                        }
                        videoStage.setTimeline(startTime - startAt, (endTime - startTime));
                        stageResultArr.put(videoStage.getInputJson());
                    }
                }
                mInputJson.getJSONObject("timeline").put("stages", stageResultArr);

                BaseStage musicStage = null;
                stageResultArr = new JSONArray();
                for (int i = 0; i < mMusicStages.size(); i++) {
                    musicStage = mMusicStages.get(i);
                    stageResultArr.put(musicStage.getInputJson());
                }
                // Music stages are written unchanged, without clipping.
                mInputJson.getJSONObject("timeline").put("music", stageResultArr);
            }
        } catch (JSONException e) {
            throw new CodeMessageException(196880,
                    "生成最终配置Json解析出错：舞台配置");
        }

        try {
            JSONArray stageResultArr = new JSONArray();
            BaseAction action = null;
            for (int i = 0; i < mActions.size(); i++) {
                action = mActions.get(i);
                // Each action's feature values are saved before its JSON is taken, and the
                // benchmark is exported as well.
                mGLFeatureMapManager.saveCertainFeature(action);
                stageResultArr.put(action.getInputJson());
            }
            mInputJson.getJSONObject("actions").put("video_actions", stageResultArr);
        } catch (JSONException e) {
            throw new CodeMessageException(196872,
                    "生成最终配置Json解析出错：动效配置");
        }
        return mInputJson;
    }

    @Override
    public boolean setTimelineRange(int editType, long startAt, long endAt) throws CodeMessageException {
        // Uses needProcess false.
        return setTimelineRange(editType, startAt, endAt, false);
    }

    public boolean setTimelineRange(int editType, long startAt, long endAt, boolean needProcess) throws CodeMessageException {
        LogUtils.d("Timeline", "setTimelineRange " + editType + " start:" + startAt + " end:" + endAt);
        if(mVideoHandleClipControl == null){
            mVideoHandleClipControl = new VideoHandleClipControl(this,mRenderContext);
        }
        Object object = mVideoHandleClipControl.handleVideo(290,editType,startAt,endAt,needProcess);
        // A null answer from the control counts as false.
        return object != null && (boolean)object;
    }

    protected void changeActionsStartTime(int stageIndex, long addLength, HashMap<String, List<String>> actionMap) {
        // Nothing moves when stageIndex is the last stage or the map is empty. Otherwise every
        // action id listed for each later stage's hash is shifted by addLength, and the undo
        // records are updated to match. For example, with index 1 of four stages, the actions of
        // stages 2 and 3 move.
        if (stageIndex != mStages.size() - 1 && actionMap != null && actionMap.size() > 0) {
            for (int i = stageIndex + 1; i < mStages.size(); i++) {
                List<String> actionList = actionMap.get(getStages().get(i).getStageHash());
                if (actionList != null && actionList.size() != 0) {
                    for (String actionId : actionList) {
                        BaseAction action = getActionWithActionId(actionId);
                        if (action != null) {
                            action.setAbsoluteStartPoint(action.getAbsoluteStartPoint() + addLength);
                            LogUtils.d("Timeline", "changeActionsStartTime: newStartTime: " + action.getAbsoluteStartPoint());
                            updataAllRecordList(action);
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear search of mActions by id, so it finds only actions currently in the list, not ones
     * that only have a bundle in mActionsTable.
     */
    public BaseAction getActionWithActionId(String actionId) {
        List<BaseAction> actions = getActions();
        for (BaseAction action : actions) {
            if (actionId.equals(action.getActionId())) {
                return action;
            }
        }
        return null;
    }

    /**
     * Looks the id up in mActionsTable and then asks the bundle for the action under the same id.
     */
    public BaseAction getActionWithActionIdInTable(String actionId) {
        FrameBufferActionBundle targetAction = mActionsTable.get(actionId);
        return targetAction != null ? targetAction.getAction(actionId) : null;
    }

    protected void dealWholeAction(long length) {
        if (mActions == null || mActions.size() == 0) {
            return;
        }
        for (BaseAction action : mActions) {
            // Only actions named OpenGLAction and the actions with id benchmark or watermark
            // follow the timeline length. For example, a benchmark of 10000 with length 2000 added
            // becomes 12000, and the stored "length" feature is updated.
            if (("OpenGLAction".equals(action.getActionName())) || "benchmark".equals(action.getActionId()) || "watermark".equals(action.getActionId())) {
                action.setAbsoluteLength(action.getAbsoluteLength() + length);
                try {
                    action.setTimeline(action.getAbsoluteStartPoint(), action.getAbsoluteLength());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (mGLFeatureMapManager != null) {
                    mGLFeatureMapManager.updateCertainFeature(action, "length", String.valueOf(action.getAbsoluteLength()));
                }
            }
        }
    }

    protected void dealMusicStage(long addLength) {
        if (mMusicStages == null || mMusicStages.size() == 0) {
            return;
        }
        for (MusicStage stage : mMusicStages) {
            // Only the music stage with id "music" grows by addLength, in both its timeline length
            // and its source length.
            if (stage != null && TextUtils.equals("music", stage.stageId)) {
                stage.setAbsoluteLength(stage.getAbsoluteLength() + addLength);
                stage.setAbsoluteVideoLength((stage.getAbsoluteMusicLength() + addLength));
                try {
                    stage.setTimeline(stage.absoluteStartPoint, stage.getAbsoluteLength());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected void deleteAction(BaseAction action) {
        LogUtils.d("Timeline", " deleteAction: " + action.toString());
        // Matches by object identity from the end. A match is removed from mActions and the table,
        // queued for beforeRender, its action texture cleared and its image or text resource
        // freed.
        for (int i = mActions.size() - 1; i >= 0; i--) {
            if (mActions.get(i) == action) {
                action.onRemoved(mRenderContext);
                mActions.remove(i);
                mActionsTable.remove(action.getActionId());
                mActionsRemoveQueue.add(action);
                mRenderContextHelper.clearTexture(mRenderContext, "action", action.getActionId());
                deleteResource(action);
                break;
            }

        }
        // Records are cleaned by id even when the object was not found in mActions.
        delAllRecords(action.getActionId());
    }

    private void delAllRecords(String actionId) {
        delRecords(actionId, mActionRecords);
        delRecords(actionId, mRevertRecords);
        delRecords(actionId, mSelfDoRecords);
    }

    private void delRecords(String actionId, LinkedList<ActionRevertInfo> records) {
        for (ActionRevertInfo info : records) {
            // Iterates over a copy so that removing from info.actions does not disturb the loop.
            List<BaseAction> actions = new ArrayList<>(info.actions);
            for (BaseAction action : actions) {
                if (action.getActionId().equals(actionId)) {
                    info.actions.remove(action);
                    info.actionsTable.remove(action.getActionId());
                }
            }
        }
    }

    public void updataAllRecordList(BaseAction action) {
        updateRecords(action, mActionRecords);
        updateRecords(action, mRevertRecords);
        updateRecords(action, mSelfDoRecords);
    }

    private void updateRecords(BaseAction action, LinkedList<ActionRevertInfo> records) {
        for (ActionRevertInfo info : records) {
            List<BaseAction> actions = info.actions;
            for (BaseAction infoAction : actions) {
                // Snapshot actions with the same id take the live start and length, so undoing
                // later restores the shifted timing.
                if (infoAction.getActionId().equals(action.getActionId())) {
                    infoAction.setAbsoluteStartPoint(action.getAbsoluteStartPoint());
                    infoAction.setAbsoluteLength(action.getAbsoluteLength());
                }
            }
        }
    }

    private void deleteResource(BaseAction action) {
        // Only "image" and "text" texture inputs are released, each by deleting its GL texture and
        // dropping the map entry; other input types are left alone.
        if (action.getTextureInputTypeIds() == null) {
            return;
        }
        LocalResource tempResource;
        Map<String, String> textureIds = action.getTextureInputTypeIds();
        if (textureIds == null) {
            return;
        }
        for (String key : textureIds.keySet()) {
            if (TextUtils.equals("image", key)) {
                if (mImageResource.size() > 0) {
                    String removeResouceId = textureIds.get(key);
                    if (mImageResource.containsKey(removeResouceId)) {
                        tempResource = mImageResource.get(removeResouceId);
                        releaseImageTexture(removeResouceId, (ImageLocalResource) tempResource);
                        mImageResource.remove(removeResouceId);
                    }
                }
            }
            if (TextUtils.equals("text", key)) {
                if (mTextResource.size() > 0) {
                    String removeResouceId = textureIds.get(key);
                    if (mTextResource.containsKey(removeResouceId)) {
                        releaseTextTexture(removeResouceId);
                        mTextResource.remove(removeResouceId);
                    }
                }
            }
        }
    }

    public HashMap<String, List<String>> getActionMap() {
        return actionMap;
    }

    public HashMap<String, List<String>> setRevertActionMap() {
        // Each list is copied, so later edits to actionMap do not reach the copy.
        if (revertActionMap != null) {
            revertActionMap.clear();
            for (String stageId : actionMap.keySet()) {
                revertActionMap.put(stageId, new ArrayList<>(actionMap.get(stageId)));
            }
        }
        return revertActionMap;
    }

    protected HashMap<String, List<String>> setActionWithTime(long time, BaseAction action) {
        List<StageInfo> stages = getStages();
        if (stages == null || stages.size() <= 0) {
            return actionMap;
        }
        //recycling relationship between stage and action
        int stageSize = stages.size();
        // Walks the stages in order. Every stage before the first one containing time loses the
        // action id, the containing stage gets it once, and stages after it are not visited. For
        // example, with stages 0-3000 and 3000-6000, time 3000 belongs to the second stage.
        for (int i = 0; i < stageSize; i++) {
            StageInfo stage = stages.get(i);
            if (time < stage.getAbsoluteStartPoint() || time >= stage.getAbsoluteStartPoint() + stage.getAbsoluteLength()) {
                if (actionMap.get(stage.getStageHash()) != null) {
                    actionMap.get(stage.getStageHash()).remove(action.getActionId());
                }
            } else {
                if (actionMap.get(stage.getStageHash()) == null) {
                    List<String> list = new ArrayList<>();
                    list.add(action.getActionId());
                    actionMap.put(stage.getStageHash(), list);
                } else {
                    // Removing before adding moves the id to the end of the list and prevents a
                    // duplicate entry.
                    actionMap.get(stage.getStageHash()).remove(action.getActionId());
                    Objects.requireNonNull(actionMap.get(stage.getStageHash())).add(action.getActionId());
                }
                break;
            }
        }
        return actionMap;
    }

    @Override
    public void setTimelineRange(long startAt, long endAt) throws CodeMessageException {
        LogUtils.d("Timeline", "setTimelineRange  start:" + startAt + " end:" + endAt);
        // Only adaptive timelines accept a range; others throw 196868.
        if(!"adaptive".equals(mType)){
            throw new CodeMessageException(196868,"只有自适应时间轴可进行设置");
        }
        for(BaseStage stage : mStages) {
            if (stage instanceof VideoStage) {
                ((VideoStage) stage).setAbsoluteVideoStartPoint(startAt);
                ((VideoStage) stage).setAbsoluteVideoLength(endAt - startAt);
            }
        }
        // Each VideoStage gets its clip before the start is checked. A negative start then throws
        // 197126 and leaves the timeline range unchanged.
        if(startAt < 0){
            throw new CodeMessageException(197126,"设置长度超过当前原始视频总时长");
        }
         mTimelineStartAt = startAt;
         mTimelineLength = endAt - startAt;
    }

    @Override
    public void setNeedGrabAudio(boolean needGrabAudio) {
        this.isNeedGrabAudio = needGrabAudio;

    }

    public boolean replaceVideoStage(JSONObject inputStageJson, int stageIndex) throws CodeMessageException {
        LogUtils.d("Timeline", "replaceVideoStage " + stageIndex);
        if (mRenderContext == null) {
            return false;
        }
        if(mVideoReplaceControl == null){
            mVideoReplaceControl = new VideoReplaceControl(this,mRenderContext);
        }
        Object object = mVideoReplaceControl.handleVideo(291,inputStageJson,stageIndex);
        return object != null && (boolean)object;
    }

    @Override
    public boolean insertVideoStage(JSONObject inputStageJson, int stageIndex) throws CodeMessageException {
        LogUtils.d("Timeline", "insertVideoStage " + stageIndex);
        if (mRenderContext == null) {
            return false;
        }
        if(mVideoInsertControl == null){
            mVideoInsertControl = new VideoInsertControl(this,mRenderContext);
        }
        Object object = mVideoInsertControl.handleVideo(273,inputStageJson,stageIndex);
        return object != null && (boolean)object;
    }


    protected boolean insertStage(LinkedList<BaseStage> stages, final int stageIndex, int insertType) throws CodeMessageException {
        // A null list counts as success with nothing inserted.
        if (stages == null) {
            return true;
        }
        HashMap<String, List<String>> map = getActionMap();
        // The length and transition overlap are captured before the insert so the growth can be
        // measured afterwards.
        long oldStageLength = this.mTimelineLength;
        long oldOverlapNum = caculateOverlapTransitNum();
        if (!doInsertStage(stages, stageIndex, insertType)) {
            return false;
        }
        for (BaseStage aStage : stages) {
            // Inserted video stages are prepared for seeking and kept paused, so they do not start
            // playing on their own when they enter.
            if (aStage instanceof VideoStage) {
                ((VideoStage) aStage).initSeekAbility();
                ((VideoStage) aStage).setNeedAutoPlayWhenAdd(false);
                ((VideoStage) aStage).pausedRender();
            }
        }
        // Unless the mode is 256, the growth is passed on to the music stage, the whole-timeline
        // actions and the actions of later stages.
        if (insertType != 256) {
            long differ = this.mTimelineLength - oldStageLength;
            dealMusicStage(differ);
            dealWholeAction(differ);
            // stageIndex + size - 1 is the last inserted stage, so only actions of stages after
            // the new block move. The shift is the growth plus the change in transition overlap.
            // For example, inserting 3000 ms with no transitions moves those actions by 3000.
            changeActionsStartTime(stageIndex + stages.size() - 1, differ + caculateOverlapTransitNum() - oldOverlapNum, map);
        }
        return true;
    }

    @Override
    public boolean removeVideoStage(int stageIndex) throws CodeMessageException {
        LogUtils.d("Timeline", "removeVideoStage " + stageIndex);
        if (mRenderContext == null) {
            return false;
        }
        if(mVideoDeleteControl == null){
            mVideoDeleteControl = new VideoDeleteControl(this,mRenderContext);
        }
        Object object = mVideoDeleteControl.handleVideo(272,stageIndex);
        return object != null && (boolean)object;
    }

    @Override
    public boolean switchVideoStage(int firstIndex, int secondIndex) throws CodeMessageException {
        LogUtils.d("Timeline", "switchVideoStage " + firstIndex + " " + secondIndex);
        if(mVideoSwitchStageControl == null){
            mVideoSwitchStageControl = new VideoSwitchStageControl(this,mRenderContext);
        }
        Object object = mVideoSwitchStageControl.handleVideo(293,firstIndex,secondIndex);
        return object != null && (boolean) object;
    }

    /**
     * Any of the three lists may be null, and callers check each one before use.
     *
     * Holds what one parse produced. The stage and music lists are null when the json has no
     * timeline.
     *
     * Groups the stages, music stages and actions a parse produced so they can be handled
     * together.
     */
    protected class ParseResult {
        LinkedList<BaseStage> needDealStages;
        LinkedList<MusicStage> needDealMusics;
        LinkedList<BaseAction> needDealActions;

        ParseResult(LinkedList<BaseStage> stages, LinkedList<MusicStage> musics, LinkedList<BaseAction> actions) {
            needDealStages = stages;
            needDealMusics = musics;
            needDealActions = actions;
        }
    }



    /**
     *
     * @param projectTimeStartPoint video返回的时间为绝对时间，因为分割行为导致相对时间和绝对时间出现了偏差。
     */
    protected JSONObject getInsertJson(int index, long projectTimeStartPoint) throws Exception {

        // Builds a copy of the input JSON that holds only the stage at index, cut at
        // projectTimeStartPoint, for use as the right half of a split.
        BaseStage stage = mStages.get(index);
        final boolean isVideoStage = stage instanceof VideoStage;

        JSONObject inputJson = new JSONObject(getInputJson().toString());
        if (!JsonUtil.hasParameter(inputJson, "timeline")) {
            LogUtils.w("Timeline", "getInsertJson no timeline param");
            return null;
        }

        JSONObject timeline;
        JSONArray stages;
        try {
            timeline = inputJson.getJSONObject("timeline");
            stages = timeline.getJSONArray("stages");
        } catch (Exception e) {
            throw new CodeMessageException(196880, "解析舞台Stage出错");
        }

        // Returns null when the JSON has fewer stages than index + 1.
        if (index >= stages.length()) {
            LogUtils.w("Timeline", "getInsertJson index is out" );
            return null;
        }


        JSONObject stageJson = stages.getJSONObject(index);

        //get stage param
        int needDealIndex = index;

        final JSONObject needDealStageJson = stageJson;
        // The new stage's id is the index plus 2 as a string, so splitting stage 0 yields id "2".
        needDealStageJson.put("id", String.valueOf(needDealIndex + 1 + 1));
        JSONObject needDealStageJsonTimeline = needDealStageJson.getJSONObject("timeline");

        final long stage_times_start_point = needDealStageJsonTimeline.getLong("start_point");
        final long stage_times_length = needDealStageJsonTimeline.getLong("length");

        // With a stage placed at 2000 for 5000 ms and a split at 3500, the delta is 1500 and the
        // remaining length 3500.
        long deltaTimeStartPoint = projectTimeStartPoint - stage_times_start_point;//处理分割出来需要新建的stage
        long subStageLength = stage_times_length - deltaTimeStartPoint;

        needDealStageJson.put("degree", 0);
        // Degree is reset to 0 for every stage type, and for video the speed is reset to 1.0.
        if (isVideoStage) {
            //处理速度，如果有速度的改变，处理有关的position和长度
            double specifiedSpeed = needDealStageJson.getDouble("speed");
            needDealStageJson.put("speed", 1.0d);

            // The source position and length are scaled by the old speed: at speed 2, the source
            // start moves by 3000 and the source length becomes 7000.
            long specifiedDeltaPosition = (long) (deltaTimeStartPoint * specifiedSpeed);
            needDealStageJson.put("start_point", needDealStageJson.getLong("start_point") + specifiedDeltaPosition);
            needDealStageJson.put("length", (long) (subStageLength * specifiedSpeed));
        }

        // The new stage's timeline begins at the split point and lasts for the remainder.
        needDealStageJsonTimeline.put("start_point", projectTimeStartPoint);
        needDealStageJsonTimeline.put("length", subStageLength);

        JSONArray needDealStages = new JSONArray();
        needDealStages.put(0, needDealStageJson);

        // Replaces the stages array with one holding only the new stage.
        timeline.remove("stages");
        timeline.put("stages", needDealStages);
        return inputJson;
    }

    @Override
    public boolean divideVideoStage(int sourceIndex, long projectTimeStartPoint) throws Exception{
        LogUtils.d("Timeline", "divideVideoStage " + sourceIndex + " " + projectTimeStartPoint);

        if (mVideoDivideControl == null) {
            mVideoDivideControl = new VideoDivideControl(this, mRenderContext);
        }

        // A null answer from the divide control counts as false.
        Object rtn = mVideoDivideControl.handleVideo(256,
                sourceIndex, projectTimeStartPoint);
        return rtn != null? (boolean)rtn : false;
    }

    @Override
    public boolean showCertainStage(int index) {
        if (mVideoShowCertainStageControl == null) {
            mVideoShowCertainStageControl = new VideoShowCertainStageControl(this, mRenderContext);
        }
        // A null answer from the control counts as false.
        Object rtn = mVideoShowCertainStageControl.handleVideo(292,
                index);
        return rtn != null? (boolean)rtn : false;
    }

    /**************************** audio dynamic add/remove **************************************/
    @Override
    public boolean startDynamicMusicAdd(JSONObject inputJson) throws CodeMessageException {
        if (mRenderContext == null) {
            return false;
        }

        if (mVideoHandleMusicControl == null) {
            mVideoHandleMusicControl = new VideoHandleMusicControl(this, mRenderContext);
        }
        // The resource id argument is empty for an add; the delete overload below passes null JSON
        // and an id.
        Object music = mVideoHandleMusicControl.handleVideo(288, 4608,inputJson,"");
        return music != null? (boolean)music : false;
    }

    @Override
    public boolean startDynamicMusicDel() throws CodeMessageException {
        // Unlike the overload, this checks the state and then removes every music stage at once.
        // Each stage gets onRemoved, the music operation list is emptied, and the lists, table and
        // foreground are cleared.
        dynamicOperateStateCheck();
        if (mRenderContext == null) {
            return false;
        }
        Log.e("dev_test","mAudioResource.clear()");
        // Audio resources are dropped as well, so the next generateFinalEditorResult writes an
        // empty audio array.
        mAudioResource.clear();
        removeMusicStageImmediately();
        mMusicStages.clear();
        mMusicStagesTable.clear();
        mForegroundMusicStages.clear();
        return true;
    }

    public boolean startDynamicMusicDel(String id) throws CodeMessageException {
        if (mRenderContext == null) {
            return false;
        }

        if (mVideoHandleMusicControl == null) {
            mVideoHandleMusicControl = new VideoHandleMusicControl(this, mRenderContext);
        }
        Object music = mVideoHandleMusicControl.handleVideo(288, 4609,null,id);
        return music != null? (boolean)music : false;
    }

    /**************************** action dynamic add/remove **************************************/
    @Override
    public long startDynamicActionAdd(JSONObject action_json,boolean isFromEditOperation) throws CodeMessageException {
        LogUtils.d("Timeline","startDynamicActionAdd");
        if (mRenderContext == null) {
            return -1;
        }
        if(mVideoHandleEffectControl == null){
            mVideoHandleEffectControl = new VideoHandleEffectControl(this, mRenderContext);
        }
        Object id = mVideoHandleEffectControl.handleVideo(281, 4496,action_json,isFromEditOperation);


        // The control's answer is returned as the new action's value, and a null answer gives -1.
        return id != null? (long)id : -1;
    }



    @Override
    public boolean finishDynamicActionAdd() throws CodeMessageException {
        if (mRenderContext == null) {
            return false;
        }

        if (mVideoHandleEffectControl == null) {
            mVideoHandleEffectControl = new VideoHandleEffectControl(this, mRenderContext);
        }
        // A null answer from the control counts as false.
        Object ret = mVideoHandleEffectControl.handleVideo(281, 4497,null,false);
        return ret != null? (boolean)ret : false;
    }


    @Override
    public boolean insertAction(JSONObject customParam, long cropStart, long cropEnd, boolean replaceCurrentAction) throws CodeMessageException {
        dynamicOperateStateCheck();
        if (mRenderContext == null) {
            return false;
        }

        // A snapshot of every action goes into mActionRecords before anything changes, so the
        // insert can be undone.
        doInsertActionEditRecord(true);

        //parse param & generate  stage json
        ParseResult parseResult = parseInsertInfo(customParam);
        LinkedList<BaseStage> needDealStages = parseResult.needDealStages;
        LinkedList<BaseAction> needDealActions = parseResult.needDealActions;

        boolean ret = false;
        if (needDealStages != null) {
            // Stages parsed from the JSON are inserted at index 0 in mode 1, and the stage
            // operations are then rebuilt for the current time.
            ret = doInsertStage(needDealStages, 0);
            refreshStageOperationsAt(mRenderContext.getRenderAbsoluteDur());
        }

        if (needDealActions != null) {

            if(replaceCurrentAction) {
                // With replaceCurrentAction, actions overlapping the crop range are cut first, so
                // the new actions do not stack on them.
                doDeleteActionsIn(cropStart,cropEnd);
            }

            ret = doInsertAction(needDealActions, cropStart, cropEnd);
        }

        // The return value comes from the last step performed. The action operations are rebuilt
        // so the change shows at the current time.
        refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());

        return ret;
    }


    public boolean switchTransitAction(JSONObject customParam, long cropStart, long sourceOffset, int transitType) throws CodeMessageException {

        if (mRenderContext == null) {
            return false;
        }

        if (mVideoHandleTransitControl == null) {
            mVideoHandleTransitControl = new VideoHandleTransitControl(this, mRenderContext);
        }

        // The transition control is created on first use and shared by switch, remove and duration
        // update.
        Object rtn = mVideoHandleTransitControl.handleVideo(276,4416, transitType,customParam,cropStart,sourceOffset);
        return rtn != null? (boolean)rtn : false;
    }

    public boolean removeTransitAction(int transitType) throws CodeMessageException{
        if (mRenderContext == null) {
            return false;
        }

        if (mVideoHandleTransitControl == null) {
            mVideoHandleTransitControl = new VideoHandleTransitControl(this, mRenderContext);
        }

        Object rtn = mVideoHandleTransitControl.handleVideo(276,4417, transitType);
        return rtn != null? (boolean)rtn : false;
    }

    protected void releaseTransitFbo(String oldTransitActionId) {
        // An id with no bundle is ignored; otherwise the bundle is cleared but stays in the table.
        FrameBufferActionBundle bundle = mActionsTable.get(oldTransitActionId);
        if (bundle == null) {
            return;
        }

        bundle.clear();
    }

    public boolean updateTransitActionDuration(int transitType,long cropStart, long cropEnd) throws CodeMessageException {
        if (mRenderContext == null) {
            return false;
        }

        if (mVideoHandleTransitControl == null) {
            mVideoHandleTransitControl = new VideoHandleTransitControl(this, mRenderContext);
        }

        Object rtn = mVideoHandleTransitControl.handleVideo(276,4418, transitType,null,cropStart,cropEnd);
        return rtn != null? (boolean)rtn : false;
    }

    @Override
    public boolean deleteActionsIn(long start, long end) throws CodeMessageException {
        dynamicOperateStateCheck();
        if (mRenderContext == null) {
            return false;
        }

        // The action list is snapshotted into mActionRecords before the delete, so the delete can
        // be undone.
        doInsertActionEditRecord(true);

        boolean ret = doDeleteActionsIn(start, end);


        refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());

        return ret;
    }

    /***************************************** action method end *****************************************************/


    /**************************** filter action handle **************************************/


    @Override
    public boolean changeGlobalFilter(JSONObject filterConfig, boolean appendFromLastFilter) throws CodeMessageException {
        if (mRenderContext == null) {
            return false;
        }

        if (mVideoHandleFilterControl == null) {
            mVideoHandleFilterControl = new VideoHandleFilterControl(this, mRenderContext);
        }

        // A null answer from the filter control counts as false.
        Object rtn = mVideoHandleFilterControl.handleVideo(280,4480, filterConfig, appendFromLastFilter);
        return rtn != null? (boolean)rtn : false;
    }

    @Override
    public boolean changeBeautyFilter(JSONObject customParam, boolean appendFromLastFilter) throws CodeMessageException {
        dynamicOperateStateCheck();
        if (mRenderContext == null) {
            return false;
        }

        // A snapshot is taken only when appendFromLastFilter is true.
        if(appendFromLastFilter){
            doInsertActionEditRecord(true);
        }
        boolean ret;
        if(customParam!=null) {
            ParseResult parseResult = parseInsertInfo(customParam);
            LinkedList<BaseAction> needDealActions = parseResult.needDealActions;
            ret = doChangeBeautyFilter(needDealActions);
        }
        else{
            // A null configuration removes every beauty action and adds none.
            ret = doChangeBeautyFilter(null);
        }


        refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());

        return ret;
    }

    /**************************** water mask action handle **************************************/




    @Override
    public boolean changeGlobalWatermark(JSONObject maskConfig, boolean appendFromLastFilter) throws CodeMessageException {
        if (mRenderContext == null) {
            return false;
        }


        if (mVideoHandleWaterMaskControl == null) {
            mVideoHandleWaterMaskControl = new VideoHandleWaterMaskControl(this, mRenderContext);
        }

        // A null answer from the watermark control counts as false.
        Object rtn = mVideoHandleWaterMaskControl.handleVideo(277,maskConfig, appendFromLastFilter);
        return rtn != null? (boolean)rtn : false;
    }


    @Override
    public boolean updateTextTexture(JSONObject customParam, boolean appendFromLastFilter) throws CodeMessageException {
        if (mRenderContext == null) {
            return false;
        }

        if(appendFromLastFilter){
            doInsertActionEditRecord(true);
        }
        boolean ret;
        if(customParam!=null) {
            // Layer mode reuses resource ids already recorded in mTextLayerResMap, so updating the
            // text does not add new text resources. Only the first parsed action is used.
            ParseResult parseResult = parseInsertInfo(customParam, true);
            LinkedList<BaseAction> needDealActions = parseResult.needDealActions;
            ret = doUpdateTextTexture(needDealActions.getFirst());
        }
        else{
            ret = doUpdateTextTexture(null);
        }


        refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        return ret;
    }

    public boolean updateGifTexture(JSONObject customParam, boolean appendFromLastFilter)throws CodeMessageException {
        if (mRenderContext == null) {
            return false;
        }

        boolean ret;

        if(customParam!=null) {
            // Gif resources are always renumbered here, since layer mode is off.
            ParseResult parseResult = parseInsertInfo(customParam,false);
            LinkedList<BaseAction> needDealActions = parseResult.needDealActions;
            ret = doUpdateGifTexture(needDealActions);
        }
        else{
            ret = doUpdateGifTexture(null);
        }


        refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        return ret;
    }

    /**
     * @param featureTag indicate which feature to be update accord to tags defined in the JSON scripts
     * @param content depend on the featureTag
     * **/
    @Override
    public void updateFeatureParams(String featureTag, String content){
        BaseAction action;
        // The tag and content go to the feature map for every action in mActions.
        for (int i = 0; i < mActions.size(); i++) {
            action = mActions.get(i);
            if (mGLFeatureMapManager != null && action != null) {
                mGLFeatureMapManager.updateCertainFeature(action, featureTag, content);
            }
        }
    }

    @Override
    public void generateRecord(boolean canRetract) throws CodeMessageException {
        // true records into mActionRecords and false into mSelfDoRecords.
        doInsertActionEditRecord(canRetract);
    }

    @Override
    public boolean abuseRecord(int approach, boolean attachActionUpdateOperation){
        // true trims mActionRecords and false trims mSelfDoRecords.
        return doAbuseRecord(approach, attachActionUpdateOperation);
    }


    @Override
    public boolean revertEditActionWithCount(int approach, boolean reverseTimeLine) throws CodeMessageException {
        if(mVideoHandleEffectControl == null){
            mVideoHandleEffectControl = new VideoHandleEffectControl(this,mRenderContext);
        }
        // The effect control returns the result; a null answer counts as false.
        Object isFull = mVideoHandleEffectControl.handleVideo(281,4498, null, reverseTimeLine, approach);
        return isFull != null? (boolean)isFull : false;
    }

    @Override
    public boolean restoreRevertAction(int approach){
        return doRestoreRevertAction(approach);
    }

    @Override
    public void clearMarkRecords(int approach){
        doClearMarkRecords(approach);
    }


    @Override
    public void clearResource(){
        // Removes every text resource and every action whose id contains text_layer, walking
        // backwards so removals do not skip entries. Removed actions are queued and their action
        // textures cleared.
        mTextResource.clear();

        //尝试把所有的action走一遍
        for(int i = mActions.size() - 1;i >= 0; i--){
            BaseAction action = mActions.get(i);
            if(action.getActionId().contains("text_layer")){
                mActions.remove(action);
                mActionsTable.remove(action.getActionId());
                mActionsRemoveQueue.add(action);
                mRenderContextHelper.clearTexture(mRenderContext, "action", action.getActionId());
            }
        }

        // The same sweep is then done for gif resources and actions whose id contains gifmark.
        mGifResource.clear();
        for(int i = mActions.size() - 1;i >= 0; i--){
            BaseAction action = mActions.get(i);
            if(action.getActionId().contains("gifmark")){
                mActions.remove(action);
                mActionsTable.remove(action.getActionId());
                mActionsRemoveQueue.add(action);
                mRenderContextHelper.clearTexture(mRenderContext, "action", action.getActionId());
            }
        }
    }

    /**************************** parser **************************************/


    @Override
    public void parseJson(JSONObject inputJson, String record) {
        LogUtils.i("Timeline", "parseJson mState="+mState);
        // The JSON and the record string go straight to the process control, which parses them.
        mVideoProcessControl.videoProcess(0, inputJson, record);
    }


    @Override
    public void dynamicParseJson(JSONObject inputJson) throws Exception {
        dynamicOperateStateCheck();

        try {
            // Actions are cleared before parsing, so a failure leaves the timeline with no
            // actions. Resource maps are not cleared and keep growing.
            mActions.clear();
            mActionsTable.clear();
            // Parsing works on a copy made through toString, so the id rewrites done by parsing do
            // not reach the caller's JSON.
            JSONObject newInput = new JSONObject(inputJson.toString());

            //do resource check.
            parseResource(newInput);
            parseActions(newInput);

            // mInputJson is replaced only after both steps succeed.
            mInputJson = newInput;
        } catch (Exception e) {

            e.printStackTrace();
            throw e;
        }
    }




    protected void parseResource(JSONObject inputJson) throws Exception {
        // A missing resource object throws JSONException. Missing arrays are treated as empty.
        JSONObject resources = inputJson.getJSONObject("resource");

        //----------------------------------------------video---------------------------------------------------------------------------

        JSONArray videos = JsonUtil.getParameterFromJson(resources, "video", new JSONArray());
        if(videos == null) {
            videos = new JSONArray();
        }

        for (int i = 0; i < videos.length(); i++) {
            JSONObject object = videos.getJSONObject(i);
            LocalResource videoResource = new LocalResource(object);
            mVideoResource.put(videoResource.id,videoResource);

            // Ids that start with "#" are stored locally but not registered with ResourceManager.
            // Image lookups later resolve such keys through ResourceManager.getImage.
            if(!videoResource.id.startsWith("#")){
                ResourceManager.getInstance().registerVideo(object);
            }
        }
        //----------------------------------------------image---------------------------------------------------------------------------

        JSONArray images = JsonUtil.getParameterFromJson(resources, "image", new JSONArray());
        if(images == null) {
            images = new JSONArray();
        }

        for (int i = 0; i < images.length(); i++) {
            JSONObject object = images.getJSONObject(i);
            ImageLocalResource imageLocalResource = new ImageLocalResource(object);
            mImageResource.put(imageLocalResource.id, imageLocalResource);

            if(!imageLocalResource.id.startsWith("#")){
                ResourceManager.getInstance().registerImage(object);
            }
        }

        //----------------------------------------------text---------------------------------------------------------------------------

        JSONArray texts = JsonUtil.getParameterFromJson(resources, "text", new JSONArray());
        if(texts == null) {
            texts = new JSONArray();
        }

        for (int i = 0; i < texts.length(); i++) {
            JSONObject object = texts.getJSONObject(i);
            TextResource params = new TextResource(object);
            mTextResource.put(params.id, params);

            // Text resources are always registered, whatever their id.
            ResourceManager.getInstance().registerText(object);
        }

        //----------------------------------------------audio---------------------------------------------------------------------------
        JSONArray audios = JsonUtil.getParameterFromJson(resources, "audio", new JSONArray());
        if (audios == null){
            audios = new JSONArray();
        }

        for(int i =0 ;i<audios.length();i++){
            JSONObject object = audios.getJSONObject(i);
            LocalResource audioResource = new LocalResource(object);
            mAudioResource.put(audioResource.id,audioResource);
            Log.e("dev_test","parseResource: "+ audioResource.id);
            // Audio follows the same "#" rule as video and images. Gif entries are not read in
            // this method.
            if(!audioResource.id.startsWith("#")){
                ResourceManager.getInstance().registerAudio(object);
            }
        }
    }

    protected void parseActions(JSONObject wbEditor) throws Exception {
        JSONObject actions = wbEditor.getJSONObject("actions");
        mActions.clear();
        // The benchmark is added first, so a static filter at position 0 of video_actions can
        // replace it.
        initBenchMark();

        parseVideoActions(actions);
        parseAudioActions(actions);
    }


    /**
     * create the benchmark action covering the whole timeline
     *
     * */
    private void initBenchMark() throws CodeMessageException {
        // Builds a plain OpenGLAction through the entity generator. Its start and length use
        // mTimelineLength as it stands when parseActions runs, and any failure is reported as
        // 196872.
        try {
            JSONObject deceit = new JSONObject();
            deceit.put("name", "OpenGLAction");
            deceit.put("id", "benchmark");
            JSONObject timeline = new JSONObject();
            timeline.put("base", "timeline");
            timeline.put("from_end", false);
            timeline.put("start_point", "0");
            timeline.put("length", "100%");
            deceit.put("timeline", timeline);

            BaseAction action = (BaseAction) EntityGeneratorProtocol.generateEntity("OpenGLAction",new Object[]{deceit});
            if(action!=null) {
                action.setActionIdJson("benchmark");
                action.setAbsoluteStartPoint(0L);
                action.setAbsoluteLength(mTimelineLength);
                action.setTimeline(0L, mTimelineLength);
                action.onInitialized();
                action.attachCacheManager(mGLCachePoolsManager);

                // The bundle is created or reused under "benchmark", and the action is bound to it
                // before being placed first in mActions.
                getFrameBufferActionBundle(action, "benchmark").bindAction("benchmark", action);

                mActions.add(0, action);
            }
        } catch (Exception e) {
            throw new CodeMessageException(196872, "基准层初始化失败");
        }
    }

    private void parseVideoActions(JSONObject jsonObject) throws Exception {
        JSONArray actions;
        try {
            actions = jsonObject.getJSONArray("video_actions");
        } catch (Exception e) {
            throw new CodeMessageException(196872, "解析视频actions出错");
        }
        if (actions == null) {
            throw new CodeMessageException(196873, "找不到actions");
        }
        for (int position = 0; position < actions.length(); position++) {
            JSONObject item = actions.getJSONObject(position);
            String actionName = JsonUtil.getParameterFromJson(item, "name", "");
            // Beauty actions have their JSON id replaced with "beauty" plus the array position
            // before the entity is built, so the built action carries that id.
            for (String name:BEAUTY_ACTION){
                if(actionName.equals(name)){
                    item.put("id","beauty"+position);
                }
            }

            if (TextUtils.isEmpty(actionName)) {
                throw new CodeMessageException(196874, "ActionName为空，请检查Json。");
            }

            // The entity generator builds the action from its name, and an unregistered name
            // yields null and error 196877.
            BaseAction action = (BaseAction) EntityGeneratorProtocol.generateEntity(actionName, new Object[]{item});
            if (action == null) {
                throw new CodeMessageException(196877,
                        "找不到" + actionName + "，请确认该Action是否已经注册。");
            }
            final String actionId = action.getActionId();
            // Transit inserts read "extra" from the JSON, with 0 when it is missing.
            if (actionId.startsWith("transit_insert")) {
                action.setExtra(JsonUtil.getParameterFromJson(item, "extra", 0));
            }

            //是否是系统静态滤镜
            boolean isStaticFilter = position == 0 && "OpenGLAction".equals(actionName);
            // An OpenGLAction, or an action with id "benchmark", at position 0 becomes the static
            // filter. It is not added to mActions or bound in the table here; doChangeStaticFilter
            // puts it in place of the benchmark.
            final boolean isBenchmark = position == 0 && "benchmark".equals(actionId);

            if (isStaticFilter || isBenchmark) {
                doChangeStaticFilter(action);
                continue;
            }

            // Ids are checked against mActionsTable, which already holds benchmark. A second
            // action with id benchmark at a later position therefore throws 196876.
            if (mActionsTable.get(actionId) != null) {
                throw new CodeMessageException(196876,
                        "ActionId冲突：" + action.getActionName() + "@" + actionId);
            }
            // The array position becomes the action's index.
            action.setIndex(position);

            //计算每个action的绝对时间
            if ("momentary".equals(mType)) {
                // In momentary mode every action starts at 0 with length 1.
                action.setAbsoluteStartPoint(0);
                action.setAbsoluteLength(1);
            } else if ("timeline".equals(action.getBase())) {
                //如果是参考时间线的，就是以0和总时长为基准线来计算
                calculateAbsoluteAction(0, mTimelineLength, action);
            } else if ("stage".equals(action.getBase())) {
                // A stage base is resolved through mStagesTable, so the referenced stage must have
                // been parsed before this action.
                BaseStage baseStage = mStagesTable.get(action.getBaseInfo());
                if (baseStage == null) {
                    throw new CodeMessageException(196875,
                            "找不到" + action.getActionName() + actionId + "的参考系（"
                                    + action.getBase() + ":" + action.getBaseInfo() + "）");
                }
                calculateAbsoluteAction(baseStage.absoluteStartPoint, baseStage.absoluteLength, action);
            } else if ("action".equals(action.getBase())) {
                // An action base must already be in mActionsTable, which means an action earlier
                // in the array.
                final String referId = action.getBaseInfo();
                FrameBufferActionBundle frameBufferActionBundle = mActionsTable.get(referId);
                if (frameBufferActionBundle == null || frameBufferActionBundle.getAction(referId) == null) {
                    throw new CodeMessageException(196875,
                            "找不到" + action.getActionName() + actionId + "的参考系（"
                                    + action.getBase() + ":" + action.getBaseInfo() + "）");
                }
                BaseAction presetAction = frameBufferActionBundle.getAction(referId);
                calculateAbsoluteAction(presetAction.getAbsoluteStartPoint(), presetAction.getAbsoluteLength(), action);
            }
            // The counter for new ids continues after any parsed insert or clone number. "insert7"
            // sets it to 8, while "transit_insert2" gives "t_insert2" after six characters, is not
            // all digits and is ignored. Each matching id overwrites the counter, so the last one
            // in array order wins.
            String idNumberStr = "";
            if (actionId.contains("insert")) {
                idNumberStr = actionId.substring(6);
            } else if (actionId.contains("clone")) {
                idNumberStr = actionId.substring(5);
            }
            if (!TextUtils.isEmpty(idNumberStr) && TextUtils.isDigitsOnly(idNumberStr)) {
                mInsertActionNum = Integer.parseInt(idNumberStr) + 1;
            }

            mActions.add(action);

            FrameBufferActionBundle fbab = getFrameBufferActionBundle(action, actionId);
            fbab.bindAction(actionId, action);

            // The action is initialized only after it is bound, so it is findable by id when
            // onInitialized runs.
            action.onInitialized();
            action.attachCacheManager(mGLCachePoolsManager);
        }

        // The benchmark counts toward this minimum.
        if (mActions.size() < 1) {
            throw new CodeMessageException(196878, "Action不能为空");
        }
    }
    
    private void parseAudioActions(JSONObject jsonObject) throws Exception {
        JSONArray audioActions = JsonUtil.getParameterFromJson(jsonObject, "audio_actions", new JSONArray());
        // The audio list and table are rebuilt from scratch on every parse. A repeated id throws
        // 196876.
        mAudioActions.clear();
        mAudioActionsTable.clear();
        for (int position = 0; position < audioActions.length(); position++) {
            JSONObject item = audioActions.getJSONObject(position);
            VolumeAction action = new VolumeAction(item);
            mAudioActions.add(action);

            if (mAudioActionsTable.get(action.getActionId()) != null) {
                throw new CodeMessageException(196876,
                        "ActionId冲突：" + action.getActionName() + "@" + action.getActionId());
            }
            mAudioActionsTable.put(action.getActionId(), action);

            action.onInitialized();
            action.attachCacheManager(mGLCachePoolsManager);
        }
    }



    protected void calculateAbsoluteStage(long startPoint, long length, BaseStage stage) {
        // A length already set on the stage is kept. Otherwise a percentage of the base is used:
        // 30 with a base of 10000 gives 3000.
        if (stage.absoluteLength == 0) {
            if (stage.isLengthPercentage)
                stage.setAbsoluteLength((long) ((length) * stage.length / 100.0));
            else
                stage.setAbsoluteLength((long) stage.length);
        }
        // Percent start from the end counts back from the end of the base. With a base at 2000 of
        // length 10000 and a start of 10, the stage starts at 2000 + 9000 = 11000. A non-percent
        // 4000 from the end gives 2000 + 6000 = 8000.
        if (stage.isStartPointPercentage) {
            long strP = startPoint + (long) ((length) * (stage.fromEnd ? 1.0 - stage.startPoint / 100.0 : stage.startPoint / 100.0));
            stage.setAbsoluteStartPoint(strP);
        } else {
            long strP = startPoint + (long) (stage.fromEnd ? (length - stage.startPoint) : stage.startPoint);
            stage.setAbsoluteStartPoint(strP);
        }
    }


    private void calculateAbsoluteAction(long startPoint, long length, BaseAction action) {
        // Unlike stages, the length is always recomputed. With a base at 2000 for 4000 ms, start
        // 25% and length 50%, the action runs from 3000 for 2000 ms.
        if (action.isLengthPercentage())
            action.setAbsoluteLength((long) ((length) * action.getLength() / 100.0));
        else
            action.setAbsoluteLength((long) (action.getLength()));
        if (action.isStartPointPercentage()) {
            long strP = startPoint + (long) ((length) * (action.isFromEnd() ? 1.0 - action.getStartPoint() / 100.0 : action.getStartPoint() / 100.0));
            action.setAbsoluteStartPoint(strP);
        } else {
            long strP = startPoint + (long) (action.isFromEnd() ? (length - action.getStartPoint()) : action.getStartPoint());
            action.setAbsoluteStartPoint(strP);
        }
    }

    public boolean needLoadForeRes() {
        // Locks the same monitor parseSpecialResource holds while adding images, so the map does
        // not change during the scan.
        synchronized (mImageResource) {
            for (Iterator<BaseStage> iterator = mForegroundStages.iterator(); iterator.hasNext(); ) {
                BaseStage value = iterator.next();
                if (value == null)
                    continue;
                if (mImageResource.containsKey(value.resourceId)) {
                    TextureBundle tb = mRenderContext.getTexture("image", value.resourceId);
                    // A missing bundle or a texture id of 0 or less means the stage's image still
                    // needs loading.
                    if (tb == null || tb.textureId <= 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean needLoadResNonInStages() {
        // A pending reload after an output-size or orientation change wins at once.
        if (mNeedLoadResource)
            return true;
        synchronized (mImageResource) {
            for (Map.Entry<String, ImageLocalResource> entry : mImageResource.entrySet()) {
                String key = entry.getKey();
                ImageLocalResource value = entry.getValue();
                // 有id的话，就使用id获取资源
                if (key.startsWith("#")) {
                    // "#" keys are replaced by the ResourceManager entry, and a null result skips
                    // the key.
                    value = ResourceManager.getInstance().getImage(key);
                }
                boolean alreadyInStage = false;
                // Images used as a stage resource are skipped here; loadForegroundResource loads
                // them when their stage is in the foreground.
                for (BaseStage stage : mStages) {
                    if (value != null && stage.resourceId.equals(value.id)) {
                        alreadyInStage = true;
                        break;
                    }
                }

                if (alreadyInStage)
                    continue;
                if (value != null) {
                    TextureBundle tb = mRenderContext.getTexture("image", value.id);
                    if (tb == null || tb.textureId <= 0) {
                        return true;
                    }
                }
            }
        }
        // Every text resource is checked through ResourceManager, whatever else was found.
        for (Map.Entry<String, TextResource> entry : mTextResource.entrySet()) {
            String key = entry.getKey();
            TextResource value = ResourceManager.getInstance().getText(key);
            TextureBundle tb = mRenderContext.getTexture("text", value.id);
            if (tb == null || tb.textureId <= 0) {
                return true;
            }
        }
        return false;
    }

    public void loadForegroundResource() throws Exception {
        // Loads only images of current foreground stages that are missing, each into the render
        // context under its resource id.
        synchronized (mImageResource) {
            for (Iterator<BaseStage> iterator = mForegroundStages.iterator(); iterator.hasNext(); ) {
                BaseStage value = iterator.next();
                if (value == null)
                    continue;
                if (mImageResource.containsKey(value.resourceId)) {
                    TextureBundle tb = mRenderContext.getTexture("image", value.resourceId);
                    if (tb == null || tb.textureId <= 0) {
                        long time = System.currentTimeMillis();
                        TextureBundle tex = null;
                        // "lut" resources are loaded with loadLutTexture and others are scaled to
                        // the output size on GL_TEXTURE0, so a size set later calls for a reload.
                        if ("lut".equals(value.resourceType)) {
                            tex = TextureBundleUtil.loadLutTexture(value.getImageInfo().url);
                        } else {
                            tex = TextureBundleUtil.loadTexture(value.getImageInfo().url, mOutputWidth, mOutputHeight, GLES20.GL_TEXTURE0);
                        }
                        Log.d("Timeline", "loadForegroundResource- value.id:" + value.resourceId + " tbId:" + tex.textureId + " cost:" + (System.currentTimeMillis() - time));
                        mRenderContextHelper.setTexture(mRenderContext, "image", value.resourceId, tex);
                    }
                }
            }
        }
    }

    @Override
    public boolean needLoadResource() {
        // Same checks as needLoadResNonInStages, but no image is skipped because of the stages
        // that use it.
        if (mNeedLoadResource)
            return true;
        synchronized (mImageResource) {
            for (Map.Entry<String, ImageLocalResource> entry : mImageResource.entrySet()) {
                String key = entry.getKey();
                ImageLocalResource value = entry.getValue();
                // 有id的话，就使用id获取资源
                if (key.startsWith("#")) {
                    value = ResourceManager.getInstance().getImage(key);
                }
                if (value != null) {
                    TextureBundle tb = mRenderContext.getTexture("image", value.id);
                    if (tb == null || tb.textureId <= 0) {
                        return true;
                    }
                }
            }
        }
        for (Map.Entry<String, TextResource> entry : mTextResource.entrySet()) {
            String key = entry.getKey();
            TextResource value = ResourceManager.getInstance().getText(key);
            TextureBundle tb = mRenderContext.getTexture("text", value.id);
            if (tb == null || tb.textureId <= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadResource() throws Exception {
        // The flag is cleared before loading, so a failure part-way leaves it false with some
        // textures missing.
        mNeedLoadResource = false;
        synchronized (mImageResource) {
            for (Map.Entry<String, ImageLocalResource> entry : mImageResource.entrySet()) {
                String key = entry.getKey();
                ImageLocalResource value = entry.getValue();
                // 有id的话，就使用id获取资源
                if (key.startsWith("#")) {
                    value = ResourceManager.getInstance().getImage(key);
                }
                if (value != null) {
                    TextureBundle tb = mRenderContext.getTexture("image", value.id);
                    if (tb == null || tb.textureId <= 0) {
                        long time = System.currentTimeMillis();
                        TextureBundle tex = null;
                        if ("lut".equals(value.type)) {
                            tex = TextureBundleUtil.loadLutTexture(value.path);
                        } else {
                            tex = TextureBundleUtil.loadTexture(value.path, mOutputWidth, mOutputHeight, GLES20.GL_TEXTURE0);
                        }
                        Log.d("Timeline", "loadResource- value.id:" + value.id + " tbId:" + tex.textureId + " cost:" + (System.currentTimeMillis() - time));
                        mRenderContextHelper.setTexture(mRenderContext, "image", value.id, tex);
                    }
                }
            }
        }
        // Text textures are rebuilt on every call, not only when missing.
        for (Map.Entry<String, TextResource> entry : mTextResource.entrySet()) {
            String key = entry.getKey();
            TextResource value = ResourceManager.getInstance().getText(key);
            TextureBundle ext = mRenderContext.getTexture("text", value.id);
            if (ext != null && ext.textureId > 0) {
                // The old GL texture is deleted before the new font texture replaces it, so
                // repeated reloads do not keep old textures alive. Like the other GLES20 calls
                // here, this must run on the thread that holds the GL context.
                GLES20.glDeleteTextures(1, new int[]{ext.textureId}, 0);
            }
            String text = value.content;
            int textSize = value.size;
            // A width of 0 wraps text to the visible width: with a 720x1280 output, 0 or 180
            // degrees gives 720 and 90 or 270 gives 1280.
            int maxTextWidth = value.width == 0 ? (mDeviceOrient == 0 || mDeviceOrient == 180 ? mOutputWidth : mOutputHeight) : value.width;
            TextureBundle tex = TextureBundleUtil.loadFontTexture(text, textSize, maxTextWidth, value.argb);
            mRenderContextHelper.setTexture(mRenderContext, "text", value.id, tex);
        }
    }

    public void loadResNonInStages() throws Exception {
        // Same as loadResource except that images used by a stage are skipped.
        mNeedLoadResource = false;
        synchronized (mImageResource) {
            for (Map.Entry<String, ImageLocalResource> entry : mImageResource.entrySet()) {
                String key = entry.getKey();
                ImageLocalResource value = entry.getValue();
                // 有id的话，就使用id获取资源
                if (key.startsWith("#")) {
                    value = ResourceManager.getInstance().getImage(key);
                }

                // A stage-owned image is skipped as soon as one stage matches.
                boolean alreadyInStage = false;
                for (BaseStage stage : mStages) {
                    if (value != null && stage.resourceId.equals(value.id)) {
                        alreadyInStage = true;
                        break;
                    }
                }

                if (alreadyInStage)
                    continue;

                if (value != null) {
                    TextureBundle tb = mRenderContext.getTexture("image", value.id);
                    if (tb == null || tb.textureId <= 0) {
                        System.currentTimeMillis();
                        TextureBundle tex = null;
                        if ("lut".equals(value.type)) {
                            tex = TextureBundleUtil.loadLutTexture(value.path);
                        } else {
                            tex = TextureBundleUtil.loadTexture(value.path, mOutputWidth, mOutputHeight, GLES20.GL_TEXTURE0);
                        }
                        mRenderContextHelper.setTexture(mRenderContext, "image", value.id, tex);
                    }
                }
            }
        }
        for (Map.Entry<String, TextResource> entry : mTextResource.entrySet()) {
            String key = entry.getKey();
            TextResource value = ResourceManager.getInstance().getText(key);
            TextureBundle ext = mRenderContext.getTexture("text", value.id);
            if (ext != null && ext.textureId > 0) {
                GLES20.glDeleteTextures(1, new int[]{ext.textureId}, 0);
            }
            String text = value.content;
            int textSize = value.size;
            int maxTextWidth = value.width == 0 ? (mDeviceOrient == 0 || mDeviceOrient == 180 ? mOutputWidth : mOutputHeight) : value.width;
            TextureBundle tex = TextureBundleUtil.loadFontTexture(text, textSize, maxTextWidth, value.argb);
            mRenderContextHelper.setTexture(mRenderContext, "text", value.id, tex);
        }
    }

    protected void resetRenderCusorAt() {
        // The cursor is stopped and then, in single-stage mode, moved to the start of the shown
        // range.
        mRenderContextHelper.stop(mRenderContext);
        if (needShowCertainRange) {
            mRenderContextHelper.setSeekAbsoluteTime(mRenderContext, mShowCertainStartAt);
        }
    }

    //----------------------------------------------渲染
    @Override
    public void beforeRender() {
        currentsInRendering = true;
        // Stages and actions queued while editing are released here, on the render pass, in the
        // order they were queued.
        while (mStagesReleaseQueue.size() > 0) {
            BaseStage baseStage = mStagesReleaseQueue.pop();
            baseStage.release();
        }

        while (mActionsRemoveQueue.size() > 0) {
            BaseAction baseAction = mActionsRemoveQueue.pop();
            baseAction.onRemoved(mRenderContext);
        }
    }

    @Override
    public void afterRender() {
        // Each audio frame of the stage segments goes back to FrameReleaser before the segment is
        // cleared. The maps are empty by the end, which is why render results must be read before
        // this call.
        for (FrameSegment frameSegment : mStageRenderFrameSegments.values()) {
            for (BaseFrame frame : frameSegment.audioQueue) {
                mFrameReleaser.release(frame);
            }
            frameSegment.clear();
        }
        mStageRenderFrameSegments.clear();
        // Only foreground stages get afterRender.
        for (int i = 0; i < mForegroundStages.size(); i++) {
            BaseStage baseStage = mForegroundStages.get(i);
            baseStage.afterRender(mRenderContext);
        }

        for (FrameSegment frameSegment : mMusicRenderFrameSegments.values()) {
            for (BaseFrame frame : frameSegment.audioQueue) {
                mFrameReleaser.release(frame);
            }
            frameSegment.clear();
        }
        mMusicRenderFrameSegments.clear();
        // Every music stage gets afterRender, whether or not it is in the foreground.
        for (int i = 0; i < mMusicStages.size(); i++) {
            BaseStage baseStage = mMusicStages.get(i);
            baseStage.afterRender(mRenderContext);
        }
        currentsInRendering = false;
    }

    public void renderRemoveStage() {
        // Drains every stage that left the foreground, releasing its GL conversion state on the
        // render thread.
        if (mRemoveStages.size() > 0) {
            BaseStage  baseStage = mRemoveStages.poll();
            while (baseStage!= null) {
                baseStage.releaseConvertInGL();
                baseStage = mRemoveStages.poll();
            }
        }
    }

    @Override
    public RenderResult render() {
        // The process control decides whether this frame renders, and only a flag of 1 continues.
        // Queued stage removals are released in every case.
        int defaultFlag = (Integer) mVideoProcessControl.videoProcess(19, null, null);

        renderRemoveStage();

        // Order matters: foreground actions are updated first, then timestamps, output size and
        // the input texture, which is read before this frame's stages replace the default texture.
        // Stages are drawn before actions, and music last.
        if (defaultFlag == 1) {

            //更新前台的action
            refreshForegroundAction();

            // The frame timestamps and frame step are set before drawing, so stages and actions
            // see this frame's time.
            refreshLastAndNextTime();

            //设置输出目标尺寸
            refreshOutputSize();

            //设置输入纹理
            refreshInputTexture();

            //渲染Stages画面
            if (renderStages()) {
                //渲染Action画面
                renderActions();
            } else {
                // When the first foreground stage has no texture, actions are skipped and the
                // result code becomes 4; music is still rendered.
                defaultFlag = 4;
            }

            //渲染Stages声音
            if (needRenderMusic()) {
                // needRenderMusic checks both the music flag and the current state.
                renderMusicStages();
            }

            // The result points at the live maps, which afterRender empties.
            mRenderResult.frameSegments = mStageRenderFrameSegments;
            mRenderResult.musicSegments = mMusicRenderFrameSegments;
            mRenderResult.renderContext = mRenderContext;
        }
        // The result code is set on every call, even when the frame was not drawn.
        mRenderResult.resultCode = defaultFlag;

        return mRenderResult;
    }

    protected boolean checkLength() {
        // In single-stage mode the time is measured from the shown start: with a start of 3001, a
        // length of 4000 and a cursor of 6000, 2999 < 4000 holds.
        long dur = mRenderContext.getRenderAbsoluteDur();
        if (needShowCertainRange)
            dur = dur - mShowCertainStartAt;
        long length = needShowCertainRange ? mShowCertainLength : mTimelineLength;
        return dur < length;

    }

    //----------------------------------------------以下方法于前台时间线同步使用
    protected void refreshForegroundMusicStage() {
        // Keeps taking the operation OperationStruct.getOperationStruct yields for the current
        // render time until it yields null. Code 3 brings a music stage in and code 4 takes one
        // out.
        OperationStruct operation = OperationStruct.getOperationStruct(mRenderContext.getRenderAbsoluteDur(), mMusicStageOperationList);
        while (operation != null) {
            switch (operation.operation) {
                case 3:
                    // The stage is looked up by the operation's id and added to the foreground
                    // before the null check.
                    MusicStage addStage = mMusicStagesTable.get(operation.id);
                    mForegroundMusicStages.add(addStage);
                    if (addStage == null) {
                        return;
                    }
                    addStage.onAdded(mRenderContext);
                    addStage.attachSoundTouch(mSoundTouch);
                    break;
                // Only the first foreground music stage with the matching id is removed.
                case 4:
                    for (int i = 0; i < mForegroundMusicStages.size(); i++) {
                        MusicStage removeStage = mForegroundMusicStages.get(i);
                        if (removeStage.stageId.equals(operation.id)) {
                            removeStage.onRemoved(mRenderContext);
                            mForegroundMusicStages.remove(removeStage);
                            break;
                        }
                    }
                    break;
            }
            operation = OperationStruct.getOperationStruct(mRenderContext.getRenderAbsoluteDur(), mMusicStageOperationList);
        }
    }

    protected void forceSetMusicStageOperation() {
        // Music stages already in the foreground are skipped.
        for (int i = 0; i < mMusicStages.size(); i++) {
            MusicStage stage = mMusicStages.get(i);
            if (mForegroundMusicStages.contains(stage)) {
                continue;
            }
            long renderAbsoluteDur = mRenderContext.getRenderAbsoluteDur();
            long absolueMusicStart = stage.getAbsoluteMusicStartPoint();

            // The render time is converted by the global speed: at 9000 ms and speed 1.5 the
            // offset is 6000. Enter and leave operations starting at the current time are queued
            // only when the music started before that offset and the offset is past the stage's
            // own length.
            long timeOffset = (long) (renderAbsoluteDur / mCurSpeed);
            if (absolueMusicStart < timeOffset) {
                if (timeOffset > stage.selfLength) {
                    setMusicStageOperation(stage, renderAbsoluteDur);
                }
            }
        }
    }

  protected void refreshForegroundAction() {
    // While the flag is set, foreground actions stay as they are.
    if (mNotUpdateForeActions) {
      return;
    }
    // Works through the main operation list and then the temporary one, adding ids on code 3 and
    // removing them on code 4. Only removals from the main list also recycle transit frame
    // buffers.
    OperationStruct operationStruct = OperationStruct.getOperationStruct(
        mRenderContext.getRenderAbsoluteDur(), mActionOperationList);
    while (operationStruct != null) {
      switch (operationStruct.operation) {
        // An action enters only if its bundle still holds an action under the operation id.
        case 3:
          FrameBufferActionBundle actionBundle = mActionsTable.get(operationStruct.id);
          if (actionBundle != null) {
            BaseAction action = actionBundle.getAction(operationStruct.id);
            if (action != null) {
              action.onAdded(mRenderContext);
              mForegroundActions.add(operationStruct.id);
            }
          }
          break;

        // A removal checks that the bundle's action really has this id before detaching it.
        case 4:
          try {
            FrameBufferActionBundle rfActionBundle = mActionsTable.get(operationStruct.id);
            if (rfActionBundle != null) {
              BaseAction rfAction = rfActionBundle.getAction(operationStruct.id);
              if (rfAction != null && rfAction.getActionId().equals(operationStruct.id)) {
                mForegroundActions.remove(operationStruct.id);
                rfAction.onRemoved(mRenderContext);
                recycleActionFBO(rfAction);
              }
            }
          } catch (ConcurrentModificationException concurrentException) {
            LogUtils.e("TimelineRender", "at refreshForegroundAction norm: " + concurrentException.getMessage());
          }
          break;
        default:
          break;
      }

      operationStruct = OperationStruct.getOperationStruct(mRenderContext.getRenderAbsoluteDur(),
          mActionOperationList);
    }

    // The temporary list can be swapped by changeTempActionList and is processed the same way,
    // without frame buffer recycling.
    operationStruct = OperationStruct.getOperationStruct(mRenderContext.getRenderAbsoluteDur(),
        mTempActionList);
    while (operationStruct != null) {
      switch (operationStruct.operation) {
        case 3:
          FrameBufferActionBundle actionBundle = mActionsTable.get(operationStruct.id);
          if (actionBundle != null) {
            BaseAction action = actionBundle.getAction(operationStruct.id);
            if (action != null) {
              action.onAdded(mRenderContext);
              mForegroundActions.add(operationStruct.id);
            }
          }
          break;

        case 4:
          try {
            FrameBufferActionBundle rfActionBundle = mActionsTable.get(operationStruct.id);
            if (rfActionBundle != null) {
              BaseAction rfAction = rfActionBundle.getAction(operationStruct.id);
              if (rfAction != null && rfAction.getActionId().equals(operationStruct.id)) {
                mForegroundActions.remove(operationStruct.id);
                rfAction.onRemoved(mRenderContext);
                Log.e("RFA", "temp REMOVE: " + operationStruct.id + "  " + rfAction.getActionName());
              }
            }
          } catch (ConcurrentModificationException concurrentException) {
            LogUtils.e("TimelineRender", "at refreshForegroundAction temp: " + concurrentException.getMessage());
          }
          break;
        default:
          break;
      }
      operationStruct = OperationStruct.getOperationStruct(mRenderContext.getRenderAbsoluteDur(),
          mTempActionList);
    }
  }

  private void recycleActionFBO(BaseAction action) {

    // Only transit inserts release buffers: every pre-rendered action drops its own frame buffer
    // and the transit's bundle is cleared.
    if (action.getActionId().contains("transit_insert")) {

      if (mPreActions != null && mPreActions.size() > 0) {
        for (BaseAction baseAction : mPreActions) {
          baseAction.clearSelfFBO();
        }
        mPreActions.clear();
      }

      releaseTransitFbo(action.getActionId());
    }
  }

  protected void refreshLastAndNextTime() {
    // The previous frame's timestamp is handed to the context before this frame's is stored.
    mRenderContextHelper.setLastTimestamp(mRenderContext, mLastTimestamp);
    mLastTimestamp = mRenderContext.getTimestamp();
    // With no foreground stage the previous frame rate and step are kept.
    if (mForegroundStages.size() > 0) {
      BaseStage stage = mForegroundStages.get(0);
      if (stage != null) {
        mFrameRate = stage.getFrameRate();
        // The step is 1000 / fps truncated: 25 fps gives 40 ms and 30 fps gives 33 ms.
        mRenderContextHelper.setDeltaTime(mRenderContext, (long) (1000 / mFrameRate));
        mRenderContextHelper.setNextTimestamp(mRenderContext,
            (long) (1000 / mFrameRate));
      }
    }
  }

  protected void refreshOutputSize() {
    // A fixed size set by setOutputSize wins; otherwise the first stage's texture size is used.
    if (!mIsAdaptiveOutputSize) {
      setOutputWidthHeight(mOutputWidth, mOutputHeight);
    } else {
      // renderStages has not run yet in this frame, so the size comes from the texture that first
      // stage last stored.
      if (mStages.size() > 0) {
        TextureBundle stageBundle = mRenderContext.getTexture("stage",
            mStages.getFirst().stageId);
        setOutputWidthHeight(stageBundle.width, stageBundle.height);
      }
    }
  }

  protected void refreshInputTexture() {
    // The input texture is the default texture as the previous frame left it, before this frame's
    // stages replace it.
    TextureBundle stageBundle = mRenderContext.getDefaultTexture();
    mRenderContextHelper.setTexture(mRenderContext, "input",
        "",
        stageBundle);
    // In adaptive mode a positive input size is offered as output size, but setOutputWidthHeight
    // applies only the first offer after each reset.
    if (mIsAdaptiveOutputSize && stageBundle.width > 0 && stageBundle.height > 0) {
      setOutputWidthHeight(stageBundle.width, stageBundle.height);
    }
  }


  protected boolean renderStages() {
    // Each foreground stage renders with its position set, and only non-null segments are kept,
    // keyed by stage id.
    mRenderContextHelper.setStageSize(mRenderContext, mForegroundStages.size());
    mStageRenderFrameSegments.clear();
    TextureBundle stageBundle;
    for (int i = 0; i < mForegroundStages.size(); i++) {
      BaseStage stage = mForegroundStages.get(i);
      mRenderContextHelper.setStageIndex(mRenderContext, i);
      FrameSegment frameSegment = stage.render(mRenderContext);
      if (frameSegment != null) {
        mStageRenderFrameSegments.put(stage.stageId, frameSegment);
      }
    }

    // With no foreground stage nothing more happens and true is returned.
    if (mForegroundStages.size() > 0) {
      String stageId;
      stageId = mForegroundStages.getFirst().stageId;
      stageBundle = mRenderContext.getTexture("stage", stageId);
      // A texture id of -1 means the first stage has nothing to show, and false makes render skip
      // the actions.
      if (stageBundle.textureId != -1) {
        mRenderContextHelper.setDefaultTexture(mRenderContext, stageBundle);
        lastForeStageTextureBundle = stageBundle;
        // With two foreground stages a transition is drawn. The second stage's texture, or the
        // first's when the second has id -1, becomes the default texture under key "100000", and
        // the pre-render result is stored as the "transit" texture of the second stage.
        if (mForegroundStages.size() > 1) {
          stageId = mForegroundStages.get(1).stageId;
          TextureBundle indexTwoBundle = mRenderContext.getTexture("stage",
              stageId);
          if (indexTwoBundle.textureId != -1) {
            stageBundle = indexTwoBundle;
          } else {
            LogUtils.d("Timeline", "第二个片段的texture id = - 1, 需要替换为前一个片段的纹理");
          }
          // 取出前一个Stage的纹理, 使用转场的第二个片段的效果
          mRenderContextHelper.setDefaultTexture(mRenderContext, stageBundle,
              "100000");
          preTransitSecondStageRenderActions(stageId, "100000");
        } else {
          // With a single stage, any transit texture and the "100000" default from an earlier
          // transition are cleared.
          mRenderContextHelper.clearTexture(mRenderContext, "transit");
          mRenderContextHelper
              .clearTexture(mRenderContext, "default", "100000");
        }
      } else {
        LogUtils.d("Timeline", "textureId is -1, 不需要渲染");
        return false;
      }

    }
    return true;
  }

  private void setOutputWidthHeight(int width, int height) {
    // The size is applied only once after each reset of mNeedSetOutputSize, by setOutputSize or
    // stopToClear.
    if (mNeedSetOutputSize) {
      mRenderContextHelper.setOutputWidth(mRenderContext, width);
      mRenderContextHelper.setOutputHeight(mRenderContext, height);
      mNeedSetOutputSize = false;
    }
  }


  private void preTransitSecondStageRenderActions(String benchmarkId, String transitionKey) {
    // Works on a copy of the foreground ids so changes to the live list do not affect this pass.
    List<String> renders = (List<String>) mForegroundActions.clone();
    List<String> delzRenders = new ArrayList<>();
    try {
      // 1.渲染benchmark(此时benchmark表示第二个转场片段视频）
      String transReplaceId = "benchmark";
      // The benchmark is drawn first under the transition key.
      preRenderTransitAction(transReplaceId, transitionKey);
      // 2.筛选该stage下其他叠加的效果
      for (String renderKey : renders) {
        // Overlay layers, transitions and the benchmark are left out, so only plain effects are
        // drawn over the second stage.
        if (renderKey.contains("text_layer") || renderKey.contains("watermark")
                || renderKey.contains("gifmark") || renderKey.contains("transit_insert")
                || TextUtils.equals(renderKey, "benchmark")) {
          continue;
        }
        delzRenders.add(renderKey);
      }

      // The same selection as the main pass picks which effects apply.
      List<BaseAction> renderKeys = selectCoverEffectAction(delzRenders);

      for (BaseAction action : renderKeys) {
        preRenderTransitAction(action.getActionId(), transitionKey);
      }
      // The texture left under the key after the last action becomes the second stage's "transit"
      // texture.
      TextureBundle renderTextureNow = mRenderContext
          .getDefaultTexture("100000");
      mRenderContextHelper.setTexture(mRenderContext, "transit", benchmarkId,
          renderTextureNow);
    } catch (ConcurrentModificationException concurrentException) {
      LogUtils.e("TimelineRender", "at perRenderActions: " + concurrentException.getMessage());
    }
  }

  private void preRenderTransitAction(String actionId, String key) {
    // A missing bundle or action skips the id quietly.
    FrameBufferActionBundle actionBundle = mActionsTable.get(actionId);
    if (actionBundle == null) {
      return;
    }

    BaseAction action = actionBundle.getAction(actionId);
    if (action == null) {
      return;
    }
    // onAdded runs lazily for actions not yet added.
    if (!action.isAlreadyAdded()) {
      action.onAdded(mRenderContext);
    }
    // Uses the keyed beforeRender and the action's own frame buffer instead of the table bundle
    // used by renderCertainAction.
    action.beforeRender(mRenderContext, key);
    action.onRender(mRenderContext);
    TextureBundle resultBundle = action.getFrameBufferTextureBundle();
    if (resultBundle != null) {
      mRenderContextHelper.setDefaultTexture(mRenderContext, resultBundle, key);
    }
    action.afterRender(mRenderContext);
    // Actions are remembered once so recycleActionFBO can clear their buffers later.
    if (!mPreActions.contains(action)) {
      mPreActions.add(action);
    }
  }

  protected void renderActions() {
    List<String> renders = (List<String>) mForegroundActions.clone(); // 防止在多线程中运行时意外的状态修改
    List<String> zindexes = new ArrayList<>(); // zindex图层
    List<String> imageTextOrFilterIds = new ArrayList<>();
    List<String> watermarkIds = new ArrayList<>();
    List<String> delzRenders = new ArrayList<>();
    // Starts at 0 and ends as the frame buffer of the last action drawn, so a frame with no action
    // drawn reports 0.
    mRenderResult.fbo = 0;
    mRenderContextHelper.setActionSize(mRenderContext, renders.size());
    try {
      String benchmarkId = "benchmark";
      // The benchmark is drawn first, whatever its position in the foreground list.
      renderCertainAction(benchmarkId);
      for (String renderKey : renders) {
        // Sorts ids by layer: text layers are drawn immediately unless entop is set, watermarks go
        // last, gif marks and entop text go above the effects, and transit inserts go right after
        // the effects.
        if (renderKey.contains("text_layer")) {
          if(!needEntopTextsLayer){
            renderCertainAction(renderKey);
          } else {
            zindexes.add(renderKey);
          }
        } else if(renderKey.contains("watermark")){
          watermarkIds.add(renderKey);
        } else if (renderKey.contains("gifmark")) {
          zindexes.add(renderKey);
        } else if (renderKey.contains("transit_insert")) {
          imageTextOrFilterIds.add(renderKey);
        } else if(!TextUtils.equals(renderKey, "benchmark")){
          delzRenders.add(renderKey);
        }
      }

      // Each drawn action reads the default texture the previous one left, so this order sets the
      // stacking.
      List<BaseAction> renderKeys = selectCoverEffectAction(delzRenders);
      for (BaseAction action : renderKeys) {
        renderCertainAction(action.getActionId());
      }

      // render转场的Effect
      for (String renderKey : imageTextOrFilterIds) {
        renderCertainAction(renderKey);
      }

      // The z-index layers go after the transitions so they stay above the effects.
      for (String renderKey : zindexes) {
        renderCertainAction(renderKey);
      }

      // Watermarks are drawn last and therefore lie on top.
      for(String renderKey : watermarkIds){
        renderCertainAction(renderKey);
      }
    } catch (ConcurrentModificationException concurrentException) {
      LogUtils.e("TimelineRender", "at renderActions: " + concurrentException.getMessage());
    } finally {
      zindexes.clear();
      renders.clear();
    }

  }

  private List<BaseAction> selectCoverEffectAction(List<String> delzRenders) {
    List<BaseAction> addActions = new ArrayList<>();
    // Picks one group of plain effects to draw, tracking whether a temp_ group has been reached.
    String preAdds = "";
    for (String renderKey : delzRenders) {
      // Ids are split on "insert": "insert5" yields "" and "5", and "temp_insert3" yields "temp_"
      // and "3".
      String[] names = renderKey.split("insert");
      BaseAction action = getActionWithActionIdInTable(renderKey);
      // Once a temp_ id has been seen, ids without that prefix are skipped, as are ids with no
      // action in the table.
      if (action == null || (TextUtils.equals(preAdds, "temp_")
          && !TextUtils.equals(names[0], "temp_"))) {
        continue;
      }
      // The first temp_ id drops anything collected so far, so temp actions take over from earlier
      // ones.
      if (TextUtils.equals(names[0], "temp_") && !TextUtils.equals(preAdds, "temp_")) {
        addActions.clear();
        preAdds = "temp_";
      }
      // Actions sharing the first kept action's start are collected together. A different start
      // replaces the group when either id lacks an insert number or the new number is higher: with
      // insert2 at 1000 kept, insert5 at 3000 replaces it, while insert5 kept ignores a later
      // insert2 at another start.
      if (addActions.size() != 0
          && action.getAbsoluteStartPoint() != addActions.get(0).getAbsoluteStartPoint()) {
        String[] addNames = addActions.get(0).getActionId().split("insert");
        if (addNames.length < 2 || names.length < 2) {
          addActions.clear();
          addActions.add(action);
        } else if (Integer.parseInt(addNames[1]) < Integer.parseInt(names[1])) {
          addActions.clear();
          addActions.add(action);
        }
      } else {
        addActions.add(action);
      }
    }
    return addActions;
  }

  private void renderCertainAction(String renderKey) {
    // The key is stored even when no action is found for it.
    actionId = renderKey;
    FrameBufferActionBundle actionBundle = mActionsTable.get(renderKey);
    if (actionBundle == null) {
      return;
    }

    BaseAction action = actionBundle.getAction(renderKey);
    if (action == null) {
      return;
    }
    // onAdded runs lazily, so actions that entered through refreshActionOperationsAt, which never
    // calls it, are added on first draw.
    if (!action.isAlreadyAdded()) {
      action.onAdded(mRenderContext);
    }
    action.beforeRender(mRenderContext);

    // Action没有自己的FBO时绑定bundle的FBO渲染，否则丢给action自己渲染
    if(!action.isFrameBufferSelf()) {
      // Actions without their own frame buffer draw into the bundle's, sized to the current
      // output. The result becomes both the next input and the stored "action" texture for this
      // id.
      actionBundle.bindFbo(mRenderContext.getOutputWidth(), mRenderContext.getOutputHeight());
      action.onRender(mRenderContext);
      TextureBundle resultBundle = actionBundle.getTextureBundle();
      mRenderContextHelper.setDefaultTexture(mRenderContext, resultBundle);
      mRenderContextHelper.setTexture(mRenderContext, "action", action.getActionId(), resultBundle);
      // The frame buffer id is recorded before unbinding.
      mRenderResult.fbo = actionBundle.getFboId();
      actionBundle.unbindFbo();
    }else {
      // Actions with their own frame buffer handle binding themselves; only their result is picked
      // up.
      action.onRender(mRenderContext);
      TextureBundle resultBundle = action.getFrameBufferTextureBundle();
      mRenderContextHelper.setDefaultTexture(mRenderContext, resultBundle);
      mRenderContextHelper.setTexture(mRenderContext, "action", action.getActionId(), resultBundle);
      mRenderResult.fbo = action.getSelfFbo();
    }
    action.afterRender(mRenderContext);
  }

  // 渲染前景音乐Stage
  protected void renderMusicStages() {
    // Each foreground music stage renders, and only non-null segments are kept.
    mMusicRenderFrameSegments.clear();
    for (int i = 0; i < mForegroundMusicStages.size(); i++) {
      MusicStage stage = mForegroundMusicStages.get(i);
      FrameSegment frameSegment = stage.render(mRenderContext);
      if (frameSegment != null) {
        mMusicRenderFrameSegments.put(stage.stageId, frameSegment);
      }
    }
  }


  // 操作资源列表有增删, 所以需要额外的顺序队列
  protected void resetStageOperationList() {
    // Rebuilds every stage's preload, enter and leave operations. The preload time depends on the
    // previous one or two stages.
    mStageOperationList.clear();
    for (int i = 0; i < mStages.size(); i++) {
      BaseStage stage = mStages.get(i);
      if (i == 0) { // 第一个阶段
        setStageOperation(stage, null, null);
      } else if (i == 1) { // 第二个阶段
        setStageOperation(stage, mStages.get(i - 1), null);
      } else {
        setStageOperation(stage, mStages.get(i - 1), mStages.get(i - 2));
      }
    }
  }


  protected void resetMusicOperationList() {
    // With music rendering off the list is left as it was.
    if (mNeedRenderMusic) {
      mMusicStageOperationList.clear();
      for (int i = 0; i < mMusicStages.size(); i++) {
        MusicStage musicStage = mMusicStages.get(i);
        setMusicStageOperation(musicStage, musicStage.absoluteStartPoint);
      }
    }

  }

  protected void resetActionOperationList() {
    // Rebuilt from the current action list, so it must be called again after any action edit.
    mActionOperationList.clear();
    for (int i = 0; i < mActions.size(); i++) {
      BaseAction action = mActions.get(i);
      setActionOperation(action);
    }
  }


  protected synchronized void refreshStageOperationListAt(long timestamp) {
    // Takes out every operation already due at timestamp, so refreshForegroundStage acts only on
    // later ones while refreshStageOperationsAt sets the current state directly.
    resetStageOperationList();
    if (mStageOperationList.size() > 0) {
      OperationStruct operationStruct = OperationStruct
          .getOperationStruct(timestamp, mStageOperationList);
      while (operationStruct != null && mStageOperationList.size() > 0
          && timestamp >= operationStruct.timestamp) {
        operationStruct = OperationStruct
            .getOperationStruct(timestamp, mStageOperationList);
      }
    }
  }

  protected void refreshForegroundStage() {
    // Applies the operations due at the current render time: code 3 brings a stage into the
    // foreground, code 2 only preloads it and code 4 takes it out.
    OperationStruct operationStruct = OperationStruct.getOperationStruct(mRenderContext.getRenderAbsoluteDur(),
            mStageOperationList);
    while (operationStruct != null){
      BaseStage stage;
      switch (operationStruct.operation) {
        // Code 3 adds a stage to the foreground.
        case 3:{
          stage = mStagesTable.get(operationStruct.id);
          // A missing stage or one already in the foreground ends the whole method, so later
          // operations wait for the next call and the final sort is skipped.
          if(stage == null){
            return;
          }
          for(int i = 0; i < mForegroundStages.size(); i++){
            if(mForegroundStages.get(i).stageId.equals(stage.stageId)){
              return;
            }
          }
          boolean doesPreAlreadyAdd = false;
          for(int i = 0; i < mPreForegroundStages.size(); i++){
            if(mPreForegroundStages.get(i).stageId.equals(stage.stageId)){
              doesPreAlreadyAdd = true;
              break;
            }
          }
          // A stage not preloaded yet is preloaded with the flag true before it is added.
          if(!doesPreAlreadyAdd){//辅轨未执行，则执行
            LogUtils.d("Timeline", stage.stageId + " preAdd of refreshForegroundStage ADD " + stage + " tl.pts=" + mRenderContext.getRenderAbsoluteDur());
            stage.onPreAdded(mRenderContext, true);
          }
          // A stage queued for GL release is taken off that queue since it is coming back.
          mRemoveStages.remove(stage);
          /* auto add to foreground execution */
          stage.onAdded(mRenderContext);
          stage.attachSoundTouch(mSoundTouch);
          mForegroundStages.add(stage);
        } break;
        // Code 2 only preloads: a stage already in the pre-foreground list ends the method,
        // otherwise it is added with the flag false.
        case 2:{
          stage = mStagesTable.get(operationStruct.id);
          if(stage == null){
            return;
          }
          for(int i = 0; i < mPreForegroundStages.size(); i++){
            if(mPreForegroundStages.get(i).stageId.equals(stage.stageId)) {
              return;
            }
          }
          /* only need add to preExecution as a source Frame's texture */
          LogUtils.d("Timeline", stage.stageId + " preAdd of refreshForegroundStage PREADD " + stage + " tl.pts=" + mRenderContext.getRenderAbsoluteDur());
          mPreForegroundStages.add(stage);
          stage.onPreAdded(mRenderContext, false);
        } break;
        // Code 4 looks in the foreground first and then among preloaded stages. A match is queued
        // for renderRemoveStage and detached.
        case 4:
          boolean isRemoved = false;
          for(int i = 0; i < mForegroundStages.size(); i++){
            stage = mForegroundStages.get(i);
            if(stage.stageId.equals(operationStruct.id)){
              isRemoved = true;
              // Queued here, the stage's GL resources are released by renderRemoveStage at the
              // start of the next render.
              mRemoveStages.add(stage);
              LogUtils.d("Timeline", stage.stageId + " onRemoved from refreshForegroundStage "+ stage + " tl.pts=" + mRenderContext.getRenderAbsoluteDur());
              stage.onRemoved(mRenderContext);
              mForegroundStages.remove(stage);
              mPreForegroundStages.remove(stage);
              break;
            }
          }
          if(!isRemoved) {
            for (int i = 0; i < mPreForegroundStages.size(); i++) {
              stage = mPreForegroundStages.get(i);
              if (stage.stageId.equals(operationStruct.id)) {
                mRemoveStages.add(stage);
                LogUtils.d("Timeline", stage.stageId + " onRemoved from refreshForgroundstage preAdd " + stage+ " tl.pts=" + mRenderContext.getRenderAbsoluteDur());
                stage.onRemoved(mRenderContext);
                mPreForegroundStages.remove(stage);
                break;
              }
            }
          }
          break;
      }
      operationStruct = OperationStruct.getOperationStruct(mRenderContext.getRenderAbsoluteDur(),
            mStageOperationList);
    }
    // Foreground stages are kept in comparator order, which renderStages relies on to pick the
    // first and second texture.
    if (mForegroundStages.size() > 1) {
      Collections.sort(mForegroundStages, mStageComparator);
    }
  }

  // 找到第一个包含timestamp的Stage, 返回其后第二个位置的索引
  private int getRemoveStartIndex(long timestamp) {
    // Returns two past the first stage that contains timestamp, or size + 1 when none does.
    int removeIndex = mStages.size() + 1;
    for (int i = 0; i < mStages.size(); i++) {
      BaseStage stage = mStages.get(i);
      long stageduration = stage.getAbsoluteLength();
      long stagStartPoint = stage.getAbsoluteStartPoint();
      long stageEndPoint = stagStartPoint + stageduration;

      // A stage contains a time in (start, end]. With stages 0-3000 and 3000-6000, time 3000
      // belongs to the first.
      boolean stageBeUpdate = timestamp > stagStartPoint && timestamp <= stageEndPoint;
      // At or before the start of a stage that opens the timeline, or at or after the end of a
      // stage that closes it, the time also matches, so the edges of the timeline resolve to the
      // first and last stage.
      boolean equestStart = mTimelineStartAt == stagStartPoint && timestamp <= stagStartPoint;
      boolean equestEnd = (mTimelineStartAt + mTimelineLength) == stageEndPoint
          && timestamp >= stageEndPoint;

      if (stageBeUpdate || equestStart || equestEnd) {
        if (i < removeIndex) {
          // With five stages and the match at index 1 this returns 3.
          return i + 1 + 1;
        }
      }
    }
    return removeIndex;
  }

  protected synchronized void refreshStageOperationsAt(long timestamp, boolean... isRefreshLifeCycle) {
    // The operation list is rebuilt and drained to timestamp first, so afterwards only future
    // operations remain.
    refreshStageOperationListAt(timestamp);
    /* 本次刷新要执行的片段 */
    LinkedList<BaseStage> currentForegroundStages = new LinkedList<BaseStage>();
    LinkedList<BaseStage> preForegroundStages = new LinkedList<BaseStage>();
    // When the index falls inside the list, the stages from it to the end are handled first and
    // the leading ones second. Otherwise all stages are handled in one pass.
    int removeStartIndex = getRemoveStartIndex(timestamp);
    // Calling with no extra argument counts as true.
    boolean needUpdateLifeCycle = (isRefreshLifeCycle == null
        || isRefreshLifeCycle.length == 0 || isRefreshLifeCycle[0]);
    if (removeStartIndex < mStages.size()) {
      refreshStageLifecycle(removeStartIndex, mStages.size(), timestamp,
          currentForegroundStages, preForegroundStages, needUpdateLifeCycle);
      refreshStageLifecycle(0, removeStartIndex, timestamp,
          currentForegroundStages, preForegroundStages, needUpdateLifeCycle);
    } else {
      refreshStageLifecycle(0, mStages.size(), timestamp,
          currentForegroundStages, preForegroundStages, needUpdateLifeCycle);
    }
    // The foreground becomes exactly the stages found in range.
    mForegroundStages.clear();
    mForegroundStages.addAll(currentForegroundStages);
    // The pre-foreground list ends up holding both the preloaded stages and the foreground ones,
    // and the next refresh reads it.
    preForegroundStages.addAll(currentForegroundStages);
    mPreForegroundStages.clear();
    mPreForegroundStages.addAll(preForegroundStages);
  }



    /**
     * 刷新 [startI, endI) 范围内 Stage 的前景、预加载与移除状态.
     */
    private void refreshStageLifecycle(int startI, int endI, long aimRefreshTime,
                                   LinkedList<BaseStage> foregroundStageList,
                                   LinkedList<BaseStage> preForegroundStageList,
                                   boolean outterIsRender) {
        // The first stage found in range preloads with the flag false. lastForegroundIndex then
        // equals firstForegroundIndex, so every later stage in range in the same pass gets
        // outterIsRender.
        int lastForegroundIndex = mStages.size();
        int firstForegroundIndex = mStages.size() + 1;
        for (int i = startI; i < endI; i++) {
            BaseStage tmpStage = mStages.get(i);
            long tmpLength = tmpStage.getAbsoluteLength();
            long tmpStartAt = tmpStage.getAbsoluteStartPoint();
            long tmpEndWhen = tmpStartAt + tmpLength;

            // A stage is in range for times in (start, end].
            boolean isInRange = aimRefreshTime > tmpStartAt && aimRefreshTime <= tmpEndWhen;
            // The timeline edges also count, as in getRemoveStartIndex.
            boolean isOnStart = mTimelineStartAt == tmpStartAt && aimRefreshTime <= tmpStartAt;
            boolean isOnEnd = (mTimelineStartAt + mTimelineLength) == tmpEndWhen && aimRefreshTime >= tmpEndWhen;

            if (isInRange || isOnStart || isOnEnd) {
                if (i < firstForegroundIndex) {
                    firstForegroundIndex = i;
                }
            }

            boolean isBeforeRange = false;
            // Only the stage right after the first one in range can be marked for preloading.
            if (firstForegroundIndex + 1 == i) {
                isBeforeRange = true;
                // When the first stage in range is longer than 3000 ms, the preload also needs the
                // time to be past that stage's start minus 3000.
                if (mStages.get(firstForegroundIndex).getAbsoluteLength() > 3000) {
                    isBeforeRange = aimRefreshTime >
                            mStages.get(firstForegroundIndex).getAbsoluteStartPoint() - 3000;
                }
                long tmpLastEndWhen = mStages.get(i - 1).getAbsoluteLength()
                        + mStages.get(i - 1).getAbsoluteStartPoint();
                // An overlapping next stage joins the foreground. With one stage at 0-5000 and the
                // next at 4500-9000, time 4800 puts both in range.
                if (aimRefreshTime >= tmpStartAt
                        && aimRefreshTime < tmpEndWhen
                        && aimRefreshTime < tmpLastEndWhen) {
                    isInRange = true;
                    isBeforeRange = false;
                }
            }
            if (isInRange || isOnStart || isOnEnd) {
                //!! in range
                boolean isToBeForeground = true;
                // Stages already in the foreground are not added again.
                for (BaseStage forN : mForegroundStages) {
                    if (TextUtils.equals(forN.stageId, tmpStage.stageId)) {
                        isToBeForeground = false;
                        break;
                    }
                }
                // A stage is preloaded when the last refresh did not preload it, or when both
                // lists were empty. Otherwise only its grabber cache is checked.
                boolean needSet = false;
                if (mPreForegroundStages.size() > 0) {
                    boolean founded = false;
                    for (BaseStage preForegroundStage : mPreForegroundStages) {
                        if (TextUtils.equals(preForegroundStage.stageId, tmpStage.stageId)) {
                            founded = true;
                            break;
                        }
                    }
                    if (!founded) {
                        needSet = true;
                    }
                } else if (mForegroundStages.size() <= 0) {
                    needSet = true;
                }
                if (needSet) {
                    LogUtils.d("Timeline", tmpStage.stageId + " refreshStageOA inRange " + tmpStage + " lastRangeIndex:"+lastForegroundIndex+" sync:"+(firstForegroundIndex >= lastForegroundIndex));
                    tmpStage.onPreAdded(mRenderContext, outterIsRender && firstForegroundIndex >= lastForegroundIndex);
                } else {
                    tmpStage.checkCacheGrabber(firstForegroundIndex >= lastForegroundIndex);
                }
                lastForegroundIndex = firstForegroundIndex;
                // Stages entering now are taken off the release queue, added and given SoundTouch.
                if (isToBeForeground) {
                    //!! not found
                    mRemoveStages.remove(tmpStage);
                    tmpStage.onAdded(mRenderContext);
                    tmpStage.attachSoundTouch(mSoundTouch);
                }
                foregroundStageList.add(tmpStage);
            } else if (isBeforeRange) {
                //!! pre in range
                boolean needReset = false;
                // A preloaded stage that was in the foreground is reset instead of preloaded again
                // and taken off the release queue.
                for (BaseStage foreS : mForegroundStages) {
                    if (TextUtils.equals(foreS.stageId, tmpStage.stageId)) {
                        needReset = true;
                        break;
                    }
                }
                if (!needReset) {
                    boolean isOnPreAdd = true;
                    for (BaseStage preForegroundStage : mPreForegroundStages) {
                        if (TextUtils.equals(preForegroundStage.stageId, tmpStage.stageId)) {
                            isOnPreAdd = false;
                            break;
                        }
                    }
                    if (isOnPreAdd) {
                        LogUtils.d("Timeline", tmpStage.stageId + " preAdd of refreshStageOA nextPre " + tmpStage);
                        tmpStage.onPreAdded(mRenderContext, false);
                    } else {
                        LogUtils.d("Timeline", tmpStage.stageId + " preAdd of refreshStageOA check " + tmpStage);
                        tmpStage.checkCacheGrabber(false);
                    }
                } else {
                    mRemoveStages.remove(tmpStage);
                    // The reset keeps the stage loaded but not showing.
                    tmpStage.reset(mRenderContext, false);
                }
                preForegroundStageList.add(tmpStage);
            } else {
                //!! not in range
                boolean needRemove = false;
                // Only stages that were in the foreground or preloaded get removed; stages never
                // loaded are left untouched.
                for (BaseStage forN : mForegroundStages) {
                    if (TextUtils.equals(forN.stageId, tmpStage.stageId)) {
                        needRemove = true;
                        break;
                    }
                }
                if (!needRemove) {
                    for (BaseStage forN : mPreForegroundStages) {
                        if (TextUtils.equals(forN.stageId, tmpStage.stageId)) {
                            needRemove = true;
                            break;
                        }
                    }
                }
                // Removed stages are queued for GL release on the render thread.
                if (needRemove) {
                    LogUtils.d("Timeline", "refreshStageOperationsAt needRemove " + tmpStage);
                    mRemoveStages.add(tmpStage);
                    tmpStage.onRemoved(mRenderContext);
                }
            }
        }
    }

    /**
     * 刷新音乐 Stage 的前景状态.
     *
     * @param aimRefreshTime 目标刷新时间
     */
    public void refreshMusicStageOperationsAt(long aimRefreshTime) {
        // At time 0 or before, the foreground is emptied and the rebuilt operations are applied,
        // so music starting at 0 enters.
        resetMusicOperationList();
        if (aimRefreshTime <= 0) {
            mForegroundMusicStages.clear();
            refreshForegroundMusicStage();
        }
        // Operations strictly earlier than the target time are dropped, while ones at exactly that
        // time stay.
        if (mMusicStageOperationList.size() > 0) {
            OperationStruct tmpOS = null;
            try {
                tmpOS = mMusicStageOperationList.getFirst();
            } catch (NoSuchElementException ex) {
                // 列表已空
            }
            while (tmpOS != null && mMusicStageOperationList.size() > 0 &&
                    aimRefreshTime > tmpOS.timestamp) {
                mMusicStageOperationList.removeFirst();
                try {
                    tmpOS = mMusicStageOperationList.getFirst();
                } catch (NoSuchElementException ex) {
                    break;
                }
            }
        }

        LinkedList<MusicStage> newForegroundMusicStages = new LinkedList<MusicStage>();
        for (int i = 0; i < mMusicStages.size(); i++) {
            MusicStage tmpStage = mMusicStages.get(i);
            long tmpLength = tmpStage.getAbsoluteLength();
            long tmpStartAt = tmpStage.getAbsoluteStartPoint();
            long tmpEndWhen = tmpStartAt + tmpLength;
            Log.i("Timeline", "tempLength: " + tmpLength);
            Log.i("Timeline", "tempStartAt: " + tmpStartAt);
            Log.i("Timeline", "tempEndWhen: " + tmpEndWhen);
            Log.i("Timeline", "aimRefreshTime: " + aimRefreshTime);
            Log.i("Timeline", "mTimelineStartAt: " + mTimelineStartAt);
            Log.i("Timeline", "mTimelineLength: " + mTimelineLength);
            // Music is in range for times strictly inside (start, end).
            boolean isInRange = aimRefreshTime > tmpStartAt && aimRefreshTime < tmpEndWhen;
            // Music that has not started yet also counts as foreground. Music at 2000 to 8000 is
            // foreground at time 1000.
            boolean isBeforeRange = aimRefreshTime <= tmpStartAt;
            boolean isAfterRange = mTimelineStartAt + mTimelineLength == tmpEndWhen
                    && (aimRefreshTime < tmpEndWhen
                    ? -1 : (aimRefreshTime == tmpEndWhen ? 0 : 1)) == 1;
            // Newly foreground music is added and given SoundTouch; music already in the
            // foreground is kept as it is.
            if (isInRange || isBeforeRange) {
                //!! in range or before range
                boolean needSet = true;
                for (MusicStage forN : mForegroundMusicStages) {
                    if (TextUtils.equals(forN.stageId, tmpStage.stageId)) {
                        needSet = false;
                        break;
                    }
                }
                if (needSet) {
                    tmpStage.onAdded(mRenderContext);
                    tmpStage.attachSoundTouch(mSoundTouch);
                }
                newForegroundMusicStages.add(tmpStage);
            } else {
                //!! not in range
                boolean needRemove = false;
                for (MusicStage forN : mForegroundMusicStages) {
                    if (TextUtils.equals(forN.stageId, tmpStage.stageId)) {
                        needRemove = true;
                        break;
                    }
                }
                // Only music that was in the foreground gets onRemoved.
                if (needRemove) {
                    tmpStage.onRemoved(mRenderContext);
                }
            }
        }
        // The foreground becomes exactly the list built above.
        mForegroundMusicStages.clear();
        mForegroundMusicStages.addAll(newForegroundMusicStages);
    }

    /**
     * 添加Stage对象的操作入队.
     * 包含该 Stage 的预加载、进入、退出三个操作
     *
     * @param stage
     */
    private void setStageOperation(BaseStage stage) {
        // Queues a preload 2000 ms ahead of the start, or at the start when the start is 2000 or
        // less, then the enter and the leave.
        long start = stage.getAbsoluteStartPoint();
        long end = start + stage.getAbsoluteLength();
        // In single-stage mode, stages outside the shown range get no operations and the rest are
        // clipped to it: a stage at 1000-6000 with the range 3000-5000 becomes 3000-5000.
        if (needShowCertainRange) {
            long certainStart = mShowCertainStartAt;
            long certainEnd = mShowCertainStartAt + mShowCertainLength;
            // Stage不在计划展示的范围内，则不添加到操作序列中
            if (end <= certainStart || start >= certainEnd) {
                return;
            }
            if (start <= certainStart) {
                start = certainStart;
            }
            if (end >= certainEnd) {
                end = certainEnd;
            }
        }
        if (start >= 0 && end > 0) {
            OperationStruct newOS = new OperationStruct();
            newOS.id = stage.stageId;
            // Start 5000 preloads at 3000, start 1500 at 1500.
            newOS.timestamp = (start > 2000) ? (start - 2000) : start;
            newOS.operation = 2;
            OperationStruct.setOperationStruct(newOS, mStageOperationList);

            newOS = new OperationStruct();
            newOS.id = stage.stageId;
            newOS.timestamp = start;
            newOS.operation = 3;
            OperationStruct.setOperationStruct(newOS, mStageOperationList);

            newOS = new OperationStruct();
            newOS.id = stage.stageId;
            newOS.timestamp = end;
            newOS.operation = 4;
            OperationStruct.setOperationStruct(newOS, mStageOperationList);
        }
    }

    private void setStageOperation(BaseStage stage,
                                   BaseStage lastStage,
                                   BaseStage aheadStage) {
        // Same clipping and enter and leave as the single-argument version. Only the preload time
        // differs.
        long start = stage.getAbsoluteStartPoint();
        long end = start + stage.getAbsoluteLength();
        if (needShowCertainRange) {
            long certainStart = mShowCertainStartAt;
            long certainEnd = mShowCertainStartAt + mShowCertainLength;
            // Stage不在计划展示的范围内，则不添加到操作序列中
            if (end <= certainStart || start >= certainEnd) {
                return;
            }
            if (start <= certainStart) {
                start = certainStart;
            }
            if (end >= certainEnd) {
                end = certainEnd;
            }
        }
        if (start >= 0 && end > 0) {
            OperationStruct newOS = new OperationStruct();
            newOS.id = stage.stageId;
            // The first stage preloads at its own start.
            if (lastStage == null) {
                newOS.timestamp = start;
            } else if (aheadStage == null) {
                // The second stage preloads 50 ms after the first one starts.
                newOS.timestamp = lastStage.getAbsoluteStartPoint() + 50;
            } else {
                // Later stages preload 50 ms after the later of the previous start and the end of
                // the stage before it. With stages 0-4000, 4000-8000 and 8000-12000, the third
                // preloads at 4050.
                long aheadEnd = aheadStage.getAbsoluteStartPoint() + aheadStage.getAbsoluteLength();
                newOS.timestamp = Math.max(lastStage.getAbsoluteStartPoint(), aheadEnd) + 50;
            }

            newOS.operation = 2;
            OperationStruct.setOperationStruct(newOS, mStageOperationList);

            newOS = new OperationStruct();
            newOS.id = stage.stageId;
            newOS.timestamp = start;
            newOS.operation = 3;
            OperationStruct.setOperationStruct(newOS, mStageOperationList);

            newOS = new OperationStruct();
            newOS.id = stage.stageId;
            newOS.timestamp = end;
            newOS.operation = 4;
            OperationStruct.setOperationStruct(newOS, mStageOperationList);
        }
    }

    /**
     * 添加Stage(music)对象的操作入队.
     */
    private void setMusicStageOperation(BaseStage stage, long aheadMusicStartTime) {
        // Stages with a negative start or zero length get no operations.
        if (stage.absoluteStartPoint >= 0 && stage.absoluteLength > 0) {
            // The operations start at the given time, not the stage's own start, and last the
            // stage's absolute length.
            long startTime = aheadMusicStartTime;
            long endTime = aheadMusicStartTime + stage.absoluteLength;
            addMusicStageOperation(stage, startTime);
            delMusicStageOperation(stage, endTime);
        }
    }

    private void addMusicStageOperation(BaseStage stage, long startTime) {
        OperationStruct newOS = new OperationStruct();
        newOS.id = stage.stageId;
        newOS.timestamp = startTime;
        newOS.operation = 3;
        OperationStruct.setOperationStruct(newOS, mMusicStageOperationList);
    }

    private void delMusicStageOperation(BaseStage stage, long endTime) {
        OperationStruct newOS = new OperationStruct();
        newOS.id = stage.stageId;
        newOS.timestamp = endTime;
        newOS.operation = 4;
        OperationStruct.setOperationStruct(newOS, mMusicStageOperationList);
    }

    /**
     * 刷新 Action 的前景状态.
     *
     * @param aimRefreshTime 目标刷新时间
     */
    protected synchronized void refreshActionOperationsAt(long aimRefreshTime) {
        // Rebuilds the action operations and drops those at or before the target time, unlike
        // music, which keeps operations at exactly that time.
        resetActionOperationList();
        // 检出并删除已经过期的项目
        if (mActionOperationList.size() > 0) {
            OperationStruct tmpOS = null;
            try {
                tmpOS = mActionOperationList.getFirst();
            } catch (NoSuchElementException ex) {
                // 列表已空
            }
            while (tmpOS != null && mActionOperationList.size() > 0 &&
                    aimRefreshTime >= tmpOS.timestamp) {
                mActionOperationList.removeFirst();
                try {
                    tmpOS = mActionOperationList.getFirst();
                } catch (NoSuchElementException ex) {
                    break;
                }
            }
        }

        LinkedList<String> newForegroundActions = new LinkedList<String>();
        for (int i = 0; i < mActions.size(); i++) {
            BaseAction tmpAction = mActions.get(i);
            String tmpStageId = tmpAction.getActionId();
            long tmpLength = tmpAction.getAbsoluteLength();
            long tmpStartAt = tmpAction.getAbsoluteStartPoint();
            // An action is foreground for times in [start, start + length). An action at 1000 for
            // 2000 ms is out at 3000.
            boolean isInRange = aimRefreshTime >= tmpStartAt && aimRefreshTime < tmpLength + tmpStartAt;
            if (isInRange) {
                //!! in range
                newForegroundActions.add(tmpStageId);
            } else {
                //!! not in range
                boolean needRemove = false;
                if (mForegroundActions.size() > 0) {
                    for (String forN : mForegroundActions) {
                        if (TextUtils.equals(forN, tmpStageId)) {
                            needRemove = true;
                            break;
                        }
                    }
                }
                // Actions leaving the foreground are detached here. Ones entering are not added
                // here; renderCertainAction adds them on first draw.
                if (needRemove) {
                    FrameBufferActionBundle bundle = mActionsTable.get(tmpStageId);
                    if (bundle != null) {
                        BaseAction oneActionNeedDetach = bundle.getAction(tmpStageId);
                        if (oneActionNeedDetach != null
                                && oneActionNeedDetach.getActionId().equals(tmpStageId)) {
                            oneActionNeedDetach.onRemoved(mRenderContext);
                        }
                    }
                }
            }
        }
        // The foreground becomes the new id list.
        mForegroundActions.clear();
        mForegroundActions.addAll(newForegroundActions);
    }

    /**
     * 设置Action的操作入队.
     *
     * @param action
     */
    private void setActionOperation(BaseAction action) {
        // A cycle of -1 means a single enter and leave. Any other cycle repeats the action in
        // windows.
        long cycle = action.getLoopCycle();
        long start = action.getAbsoluteStartPoint();
        long length = action.getAbsoluteLength();
        long end = start + length;
        if (start >= 0 && length > 0) {
            if (cycle == -1) {
                OperationStruct newOS = new OperationStruct();
                newOS.id = action.getActionId();
                newOS.timestamp = start;
                newOS.operation = 3;
                OperationStruct.setOperationStruct(newOS, mActionOperationList);

                newOS = new OperationStruct();
                newOS.id = action.getActionId();
                newOS.timestamp = start + length;
                newOS.operation = 4;
                OperationStruct.setOperationStruct(newOS, mActionOperationList);
            } else {
                long loopStart = action.getLoopStart();
                long loopLength = action.getLoopLength();
                // The window count is length / cycle rounded. For example, 10000 / 3000 gives 3,
                // so with loopStart 500 and loopLength 1000 from start 0, the windows are
                // 500-1500, 3500-4500 and 6500-7500.
                int loopCount = Math.round(length / (cycle * 1.f));
                for (int i = 0; i < loopCount; i++) {
                    long lStart = start + loopStart + i * cycle;
                    // Each window ends no later than the action itself.
                    long lEnd = Math.min(lStart + loopLength, end);

                    OperationStruct newOS = new OperationStruct();
                    newOS.id = action.getActionId();
                    newOS.timestamp = lStart;
                    newOS.operation = 3;
                    OperationStruct.setOperationStruct(newOS, mActionOperationList);

                    newOS = new OperationStruct();
                    newOS.id = action.getActionId();
                    newOS.timestamp = lEnd;
                    newOS.operation = 4;
                    OperationStruct.setOperationStruct(newOS, mActionOperationList);
                }
            }
        }
    }

    /**
     * 重新加载图层渲染的缓冲区域.
     */
    protected void repreparedRender() {
        for (int i = 0; i < mMusicStages.size(); i++) {
            BaseStage tmpStage = mMusicStages.get(i);
            tmpStage.repreparedRender(false);
        }
        for (int i = 0; i < mStages.size(); i++) {
            BaseStage tmpStage = mStages.get(i);
            // Only the first main-track stage gets true; music stages and later stages get false.
            tmpStage.repreparedRender(i == 0);
        }
    }

    private void initSeekAbility() {
        for (int i = 0; i < mStages.size(); i++) {
            BaseStage tmpStage = mStages.get(i);
            if (tmpStage instanceof VideoStage) {
                ((VideoStage) tmpStage).initSeekAbility();
            }
        }
    }

    protected void seekGoInDark(boolean inDark, boolean doAction) {
        // Only VideoStage entries take part; other stage types ignore seek darkness.
        for (int i = 0; i < mStages.size(); i++) {
            BaseStage tmpStage = mStages.get(i);
            if (tmpStage instanceof VideoStage) {
                ((VideoStage) tmpStage).seekGoInDark(inDark, doAction);
            }
        }
    }

    /**
     * 尝试初始化变速功能.
     */
    protected void tryInitSoundTouch() {
        // Finds the highest sample rate among the stages' audio, -1 when there is none, for
        // example while mState is 0.
        LinkedList<AudioInfo> audiosInfo = getAudiosInfo();
        int maxRate = -1;
        if (audiosInfo != null && audiosInfo.size() > 0) {
            for (AudioInfo ai : audiosInfo) {
                maxRate = Math.max(maxRate, ai.sampleRate);
            }
        }
        // SoundTouch is created once, with that rate and 2 as arguments, and any failure leaves it
        // null.
        if (mSoundTouch == null) {
            try {
                mSoundTouch = (ISoundTouch) EntityGeneratorProtocol.generateEntity("SoundTouch",
                        new Object[]{maxRate, 2});
            } catch (Exception ex) {
                mSoundTouch = null;
            }
        }
        // Volumes and display mode are reapplied so stages parsed since they were set pick them
        // up.
        updateVideoVolume(mCurVideoVolume);
        updateMusicVolume(mCurMusicVolume);
        updateDisplayState(mDisplayMode);
    }

    /**
     * 更新当前视频的播放速率，请勿当做播放时长.
     *
     * @param newSpeed
     */
    private void updateSpeedState(float newSpeed) {
        if (mStages.size() > 0) {
            for (BaseStage tmpStage : mStages) {
                // The new length is length × old stage speed / new speed. For example, 6000 ms at
                // 1.0 becomes 12000 ms at 0.5. Lengths are cut to whole milliseconds.
                tmpStage.setAbsoluteLength((long) (tmpStage.getAbsoluteLength()
                        * tmpStage.getCurSpeed() / newSpeed));
                tmpStage.setCurrentSpeed(newSpeed);
            }
        }
    }

    private void updateVideoVolume(float newVolume) {
        if (mStages.size() > 0) {
            for (BaseStage tmpStage : mStages) {
                tmpStage.setCurrentVolume(newVolume);
            }
        }
    }

    private void updateMusicVolume(float newVolume) {
        if (mMusicStages.size() > 0) {
            for (BaseStage tmpStage : mMusicStages) {
                // Only the stage with id "music" changes volume; other music stages keep theirs.
                if ("music".equals(tmpStage.stageId)) {
                    tmpStage.setCurrentVolume(newVolume);
                }
            }
        }
    }

    private void updateDegreeState(int newDegree) {
        if (mStages.size() > 0) {
            for (BaseStage tmpStage : mStages) {
                tmpStage.setCurrentDegree(newDegree);
            }
        }
    }

    private void updateDisplayState(int newDisplayMode) {
        if (mStages.size() > 0) {
            for (BaseStage tmpStage : mStages) {
                tmpStage.setDisplayMode(newDisplayMode);
            }
        }
    }

    protected void releaseImageTexture(String id, ImageLocalResource res) {
        int[] tex = new int[1];
        // "#" ids resolve through ResourceManager. The GL texture is deleted and its context entry
        // cleared only when a valid id exists.
        if (id.startsWith("#")) {
            res = ResourceManager.getInstance().getImage(id);
        }
        if (res != null) {
            TextureBundle textureBundle = mRenderContext.getTexture("image", res.id);
            if (textureBundle != null && textureBundle.textureId > 0) {
                tex[0] = textureBundle.textureId;
                GLES20.glDeleteTextures(1, tex, 0);
                mRenderContextHelper.clearTexture(mRenderContext, "image", res.id);
            }
        }
    }

    private void releaseTextTexture(String id) {
        // The text resource is always resolved through ResourceManager by id, and only a valid
        // texture is deleted.
        int[] tex = new int[1];
        TextResource txtResource = ResourceManager.getInstance().getText(id);
        if (txtResource != null) {
            TextureBundle textureBundle = mRenderContext.getTexture("text", txtResource.id);
            if (textureBundle != null && textureBundle.textureId > 0) {
                tex[0] = textureBundle.textureId;
                GLES20.glDeleteTextures(1, tex, 0);
                mRenderContextHelper.clearTexture(mRenderContext, "text", txtResource.id);
            }
        }
    }

    /**
     * 停止并清除时间轴数据
     */
    // 此时会把所有mStages加入待删除队列
    protected synchronized void stopToClear() {
        // Runs synchronized with the other list edits. The stage lists stay intact; only their
        // runtime state is cleared.
        resetRenderCusorAt();
        LogUtils.d("Timeline", "stopToClear mNeedSetOutputSize=" + mNeedSetOutputSize + " mState=" + mState);
        // 删除所有镜头
        for (int i = 0; i < mStages.size(); i++) {
            // Every stage is queued for GL release and detached, not only those in the foreground.
            mRemoveStages.add(mStages.get(i));
            mStages.get(i).onRemoved(mRenderContext);
        }
        // 删除所有音频镜头
        for (int i = 0; i < mMusicStages.size(); i++){
            mMusicStages.get(i).onRemoved(mRenderContext);
        }
        // Foreground, preloaded and foreground music lists are emptied; the full stage lists
        // remain.
        mPreForegroundStages.clear();
        mForegroundStages.clear();
        mForegroundMusicStages.clear();
        // 删除所有辅助动画
        for (String action : mForegroundActions) {
            // Only actions that were in the foreground are detached.
            FrameBufferActionBundle actionBundle = mActionsTable.get(action);
            if (actionBundle != null) {
                BaseAction baseAction = actionBundle.getAction(action);
                if (baseAction != null) {
                    baseAction.onRemoved(mRenderContext);
                }
            }
        }
        mForegroundActions.clear();
        // These flags make the next start rebuild the operation lists and apply the output size
        // again.
        mNeedUpdateOperation = true;
        mNeedSetOutputSize = true;
    }


    private synchronized void removeMusicStageImmediately(){
        // 删除所有音乐镜头
        for (int i = 0; i < mMusicStages.size(); i++){
            MusicStage musicStage = mMusicStages.get(i);
            if (musicStage != null){
                musicStage.onRemoved(mRenderContext);
            }
        }
        // The music operations are dropped so no queued enter brings a removed stage back.
        mMusicStageOperationList.clear();
    }

    /**
     * 在指定index处插入镜头
     */
    protected boolean doInsertStage(LinkedList<BaseStage> stages, int index) throws CodeMessageException {
        // Mode 1 takes neither of the special transition paths.
        return doInsertStage(stages, index, 1);
    }

    /**
     * 在指定index处插入镜头
     * @param mode 291时处理前一个镜头的转场时间，256时保留后一个镜头的左侧转场
     */
    protected boolean doInsertStage(LinkedList<BaseStage> stages, int index, int mode) throws CodeMessageException {
        // Rejects a null list and an index outside 0 to size; inserting at size appends.
        if (stages == null || index < 0 || index > mStages.size()) {
            return false;
        }
        // 原镜头总耗时
        long originalDur = mTimelineLength + caculateOverlapTransitNum();
        // table成一条子链，用于插入
        HashMap<String, BaseStage> tempTable = new HashMap<>();
        // 插入了几个镜头
        int insertNum = stages.size();
        //  计算出前一个镜头的锚点startPoint
        int prePos = index - 1;
        // 插入时间轴
        long startPoint;
        // With a stage before the insert point, new stages start at that stage's end.
        if (prePos >= 0 && index <= mStages.size()) {
            BaseStage preStage = mStages.get(prePos);
            // 如果需要处理转场时间，则用start + length + 重叠转场时长 - 右侧转场时长作为起始点
            if (mode == 291) {
                // In mode 291 the start also adds the overlap of the stages up to index and
                // subtracts the previous stage's right transition.
                startPoint = preStage.absoluteStartPoint + preStage.absoluteLength + caculateOverlapTransitNum(index)
                        - (long) preStage.getStageInfo().getRightTransitDuration();
            } else {
                startPoint = preStage.absoluteStartPoint + preStage.absoluteLength;
            }
            if (mode == 291) {
                try {
                    // In mode 291 the previous stage moves later by twice its left transition, and
                    // that transition and the right transition of the stage before it are zeroed.
                    preStage.setAbsoluteStartPoint((long)(preStage.absoluteStartPoint + preStage.getStageInfo().getLeftTransitDuration() * 2f));
                    preStage.setTimeline(preStage.absoluteStartPoint, preStage.absoluteLength);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                preStage.getStageInfo().leftTransitDuration = 0.0F;
                if (prePos -1 >= 0) {
                    mStages.get(prePos - 1).getStageInfo().rightTransitDuration = 0.0F;
                }
            }
            // Transitions around the insert point are always removed. The next stage keeps its
            // left transition only in mode 256.
            preStage.getStageInfo().rightTransitDuration = 0.0F;
            if (index < mStages.size() && mode != 256) {
                mStages.get(index).getStageInfo().leftTransitDuration = 0.0F;
            }
        } else {
            // Inserting at index 0 starts at time 0.
            startPoint = 0L;
        }
        long currentEndPoint = startPoint;
        // 插入镜头的总长度
        long insertedLength = 0L;
        // New stages are laid end to end. Each gets a fresh id from ++mLastMaxStageIndex and the
        // index i + index.
        for (int i = 0; i < insertNum; i++) {
            BaseStage stage = stages.get(i);
            long length = stage.absoluteLength;
            long newEndPoint = currentEndPoint + length;
            // 溢出的情况
            if (newEndPoint <= currentEndPoint) {
                // A non-positive length, or a sum that overflows, leaves the end where it was.
                newEndPoint = currentEndPoint;
            }
            insertedLength = newEndPoint - startPoint;
            // 赋值ID, 位置及table，准备插入
            try {
                // Ids come from the running maximum, so parsed ids set earlier through
                // setLastStageIndex are never reused.
                String newIdalId = String.valueOf(++mLastMaxStageIndex);
                stage.setAbsoluteStartPoint(currentEndPoint);
                // 更新绝对时间
                stage.setTimeline(currentEndPoint, length);
                stage.setStageIdJson(newIdalId);
                // 更新index信息
                stage.index = i + index;
                tempTable.put(stage.stageId, stage);
            } catch (Exception e) {
                throw new CodeMessageException(196880, "时间轴处理失败");
            }
            currentEndPoint = newEndPoint;
        }
        // Stages from the insert point on follow the new block. Each starts earlier by twice its
        // left transition, so a 300 ms left transition pulls it back 600 ms.
        for (int i = index; i < mStages.size(); i++) {
            BaseStage stage = mStages.get(i);
            long currentStartPoint = (long) (currentEndPoint - stage.getStageInfo().getLeftTransitDuration() * 2f);
            long duration = stage.absoluteLength;
            long newEndPoint = currentStartPoint + duration;
            // The running end only moves forward, so a stage ending inside the previous one does
            // not pull later stages back.
            if (newEndPoint > currentEndPoint) {
                currentEndPoint = newEndPoint;
            }
            // 更新位置及table，准备插入
            try {
                // Old table entries are removed and put back under the same ids once the whole
                // shift is done.
                mStagesTable.remove(stage.stageId);
                stage.setAbsoluteStartPoint(currentStartPoint);
                // 更新绝对时间
                stage.setTimeline(currentStartPoint, duration);
                // 更新index信息
                stage.index = i + insertNum;
                tempTable.put(stage.stageId, stage);
            } catch (Exception e) {
                throw new CodeMessageException(196880, "时间轴处理失败");
            }
        }
        // The new length is the old length plus the old overlap, minus the overlap after the
        // transitions were cut, plus the inserted length. For example, stages 0-4000 and 4000-8000
        // with no transitions and 3000 ms inserted at index 1 give 11000, with the second stage
        // moved to 7000-10000.
        long newDur = originalDur - caculateOverlapTransitNum() + insertedLength;
        // The new stages enter the list only after every timing is computed, so a thrown error
        // leaves the list as it was.
        mStages.addAll(index, stages);
        mStagesTable.putAll(tempTable);
        mTimelineLength = newDur;
        // Sorting puts the list back in comparator order after the shifts.
        if (mStages.size() > 1) {
            Collections.sort(mStages, mStageComparator);
        }
        return true;
    }


    /**
     * 交换两个stage的位置
     */
    public boolean doSwitchStage(int srcIndex, int destIndex) throws CodeMessageException {
        int min = Math.min(srcIndex, destIndex);
        int max = Math.max(srcIndex, destIndex);
        // Rejects equal indices and anything out of range. In single-stage mode the shown stage's
        // start is noted first, before the swap changes it.
        if (min < 0 || max >= mStages.size() || srcIndex == destIndex) {
            return false;
        }
        // 未指定显示镜头时mShowingStageIndex为-1
        long showingBase = mShowingStageIndex >= 0 ? mStages.get((int) mShowingStageIndex).absoluteStartPoint : 0L;
        // 交换列表
        BaseStage srcStage = mStages.get(srcIndex);
        // The two stages trade places in the list. The table entries written here are overwritten
        // by the loop below, which puts every stage from min onward under its own id.
        BaseStage destStage = mStages.get(destIndex);
        mStages.set(destIndex, srcStage);
        mStages.set(srcIndex, destStage);
        mStagesTable.remove(destStage.stageId);
        mStagesTable.remove(srcStage.stageId);
        mStagesTable.put(destStage.stageId, srcStage);
        mStagesTable.put(srcStage.stageId, destStage);
        // 重新设置起始点
        long currentEndPoint = 0;
        // Layout restarts at the start of whichever stage sat at min before the swap.
        if (srcIndex < destIndex) {
            currentEndPoint = srcStage.absoluteStartPoint;
        } else {
            currentEndPoint = destStage.absoluteStartPoint;
        }
        // Stages from min onward are laid end to end without transitions, with index i + 1. For
        // example, A 0-2000, B 2000-5000 and C 5000-6000 switched at 0 and 2 become C 0-1000, B
        // 1000-4000 and A 4000-6000.
        for (int i = min; i < mStages.size(); i++) {
            BaseStage stage = mStages.get(i);
            long duration = stage.absoluteLength;
            long newEndPoint = currentEndPoint + duration;
            // 溢出的情况
            if (newEndPoint <= currentEndPoint) {
                // A non-positive length leaves the end where it was.
                newEndPoint = currentEndPoint;
            }
            try {
                stage.setAbsoluteStartPoint(currentEndPoint);
                // 更新绝对时间
                stage.setTimeline(currentEndPoint, duration);
                // 更新index信息
                stage.index = i + 1;
                mStagesTable.put(stage.stageId, stage);
            } catch (Exception e) {
                throw new CodeMessageException(196880, "时间轴处理失败");
            }
            currentEndPoint = newEndPoint;
        }
        // 时间轴已重新切分, 重新排序
        if (mStages.size() > 1) {
            Collections.sort(mStages, mStageComparator);
        }
        // In single-stage mode the cursor keeps its offset within the shown stage: 1500 ms into A
        // at 0 becomes 5500 once A starts at 4000.
        if (needShowCertainRange) {
            long certainRange = mRenderContext.getRenderAbsoluteDur() - showingBase;
            // The shown index follows the stage that moved.
            if (mShowingStageIndex == srcIndex) {
                mShowingStageIndex = destIndex;
            } else if (mShowingStageIndex == destIndex){
                mShowingStageIndex = srcIndex;
            }
            BaseStage stage = mStages.get((int)mShowingStageIndex);
            final long finalDur = stage.absoluteStartPoint + certainRange;
            mShowCertainStartAt = stage.absoluteStartPoint;
            mShowCertainLength = stage.absoluteLength;
            mRenderContextHelper.setSeekAbsoluteTime(mRenderContext, finalDur);
        }
        return true;
    }

    public boolean doShowCertainStage(int index) {
        // An index past the end fails without changing anything, and a negative index turns
        // single-stage mode off and moves the cursor to 0.
        if (index >= mStages.size()) {
            return false;
        }
        if (index >= 0) {
            BaseStage stage = mStages.get(index);
            mShowingStageIndex = index;
            // The cursor goes 1 ms past the start because a stage is in range only for times
            // greater than its start. At exactly the start the previous stage, whose end is that
            // time, would be chosen.
            mShowCertainStartAt = stage.absoluteStartPoint + 1;
            mShowCertainLength = stage.absoluteLength;
            mRenderContextHelper.setSeekAbsoluteTime(mRenderContext, mShowCertainStartAt);
            needShowCertainRange = true;
        } else {
            mShowingStageIndex = -1;
            mShowCertainStartAt = -1;
            mShowCertainLength = -1;
            mRenderContextHelper.setSeekAbsoluteTime(mRenderContext, 0);
            needShowCertainRange = false;
        }
        return true;
    }

    /**
     * 更新静态滤镜
     */
    protected synchronized boolean doChangeStaticFilter(BaseAction actionJson) throws CodeMessageException {
        // 确定是否存在，并删除
        int i;
        // Only the first benchmark is taken out of mActions. Its table bundle stays and is reused
        // below.
        for (i = 0; i < mActions.size(); i++) {
            BaseAction action = mActions.get(i);
            if (TextUtils.equals(action.getActionId(), "benchmark")) {
                mActions.remove(i);
                mActionsRemoveQueue.add(action);
                break;
            }
        }
        // A null action only removes the current benchmark.
        if (actionJson == null) {
            return true;
        } else {
            try {
                // The new action is built from a copy of the given action's JSON, not the given
                // object. It spans the whole timeline under id benchmark and is placed first in
                // mActions.
                final JSONObject jsonObject = new JSONObject(actionJson.getInputJson().toString());
                BaseAction baseAction = (BaseAction) EntityGeneratorProtocol.generateEntity(actionJson.getActionName(), new Object[]{jsonObject});
                // 解析成功，加入动画层
                if (baseAction != null) {
                    baseAction.setActionIdJson("benchmark");
                    baseAction.setAbsoluteStartPoint(0);
                    baseAction.setAbsoluteLength(mTimelineLength);
                    baseAction.setTimeline(0, mTimelineLength);
                    baseAction.onInitialized();
                    baseAction.attachCacheManager(mGLCachePoolsManager);
                    FrameBufferActionBundle fba = getFrameBufferActionBundle(baseAction, "benchmark");
                    fba.bindAction("benchmark", baseAction);
                    mActions.add(0, baseAction);
                    return true;
                }
                return false;
            } catch (Exception e) {
                throw new CodeMessageException(196872, "全局滤镜修改失败");
            }
        }
    }

    /**
     * 更新美颜动画层
     */
    private synchronized boolean doChangeBeautyFilter(List<BaseAction> beautyActions) throws CodeMessageException {
        // Every action whose id contains "beauty" is removed and queued. Their table bundles stay
        // and are reused under the same ids.
        Iterator<BaseAction> it = mActions.iterator();
        BaseAction baseAction = null;
        while (it.hasNext()) {
            baseAction = it.next();
            if (baseAction.getActionId().contains("beauty")) {
                it.remove();
                mActionsRemoveQueue.add(baseAction);
            }
        }
        if (beautyActions == null) {
            return true;
        } else {
            try {
                for (int i = 0; i < beautyActions.size(); i ++) {
                    baseAction = beautyActions.get(i);
                    // New beauty actions get ids beauty0, beauty1 and so on in list order, each
                    // built from a JSON copy and spanning the whole timeline.
                    String id = "beauty" + i;
                    final JSONObject jsonObject = new JSONObject(baseAction.getInputJson().toString());
                    BaseAction action = (BaseAction) EntityGeneratorProtocol.generateEntity(baseAction.getActionName(), new Object[]{jsonObject});
                    if (action != null) {
                        action.setActionIdJson(id);
                        action.setAbsoluteStartPoint(0);
                        action.setAbsoluteLength(mTimelineLength);
                        action.setTimeline(0, mTimelineLength);
                        action.onInitialized();
                        action.attachCacheManager(mGLCachePoolsManager);
                        FrameBufferActionBundle fba = getFrameBufferActionBundle(action, id);
                        fba.bindAction(id, action);
                        mActions.add(action);
                    }
                }
                return true;
            } catch (Exception e) {
                throw new CodeMessageException(196872, "美颜修改失败");
            }
        }
    }

    /**
     * 更新GIF动画层
     */
    private synchronized boolean doUpdateGifTexture(List<BaseAction> gifMarkLayers) throws CodeMessageException {
        // Only the first action whose id contains "gifmark" is taken out.
        int i = 0;
        for (i =0; i < mActions.size(); i ++) {
            BaseAction baseAction = mActions.get(i);
            if (baseAction.getActionId().contains("gifmark")) {
                mActions.remove(i);
                mActionsRemoveQueue.add(baseAction);
                break;
            }
        }
        if (gifMarkLayers == null) {
            return true;
        } else {
            try {
                for (i = 0; i < gifMarkLayers.size(); i++) {
                    // Gif layers are used as given, not copied, and keep their parsed timing.
                    // Their ids become gifmark0, gifmark1 and so on.
                    BaseAction action = gifMarkLayers.get(i);
                    String id = "gifmark" + i;
                    action.setActionIdJson(id);
                    action.onInitialized();
                    action.attachCacheManager(mGLCachePoolsManager);
                    FrameBufferActionBundle fba = getFrameBufferActionBundle(action, id);
                    fba.bindAction(id, action);
                    mActions.add(action);
                }
                return true;
            } catch (Exception e) {
                throw new CodeMessageException(196872, "文案图层更新失败");
            }
        }
    }

    /**
     * 更新文案层
     */
    private synchronized boolean doUpdateTextTexture(BaseAction action) throws CodeMessageException {
        int i = 0;
        for (i = 0; i < mActions.size(); i ++) {
            BaseAction baseAction = mActions.get(i);
            // Only the action with exactly the id text_layer is replaced.
            if (TextUtils.equals(baseAction.getActionId(), "text_layer")) {
                mActions.remove(i);
                mActionsRemoveQueue.add(baseAction);
                break;
            }
        }
        if (action == null) {
            return true;
        } else {
            try {
                // The new text layer is built from a JSON copy and spans the whole timeline.
                final JSONObject jsonObject = new JSONObject(action.getInputJson().toString());
                BaseAction baseAction = (BaseAction) EntityGeneratorProtocol.generateEntity(action.getActionName(), new Object[]{jsonObject});
                if (baseAction != null) {
                    baseAction.setActionIdJson("text_layer");
                    baseAction.setAbsoluteStartPoint(0);
                    baseAction.setAbsoluteLength(mTimelineLength);
                    baseAction.setTimeline(0, mTimelineLength);
                    baseAction.onInitialized();
                    baseAction.attachCacheManager(mGLCachePoolsManager);
                    FrameBufferActionBundle fba = getFrameBufferActionBundle(baseAction, "text_layer");
                    fba.bindAction("text_layer", baseAction);
                    // With two or more actions the layer goes at index 2, right after the
                    // benchmark and the next action in list order.
                    if (mActions.size() < 2) {
                        mActions.add(baseAction);
                    } else {
                        mActions.add(2, baseAction);
                    }
                    return true;
                }
                return false;
            } catch (Exception e) {
                throw new CodeMessageException(196872, "文案图层更新失败");
            }
        }
    }

    /**
     * 插入动画层
     */
    protected synchronized boolean doInsertAction(LinkedList<BaseAction> actions, long startPoint, long endPoint) throws CodeMessageException {
        if (actions != null) {
            long duration = endPoint - startPoint;
            // A range shorter than DEFAULT_MIN_EFFECT_GAP inserts nothing and returns false.
            if (duration < DEFAULT_MIN_EFFECT_GAP) {
                return false;
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            LinkedHashMap<String, String> cloneAssistMap = new LinkedHashMap<>();
            LinkedList<BaseAction> cloneActions = new LinkedList<>();
            for (int i = 0; i < actions.size(); i ++) {
                BaseAction baseAction = actions.get(i);
                String actionId = baseAction.getActionId();
                // Each action gets the next insert number: with the counter at 4, two actions
                // become insert4 and insert5 and the counter ends at 6.
                String id = "insert" + mInsertActionNum;
                mInsertActionNum ++;
                try {
                    baseAction.setAbsoluteStartPoint(startPoint);
                    baseAction.setAbsoluteLength(duration);
                    baseAction.setTimeline(startPoint, duration);
                    baseAction.setActionIdJson(id);
                    // The old-to-new id map lets setCloneInputIdJson point inputs that name
                    // sibling actions at their new ids.
                    map.put(actionId, id);
                    cloneAssistMap.put(id, baseAction.getActionId());
                    cloneActions.add(baseAction);
                } catch (Exception e) {
                    throw new CodeMessageException(196872, "时间轴处理失败");
                }
            }
            HashMap<String, FrameBufferActionBundle> fbaMap = new HashMap<>();
            for (BaseAction action : cloneActions) {
                try {
                    action.setCloneInputIdJson(map);
                    String actionId = action.getActionId();
                    // The bundle is fetched under the id recorded in cloneAssistMap, which puts it
                    // into mActionsTable as well.
                    FrameBufferActionBundle fba = getFrameBufferActionBundle(action, cloneAssistMap.get(actionId));
                    fba.bindAction(actionId, action);
                    fbaMap.put(actionId, fba);
                    action.onInitialized();
                    action.attachCacheManager(mGLCachePoolsManager);
                } catch (Exception e) {
                    throw new CodeMessageException(196872, e.getMessage());
                }
            }
            // Actions are appended after every one has been set up, so a failure part-way adds
            // none of them to mActions.
            mActions.addAll(cloneActions);
            mActionsTable.putAll(fbaMap);
            return true;
        }
        return false;
    }

    /**
     * 删除区域内的动画层
     */
    protected synchronized boolean doDeleteActionsIn(long startPoint, long endPoint) throws CodeMessageException {
        LinkedList<BaseAction> actions = new LinkedList<>();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        LinkedHashMap<String, String> cloneAssistMap = new LinkedHashMap<>();
        // With no actions there is nothing to cut.
        if (mActions.size() == 0) {
            return false;
        }

        // Ends as the result for the last action that reached one of the branches below. An action
        // ending at or before the cut start sets it back to false.
        boolean needBuildPlay = false;
        for (int j = 0; j < mActions.size(); j ++) {
            BaseAction action = mActions.get(j);
            long length = action.getAbsoluteLength();
            long start = action.getAbsoluteStartPoint();
            // Benchmark, watermark, gif marks, text layer and transit inserts are never cut.
            long end = length + start;
            String actionJson = action.getActionName();
            // 保留全局滤镜、水印、GIF层、文案层及插入的转场
            if (!TextUtils.equals(action.getActionId(), "benchmark")
                    && !TextUtils.equals(action.getActionId(), "watermark")
                    && !action.getActionId().contains("gifmark")
                    && !TextUtils.equals(action.getActionId(), "text_layer")
                    && !action.getActionId().startsWith("transit_insert")) {
                // Actions with no length are dropped whatever the range.
                if (start >= end) {
                    // 剔除异常动画
                    mActions.remove(j);
                    mActionsTable.remove(action.getActionId());
                    mActionsRemoveQueue.add(action);
                    j --;
                    continue;
                }
                // For a cut from 3000 to 6000: an action at 1000-2500 is left alone, 2000-5000
                // becomes 2000-3000, 3500-5500 is dropped, 4000-8000 becomes 6000-8000, 1000-9000
                // splits into 1000-3000 and a clone at 6000-9000, and 7000-8000 matches no branch.
                if (startPoint >= end) {
                    // 动画在删除区域之前
                    needBuildPlay = false;
                } else if (end <= endPoint) {
                    // 覆盖
                    if (startPoint > start) {
                        // 仅保留前段,需要判断极小值的情况
                        long rightLength = startPoint - start;
                        // A leftover is kept only if longer than DEFAULT_MIN_EFFECT_GAP; otherwise
                        // the action is removed and the index stepped back.
                        if (rightLength > DEFAULT_MIN_EFFECT_GAP) {
                            try {
                                action.setAbsoluteStartPoint(start);
                                action.setAbsoluteLength(rightLength);
                                action.setTimeline(start, rightLength);
                            } catch (Exception e) {
                                throw new CodeMessageException(196872, e.getMessage());
                            }
                        } else {
                            mActions.remove(j);
                            mActionsTable.remove(action.getActionId());
                            mActionsRemoveQueue.add(action);
                            j --;
                        }
                    } else {
                        // 整个删除
                        mActions.remove(j);
                        mActionsTable.remove(action.getActionId());
                        mActionsRemoveQueue.add(action);
                        j --;
                    }
                    needBuildPlay = true;
                } else if (start < endPoint) {
                    // start处于覆盖区域内
                    if (start >= startPoint) {
                        // end处于覆盖区域外
                        long rightLength = end - endPoint;
                        // 需要判断极小值的情况
                        if (rightLength > DEFAULT_MIN_EFFECT_GAP) {
                            try {
                                action.setAbsoluteStartPoint(endPoint);
                                action.setAbsoluteLength(rightLength);
                                action.setTimeline(endPoint, rightLength);
                            } catch (Exception e) {
                                throw new CodeMessageException(196872, e.getMessage());
                            }
                        } else {
                            mActions.remove(j);
                            mActionsTable.remove(action.getActionId());
                            mActionsRemoveQueue.add(action);
                            j --;
                        }
                    } else {
                        // 生成两份数据
                        // 左边数据保留
                        long leftLength = startPoint - start;
                        // The left piece keeps the original action, shortened in place.
                        if (leftLength > DEFAULT_MIN_EFFECT_GAP) {
                            try {
                                action.setAbsoluteStartPoint(start);
                                action.setAbsoluteLength(leftLength);
                                action.setTimeline(start, leftLength);
                            } catch (Exception e) {
                                throw new CodeMessageException(196872, e.getMessage());
                            }

                        } else {
                            mActions.remove(j);
                            mActionsTable.remove(action.getActionId());
                            mActionsRemoveQueue.add(action);
                            j --;
                        }
                        // 右边数据克隆，此时右边长度有可能为非法，需要剔除
                        long rightLength = end - endPoint;
                        // 需要判断极小值的情况
                        if (rightLength > DEFAULT_MIN_EFFECT_GAP) {
                            try {

                                // The right piece is a new action built from the original's JSON,
                                // named clone plus the counter and placed right after the cut.
                                BaseAction newAction = (BaseAction)EntityGeneratorProtocol.
                                        generateEntity(actionJson, new Object[]{new JSONObject(action.getInputJson().toString())});
                                if (newAction != null) {
                                    String id = "clone" + mInsertActionNum;
                                    mInsertActionNum ++;
                                    newAction.setAbsoluteStartPoint(endPoint);
                                    newAction.setAbsoluteLength(rightLength);
                                    newAction.setTimeline(endPoint, rightLength);
                                    newAction.setActionIdJson(id);
                                    String actionId = action.getActionId();
                                    map.put(actionId, id);
                                    cloneAssistMap.put(id, action.getActionId());
                                    actions.add(newAction);
                                }
                            } catch (Exception e) {
                                throw new CodeMessageException(196872, e.getMessage());
                            }
                        }
                    }
                    needBuildPlay = true;
                }
            }
        }
        // Clones get their input ids remapped, a bundle, initialization and the cache manager,
        // then join mActions and the table together.
        HashMap<String, FrameBufferActionBundle> fbaMap = new HashMap<>();
        for (BaseAction action : actions) {
            try {
                action.setCloneInputIdJson(map);
                String actionId = action.getActionId();
                FrameBufferActionBundle fba = getFrameBufferActionBundle(action, cloneAssistMap.get(actionId));
                fba.bindAction(actionId, action);
                fbaMap.put(actionId, fba);
                action.onInitialized();
                action.attachCacheManager(mGLCachePoolsManager);
            } catch (Exception e) {
                throw new CodeMessageException(196872, e.getMessage());
            }
        }
        mActions.addAll(actions);
        mActionsTable.putAll(fbaMap);
        map.clear();
        return needBuildPlay;
    }

    /**
     * 获取id对应的纹理图层，不存在时新建
     */
    protected FrameBufferActionBundle getFrameBufferActionBundle(BaseAction baseAction, String id) {
        // Returns the existing bundle for id even if it was built for another action; callers then
        // bind their action to it.
        FrameBufferActionBundle bundle = mActionsTable.get(id);
        if (bundle == null) {
            bundle = new FrameBufferActionBundle(baseAction);
            mActionsTable.put(id, bundle);
            // The layer count grows only when a new bundle is created.
            mTextureLayerCount ++;
        }
        return bundle;
    }

    protected ParseResult parseInsertInfo(JSONObject json) throws CodeMessageException{
        // Layer mode is off, so every resource gets a new id.
        return this.parseInsertInfo(json, false);
    }
    public List<StageInfo> getStages() {
        // The same list is reused and rebuilt on each call, so a caller holding it sees it change.
        mStageInfos.clear();
        if(mStages == null || mStages.size() == 0){
            return mStageInfos;
        }
        for(BaseStage baseStage : mStages){
            mStageInfos.add(baseStage.getStageInfo());
        }
        return mStageInfos;
    }
    private ParseResult parseInsertInfo(JSONObject json, boolean isLayerJson) throws CodeMessageException{
        /***
         * 分步骤解析
         * 1、解析全局资源
         * 2、解析Stage
         * 3、解析Music
         * 4、解析全局动作actions
         */
        json = parseSpecialResource(json, isLayerJson);
        // Resources go first because parseSpecialResource rewrites the ids that stages and actions
        // refer to.
        LinkedList<BaseStage> needDealStages = parseSpecialStage(json);
        LinkedList<MusicStage> needDealMusics = parseSpecialMusic(json);
        LinkedList<BaseAction> needDealActions = parseSpecialAction(json, needDealStages);

        return new ParseResult(needDealStages, needDealMusics, needDealActions);
    }

    private JSONObject parseSpecialResource(JSONObject json, boolean isLayerJson) throws CodeMessageException {
        // 1、解析全局资源
        if(!JsonUtil.hasParameter(json, "resource")){
            return json;
        }

        // Returns the JSON unchanged when it has no resource object. Otherwise every resource gets
        // a timeline-unique id and references in stages and actions are rewritten to match.
        JSONObject resource;
        LinkedHashMap<String, TextResource> needDealTextResource = null;
        LinkedHashMap<String, ImageLocalResource> needDealImageResource = null;
        LinkedHashMap<String, LocalResource> needDealAudioResource = null;
        LinkedHashMap<String, LocalResource> needDealVideoResource = null;
        LinkedHashMap<String, LocalResource> needDealGifResource = null;

        LinkedHashMap<String, String> oldLayerResFakeIdMap = null;
        LinkedHashMap<String, String> oldLayerResAudioIdMap = null;
        LinkedHashMap<String, String> oldLayerResVideoIdMap = null;
        LinkedHashMap<String, String> oldLayerResGifIdMap = null;
        LinkedHashMap<String, String> oldLayerResImageIdMap = null;

        try {
            resource = json.getJSONObject("resource");
        }
        catch(Exception e){
            e.printStackTrace();
            throw new CodeMessageException(196872, "解析输入舞台resource出错");
        }

        needDealTextResource = new LinkedHashMap<>();
        needDealImageResource = new LinkedHashMap<>();
        needDealGifResource  = new LinkedHashMap<>();
        needDealVideoResource = new LinkedHashMap<>();
        needDealAudioResource = new LinkedHashMap<>();

        oldLayerResFakeIdMap = new LinkedHashMap<>();
        oldLayerResAudioIdMap = new LinkedHashMap<>();
        oldLayerResVideoIdMap = new LinkedHashMap<>();
        oldLayerResGifIdMap = new LinkedHashMap<>();
        oldLayerResImageIdMap = new LinkedHashMap<>();

        JSONArray textArray = JsonUtil.getParameterFromJson(resource, "text", new JSONArray());
        if(textArray == null){
            textArray = new JSONArray();
        }
        try {
            // Numbering starts at the map size and skips taken ids: with res_text0 and res_text1
            // present, two new texts become res_text2 and res_text3.
            int startPreIndex = mTextResource.size();
            while(mTextResource.containsKey("res_text" + startPreIndex)){
                startPreIndex++;
            }
            for(int i = 0;i< textArray.length();i++){
                JSONObject textInfo = textArray.getJSONObject(i);
                String fakeId = "res_text" + startPreIndex;
                String preId = JsonUtil.getParameterFromJson(textInfo, "id", fakeId);
                // In layer mode an id already recorded reuses the recorded id and does not advance
                // the counter; a new id is recorded for next time.
                if(isLayerJson){
                    String realId = mTextLayerResMap.get(preId);
                    if(!TextUtils.isEmpty(realId)){
                        startPreIndex --;
                        fakeId = realId;
                    }
                    else{
                        mTextLayerResMap.put(preId, fakeId);
                    }
                }
                startPreIndex++;

                oldLayerResFakeIdMap.put(preId, fakeId);
                textInfo.put("id", fakeId);
                TextResource textResource = new TextResource(textInfo);
                needDealTextResource.put(fakeId, textResource);
                // Each renamed text is registered with ResourceManager under its new id.
                ResourceManager.getInstance().registerText(textInfo);
            }
        }
        catch(Exception e){
            throw new CodeMessageException(196877, e.getMessage());
        }
        if(needDealTextResource.size() > 0){
            // New texts are merged into mTextResource only after all of them parsed.
            mTextResource.putAll(needDealTextResource);
        }
        JSONArray imageArray = JsonUtil.getParameterFromJson(resource, "image", new JSONArray());
        if(imageArray == null){
            imageArray = new JSONArray();
        }
        try {
            int startPreIndex = mImageResource.size();
            while (mImageResource.containsKey("res_image" + startPreIndex)){
                startPreIndex++;
            }
            for(int i = 0;i< imageArray.length();i++){

                JSONObject imageInfo = imageArray.getJSONObject(i);
                String fakeId = "res_image" + startPreIndex;
                String preId = JsonUtil.getParameterFromJson(imageInfo, "id", fakeId);
                // Images share mTextLayerResMap with texts for id reuse in layer mode.
                if(isLayerJson){
                    String realId = mTextLayerResMap.get(preId);
                    if(!TextUtils.isEmpty(realId)){
                        startPreIndex --;
                        fakeId = realId;
                    }
                    else{
                        mTextLayerResMap.put(preId, fakeId);
                    }
                }
                startPreIndex++;

                oldLayerResImageIdMap.put(preId, fakeId);
                imageInfo.put("id", fakeId);
                ImageLocalResource imageResource = new ImageLocalResource(imageInfo);
                needDealImageResource.put(fakeId, imageResource);
                ResourceManager.getInstance().registerImage(imageInfo);
            }
        }
        catch(Exception e){
            throw new CodeMessageException(196869, e.getMessage());
        }
        if(needDealImageResource.size() > 0){
            // Adding images takes the same lock as the texture loaders.
            synchronized(mImageResource) {
                mImageResource.putAll(needDealImageResource);
            }
        }
        JSONArray gifArray = JsonUtil.getParameterFromJson(resource, "gif", new JSONArray());
        if(gifArray == null){
            gifArray = new JSONArray();
        }
        try {
            int startPreIndex = mGifResource.size();
            while (mGifResource.containsKey("res_gif" + startPreIndex)){
                startPreIndex++;
            }
            for(int i = 0;i< gifArray.length();i++){

                JSONObject gifInfo = gifArray.getJSONObject(i);
                String fakeId = "res_gif" + startPreIndex;
                String preId = JsonUtil.getParameterFromJson(gifInfo, "id", fakeId);
                // Gifs are always renumbered, and their name is set to the new id too.
                startPreIndex++;

                oldLayerResGifIdMap.put(preId, fakeId);
                gifInfo.put("id", fakeId);
                gifInfo.put("name", fakeId);
                LocalResource gifResource = new LocalResource(gifInfo);
                needDealGifResource.put(fakeId, gifResource);
                ResourceManager.getInstance().registerGif(gifInfo);
            }
        }
        catch(Exception e){
            throw new CodeMessageException(196869, e.getMessage());
        }
        if(needDealGifResource.size() > 0){
            mGifResource.putAll(needDealGifResource);
        }
        JSONArray videoArray = JsonUtil.getParameterFromJson(resource, "video", new JSONArray());
        if(videoArray == null){
            videoArray = new JSONArray();
        }
        try {
            int startPreIndex = mVideoResource.size();
            while (mVideoResource.containsKey("res_video" + startPreIndex)){
                startPreIndex++;
            }
            for(int i = 0;i< videoArray.length();i++){

                JSONObject videoInfo = videoArray.getJSONObject(i);
                // Videos without a path are skipped and get no new id.
                if(JsonUtil.hasParameter(videoInfo, "path")){
                    String fakeId = "res_video" + startPreIndex;
                    String preId = JsonUtil.getParameterFromJson(videoInfo,"id", fakeId);
                    startPreIndex++;

                    oldLayerResVideoIdMap.put(preId, fakeId);
                    videoInfo.put("id", fakeId);
                    videoInfo.put("name", fakeId);
                    LocalResource videoResource = new LocalResource(videoInfo);
                    needDealVideoResource.put(fakeId, videoResource);
                    ResourceManager.getInstance().registerVideo(videoInfo);
                }

            }
        }
        catch(Exception e){
            throw new CodeMessageException(196869, e.getMessage());
        }
        if(needDealVideoResource.size() > 0){
            mVideoResource.putAll(needDealVideoResource);
        }
        JSONArray audioArray = JsonUtil.getParameterFromJson(resource, "audio", new JSONArray());
        if(audioArray == null){
            audioArray = new JSONArray();
        }
        try {
            // Audio keeps its own id, and an entry without an id is stored under an empty one.
            int startPreIndex = mAudioResource.size();
            for(int i = 0;i< audioArray.length();i++){

                JSONObject audioInfo = audioArray.getJSONObject(i);
                if(JsonUtil.hasParameter(audioInfo, "path")){
                    // 音频保留原id
                    String preId = JsonUtil.getParameterFromJson(audioInfo,"id", "");

                    oldLayerResAudioIdMap.put(preId, preId);
                    audioInfo.put("id", preId);
                    LocalResource audioResource = new LocalResource(audioInfo);
                    Log.e("debug_test", "parseSpecialResource: " + preId);
                    needDealAudioResource.put(preId, audioResource);
                    ResourceManager.getInstance().registerAudio(audioInfo);
                }

            }
        }
        catch(Exception e){
            throw new CodeMessageException(196869, e.getMessage());
        }
        if(needDealAudioResource.size() > 0){
            Log.e("debug_test", "parseSpecialResource:putAll" );
            mAudioResource.putAll(needDealAudioResource);
        }

        // 替换新增Stage里资源配置吧
        try {
            // Missing timeline, stages or music default to empty, and the rewritten arrays are
            // written back.
            JSONObject timeline = JsonUtil.getParameterFromJson(json, "timeline", new JSONObject());
            JSONArray newStages = JsonUtil.getParameterFromJson(timeline, "stages", new JSONArray());
            JSONArray newMusics = JsonUtil.getParameterFromJson(timeline, "music", new JSONArray());
            for(int i =0;i < newStages.length();i++){
                JSONObject stageInfo = newStages.getJSONObject(i);
                // The stage's resource type defaults to "video". A resource id missing from the
                // map gives null, which org.json treats as removing resource_id.
                String stageResType = JsonUtil.getParameterFromJson(stageInfo, "resource_type", "video");
                String stageResId = JsonUtil.getParameterFromJson(stageInfo, "resource_id", "");
                // video
                if(TextUtils.equals(stageResType, "video")){
                    String realId = oldLayerResVideoIdMap.get(stageResId);
                    stageInfo.put("resource_id", realId);
                }
                // image
                else if(TextUtils.equals(stageResType, "image")){
                    String realId = oldLayerResImageIdMap.get(stageResId);
                    stageInfo.put("resource_id", realId);
                }
                newStages.put(i, stageInfo);
            }

            for(int i = 0;i< newMusics.length();i++){
                JSONObject musicInfo = newMusics.getJSONObject(i);
                String resourceId = JsonUtil.getParameterFromJson(musicInfo, "resource_id", "");
                // Music resource ids map through the audio map, which maps each id to itself.
                String realId = oldLayerResAudioIdMap.get(resourceId);
                musicInfo.put("resource_id", realId);
                newMusics.put(i, musicInfo);
            }

            timeline.put("stages", newStages);
            timeline.put("music", newMusics);

            json.put("timeline", timeline);
        }
        catch(Exception e){
            throw new CodeMessageException(196869, "新增Stage资源配置迁移出错");
        }

        try{

            // Action inputs typed text, image or gif get the new id. Image and gif inputs also get
            // the resource JSON, read from the merged maps.
            JSONObject actions = JsonUtil.getParameterFromJson(json, "actions", new JSONObject());
            JSONArray video_actions = JsonUtil.getParameterFromJson(actions, "video_actions", new JSONArray());
            for(int i =0;i < video_actions.length();i++){
                JSONObject action = video_actions.getJSONObject(i);
                JSONArray inputs = JsonUtil.getParameterFromJson(action, "inputs", new JSONArray());
                for(int j = 0;j < inputs.length();j++){
                    JSONObject input = inputs.getJSONObject(j);
                    if(JsonUtil.hasParameter(input, "type")){
                        String inputType = input.getString("type");
                        String id = JsonUtil.getParameterFromJson(input, "id", "");

                        // text
                        if(TextUtils.equals(inputType, "text")){
                            String realId = oldLayerResFakeIdMap.get(id);
                            input.put("id", realId);
                        }
                        // image
                        else if(TextUtils.equals(inputType, "image")){
                            String realId = oldLayerResImageIdMap.get(id);
                            input.put("id", realId);
                            ImageLocalResource resource1 = mImageResource.get(realId);
                            JSONObject resJson = resource1.getJsonClone();
                            input.put("resource", resJson);
                        }
                        //gif
                        else if(TextUtils.equals(inputType, "gif")){
                            String realId = oldLayerResGifIdMap.get(id);
                            input.put("id", realId);
                            LocalResource resource1 = mGifResource.get(realId);
                            JSONObject resJson = resource1.getJsonClone();
                            input.put("resource", resJson);
                        }
                        inputs.put(j, input);
                    }
                }
                action.put("inputs", inputs);
                video_actions.put(i, action);
            }
            actions.put("video_actions", video_actions);
            json.put("actions", actions);

        }
        catch(Exception e){
            throw new CodeMessageException(196872, "全局水印actions出错");
        }

        // The temporary maps are cleared. The JSON returned is the same object passed in, now
        // rewritten.
        oldLayerResFakeIdMap.clear();
        oldLayerResImageIdMap.clear();
        oldLayerResVideoIdMap.clear();
        oldLayerResAudioIdMap.clear();
        return json;
    }

    protected LinkedList<BaseStage> parseSpecialStage(JSONObject json) throws CodeMessageException {
        //没有timeline时返回null

        if(!JsonUtil.hasParameter(json, "timeline")){
            // Returns null when the JSON has no timeline, and likewise when any stage cannot be
            // built.
            return null;
        }

        JSONArray stages = null;
        try {
            stages = json.getJSONObject("timeline").getJSONArray("stages");
        } catch (Exception e) {
            throw new CodeMessageException(196880, "解析舞台Stage出错");
        }

        if(stages == null){
            throw new CodeMessageException(196873, "找不到stages");
        }

        LinkedList<BaseStage> needDealStages = new LinkedList<>();
        HashMap<String, BaseStage> needDealStageMap = new HashMap<>();

        for(int i = 0; i < stages.length();i++){
            BaseStage stage;
            String stageName;
            try {
                JSONObject stageInfo = stages.getJSONObject(i);
                stageName = JsonUtil.getParameterFromJson(stageInfo, "name", "");
                // Each stage is built by name with the async flag, output size and shared grabber
                // cache.
                stage = (BaseStage) EntityGeneratorProtocol.generateEntity(stageName, new Object[]{stageInfo, mNeedAsyncGraber, mOutputWidth, mOutputHeight, mGrabberCache});
            } catch (Exception e) {
                return null;
            }

            if(TextUtils.isEmpty(stageName)){
                throw new CodeMessageException(197132, "StageName为空，请检查Json。");
            }

            if(stage == null){
                throw new CodeMessageException(197134, "找不到" + stageName + "，请确认该Stage是否已经注册。");
            }

            stage.index = i;
            // A fixed output size is passed to the stage; adaptive mode leaves it to the stage.
            if (!mIsAdaptiveOutputSize) {
                stage.setOutputSize(mOutputWidth, mOutputHeight);
            }
            // Momentary stages start at 0 with length 1, and circular ones are placed against the
            // current timeline length.
            if("momentary".equals(mType)){
                stage.setAbsoluteStartPoint(0);
                stage.setAbsoluteLength(1);
            }
            else if("circular".equals(mType)){
                calculateAbsoluteStage(0, mTimelineLength, stage);
            }
            else if("adaptive".equals(mType)){
                // In adaptive mode the first stage must be based on the timeline, and
                // timeline-based stages may not use percent starts or from_end, since the total
                // length is not known yet.
                if(i == 0 && !"timeline".equals(stage.base)){
                    throw new CodeMessageException(196871, "Adaptive类型的Timeline的第一个Stage的参考系必须为timeline");
                }

                if("timeline".equals(stage.base)){
                    if(stage.isStartPointPercentage){
                        throw new CodeMessageException(196871, "在Adaptive类型的Timeline中，基于timeline为参考系的Stage的start_point不可以是百分比形式，因为此时Timeline的总长度还未形成。");
                    }

                    if(stage.fromEnd){
                        throw new CodeMessageException(196871, "在Adaptive类型的Timeline中，基于timeline为参考系的Stage的from_end不可以为true，因为此时Timeline的总长度还未形成。");
                    }

                    stage.setAbsoluteStartPoint((long) stage.startPoint);
                    stage.setAbsoluteLength((long) stage.length);
                }
                else if("stage".equals(stage.base)){
                    // A stage-based stage must point at an earlier stage in the same JSON, not at
                    // an existing one.
                    BaseStage baseStage = needDealStageMap.get(stage.baseInfo);
                    if(baseStage == null){
                        throw new CodeMessageException(196871, "找不到Stage" + stage.stageId + "的参考系（" + stage.base + ":" + stage.baseInfo + "）");
                    }

                    calculateAbsoluteStage(baseStage.absoluteStartPoint, baseStage.absoluteLength, stage);
                }
            }

            needDealStages.add(stage);
            needDealStageMap.put(stage.stageId, stage);
        }
        needDealStageMap.clear();
        return needDealStages;
    }
    private LinkedList<MusicStage> parseSpecialMusic(JSONObject json) throws CodeMessageException {
        //没有timeline时返回null

        if(!JsonUtil.hasParameter(json, "timeline")){
            return null;
        }

        JSONArray stages = null;
        try {
            stages = json.getJSONObject("timeline").getJSONArray("music");
        } catch (Exception e) {
            throw new CodeMessageException(196880, "解析舞台Music出错");
        }

        if(stages == null){
            throw new CodeMessageException(196873, "找不到music");
        }

        LinkedList<MusicStage> needDealStages = new LinkedList<>();
        HashMap<String, MusicStage> needDealStageMap = new HashMap<>();

        for(int i = 0; i < stages.length();i++){
            MusicStage stage;
            try {
                JSONObject stageInfo = stages.getJSONObject(i);
                // Music starts at its raw start point.
                stage = new MusicStage(stageInfo);

                stage.setAbsoluteStartPoint((long) stage.startPoint);
                long length;
                // A percent length uses integer math: 50 with a 10000 ms timeline gives 5000, and
                // 33.5 is cut to 33.
                if (stage.isLengthPercentage) {
                    length = mTimelineLength * ((long) stage.length) / 100L;
                } else {
                    length = (long) stage.length;
                }
                stage.setAbsoluteLength(length);

                stage.setTimeline((long) stage.startPoint, length);
            } catch (Exception e) {
                // Any error returns null for the whole music list instead of throwing.
                return null;
            }

            needDealStages.add(stage);
            needDealStageMap.put(stage.stageId, stage);
        }
        needDealStageMap.clear();
        return needDealStages;
    }

    /**
     * ************************************************以下是私有函数类********************************************
     */

    private LinkedList<BaseAction> parseSpecialAction(JSONObject widgetJson,
                                                      LinkedList<BaseStage> needDealStages) throws CodeMessageException {
        JSONArray actionJson;
        try {
            // A missing actions object or video_actions array throws 196872.
            actionJson = widgetJson.getJSONObject("actions").getJSONArray("video_actions");
        } catch (Exception e) {
            throw new CodeMessageException(196872,
                    "解析视频actions出错");
        }
        if (actionJson == null) {
            throw new CodeMessageException(196873,
                    "找不到actions");
        }
        LinkedList<BaseAction> actions = new LinkedList<>();
        for (int i = 0; i < actionJson.length(); i++) {
            BaseAction action;//当前解析的action
            String className;//当前解析的action类名
            try {
                JSONObject tmp = actionJson.getJSONObject(i);
                className = JsonUtil.getParameterFromJson(tmp, "name", "");
                action = EntityGeneratorProtocol.generateEntity(className, new Object[]{tmp});
            } catch (Exception e) {
                throw new CodeMessageException(196877, e.getMessage());
            }
            if (TextUtils.isEmpty(className)) {
                throw new CodeMessageException(196874, "ActionName为空，请检查Json。");
            }
            if (action == null) {
                throw new CodeMessageException(196877, "找不到" + className + "，请确认该Action是否已经注册。");
            }
            action.setIndex(i);
            if ("momentary".equals(mType)) {//momentary类型
                action.setAbsoluteStartPoint(0);
                action.setAbsoluteLength(1);
            } else if ("timeline".equals(action.getBase())) {//时间线 - 参考系0

                calculateAbsoluteAction(0, mTimelineLength, action);
            } else if ("stage".equals(action.getBase())) {//stage - 参考系1
                BaseStage matchedStage = null;
                // The stage base is looked up among the newly parsed stages, and the last match
                // wins.
                for (BaseStage baseStage : needDealStages) {
                    if (TextUtils.equals(action.getBaseInfo(), baseStage.stageId)) {
                        matchedStage = baseStage;
                    }
                }
                if (matchedStage == null) {
                    throw new CodeMessageException(196875,
                            "找不到" +
                                    action.getActionName() +
                                    action.getActionId() +
                                    "的参考系（" +
                                    action.getBase() +
                                    ":" +
                                    action.getBaseInfo() +
                                    "）");
                }
                calculateAbsoluteAction(matchedStage.absoluteStartPoint, matchedStage.absoluteLength, action);
            } else if ("action".equals(action.getBase())) {
                String actionId = action.getBaseInfo();
                // The action base is looked up among actions already in the timeline, not among
                // those in this JSON.
                FrameBufferActionBundle bundle = mActionsTable.get(actionId);
                if (bundle == null || bundle.getAction(actionId) == null) {
                    throw new CodeMessageException(196875,
                            "找不到" +
                                    action.getActionName() +
                                    action.getActionId() +
                                    "的参考系（" +
                                    action.getBase() +
                                    ":" +
                                    action.getBaseInfo() +
                                    "）");
                }
                BaseAction refBaseAction = bundle.getAction(actionId);
                calculateAbsoluteAction(refBaseAction.getAbsoluteStartPoint(), refBaseAction.getAbsoluteLength(), action);
            }
            // Parsed actions are initialized here but not bound to bundles or added to mActions;
            // callers do that.
            actions.add(action);
            action.onInitialized();
            action.attachCacheManager(mGLCachePoolsManager);
        }
        return actions;
    }


    protected void doInsertActionEditRecord(boolean autoRecord) throws CodeMessageException {
        // Snapshots every current action as a fresh copy built from its JSON, keeping start and
        // length.
        LinkedList<BaseAction> actions = new LinkedList<>();
        HashMap<String, FrameBufferActionBundle> actionMaps = new HashMap<>();
        for (BaseAction action : mActions) {
            try {
                String id = action.getActionId();
                BaseAction baseAction = EntityGeneratorProtocol.generateEntity(action.getActionName(), new Object[]{new JSONObject(action.getInputJson().toString())});
                if (baseAction != null) {
                    baseAction.setAbsoluteStartPoint(action.getAbsoluteStartPoint());
                    baseAction.setAbsoluteLength(action.getAbsoluteLength());
                    baseAction.onInitialized();
                    baseAction.attachCacheManager(mGLCachePoolsManager);
                    // Each copy is bound to the bundle already registered under the same id.
                    FrameBufferActionBundle bundle = getFrameBufferActionBundle(baseAction, id);
                    bundle.bindAction(id, baseAction);
                    actions.add(baseAction);
                    actionMaps.put(id, bundle);
                }
            } catch (Exception e) {
                throw new CodeMessageException(196872, "操作记录生成出错！");
            }
        }

        // The snapshot records the current render time.
        ActionRevertInfo actionRevertInfo = new ActionRevertInfo(mRenderContext.getRenderAbsoluteDur(), actions, actionMaps);

        if (autoRecord) {
            mActionRecords.add(actionRevertInfo);
        } else {
            mSelfDoRecords.add(actionRevertInfo);
        }
    }

    private boolean doAbuseRecord(int number, boolean autoRecord) {
        // Drops up to number newest records, stopping early when the list empties. Only number <=
        // 0 returns false.
        if (number <= 0) {
            return false;
        }
        LinkedList<ActionRevertInfo> target;
        if (autoRecord) {
            target = mActionRecords;
        } else {
            target = mSelfDoRecords;
        }
        while (number > 0) {
            ActionRevertInfo actionRevertInfo = target.pollLast();
            if (actionRevertInfo == null) {
                break;
            }
            number--;
        }
        return true;
    }

    private boolean doRestoreRevertAction(int number) {
        // The count must be less than the number of revert records, so at least one record remains
        // to apply.
        if (number <= 0 || number >= mRevertRecords.size()) {
            return false;
        }
        // The newest records move back to mActionRecords: with five revert records and number 2,
        // the last two move and the third from the start is applied.
        while (number > 0) {
            ActionRevertInfo actionRevertInfo = mRevertRecords.pollLast();
            if (actionRevertInfo == null) {
                break;
            }
            mActionRecords.add(actionRevertInfo);
            number--;
        }
        ActionRevertInfo lastAction;
        try {
            lastAction = mRevertRecords.getLast();
        } catch (NoSuchElementException e) {
            return false;
        }
        if (lastAction == null) {
            return false;
        }
        LinkedList<BaseAction> needRestore = lastAction.actions;
        HashMap<String, FrameBufferActionBundle> restoreBundles = lastAction.actionsTable;
        // Persistent layers in the applied record are left out so the live benchmark, watermark,
        // gif marks and text layer stay.
        for (int i = 0; i < needRestore.size(); i++) {
            BaseAction action = needRestore.get(i);
            if (action != null &&
                    (
                            TextUtils.equals(action.getActionId(), "benchmark") ||
                                    TextUtils.equals(action.getActionId(), "watermark") ||
                                    action.getActionId().contains("gifmark") ||
                                    TextUtils.equals(action.getActionId(), "text_layer")
                    )
            ) {
                needRestore.remove(i);
                restoreBundles.remove(action.getActionId());
                i--;
            }
        }
        // Every other live action is removed and queued before the record's actions are added.
        for (int i = 0; i < mActions.size(); i++) {
            BaseAction action = mActions.get(i);
            if (action == null ||
                    (
                            TextUtils.equals(action.getActionId(), "benchmark") ||
                                    TextUtils.equals(action.getActionId(), "watermark") ||
                                    action.getActionId().contains("gifmark") ||
                                    TextUtils.equals(action.getActionId(), "text_layer")
                    )
            ) {
                continue;
            }
            mActions.remove(i);
            mActionsTable.remove(action.getActionId());
            mActionsRemoveQueue.add(action);
            i--;
        }
        // The record's actions and bundles take their place, and action operations are rebuilt at
        // the current time.
        mActions.addAll(needRestore);
        mActionsTable.putAll(restoreBundles);
        refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        return true;
    }

    private void doClearMarkRecords(int mode) {
        // -1 clears all three lists, 0 the automatic records, 1 the revert records and 2 the
        // self-made records; other values do nothing.
        switch (mode) {
            case -1:
                mActionRecords.clear();
                mRevertRecords.clear();
                mSelfDoRecords.clear();
                break;
            case 0:
                mActionRecords.clear();
                break;
            case 1:
                mRevertRecords.clear();
                break;
            case 2:
                mSelfDoRecords.clear();
                break;
            default:
        }
    }


    /**
     * 内部函数检查是否处于正常状态
     */
    protected void checkState(String message, int... stateList) throws CodeMessageException {
        // Passes when mState equals any listed code.
        int matchCount = 0;
        for (int state : stateList) {
            if (state == mState) {
                matchCount++;
            }
        }
        if (matchCount <= 0) {
            throw new CodeMessageException(196880,
                    message + "\n状态值不符合条件，当前状态值：" + mState);
        }
    }

    /**
     * 状态检查-检查是否是处于可动态操作的状态
     */
    protected void dynamicOperateStateCheck() throws CodeMessageException {
        // Dynamic edits accept a different set of states from initSeek and suspendSeek: this one
        // includes 20 and 24 but not 19.
        checkState("开始动态操作 必须在正在播放、暂停、准备的状态下才可以执行",
                16,
                17,
                18,
                20,
                24);
    }

    protected void refreshGrabberCacheInfo(String videoId, long addDur, long start, long end, long tsDur) {
        // Passes the values straight to the shared grabber cache.
        if (null != mGrabberCache) {
            mGrabberCache.refreshGrabberCacheInfo(videoId, addDur, start, end, tsDur);
        }
    }

    protected IGrabberCache getGrabberCache() {
        return mGrabberCache;
    }

    protected void sendCallback(int callbackProtocol) {
        sendCallback(callbackProtocol, "");
    }

    protected void sendCallback(int callbackProtocol, Object message) {
        // The listener is read once, so a setListener(null) from another thread between the check
        // and the call does not matter.
        ITimelineListener listener = mListener;
        if (null == listener) {
            return;
        }
        // Codes 0 and 16 to 22 each reach one listener method, and any other code is dropped.
        switch (callbackProtocol) {
            case 0:
                listener.onJsonParsed((String) message);
                break;
            case 16:
                listener.onPrepared(mRenderContext);
                break;
            case 17:
                listener.onStarted(mRenderContext);
                break;
            case 18:
                listener.onPaused(mRenderContext);
                break;
            case 20:
                listener.onResumed(mRenderContext);
                break;
            case 21:
                listener.onStopped(mRenderContext);
                break;
            // Code 19 expects a Long message; anything else fails the cast.
            case 19:
                listener.onRendering(mRenderContext, (Long) message);
                break;
            case 22:
                listener.onFinished(mRenderContext);
                break;
            default:
        }
    }

    public long getCycleLength() {
        return mCycleLength;
    }

    public void setCircularBaseStartTimestamp() {
        // Moves the circular base forward by one cycle: a base of 0 with a 10000 ms cycle becomes
        // 10000.
        mCircularBaseStartTimestamp += mCycleLength;
    }

    /**
     * ************************************************以下是传递数据类********************************************
     */
    protected LinkedList<BaseAction> getActions() {
        // These getters return the live collections, not copies, so callers change timeline state
        // directly.
        return mActions;
    }


    protected HashMap<String, FrameBufferActionBundle> getActionsTable() {
        return mActionsTable;
    }

    protected LinkedList<BaseAction> getActionsRemoveQueue() {
        return mActionsRemoveQueue;
    }

    //提供给Timeline内使用的数据类，不建议外部使用
    protected LinkedList<BaseStage> getBaseStages() {
        return mStages;
    }

    protected LinkedList<MusicStage> getMusicStages() {
        return mMusicStages;
    }

    protected LinkedList<BaseStage> getForegroundStages() {
        return mForegroundStages;
    }//容器，前景

    protected LinkedList<MusicStage> getForegroundMusicStages() {
        return mForegroundMusicStages;
    }//前景副本

    protected HashMap<String, BaseStage> getStagesTable() {
        return mStagesTable;
    }

    protected LinkedList<BaseStage> getPreForegroundStages() {
        return mPreForegroundStages;
    }//容器，过程中

    protected LinkedList<BaseStage> getStagesReleaseQueue() {
        return mStagesReleaseQueue;
    }//容器，待删除

    protected LinkedHashMap<String, LocalResource> getVideoResource() {
        return mVideoResource;
    }

    protected LinkedHashMap<String, LocalResource> getAudioResource() {
        return mAudioResource;
    }//音频素材

    protected LinkedHashMap<String, ImageLocalResource> getImageResource() {
        return mImageResource;
    }

    protected LinkedHashMap<String, TextResource> getTextResource() {
        return mTextResource;
    }

    protected HashMap<String, MusicStage> getMusicStagesTable() {
        return mMusicStagesTable;
    }

    protected LinkedList<OperationStruct> getTempActionList() {
        return mTempActionList;
    }

    protected LinkedList<String> getForegroundActions() {
        return mForegroundActions;
    }

    protected LinkedList<OperationStruct> getActionOperationList() {
        return mActionOperationList;
    }

    protected LinkedList<BaseAction> getTouchAddActions() {
        return mTouchAddActions;
    }

    protected LinkedList<ActionRevertInfo> getActionRecords() {
        return mActionRecords;
    }

    protected LinkedList<ActionRevertInfo> getRevertRecords() {
        return mRevertRecords;
    }

    protected LinkedList<ActionRevertInfo> getSelfDoRecords() {
        return mSelfDoRecords;
    }

    protected StageComparator getStageComparator() {
        return mStageComparator;
    }

    protected long getShowingStageIndex() {
        return mShowingStageIndex;
    }

    protected boolean getNeedShowCertainRange() {
        return needShowCertainRange;
    }

    protected long getTouchAddActionStartAt() {
        return mTouchAddActionStartAt;
    }

    //getter end
    protected boolean getNeedUpdateOperation() {
        return mNeedUpdateOperation;
    }

    /**
     * These setters share the timeline's monitor with refreshStageOperationsAt and the other
     * synchronized edits.
     */
    protected synchronized void changeNeedUpdateOperation(boolean needUpdate) {
        mNeedUpdateOperation = needUpdate;
    }

    protected synchronized void changeTimeLineLength(long timelineLength) {
        mTimelineLength = timelineLength;
    }

    protected synchronized void changeTimelineStartAt(long timelineStartAt) {
        mTimelineStartAt = timelineStartAt;
    }

    protected synchronized void changeShowingStageIndex(long index) {
        mShowingStageIndex = index;
    }

    protected synchronized void changeTouchAddActionStartAt(long stageStartAt) {
        mTouchAddActionStartAt = stageStartAt;
    }

    protected synchronized void changeTempActionList(LinkedList<OperationStruct> tempActionList) {
        mTempActionList = tempActionList;
    }

    protected synchronized void changeTouchAddActions(LinkedList<BaseAction> touchAddActions) {
        mTouchAddActions = touchAddActions;
    }

    //setter end

    protected boolean needRenderMusic() {
        // Music is off when the flag is off or mState is 20, 21 or 24.
        if (!mNeedRenderMusic) {
            return false;
        }
        switch (mState) {
            case 20:
            case 24:
            case 21:
                return false;
            default:
                return true;
        }
    }


    protected long caculateOverlapTransitNum() {
        return caculateOverlapTransitNum(-1);
    }

    protected long caculateOverlapTransitNum(int last) {
        // -1 counts every stage.
        if (last == -1) {
            last = getStages().size();
        }
        long result = 0;

        // Adds both transition durations of each stage before last. For example, (0, 500), (500,
        // 0) and (0, 0) sum to 1000. getStages is rebuilt on every access here.
        for (int i = 0; i < last; i++) {
            result += getStages().get(i).getLeftTransitDuration() + getStages().get(i).getRightTransitDuration();
        }
        return result;
    }


    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            // Returns a new Timeline and ignores the parameters.
            return (ENTITY) new Timeline();
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) throws Exception {
            // No static methods are offered, so every name returns null.
            return null;
        }
    }
}
