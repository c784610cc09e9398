/*
 * Runs the broadcaster's live screen: a camera preview pushed through WBLivePresenter, a chat
 * socket and HTTP calls through WBLiveHttpManager, and overlays for comments, viewers, a timer and
 * filters. onCreate must inject the intent extras, bind the views and build the anchor before the
 * HTTP manager and presenter are made, because both read those fields. Presenter callbacks update
 * the icons, and the message listener feeds the comment and viewer lists. Sync callbacks keyed by
 * a numeric tag drive joining, room fetches and shutdown. Closing runs finishLive, then the
 * close-room reply, then a socket close if connected, and finally finishLiveView opens the summary
 * screen.
 */
package com.soldavik.live.ui.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldavik.R;
import com.soldavik.application.HyApplication;
import com.soldavik.live.adapter.CommentAdapter;
import com.soldavik.live.adapter.WatcherAdapter;
import com.soldavik.live.bean.Anchor;
import com.soldavik.live.bean.DataLiveStatus;
import com.soldavik.live.bean.ZenveLorWLMessage;
import com.soldavik.live.bean.Watcher;
import com.soldavik.live.contract.presenter.WBLivePresenter;
import com.soldavik.live.contract.view.IWBLivePushView;
import com.soldavik.live.event.LoginOutEvent;
import com.soldavik.live.livemanager.SyncListenter;
import com.soldavik.live.livemanager.SyncRunnable;
import com.soldavik.live.ui.customview.SpaceItem;
import com.soldavik.live.ui.dialog.WBLiveKeyMapDailog;
import com.soldavik.live.utils.Filter;
import com.soldavik.live.utils.IChangeFilter;
import com.soldavik.live.utils.SoftKeyBoardListener;
import com.soldavik.live.utils.WBLiveChangeFilter;
import com.soldavik.live.utils.WBLiveHttpManager;
import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.soldavik.video.thirdparty.common.thirdparty.ImageUtil;
import com.zenvelor.pusher.report.NetBroadcastReceiver;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonDialog;
import com.view.photo.ScreenUtils;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.SquareLayout;
import com.zenvelor.pusher.PusherParameters;
import com.zenvelor.pushrequest.api.MessageList;
import com.zenvelor.pushrequest.api.RoomInfo;
import com.zenvelor.pushrequest.api.UserInfo;
import com.zenvelor.pushrequest.api.WLMessage;
import com.zenvelor.pushrequest.api.WLiveRequestKit;
import com.zenvelor.pushrequest.http.HttpReqListener;
import com.zenvelor.pushrequest.http.NetRequest;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the presenter's view contract plus the touch, filter, sync, chat-message and HTTP
 * listener interfaces, so every asynchronous result comes back to this one activity.
 */
public class WBLivePusherActivity extends AppCompatActivity implements IWBLivePushView, IChangeFilter, View.OnTouchListener, SyncListenter, WLiveRequestKit.MessageListener, HttpReqListener {
    private static final String TAG = "WBLivePusherActivity";
    @BindView(R.id.bvideoapp_livepusher_preview)
    public CustomGLSurfaceView mPreview;
    @BindView(R.id.wbvideoapp_live_watch_count)
    public TextView mWatchCount;
    @BindView(R.id.wbvideoapp_watcherphoto_count)
    public TextView mWatchPhotoCount;
    @BindView(R.id.wbvideoapp_livepusher_border_sl)
    public SquareLayout mBorderSl;
    @BindView(R.id.wbvideoapp_live_carame_text)
    public ImageView mCarameChange;
    @BindView(R.id.wbvideoapp_live_beauty_text)
    public ImageView mBeautyChange;
    @BindView(R.id.wbvideoapp_live_filter_text)
    public TextView mSetFilterName;
    @BindView(R.id.wbvideoapp_live_paush_close)
    public TextView mCloseLive;
    @BindView(R.id.wbvideoapp_live_comment_edittext)
    public TextView mCommentEdittext;
    @BindView(R.id.wbvideoapp_comment_list)
    public ListView mCommentList;
    @BindView(R.id.wbvideoapp_live_timer)
    public TextView mLiveCount;
    @BindView(R.id.wbvideoapp_live_pusher_photo)
    public ImageView mUserPhoto;
    @BindView(R.id.wbvideoapp_live_pusher_name)
    public TextView mUserName;
    @BindView(R.id.wbvideoapp_live_item_title)
    public TextView mLiveTitle;
    @BindView(R.id.wbvideoapp_live_timer_play)
    public ImageView mLivePlayView;
    @BindView(R.id.wbvideoapp_live_watcher_photo_recycleview)
    public RecyclerView mWatcherPhotoRecycleview;
    @BindView(R.id.wbvideoapp_user_info)
    public RelativeLayout mUserLayout;
    @BindView(R.id.wbvideoapp_live_relativelayout)
    public RelativeLayout touchLayout;
    /**
     * Intent and routing keys: most are read by injection, while USER_NAME, USER_PHOTO and
     * LIVE_COUNT are sent to the finish screen.
     */
    public static final String PUSH_URL = "push_url";
    public static final String LIVE_COUNT = "live_count";
    public static final String TITLE = "live_title";
    public static final String USER_NAME = "username";
    public static final String USER_PHOTO = "userphoto";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String BIT_RATE = "bit_rate";
    public static final String FRAME_RATE = "frame_rate";
    public static final String APPID = "live_appid";
    public static final String SOURCE = "live_source";
    public static final String BIZ = "live_biz";
    public static final String CHANNEL_ID = "channel_id";
    /**
     * Filled from the launch intent by the generated injector before onCreate reads them; initData
     * may later overwrite mBitRate.
     */
    @Autowired(name = FRAME_RATE)
    public int mFrameRate;
    @Autowired(name = APPID)
    public long mappID;
    @Autowired(name = SOURCE)
    public long userSource;
    @Autowired(name = BIZ)
    public String muserBiz;
    @Autowired(name = BIT_RATE)
    public int mBitRate;
    @Autowired(name = PUSH_URL)
    public String mPushUrl;
    @Autowired(name = CHANNEL_ID)
    public long mChannelId;
    @Autowired(name = TITLE)
    public String mTitle;
    private String userId;
    private String userName;
    private String userPhotoUrl;
    /**
     * Encoder width, also used as the base for the computed preview height.
     */
    private static final int DEFAULT_WIDTH = 540;
    private static final int DEFAULT_HEIGTH = 360;
    private Anchor mAnchor;
    private String mCurNetType;
    /**
     * String form of mChannelId, set in initData and passed to the comment, room and close calls.
     */
    public String mChannelIdString;
    private NetBroadcastReceiver mNetBroadcastReceiver;
    private AnimationDrawable anim;
    private WBLiveKeyMapDailog dialog;
    protected WBLivePresenter mLivePresenter;
    protected WBLiveHttpManager mHttpManager;
    //评论相关
    private CommentAdapter mCommentAdapter;
    InputMethodManager imm;
    /**
     * Total viewer count from the latest room info, sent to the finish screen; it stays 1 if no
     * room info arrives.
     */
    private int liveCount = 1;
    private static final String AROUTER_LIVEFINISH_PATH = "/live/ui/activity/WBLiveFinishActivity";
    /**
     * Status codes matched in onSessionStatusChanged.
     */
    public static final int WS_CONNECTED = 1;
    public static final int WS_CLOSED = 2;
    public static final int WS_ERROR = 3;
    private boolean hasConnected = false;
    /**
     * Reconnect attempt number, starting at 1 and reset to 1 on every successful socket connect.
     */
    private int socketRepeat = 1;
    /**
     * Written from the socket status callback and read when the close-room reply decides how to
     * finish.
     */
    private volatile boolean isSocketConnected = false;
    /**
     * Set once shutdown starts, so a later socket close ends the live instead of counting as a
     * drop to retry.
     */
    private boolean isGoOut = false;
    DisplayMetrics mDisplayMetrics = new DisplayMetrics();
    /**
     * Name colors for incoming comments; each message gets one at random.
     */
    private int[] color = { R.color.comment_user_color1, R.color.comment_user_color2, R.color.comment_user_color3,
            R.color.comment_user_color4, R.color.comment_user_color5 };
    /**
     * Bound to the main looper, so it can post toasts and socket retries from any thread;
     * clearHandler empties it.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Bound to the looper of the thread that builds the activity; used only for the filter-label
     * fade-out.
     */
    Handler texthandler = new Handler();
    private ArrayList<Watcher> mWatcherMessageList = new ArrayList<>();
    private WatcherAdapter mWatcherAdapter;
    /**
     * Preview height in pixels, replaced in initData by getHeight.
     */
    private int mPreviewHeight = DEFAULT_WIDTH;
    //手机放大和缩小
    private float mCurrentFingerDistance = 0;
    //当前焦距，数值越大，意味着视野越远
    private int mCurrentZoom = 0;
    /**
     * Pixel thresholds: pinch spacing below 200 is ignored, spacing changes under 5 do not zoom,
     * and a horizontal swipe must pass 300 to change the filter.
     */
    private static final double DEFAULT_MIN_FINGER_DISTANCE = 200;
    private static final double DEFAULT_MIN_FINGER_MOVE_DISTANCE = 5;
    private static final double DEFAULT_MIN_FILTER_FLING_DISTANCE = 300;
    private float mPosX = 0;
    private float mPosY = 0;
    private WBLiveChangeFilter mWBLiveChangeFilter;
    private static final int FOCUS_STATE_IDLE = 0;
    private static final int FOCUS_STATE_FOCUSING = 1;
    private static final int FOCUS_STATE_SUCCESS = 2;
    private static final int FOCUS_STATE_FAILED = 3;
    /**
     * Only one tap-to-focus runs at a time: IDLE becomes FOCUSING in focusOnRect and returns to
     * IDLE when the indicator animation ends.
     */
    private int mFocusState = FOCUS_STATE_IDLE;
    private ArrayList<ZenveLorWLMessage> mZenveLorWLMessageList = new ArrayList<>();
    /**
     * Drives the elapsed-time loop; clearHandler removes its pending post.
     */
    private Handler mhandle = new Handler();
    private boolean isPause = false;
    /**
     * Holds elapsed milliseconds, not seconds.
     */
    private long currentSecond = 0;// 当前毫秒
    /**
     * Adds 1000 ms and redraws before rescheduling itself, so the first direct call in initData
     * already shows 00:00:01.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            currentSecond += 1000;
            mLiveCount.setText(getFormatHMS(currentSecond));
            if (!isPause) {
                // 递归调用本runable对象，实现每隔一秒一次执行任务
                mhandle.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title request must come before any content view is set, so it runs first.
        initNoTitle();
        super.onCreate(savedInstanceState);
        // Must run before createPresenter, which reads mPushUrl, and before initData, which may
        // change mBitRate.
        ARouter.getInstance().inject(this);
        setContentView();
        // Views must be bound before initData and initView touch them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // initData builds mAnchor and the channel string, which the HTTP manager and the later
        // calls need.
        initData();
        mHttpManager = new WBLiveHttpManager(this, this, mappID, muserBiz, userSource, mAnchor);
        mLivePresenter = createPresenter();
        mLivePresenter.attachView(this);
        mLivePresenter.onCreate(savedInstanceState);
        mWBLiveChangeFilter = new WBLiveChangeFilter(this, this);
        // Needs mHttpManager, so it must follow the manager's construction.
        parseInputParameters();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initView();
    }

    private void initNoTitle() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the screen on for the whole broadcast.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void initData() {
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        registerNetReceiver();
        // With width 540 on a 1080x2340 screen, this gives 1184, which passes 1000 and raises the
        // bit rate to 1,500,000; a 1080x1920 screen gives 960 and keeps the injected rate.
        mPreviewHeight = getHeight(DEFAULT_WIDTH);
        if (mPreviewHeight > 1000) {
            mBitRate = 1500 * 1000;
        }
        // Sizes the preview frame to the height/width ratio, e.g. 1184/540 ≈ 2.19.
        mBorderSl.setRatio(mPreviewHeight * 1.0f / DEFAULT_WIDTH);
        // Starts the timer by a direct call; each later tick is posted on mhandle.
        timeRunnable.run();
        userId = UserUtils.getUserId(this);
        userName = UserUtils.getName(this);
        userPhotoUrl = UserUtils.getUserPhoto(this);
        mAnchor = new Anchor(userName, userPhotoUrl);
        mChannelIdString = String.valueOf(mChannelId);
        mCommentAdapter = new CommentAdapter(getApplicationContext());
        mCommentAdapter.setUsername(userName);
        mCommentAdapter.setUserPhoto(userPhotoUrl);
        mCommentList.setAdapter(mCommentAdapter);
        ViewGroup.LayoutParams linearParams = mCommentList.getLayoutParams();
        // Caps the comment list at two fifths of the screen height, e.g. 936 px on a 2340 px
        // screen.
        linearParams.height = ScreenUtils.getScreenSize(this).y * 2 / 5;
        mCommentList.setLayoutParams(linearParams);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mWatcherPhotoRecycleview.setLayoutManager(linearLayoutManager);
        // A negative spacing of 7 dp makes the viewer avatars overlap.
        mWatcherPhotoRecycleview.addItemDecoration(new SpaceItem(dpToPx(-7)));
        mAnchor = new Anchor(userName, userPhotoUrl);
        Watcher watcher = new Watcher(userId, mAnchor);
        // The broadcaster is always the first entry in the viewer strip.
        mWatcherMessageList.add(watcher);
        mWatcherAdapter = new WatcherAdapter(this);
        mWatcherAdapter.setData(mWatcherMessageList);
        mWatcherPhotoRecycleview.setAdapter(mWatcherAdapter);

    }

    public void parseInputParameters() {
        //初始化http请求
        mHttpManager.initialRunable(this, this);
        // Opens the chat socket and marks a connect attempt; hasConnected is cleared when
        // WS_CONNECTED arrives.
        mHttpManager.startWSRequest();
        hasConnected = true;
        //开播接口调用http
        mHttpManager.joinLiveRoom(mChannelId);
    }

    public void setContentView() {
        setContentView(R.layout.wbvideoapp_activity_live);
    }

    public void initView() {
        // Turns on hardware acceleration for every device model except one named model.
        if (!android.os.Build.MODEL.equals("HUAWEI MT7-TL10")) {
            Log.e("version", android.os.Build.MODEL);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // The filter label stays invisible until onFilterChanged fades it in.
        mSetFilterName.animate().alpha(0).start();
        // The view's drawable must be an AnimationDrawable or this cast throws; clearHandler stops
        // it.
        anim = (AnimationDrawable) mLivePlayView.getDrawable();
        anim.start();
        if (!TextUtils.isEmpty(userPhotoUrl)) {
            ImageUtil.getmInstance().loadCircleImageWithWhiteBorder(this, mUserPhoto, userPhotoUrl);
        }
        if (!TextUtils.isEmpty(userName)) {
            mUserName.setText(userName);
        }
        if (!TextUtils.isEmpty(mTitle)) {
            mLiveTitle.setText(mTitle);
        }
        mCloseLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.FBZB, LogUmengAgent.ins().genKeyValueMap("ZHUBJ", "zhubj_gb"));
                pressBack();
            }
        });
        mCarameChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.FBZB, LogUmengAgent.ins().genKeyValueMap("ZHUBJ", "zhubj_sxt"));
                mLivePresenter.switchCameraClick();
            }
        });
        mBeautyChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.FBZB, LogUmengAgent.ins().genKeyValueMap("ZHUBJ", "zhubj_my"));
                mLivePresenter.beautyClick();
            }
        });
        touchLayout.setOnTouchListener(this);
        mCommentEdittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.FBZB, LogUmengAgent.ins().genKeyValueMap("ZHUBJ", "zhubj_wbsr"));
                // The comment list is hidden while typing and shown again when the keyboard hides.
                mCommentList.setVisibility(View.GONE);
                dialog = new WBLiveKeyMapDailog(new WBLiveKeyMapDailog.SendBackListener() {
                    @Override
                    public void sendBack(String comment) {
                        LogUmengAgent.ins().log(LogUmengEnum.FBZB, LogUmengAgent.ins().genKeyValueMap("ZHUBJ", "zhubj_wbfs"));
                        // Sends the typed text over HTTP for this channel; the reply comes back
                        // through onSyncComplete with tag 1.
                        sendComment(mChannelIdString, comment);
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "dialog");
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard also closes the input dialog, whether or not a comment was
                // sent.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (mCommentList != null) {
                    mCommentList.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Protected so a subclass can supply another presenter; it uses the injected push URL.
     */
    protected WBLivePresenter createPresenter() {
        return new WBLivePresenter(mPushUrl, true);
    }

    @Override
    public Activity getActivity() {
        return WBLivePusherActivity.this;
    }

    @Override
    public CustomGLSurfaceView getPreview() {
        return mPreview;
    }

    @Override
    public PusherParameters getPusherParameters() {
        // 构造推流参数
        return new PusherParameters.Builder().setWidth(DEFAULT_WIDTH).setHeight(mPreviewHeight).setFrameRate(mFrameRate).setBitRate(mBitRate).setRetryCount(10).setRetryInterval(3).setUseEffect(true).setInputPixelFormat(43).build();
    }

    @Override
    public void onCameraOpened(boolean success) {
        // The icon is set from the success flag, then beauty is turned on once the camera is open.
        onCameraChange(success);
        mLivePresenter.onBeautyOpen();
    }

    @Override
    public void onCameraPreviewed(boolean success) {
        Log.e(TAG, "onCameraPreviewed");
    }

    @Override
    public void onCameraClosed(boolean success) {
        Log.e(TAG, "onCameraClosed");
    }

    @Override
    public void onCameraSwitched(boolean isFront) {
        Log.e(TAG, "onCameraSwitched");
        onCameraChange(isFront);
    }

    @Override
    public void onFlashChanged(boolean on) {
        Log.e(TAG, "onFlashChanged");
    }

    @Override
    public void onFocused(boolean success) {
        //点击摄像头对焦的后的回调。只有成功和失败，手机主动对焦不会有调用
        if (mFocusState == FOCUS_STATE_FOCUSING) {
            //手动聚焦时，会有这个过程
            //只在手动对焦时才能收到这个回调
            if (success) {
                mFocusState = FOCUS_STATE_SUCCESS;
            } else {
                mFocusState = FOCUS_STATE_FAILED;
            }
        }
    }

    @Override
    public void onJsonLoaded(JSONObject json) {
        Log.e(TAG, "onJsonLoaded");
    }

    @Override
    public void onPushStarted() {
        Log.e(TAG, "onPushStarted");
    }

    @Override
    public void onPushPaused() {
        Log.e(TAG, "onPushPaused");
    }

    @Override
    public void onPushResumed() {
        Log.e(TAG, "onPushResumed");
    }

    @Override
    public void onPushStopped() {
        Log.e(TAG, "onPushStopped");
    }

    @Override
    public void onError(int error, String msg) {
        Log.e(TAG, "onError---" + msg);
    }

    @Override
    public void onDisconnect() {
        Log.e(TAG, "onDisconnect");
        // A push disconnect triggers the same shutdown path as a user exit.
        finishLive();
    }

    @Override
    public void onReconnect(String url) {
        Log.e(TAG, "onReconnect");
        showToast("推流断开，尝试重连中....");
    }

    @Override
    public void onRecordError(int error, String msg) {
        Log.e(TAG, "onRecordError---" + msg);
    }

    @Override
    public void onRtmpConnecting(String s) {
        Log.e(TAG, "onRtmpConnecting---" + s);
    }

    @Override
    public void onRtmpConnected(String s) {
        Log.e(TAG, "onRtmpConnected---" + s);
    }

    @Override
    public void onRtmpStopped(String s) {
        Log.e(TAG, "onRtmpStopped---" + s);
    }

    @Override
    public void onRtmpError(int i) {
        Log.e(TAG, "onRtmpError---" + i);
    }

    @Override
    public void onRtmpDisconnect(String s) {
        Log.e(TAG, "onRtmpDisconnect---" + s);
    }

    @Override
    public void onBitrateChanged(int index) {
        Log.e(TAG, "onBitrateChanged---" + index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer, retry and fade posts, so none fire after destruction.
        clearHandler();
        if (mLivePresenter != null) {
            mLivePresenter.onDestroy();
            // The network receiver registered in initData is released here, inside the same
            // presenter check.
            unregisterReceiver(mNetBroadcastReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mLivePresenter != null) {
            mLivePresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLivePresenter != null) {
            mLivePresenter.onPause();
        }
    }

    //根据摄像头方向切换图标
    protected void onCameraChange(boolean success) {
        // True shows the front-camera icon and false the other icon; both open and switch
        // callbacks pass their flag here.
        if (success) {
            mCarameChange.setImageResource(R.mipmap.wbvideoapp_live_carame_front);
        } else {
            mCarameChange.setImageResource(R.mipmap.wbvideoapp_live_carame_unfront);
        }
    }

    @Override
    public void onOpenBeautyChanged(boolean beautyOpen) {
        if (beautyOpen) {
            mBeautyChange.setImageResource(R.mipmap.wbvideoapp_live_beauty_on);
        } else {
            mBeautyChange.setImageResource(R.mipmap.wbvideoapp_live_beauty_off);
        }
    }

    @Override
    public void onFilterChanged(String name) {
        LogUmengAgent.ins().log(LogUmengEnum.FBZB, LogUmengAgent.ins().genKeyValueMap("ZHUBJ", "zhubj_lj"));
        if (name != null) {
            mSetFilterName.setText(name);
            mSetFilterName.animate().alpha(1).start();
            // The name fades in, then after 2 s fades out over 200 ms; clearHandler drops a
            // pending fade.
            texthandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSetFilterName.animate().alpha(0).setDuration(200).start();
                }
            }, 2000);
        }
    }

    @Override
    public void onFilterClickView(Filter filter) {
        if (filter != null) {
            // A null filter leaves the current filter unchanged.
            mLivePresenter.setmFilter(filter);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // One finger: DOWN records the start and UP compares the end. For example, down at x=800
        // and up at x=450 gives dx=-350, which is past -300, so the next filter is chosen.
        if (event.getPointerCount() == 1) {
            int pointerIndex = event.getAction();
            switch (pointerIndex & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    float x = event.getX() - mPosX;
                    float y = event.getY() - mPosY;
                    if (x < -DEFAULT_MIN_FILTER_FLING_DISTANCE) {
                        //向左滑动
                        mWBLiveChangeFilter.nextFliter();
                        Log.e(TAG, "向左滑動");
                    } else if (x > DEFAULT_MIN_FILTER_FLING_DISTANCE) {
                        //向右滑动
                        mWBLiveChangeFilter.preFilter();
                        Log.e(TAG, "向右滑動");
                    } else if (Math.sqrt(x * x + y * y) < 20) {
                        //感知到点击
                        focus((int) mPosX, (int) mPosY);
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    mPosX = event.getX();
                    mPosY = event.getY();
                    break;
            }
        } else {
            int pointerIndex = event.getAction();
            switch (pointerIndex & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_MOVE:
                    //缩放
                    handleZoom(event);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    mCurrentFingerDistance = getFingerSpacing(event);
                    break;
            }
        }
        // Returning true keeps this listener receiving the rest of each gesture after DOWN.
        return true;
    }

    private void handleZoom(MotionEvent event) {
        if (mLivePresenter == null) {
            return;
        }
        float newDist = getFingerSpacing(event);
        // Spacing under 200 px is ignored. From a base of 300, a new spacing of 303 is ignored,
        // while 310 raises the zoom by one level up to getMaxZoom; the base then becomes 310.
        if (newDist >= DEFAULT_MIN_FINGER_DISTANCE) {
            int Maxzoom = mLivePresenter.getMaxZoom();
            if (Math.abs(newDist - mCurrentFingerDistance) < DEFAULT_MIN_FINGER_MOVE_DISTANCE) {
                return;
            }
            if (newDist > mCurrentFingerDistance && mCurrentZoom < Maxzoom) {
                mCurrentZoom += 1;
            } else if (newDist < mCurrentFingerDistance && mCurrentZoom > 0) {
                mCurrentZoom -= 1;
            }
            mCurrentFingerDistance = newDist;
            mLivePresenter.zoom(mCurrentZoom);
        }
    }

    private void focus(int x, int y) {
        // Maps a 200 px box around the tap into the camera's -1000..1000 area space. On a 1080 px
        // wide preview, a tap at x=540 gives left 440*2000/1080-1000 = -186 and right 185.
        Rect focusRect = new Rect(x - 100, y - 100, x + 100, y + 100);
        int left = focusRect.left * 2000 / mPreview.getWidth() - 1000;
        int top = focusRect.top * 2000 / mPreview.getHeight() - 1000;
        int right = focusRect.right * 2000 / mPreview.getWidth() - 1000;
        int bottom = focusRect.bottom * 2000 / mPreview.getHeight() - 1000;
        // 如果超出了(-1000,1000)到(1000, 1000)的范围，则会导致相机崩溃
        left = left < -1000 ? -1000 : left;
        top = top < -1000 ? -1000 : top;
        right = right > 1000 ? 1000 : right;
        bottom = bottom > 1000 ? 1000 : bottom;
        final Rect targetFocusRect = new Rect(left, top, right, bottom);
        focusOnRect(targetFocusRect, x, y);
    }

    protected void focusOnRect(Rect rect, final int centerX, final int centerY) {
        // Taps while a focus is running are ignored until the animation resets the state.
        if (mLivePresenter != null && mFocusState == FOCUS_STATE_IDLE) {
            mFocusState = FOCUS_STATE_FOCUSING;
            mLivePresenter.focus(rect);
            final ImageView focusImageView = new ImageView(this);
            focusImageView.setImageResource(R.drawable.focus_circle_view);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Places the indicator 50 px up and left of the tap inside the preview frame.
            params.setMargins(centerX - 50, centerY - 50, 0, 0);
            mBorderSl.addView(focusImageView, params);
            final Animation animation = AnimationUtils.loadAnimation(this, R.anim.focus_circle_scale);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removing the indicator and resetting to IDLE happen together, so the next
                    // tap can focus.
                    mBorderSl.removeView(focusImageView);
                    mFocusState = FOCUS_STATE_IDLE;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            focusImageView.startAnimation(animation);
        }
    }

    private float getFingerSpacing(MotionEvent event) {
        // Uses only the first two pointers, so callers must have at least two.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        float result = (float) Math.sqrt(x * x + y * y);
        Log.e("Camera", "getFingerSpacing ，计算距离 = " + result);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public void onMessageReceived(MessageList messageList) {
        Log.e("WBLivePusherActivity", "评论系统接收消息" + messageList.getChannelID());
        if (mZenveLorWLMessageList != null) {
            // Holds only the current batch; the adapter appends it to the messages it already
            // shows.
            mZenveLorWLMessageList.clear();
            if (messageList == null || messageList.getWLMessageList() == null || messageList.getWLMessageList().size() <= 0) {
                return;
            }
            for (WLMessage message : messageList.getWLMessageList()) {
                if (message == null) continue;
                double random = Math.random();
                double size = color.length;
                // Math.random() is in [0,1), so with 5 colors the index is 0 to 4.
                int number = (int) (random * size);
                int defaultColor = color[number];
                ZenveLorWLMessage mZenveLorWLMessage = new ZenveLorWLMessage(message.getMessageType(), message.getMessageID(), message.getMessageContent(), message.getSender(), defaultColor);
                mZenveLorWLMessageList.add(mZenveLorWLMessage);
            }
            if (mCommentAdapter != null) {
                mCommentAdapter.addMessageData(mZenveLorWLMessageList);
                mCommentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRoomInfoReceived(RoomInfo roomInfo) {
        // 收到此消息，则表示，收到了所在聊天室的房间信息。
        if (roomInfo == null) {
            return;
        }
        Log.e(TAG, "房间信息：" + roomInfo.getOnlineUser());
        // The online count feeds both labels, and the total count is kept for the finish screen.
        mWatchCount.setText(roomInfo.getOnlineUser() + "人浏览");
        mWatchPhotoCount.setText(roomInfo.getOnlineUser() + "");
        liveCount = roomInfo.getTotalUser();
        if (roomInfo.getJoinUserList() != null && roomInfo.getJoinUserList().size() > 0) {
            for (UserInfo userInfo : roomInfo.getJoinUserList()) {
                if (userInfo == null) continue;
                // A viewer's extra field is parsed as JSON into an Anchor for the avatar.
                Anchor anchor = GsonUtil.getInstance().GsonToBean(userInfo.getExtra(), Anchor.class);
                Watcher watcher = new Watcher(userInfo.getId(), anchor);
                if (mWatcherMessageList != null) {
                    mWatcherMessageList.add(watcher);
                }
            }
        }
        if (roomInfo.getExitUserList() != null && roomInfo.getExitUserList().size() > 0) {
            if (mWatcherMessageList != null) {
                for (int index = 0; index < mWatcherMessageList.size(); index++) {
                    for (int index1 = 0; index1 < roomInfo.getExitUserList().size(); index1++) {
                        if (roomInfo.getExitUserList().get(index1) == null) continue;
                        if (roomInfo.getExitUserList().get(index1).getId().equals(mWatcherMessageList.get(index).getId())) {
                            // After a removal the index steps back so the shifted item is checked.
                            // For [A,B,C] with B leaving, B is removed at 1, the index goes back
                            // to 0, and the loop then checks C at 1.
                            mWatcherMessageList.remove(index);
                            // 移除后下标回退，重新检查当前位置的观众
                            index--;
                            break;
                        }
                    }
                }
            }
        }
        if (mWatcherAdapter != null) {
            mWatcherAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onSessionStatusChanged(int status) {
        switch (status) {
            case WS_CONNECTED:
                // A connect resets the retry counter, so a later drop gets a fresh 10 attempts.
                isSocketConnected = true;
                hasConnected = false;
                socketRepeat = 1;
                Log.e(TAG, "长连接成功");
                break;
            case WS_CLOSED:
                Log.e(TAG, "长连接关闭");
                isSocketConnected = false;
                // During shutdown the close is expected and ends the screen instead of retrying.
                if (isGoOut) {
                    Log.e(TAG, "长连接关闭");
                    finishLiveView();
                    return;
                }
                // Each drop with the counter at 10 or below shows a toast and reconnects 3 s
                // later, raising the counter first. When it reaches 11, the next drop only shows
                // the give-up toast.
                if (socketRepeat <= 10) {
                    showToast("直播接断开正在重试第" + socketRepeat + "次");
                    Log.e(TAG, "长连接断开正在重试第" + socketRepeat + "次");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            socketRepeat += 1;
                            mHttpManager.startWSRequest();
                        }
                    }, 3000);
                } else {
                    showToast("直播重试10次已结束，请稍后重试直播");
                }
                break;
            case WS_ERROR:
                isSocketConnected = false;
                break;
        }
    }

    @Override
    public void onSyncComplete(SyncRunnable run, Object successObjAsRet) {
        if (run == null || successObjAsRet == null) {
            return;
        }
        // Tags: 1 is sending a comment, 4 is joining the room, 3 is room info, 2 is the comment
        // list and 6 is closing the room; for Integer results, 0 means success.
        switch (run.syncTag) {
            case 1:
                //评论接口返回时
                Log.e(TAG, "评论接口回调了:" + successObjAsRet);

                if (!(successObjAsRet instanceof Integer)) {
                    return;
                }
                if (((Integer) successObjAsRet) == 0) {

                    Log.e(TAG, "发送评论成功");
                }
                break;
            case 4:
                //加入房间接口返回时
                Log.e(TAG, "加入房间接口回调了:" + successObjAsRet);
                if (!(successObjAsRet instanceof Integer)) {
                    return;
                }
                if (((Integer) successObjAsRet) == 0) {
                    Log.e(TAG, "加入房间成功");
                    // Joining succeeded, so the room info and recent comments are fetched; their
                    // arguments are passed as given.
                    mHttpManager.getRoomInfo(mChannelIdString, "0", -1, 5, 2, this, this);
                    mHttpManager.getCommnetList(String.valueOf(mChannelId), String.valueOf(-1), 100, this, 2, this);
                }
                break;

            case 3:
                //HTTP请求房间信息接口
                Log.e(TAG, "房间信息接口回调了:" + successObjAsRet);

                if (!(successObjAsRet instanceof RoomInfo)) {
                    return;
                }
                RoomInfo roomInfo = (RoomInfo) successObjAsRet;
                Log.e(TAG, "getOnlineUser:" + roomInfo.getOnlineUser() + "");
                if (roomInfo.getJoinUserList().size() != 0) {
                    Log.e(TAG, "userInfo:" + roomInfo.getJoinUserList().get(0).getExtra());
                }

                break;
            case 2:
                //HTTP请求评论接口
                Log.e(TAG, "COMMNET_LIST接口回调了:" + successObjAsRet);
                Log.e(TAG, "messageList:" + ((MessageList) successObjAsRet).getWLMessageList().size());
                break;
            case 6:
                //HTTP请求关闭直播间
                if (!(successObjAsRet instanceof Integer)) {
                    return;
                }
                if (((Integer) successObjAsRet) == 0) {
                    Log.e(TAG, "关闭直播间成功:" + successObjAsRet);

                }
                // Runs whatever the close result code is. If the socket is open, it is closed and
                // WS_CLOSED with isGoOut then calls finishLiveView; otherwise the screen ends now.
                if (isSocketConnected) {
                    mHttpManager.closeWS();
                } else {
                    finishLiveView();
                }
                break;
        }
    }

    public void finishLiveView() {
        // Stops the posts and animation, closes this screen and opens the summary with the
        // anchor's name, photo and liveCount.
        clearHandler();
        finish();
        ARouter.getInstance().build(AROUTER_LIVEFINISH_PATH).withString(USER_NAME, mAnchor.getNickname()).withString(USER_PHOTO, mAnchor.getHead_pic()).withInt(LIVE_COUNT, liveCount).navigation();
    }

    @Override
    public void onSyncError(SyncRunnable run, int errCode, String errorMsg) {
        if (run == null) {
            showToast("数据为空");
            return;
        }
        // Failures only show a toast; nothing here retries, and a failed close leaves the live
        // screen open.
        switch (run.syncTag) {
            case 1:
                showToast("发表评论失败，稍后重试");
                break;
            case 4:
                showToast("加入房间失败，稍后重试");
                break;

            case 3:
                showToast("房间信息获取失败，稍后重试");

                break;
            case 6:
                showToast("关闭直播失败，请稍后重试");
                break;

        }
    }

    private void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Toasts use the application context and are posted to the main looper when called from
        // another thread.
        if (isOnMainThread()) {
            Toast.makeText(HyApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(HyApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private boolean isOnMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    private void sendComment(String channelId, String context) {
        mHttpManager.sendCommnet(channelId, context);
    }

    @Override
    public void onReqComplete(NetRequest request, Object jsonObj) {
        //启播推流之后接口回调
        Log.e(TAG, ":主播开始播放接口回调了");
        if (request == null || jsonObj == null) {
            showToast("请求状态失败");
            return;
        }
        // A successful status with channels is only logged.
        if (jsonObj != null && jsonObj instanceof DataLiveStatus) {
            DataLiveStatus status = (DataLiveStatus) jsonObj;
            if (status != null && status.getCode() == 0) {
                if (status.getChannel() != null && status.getChannel().size() > 0) {
                    Log.e(TAG, ":主播开始播放" + status.getMessage());

                }
            }
        }
    }

    @Override
    public void onReqError(NetRequest request, int errCode, String errMsg) {
        Log.e(TAG, ":主播开始播放错误" + errCode + errMsg);
    }

    /* *
     获取格式化时分秒
     @param timeMillis 传入的毫秒数
     @return */
    public static String getFormatHMS(long timeMillis) {

        // For example, 3,725,000 ms is 3725 s: 3725 % 60 = 5 seconds, 3725 % 3600 / 60 = 2 minutes
        // and 1 hour, giving 01:02:05.
        long time = timeMillis / 1000;
        int second = (int) (time % 60);
        int minute = (int) (time % 3600 / 60);
        int hour = (int) (time / 3600);
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    public void clearHandler() {
        handler.removeCallbacksAndMessages(null);
        mhandle.removeCallbacksAndMessages(null);
        texthandler.removeCallbacksAndMessages(null);
        // anim is set in initView, so this relies on initView having run.
        anim.stop();
    }

    @Override
    public void onBackPressed() {

        pressBack();
    }

    /**
     * Asks for confirmation; only the confirm button starts finishLive, and cancel just closes the
     * dialog.
     */
    public void pressBack() {
        CommonDialog mBackDialog = new CommonDialog(getActivity());
        mBackDialog.setBtnCancelText("取消");
        mBackDialog.setBtnCancelColor(R.color.lc_999999);
        mBackDialog.setContent("确定退出直播吗?");
        mBackDialog.setContentColor(R.color.lc_333333);
        mBackDialog.setBtnSureText("确定");
        mBackDialog.setBtnSureColor(R.color.home_bottom_color);
        mBackDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                LogUmengAgent.ins().log(LogUmengEnum.FBZB, LogUmengAgent.ins().genKeyValueMap("zbtc", "zhubtc_tc"));
                mBackDialog.dismiss();
                finishLive();

            }

            @Override
            public void onDialogClickCancel() {
                LogUmengAgent.ins().log(LogUmengEnum.FBZB, LogUmengAgent.ins().genKeyValueMap("zbtc", "zhubtc_qx"));
                mBackDialog.dismiss();
            }
        });
        mBackDialog.show();
    }

    public void finishLive() {
        // Marks shutdown before the request, so the socket close that follows finishes the screen
        // instead of retrying.
        isGoOut = true;
        mHttpManager.closeLiveRoom(mChannelIdString);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginOutEvent event) {
        ToastUtils.showShortToast(event.describe);
        finishLive();
    }

    private void registerNetReceiver() {
        mNetBroadcastReceiver = new NetBroadcastReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetBroadcastReceiver, filter);
        mNetBroadcastReceiver.setNetContentListener(new NetBroadcastReceiver.NetContentListener() {
            @Override
            public void netContent(String s) {
                Log.e(TAG, "mCurNetType" + mCurNetType);
                Log.e(TAG, "networktype" + s);
                // A toast shows when the first reported network is neither none nor wifi, or when
                // the type changes from wifi to anything else; the new type is always stored.
                if (mCurNetType == null && !s.equals("none") && !s.equals("wifi")) {
                    showToast("正在使用" + s + "网络");
                } else if (mCurNetType != null && mCurNetType.equals("wifi") && !s.equals("wifi")) {
                    showToast("正在使用" + s + "网络");
                    Log.e(TAG, "正在使用" + s + "网络");
                }
                mCurNetType = s;
            }
        });
    }

    public int getHeight(int defaultHeight) {
        // 获取屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Scales the width-based value by the screen's aspect ratio, e.g. 540*2340/1080 = 1170.
        defaultHeight = defaultHeight * height / width;

        // Rounds up to a multiple of 16: (1170+15)/16*16 = 1184, while 960 stays 960.
        return (defaultHeight + 15) / 16 * 16;
    }

    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // The cast truncates toward zero, e.g. -7 dp at density 2.75 gives -19.25, which becomes
        // -19.
        return (int) (dp * density);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        switch (level) {
            // At the moderate and complete trim levels the live is closed through the normal path.
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
                if (mHttpManager != null) {
                    finishLive();
                }
                break;
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Low memory also closes the live, guarded in case onCreate did not build the manager.
        if (mHttpManager != null) {
            finishLive();
        }
    }
}
