/*
 * Plays a vertical, page-at-a-time list of live streams and ties the page on screen to a room,
 * using a long-lived socket and short HTTP calls made through WBLiveHttpManager. onCreate injects
 * the intent extras and takes the shared list and its start index. When the layout manager reports
 * its first page, the activity binds that page through slideLiveVideo and opens the socket through
 * startWS. On a swipe it stops playback and exits the old room, and the exit-room reply then binds
 * the new page. Room-info and comment pushes, together with the SyncListenter replies, update the
 * comment and watcher lists behind the per-page adapters. Leaving sets isGoOut: the exit-room
 * reply then closes the socket, and the socket-closed callback finishes the activity.
 */
package com.soldavik.live.ui.activity;

import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.util.Util;
import com.soldavik.R;
import com.soldavik.application.HyApplication;
import com.soldavik.live.adapter.CommentAdapter;
import com.soldavik.live.adapter.LiveVideoAdapter;
import com.soldavik.live.adapter.WatcherAdapter;
import com.soldavik.live.bean.Anchor;
import com.soldavik.live.bean.LiveListBean;
import com.soldavik.live.bean.ZenveLorWLMessage;
import com.soldavik.live.bean.Watcher;
import com.soldavik.live.livemanager.SyncListenter;
import com.soldavik.live.livemanager.SyncRunnable;
import com.soldavik.live.ui.customview.OnViewPagerListener;
import com.soldavik.live.ui.customview.ViewPagerLayoutManager;
import com.soldavik.live.ui.customview.WBRecycleview;
import com.soldavik.live.ui.dialog.WBLiveKeyMapDailog;
import com.soldavik.live.utils.PlayUtils;
import com.soldavik.live.utils.SoftKeyBoardListener;
import com.soldavik.live.utils.WBLiveHttpManager;
import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.soldavik.video.thirdparty.common.thirdparty.ImageUtil;
import com.zenvelor.pusher.report.NetBroadcastReceiver;
import com.soldavik.video.thirdparty.common.utils.ZenveLorUtil;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonDialog;
import com.zenvelor.pushrequest.api.MessageList;
import com.zenvelor.pushrequest.api.RoomInfo;
import com.zenvelor.pushrequest.api.UserInfo;
import com.zenvelor.pushrequest.api.WLMessage;
import com.zenvelor.pushrequest.api.WLiveRequestKit;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.wplayer.api.WBPlayerPresenter;
import com.dortefen.wplayer.player.IMediaPlayer;
import com.dortefen.wplayer.widget.WPlayerVideoView;

import java.util.ArrayList;
import java.util.List;

public class WBLivePlayActivity extends AppCompatActivity implements SyncListenter,WLiveRequestKit.MessageListener{
    /**
     * Socket status codes that onSessionStatusChanged switches on. Any other value falls through
     * the switch with no effect.
     */
    public static final int WS_CONNECTED = 1;
    public static final int WS_CLOSED = 2;
    public static final int WS_ERROR = 3;
    private static final String TAG = "WBLivePlayActivity";
    /**
     * Bound to the main looper so that callbacks can hand UI work back to the main thread.
     * exitLive and onDestroy clear everything pending on it.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    //视频播放设计屏幕宽高
    DisplayMetrics mDisplayMetrics = new DisplayMetrics();
    /**
     * The start index into the shared live list, read from the "position" extra by the injector.
     * Later page changes are tracked in currentePosition, not here.
     */
    public int position;
    private String userName;
    private String userPhotoUrl;
    private Anchor mAnchor;
    private LiveListBean mLiveListBean;
    private boolean isFirstLiveRun = false;
    private boolean isSwitch = false;
    /**
     * Set each time a page is bound, so that the first room-info push after binding skips its join
     * list. The HTTP room-info reply (tag 3) seeds the watchers instead.
     */
    private boolean isFirstWAtcher = false;
    /**
     * Stays true until the first WS_CONNECTED joins the room. After that, slideLiveVideo joins
     * rooms itself, because the socket is already up.
     */
    private boolean isFirstjoin = true;
    /**
     * Cleared as the last step of onCreate. onResume only tries to replay once this is false.
     */
    private boolean isOnCreat = true;
    /**
     * Socket state, starting at true. WS_CONNECTED sets it and WS_CLOSED clears it. While it is
     * false, onPrepared and the network listener reopen the socket.
     */
    private boolean isConnect = true;
    /**
     * Set by exitLive. It switches the exit-room reply, a socket close and onStop onto their
     * leaving paths.
     */
    private boolean isGoOut = false;
    /**
     * True from onPrepared until completion or error. The network listener restarts the player
     * only while this is false.
     */
    private boolean isLive = false;


    private RelativeLayout mLodingView;
    /**
     * Holds one push batch of comments, which is handed to mCommentAdapter after it is refilled.
     */
    private ArrayList<ZenveLorWLMessage> mZenveLorWLMessageList = new ArrayList<>();
    /**
     * Cleared on each page bind, grown from join lists and shrunk by exit lists. Each change is
     * followed by notifyDataSetChanged on mWatcherAdapter.
     */
    private ArrayList<Watcher> mWatcherMessageList = new ArrayList<>();
    /**
     * A palette of five colour resources. Each incoming comment gets one entry, picked at random.
     */
    private int[] color = new int[]{R.color.comment_user_color1, R.color.comment_user_color2,
            R.color.comment_user_color3, R.color.comment_user_color4, R.color.comment_user_color5};
    protected WBLiveHttpManager mHttpManager;
    private ViewPagerLayoutManager mLayoutManager;
    public LiveVideoAdapter mAdapter;
    private List<LiveListBean> mLivelist;
    private CommentAdapter mCommentAdapter;
    private WatcherAdapter mWatcherAdapter;
    public long mLiveappid;
    public String mLivebiz;
    public long mLivesource;
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity. Here it
     * drives the one-second timer ticks and the player retry or finish posts.
     */
    private Handler mhandle = new Handler();
    private boolean isPause = false;
    private AnimationDrawable anim;
    @BindView(R.id.wbvideoapp_live_play_recycleview)
    public WBRecycleview mRecyclerView;
    private TextView mLiveCount;
    private TextView mCountWatcher;
    private TextView mCountWatcherPhoto;
    public String mCurrentChannelId;
    /**
     * Elapsed live time in milliseconds. It is seeded from the stream's createTime and advanced by
     * 1000 on each tick.
     */
    private long currentSecond = 0;
    private WPlayerVideoView mVideoView;
    /**
     * The page last bound. onPageSelected compares it with the new index, so that re-selecting the
     * same page does nothing.
     */
    private int currentePosition;
    private NetBroadcastReceiver mNetBroadcastReceiver;
    /**
     * The room status meaning the stream is still live. Any other status from room info switches
     * the page to its finished view.
     */
    private static final String LIVE_NORMA = "NORMAL";
    private String mCurNetType;
    private WBLiveKeyMapDailog dialog;
    private WBPlayerPresenter mWBPlayerPresenter;
    /**
     * Compared against the visible item view's tag, which decides whether slideLiveVideo binds the
     * finished layout or the live layout.
     */
    private static final int LIVE_FINISH_CODE = 0;//直播结束
    private static final int LIVE_NORMAL_CODE = 1;//直播中
    /**
     * Each run adds 1000 ms and redraws the timer. It reschedules itself one second later unless
     * isPause is set. For example, a stream created 3,725,000 ms ago becomes 3,726,000 on its
     * first run and shows "01:02:06". It stops only through removeCallbacks, on a page switch, on
     * exit or on destroy.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            currentSecond = currentSecond + 1000;
            //格式化时间并显示
            if (mLiveCount != null) {
                mLiveCount.setText(getFormatHMS(currentSecond));
            }
            if (!isPause) {
                //递归调用本runnable对象，实现每隔一秒一次执行任务
                if (mhandle != null) {
                    mhandle.postDelayed(this, 1000);
                }
            }
        }
    };
    /**
     * The order matters here. The window feature is requested before any content is set.
     * ButterKnife binds mRecyclerView before initView uses it. ARouter fills position, appid, biz
     * and source before initDate reads position and startWS reads the others.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNoTitle();
        setContentView();
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initDate();
        initView();
        isOnCreat = false;
    }

    private void initNoTitle() {
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.hide();
        }
    }

    public void setContentView() {
        setContentView(R.layout.wbvideoapp_liveplay_activity);
    }


    /**
     * Reads the screen metrics, creates the player presenter and registers the network receiver.
     * It builds mAnchor from the stored user name and photo. It then picks the bean at the
     * injected position from the shared list. If that list is null, it shows a toast and calls
     * finish().
     */
    public void initDate() {
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        mWBPlayerPresenter = new WBPlayerPresenter(this);
        registerNetReceiver();
        userName = UserUtils.getName(this);
        userPhotoUrl = UserUtils.getUserPhoto(this);
        mAnchor = new Anchor(userName, userPhotoUrl);
        if ( PlayUtils.getInstance().getLiveVideoList() != null){
            mLivelist = PlayUtils.getInstance().getLiveVideoList();
            mLiveListBean = mLivelist.get(position);
        }else  {
            showToast("暂无直播");
            finish();
        }
    }


    /**
     * Turns on hardware acceleration, except on one device model. It then attaches a vertical
     * ViewPagerLayoutManager and the shared list adapter, and jumps straight to the start index.
     */
    public void initView() {
        //除该机型外开启硬件加速
        if (!Build.MODEL.equals("HUAWEI MT7-TL10")) {
            Log.e("version", Build.MODEL);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        //垂直方向上的滑动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new LiveVideoAdapter(WBLivePlayActivity.this);
        mAdapter.setDate(mLivelist);
        mRecyclerView.setAdapter(mAdapter);
        //滑动位置
        mRecyclerView.scrollToPosition(position);
        // The paging callbacks drive the page lifecycle. The initial page is bound and the socket
        // opened, while joining waits for WS_CONNECTED because isFirstjoin is still true. A new
        // selection tears down the old page.
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                currentePosition = position;
                Log.e(TAG, "onInitComplete:" + position);
                slideLiveVideo();
                startWS();

            }
            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.e(TAG, "之前位置:" + currentePosition + "  是否是滑动到底部:" + isBottom);
                // mLiveListBean still refers to the old page here, so exitRoom leaves that room.
                // The new page is bound only when the exit reply (tag 5) arrives and posts
                // slideLiveVideo, which requires that the activity is not leaving and that the
                // socket is up.
                if (currentePosition != position){
                    currentePosition = position;
                    isSwitch = true;
                    mhandle.removeCallbacks(timeRunnable);
                    if (mVideoView != null) {
                        mVideoView.stopPlayback();
                    }
                    exitRoom(mLiveListBean);
                    Log.e(TAG, "选中位置:" +  position + "  是否切换:" + isSwitch);
                }else {
                    isSwitch = false;
                    Log.e(TAG, "选中位置:" +  position + "  是否切换:" + isSwitch);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        //播放器处于空闲状态时重新播放
        if ( mVideoView != null && !isOnCreat){
            if (mVideoView.getCurrentState() == 0 ){
                Log.e(TAG, "doPlayer" );
                doPlayer();
            }
        }
    }
    /**
     * Must run before joinRoom, exitRoom or sendComment, because all three dereference
     * mHttpManager. The activity is passed as both callback receivers, so socket status, pushes
     * and HTTP replies all come back to the methods below.
     */
    public void startWS() {

        mHttpManager = new WBLiveHttpManager(WBLivePlayActivity.this, this,
                mLiveappid, mLivebiz, mLivesource, mAnchor);
        mHttpManager.initialRunable(this,this);
        mHttpManager.startWSRequest();
    }


    //上下快速滑动视频切换
    public void slideLiveVideo() {
        isFirstWAtcher = true;
        if (mWatcherMessageList != null) {
            mWatcherMessageList.clear();
        }
        View itemView = mRecyclerView.getChildAt(0);
        // The item's tag selects the branch. A finished stream only wires its back button and
        // shows the total browse count. A live stream wires the full player page.
        if ((Integer) itemView.getTag() == LIVE_FINISH_CODE) {
            Button mFinish = itemView.findViewById(R.id.wbvideoapp_item_finishlive_back);
            mFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    LogUmengAgent.ins().log(LogUmengEnum.GKZB,
                            LogUmengAgent.ins().genKeyValueMap("zbjs", "zbjs_fh"));
                    finish();
                }
            });
            upLoadFinishView(mLiveListBean.totalNum+"");
        } else if ((Integer) itemView.getTag() == LIVE_NORMAL_CODE) {

            LiveVideoAdapter.ViewHolder holder = (LiveVideoAdapter.ViewHolder) mRecyclerView.getChildViewHolder(itemView);
            //加载动画，进入加载模式，不显示视频播放画面
            mLodingView = itemView.findViewById(R.id.wbvideoapp_live_item_loding);
            ImageView mLoingImageView = itemView.findViewById(R.id.iv_live_item_load);
            //占位图加载和高斯模糊效果
            ImageUtil.getmInstance().loadBlurImage(this, mLoingImageView, mLiveListBean.coverUrl);
            mLiveCount = itemView.findViewById(R.id.wbvideoapp_live_item_timer);
            Button mFinish = itemView.findViewById(R.id.wbvideoapp_item_finishlive_back);
            mFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    LogUmengAgent.ins().log(LogUmengEnum.GKZB,LogUmengAgent.ins().genKeyValueMap("ZBJ", "zbj_gb"));
                    exitLive();
                    Log.e(TAG, "点击了退出按钮:" );
                }
            });
            // Taking the bean from the holder makes mLiveListBean and mCurrentChannelId refer to
            // the page on screen. Later exit, comment and room-info calls use these two fields.
            mLiveListBean = holder.getmLiveListBean();
            mCurrentChannelId = mLiveListBean.channelId + "";
            //设置直播时间
            long time = System.currentTimeMillis() - mLiveListBean.createTime;
            currentSecond = time > 0 ? time : 0;
            isPause = false;
            timeRunnable.run();
            ImageView mDot = itemView.findViewById(R.id.wbvideoapp_live_item_timer_play);
            // The live-dot animation is started in onPrepared and stopped in exitLive.
            anim = ((AnimationDrawable)mDot.getDrawable());
            //播放器覆盖试图
            mVideoView = (WPlayerVideoView) itemView.findViewById(R.id.wbvideoapp_live_item_video);
            TextView mLiveBack  = (TextView) itemView.findViewById(R.id.wbvideoapp_live_item_paush_close);
            mLiveBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    finishVideoPlay();
                }
            });
            mLiveBack.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Requesting that the parent not intercept stops the paging RecyclerView from
                    // taking this gesture as a page swipe. Returning false still lets the click
                    // listener fire.
                    mLiveBack.getParent().requestDisallowInterceptTouchEvent(true);
                    Log.e(TAG, "mLiveBackonTouch" );
                    return false;
                }
            });
            final ListView mCommentList = (ListView) itemView.findViewById(R.id.wbvideoapp_live_item_comment_list);//评论列表
            // A new comment adapter is created for each bound page, so comments from the previous
            // room are not carried over.
            mCommentAdapter = new CommentAdapter(getApplicationContext());
            mCommentAdapter.setUsername(userName);
            mCommentAdapter.setUserPhoto(userPhotoUrl);
            mCommentList.setAdapter(mCommentAdapter);
            mCommentList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    mCommentList.getParent().requestDisallowInterceptTouchEvent(true);
                    Log.e(TAG, "mCommentListonTouch" );
                    return false;
                }
            });

            mCountWatcher = (TextView) itemView.findViewById(R.id.wbvideoapp_live_item_watch_count);
            mCountWatcherPhoto = (TextView) itemView.findViewById(R.id.wbvideoapp_watcherphoto_item_count);
            mWatcherAdapter = new WatcherAdapter(this);
            mWatcherAdapter.setData(mWatcherMessageList);
            final RecyclerView mWatcherPhotoRV = (RecyclerView) itemView.findViewById(R.id.wbvideoapp_live_item_watcher_photor_rv);
            mWatcherPhotoRV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    mWatcherPhotoRV.getParent().requestDisallowInterceptTouchEvent(true);
                    Log.e(TAG, "mWatcherPhotoRV" );
                    return false;
                }
            });
            mWatcherPhotoRV.setAdapter(mWatcherAdapter);

            final TextView mCommentText = (TextView) itemView.findViewById(R.id.wbvideoapp_live_item_comment_edittext);

            mCommentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    LogUmengAgent.ins().log(LogUmengEnum.GKZB,LogUmengAgent.ins().genKeyValueMap("ZBJ", "zbj_wbsr"));
                    mCommentList.setVisibility(View.GONE);
                    // A fresh input dialog is created on each tap. The sent text goes to the
                    // current channel and its result returns as tag 1. The dialog field is also
                    // what keyBoardHide dismisses.
                    dialog = new WBLiveKeyMapDailog(new WBLiveKeyMapDailog.SendBackListener() {
                        @Override
                        public void sendBack(String text) {
                            LogUmengAgent.ins().log(LogUmengEnum.GKZB,LogUmengAgent.ins().genKeyValueMap("ZBJ", "zbj_wbfs"));
                            sendComment(mCurrentChannelId, text);
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "dialog");
                }
            });
            mCommentText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    mCommentText.getParent().requestDisallowInterceptTouchEvent(true);
                    Log.e(TAG, "onTouch" );
                    return false;
                }
            });
            // Registered again on each live-page bind. Hiding the keyboard closes the input dialog
            // and shows the comment list that the tap hid.
            SoftKeyBoardListener.setListener(WBLivePlayActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {

                }
                @Override
                public void keyBoardHide(int height) {
                    dialog.dismiss();
                    mCommentList.setVisibility(View.VISIBLE);
                }
            });

            //切换视频播放逻辑


            doPlayer();

            Log.e(TAG, "isFirstjoin:" + isFirstjoin );
            // On first entry, the join is deferred to WS_CONNECTED. After a swipe the socket is
            // already up, so the room is joined at once.
            if ( !isFirstjoin )//第一次进入时等长连接连接上再加入房间
            {
                joinRoom(mLiveListBean);
                Log.e(TAG, "isFirstjoin:属于上下滑动切换，长连接连着呢，加入房间就好了" );
            }
        }
    }


    /**
     * mZenveLorWLMessageList holds only the current batch; it is cleared on every push before
     * refilling.
     */
    @Override
    public void onMessageReceived(MessageList messageList) {
        Log.e(TAG,"观众端评论系统接收消息"+messageList.getChannelID()+"");
        Log.e(TAG,"评论系统接收消息"+messageList.getChannelID()+"");
        // A null list returns before the adapter is touched at all.
        if (mZenveLorWLMessageList == null) return;
        mZenveLorWLMessageList.clear();
        if (messageList != null && messageList.WLMessageList != null && messageList.WLMessageList.size() > 0) {
            for (WLMessage wlMessage : messageList.WLMessageList) {
                if (wlMessage == null) continue;
                // Math.random() is in [0,1), so the product lies in [0,5) and the cast truncates
                // it to an index from 0 to 4. For example, 0.73 × 5 = 3.65 gives 3.
                double colorIndex = Math.random() * color.length;
                ZenveLorWLMessage zenveLorWLMessage = new ZenveLorWLMessage(wlMessage.getMessageType(),
                        wlMessage.getMessageID(), wlMessage.getMessageContent(), wlMessage.getSender(), color[(int) colorIndex]);
                mZenveLorWLMessageList.add(zenveLorWLMessage);

            }
            if (mCommentAdapter != null) {
                mCommentAdapter.addMessageData(mZenveLorWLMessageList);
            }
        }
        // The adapter is notified even when the batch was empty.
        if (mCommentAdapter != null) {
            mCommentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRoomInfoReceived(RoomInfo roomInfo) {
        if (roomInfo == null) return;
        Log.e(TAG,"观众端接收房间信息getOnlineUser："+roomInfo.getOnlineUser()+"");
        Log.e(TAG,"观众端接收房间信息getTotalUser："+roomInfo.getTotalUser()+"");
        upLoadFinishView(roomInfo.getTotalUser()+"");
        if (mCountWatcher != null) {
            mCountWatcher.setText(roomInfo.getOnlineUser() + "人正在浏览");
            mCountWatcherPhoto.setText(roomInfo.getOnlineUser() + "");
        }
        String status = roomInfo.getStatus();
        if (!LIVE_NORMA.equals(status)){
            liveFinish();
        }
        // The first push after a page bind skips its join list. Later pushes append one Watcher
        // per joiner, and mAnchor is replaced by the last joiner's parsed extra.
        if (isFirstWAtcher){
            isFirstWAtcher = false;
            Log.e(TAG,"观众端第一次进入不进行接收长链接的房间消息");
        }else {
            if (roomInfo.getJoinUserList() != null) {
                if (roomInfo.getJoinUserList().size() > 0) {
                    for (UserInfo userInfo : roomInfo.getJoinUserList()) {
                        if (userInfo == null) continue;
                        Anchor anchor = GsonUtil.getInstance().GsonToBean(userInfo.getExtra(), Anchor.class);
                        mAnchor = anchor;
                        Watcher watcher = new Watcher(userInfo.getId(), mAnchor);
                        mWatcherMessageList.add(watcher);
                    }
                }
            }
        }
        if (roomInfo.getExitUserList() != null) {
            if (roomInfo.getExitUserList().size() > 0) {

                //把退出列表中的应该去除的人员去除
                List<Watcher> removeWatcher = new ArrayList<>();
                // Matches are collected first and removed in one removeAll after both loops, so
                // the list is never shrunk while it is being indexed. For example, watchers [a, b,
                // c] with exit list [b] leave [a, c].
                for (int i = 0; i < mWatcherMessageList.size(); i++) {
                    for (int j = 0; j < roomInfo.getExitUserList().size(); j++) {
                        if (roomInfo.getExitUserList().get(j) == null) continue;
                        String userId = roomInfo.getExitUserList().get(j).getId();
                        String currentId = mWatcherMessageList.get(i).getId();
                        if (userId.equals(currentId)) {
                            removeWatcher.add(mWatcherMessageList.get(i));
                        }
                    }
                }
                mWatcherMessageList.removeAll(removeWatcher);
            }
        }
        if (mWatcherAdapter != null) {
            mWatcherAdapter.notifyDataSetChanged();
        }

    }

    //长连接接口回调处理
    @Override
    public void onSessionStatusChanged(int i) {
        switch (i) {
            case WBLivePlayActivity.WS_CONNECTED://成功
                showToast("长连接成功");
                Log.e(TAG, "长连接成功");
                isConnect = true;
                //第一次进入时，建立连接以后才加入房间
                if ( isFirstjoin )
                {
                    Log.e(TAG, "isFirstjoin:属于第一次进入直播界面，长连接成功之后才加入房间" );
                    joinRoom(mLiveListBean);
                    isFirstjoin = false;
                }
                break;
            case WBLivePlayActivity.WS_CLOSED://关闭
                showToast("长连接关闭");
                isConnect = false;
                Log.e(TAG, "长连接关闭");
                if(isGoOut){
                    finish();
                }
                break;
            case WBLivePlayActivity.WS_ERROR://失败
                showToast("长连接失败");
                Log.e(TAG, "长连接失败");
                break;
        }
    }

    //短连接接口回调，包括评论、加入/退出房间和房间信息接口的回调
    @Override
    public void onSyncComplete(SyncRunnable runnable, Object result) {
        if (runnable == null || result == null)
            return;
        switch (runnable.syncTag) {
            case 4://加入房间
                Log.e(TAG, "加入房间接口回调了:"+ result );
                if (!(result instanceof Integer)) return;
                int errorCode = (Integer) result;
                if (errorCode == 0) {
                    Log.e(TAG, "加入房间成功");
                    // After a successful join, room info is requested for the same channel. Its
                    // reply comes back as tag 3 and seeds the watcher list.
                    mHttpManager.getRoomInfo(mCurrentChannelId,  "0", (int) mLivesource, 20, 2, this, this);
                } else {
                    showToast("加入房间失败");
                    Log.e(TAG, "加入房间失败:" + result );
                }
                break;
            case 1://评论
                Log.e(TAG, "评论接口回调了:"+ result );
                if (!(result instanceof Integer)) return;
                int error = (Integer) result;
                if (error == 0) {
                    Log.e(TAG, "发送评论成功");
                } else {
                    showToast("评论发送失败");
                    Log.e(TAG, "评论发送失败:" + result );
                }
                break;
            case 5://退出房间
                Log.e(TAG, "退出房间接口回调了"+ result );
                if (!(result instanceof Integer)) return;
                Integer exitRoomCode = (Integer) result;
                // Codes 0 and 2 both count as a successful exit. Only on success, and only when
                // not leaving with the socket up, is the newly selected page bound.
                if (exitRoomCode == 0 || exitRoomCode == 2){
                    Log.e(TAG, "退出房间成功" );
                    if ( !isGoOut && isConnect ){
                        //退出房间成功后切换到当前滑到的直播
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                slideLiveVideo();
                            }
                        });
                    }
                }else {
                    Log.e(TAG, "退出房间失败:" + result );
                }
                // When leaving, the socket is closed whatever the exit code was. The resulting
                // WS_CLOSED then finishes the activity.
                if (isGoOut){
                    mHttpManager.closeWS();
                }
                break;
            case 3://房间信息
                Log.e(TAG, "房间信息接口回调了:" + result );
                if (!(result instanceof RoomInfo)) return;
                final RoomInfo roomInfo = (RoomInfo) result;
                Log.e(TAG, "房间信息接口回调了:" + roomInfo.getJoinUserList().size() );
                // An empty join list returns early. Otherwise the watcher list is filled and the
                // adapter notified on the main looper, through the posted runnable.
                if (roomInfo.getJoinUserList().size() == 0) return;
                // The list is filled and the adapter is notified on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (UserInfo userInfo : roomInfo.getJoinUserList()) {
                            if (userInfo == null) continue;
                            Anchor anchor = GsonUtil.getInstance().GsonToBean(userInfo.getExtra(), Anchor.class);
                            mAnchor = anchor;
                            Watcher watcher = new Watcher(userInfo.getId(), mAnchor);
                            mWatcherMessageList.add(watcher);
                        }
                        if (mWatcherAdapter != null) {
                            mWatcherAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            case 8://播放器出错后的房间信息
                Log.e(TAG, "播放器错误房间信息接口回调了:" + result );
                if (!(result instanceof RoomInfo)) return;
                final RoomInfo roomErrorInfo = (RoomInfo) result;
                Log.e(TAG, "roomErrorInfo观众端接收房间信息getOnlineUser："+roomErrorInfo.getOnlineUser()+"");
                Log.e(TAG, "roomErrorInfo观众端接收房间信息getTotalUser："+roomErrorInfo.getTotalUser()+"");
                // If the room is still live, the player drop is treated as transient and restart()
                // retries it. Otherwise the page switches to its finished view.
                if (LIVE_NORMA.equals(roomErrorInfo.getStatus())){
                    //断续重试
                    mhandle.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mVideoView != null){
                                mVideoView.restart();
                            }
                            Log.e(TAG, "播放器重试:" );
                        }
                    });
                }else {
                    mhandle.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "直播已结束" );
                            liveFinish();
                        }
                    });
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onSyncError(SyncRunnable runnable, int i, String s) {
        if (runnable == null) return;
        if (runnable.syncTag == 4) {
            showToast("加入房间失败");
        } else if (runnable.syncTag == 5 && isGoOut && mHttpManager != null) {
            mHttpManager.closeWS();
        }
    }

    /**
     * Uses the application context so the toast does not hold the activity. Calls from other
     * threads are posted to the main looper, and empty messages are dropped.
     */
    private  void showToast(final String msg) {
        if (TextUtils.isEmpty(msg))
            return ;
        boolean isMainThread = Util.isOnMainThread();
        if (isMainThread) {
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

    //加入指定房间的处理
    private boolean joinRoom(LiveListBean liveBean) {
        if (liveBean == null) return false;
        mHttpManager.joinLiveRoom(liveBean.channelId);
        return false;
    }

    //退出直播间处理逻辑
    private boolean exitRoom(LiveListBean liveBean) {
        if (liveBean == null) return false;
        mHttpManager.exitLiveRoom(liveBean.channelId + "");
        return false;
    }

    //评论处理逻辑，需要传入频道id和评论的内容
    private void sendComment(String channelID, String commentContent) {
        if (TextUtils.isEmpty(channelID) || TextUtils.isEmpty(commentContent)) {
            return;
        }
        mHttpManager.sendCommnet(channelID, commentContent);

    }

    @Override
    protected void onStop() {
        super.onStop();
        if ( mVideoView != null ){
            if (!isGoOut && mVideoView.isBackgroundPlayEnabled()) {
                mVideoView.enterBackground();
            } else {
                mVideoView.stopPlayback();
                mVideoView.release(true);
                mVideoView.stopBackgroundPlay();
            }
        }
       if (mWBPlayerPresenter != null){
           mWBPlayerPresenter.onEndPlayerNative();
       }
    }

    @Override
    public void onBackPressed() {
        //直播已结束时直接关闭，否则弹出退出确认
        if ( mRecyclerView != null ){
            View itemView = mRecyclerView.getChildAt(0);
            if ( itemView != null ){
                LinearLayout mFinish =itemView.findViewById(R.id.wbvideoapp_live_item_finish);
                if ( mFinish != null && mFinish.getVisibility() == View.VISIBLE ){
                    finish();
                }else {
                    finishVideoPlay();
                }
            }
        }
    }
    /**
     * 毫秒转化时分秒
     */
    public static String getFormatHMS(long ms) {
        long time = ms / 1000;
        int s = (int) (time % 60);           //秒
        int min = (int) ((time % 3600) / 60);  //分钟
        int h = (int) (time / 3600);         //时
        return String.format("%02d:%02d:%02d", h, min, s);
    }

    /**
     * Only the sure button leaves, through exitLive. Cancel simply dismisses the dialog.
     */
    private void finishVideoPlay() {
        CommonDialog mBackDialog = new CommonDialog(this);
        mBackDialog.setBtnCancelText("取消");
        mBackDialog.setBtnCancelColor(R.color.lc_999999);
        mBackDialog.setContent("确定退出吗?");
        mBackDialog.setContentColor(R.color.lc_333333);
        mBackDialog.setBtnSureText("确定");
        mBackDialog.setBtnSureColor(R.color.home_bottom_color);
        mBackDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                LogUmengAgent.ins().log(LogUmengEnum.GKZB,LogUmengAgent.ins().genKeyValueMap("tczbtc", "tc_tc"));
                mBackDialog.dismiss();
                exitLive();
            }
            @Override
            public void onDialogClickCancel() {
                LogUmengAgent.ins().log(LogUmengEnum.GKZB,LogUmengAgent.ins().genKeyValueMap("tczbtc", "tc_qx"));
                mBackDialog.dismiss();
            }
        });
        mBackDialog.show();
    }
    /**
     * isGoOut is set first so that every callback after this takes its leaving path. Teardown runs
     * only when a live page has bound a video view. The exit reply then closes the socket, and
     * WS_CLOSED finishes the activity.
     */
    private void exitLive() {

        isGoOut = true;
        if ( mVideoView != null ){
            mhandle.removeCallbacks(timeRunnable);
            //退出页面的时候，要主动释放一下handler资源
            handler.removeCallbacksAndMessages(null);
            anim.stop();
            exitRoom( mLiveListBean);
            mVideoView.stopPlayback();
        }
    }

    /**
     * Initialises the player through the presenter, starts the bound video view and attaches its
     * listeners. Completion and error both clear isLive and, when online, ask for room info as tag
     * 8 to decide between a retry and the finished view. Preparing starts playback and hides the
     * loading overlay.
     */
    public void doPlayer(){
        //初始化播放器
        mWBPlayerPresenter.initPlayer();
        //调用播放器播放视频
        mVideoView.start();
        mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                isLive = false;
                Log.e(TAG, "播放完毕回调" );
                if (ZenveLorUtil.isNetworkConnected(getApplication())) {
                    Log.e(TAG, "播放完毕有网查询房间状态" );
                    mHttpManager.getRoomInfoError( mCurrentChannelId, "0", (int) mLivesource, 20, 2,WBLivePlayActivity.this,WBLivePlayActivity.this);
                } else {
                    showToast("网络无连接，请稍后再试");
                    Log.e(TAG, "播放完毕回调没有网络" );
                }
            }
        });
        mVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                Log.e(TAG, "播放错误回调" );
                isLive = false;
                if (ZenveLorUtil.isNetworkConnected(getApplication())) {
                    Log.e(TAG, "有网查询房间状态" );
                    mHttpManager.getRoomInfoError( mCurrentChannelId, "0", (int) mLivesource, 20, 2,WBLivePlayActivity.this,WBLivePlayActivity.this);
                } else {
                    showToast("网络无连接，请稍后再试");
                    Log.e(TAG, "播放错误回调没有网络" );
                }
                //如果返回true 表示由其处理
                return true;
            }
        });

        mVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                Log.e(TAG, "播放器onPrepared:");
                mVideoView.start();
                isLive = true;
                anim.start();
                mLodingView.setVisibility(View.GONE);
                // Reaching the prepared state reopens the socket if it was closed in the meantime.
                if ( !isConnect )
                    mHttpManager.startWSRequest();
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        if (mNetBroadcastReceiver != null)
            unregisterReceiver(mNetBroadcastReceiver);
        if (mHttpManager != null && isConnect)
            mHttpManager.closeWS();
        mhandle.removeCallbacks(timeRunnable);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Registers the connectivity receiver in initDate, before any page is bound. The listener
     * shows a toast on the first report of a network other than wifi or none, and on a change away
     * from wifi. It then stores the new type. Whenever the device is online while the socket is
     * down, it reconnects the socket and, if nothing is playing, restarts the player.
     */
    private void registerNetReceiver() {
        //监听网络变化
        mNetBroadcastReceiver = new NetBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered with the system so connectivity broadcasts are delivered.
        registerReceiver(mNetBroadcastReceiver, intentFilter);
        mNetBroadcastReceiver.setNetContentListener(new NetBroadcastReceiver.NetContentListener() {
            @Override
            public void netContent(String netType) {
                if (mCurNetType == null && !netType.equals("none") && !netType.equals("wifi")) {
                    ZenveLorUtil.toast(getBaseContext(), true, "正在使用" + netType + "网络");
                } else if (mCurNetType != null && mCurNetType.equals("wifi") && !netType.equals("wifi")) {
                    ZenveLorUtil.toast(getBaseContext(), false, "正在使用" + netType + "网络");
                    Log.e(TAG, "正在使用" + netType + "网络");
                }
                mCurNetType = netType;
                if (ZenveLorUtil.isNetworkConnected(getApplication())) {
                    if ( !isConnect ){//有网且长连接断开时尝试重连
                        showToast("长连接尝试重连");
                        Log.e(TAG, "有网尝试重新连接" );
                        mHttpManager.startWSRequest();
                        //未在播放时重试播放器
                        if (!isLive)
                            mVideoView.restart();
                    }
                }
            }
        });
    }
    /**
     * Stops playback and swaps the visible page from its online layout to its finished layout.
     */
    public void liveFinish() {

           if (mVideoView != null) {
               mVideoView.stopPlayback();
           }
        if (mRecyclerView != null) {
            View itemView = mRecyclerView.getChildAt(0);
            if (itemView != null) {
                LinearLayout finishLayout = itemView.findViewById(R.id.wbvideoapp_live_item_finish);
                finishLayout.setVisibility(View.VISIBLE);
                RelativeLayout onlineLayout = itemView.findViewById(R.id.wbvideoapp_live_item_online);
                onlineLayout.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Writes the count with a browse-count suffix into the visible page's finished-view counter.
     * An empty count is skipped, and nothing happens if the page has no such view.
     */
    public void upLoadFinishView(String count){
        if (TextUtils.isEmpty(count)){
            return ;
        }
        if (mRecyclerView != null) {
            View itemView = mRecyclerView.getChildAt(0);
            if (itemView != null ) {
                TextView mTotalWatch = itemView.findViewById(R.id.wbvideoapp_finishlive_browsecount);
                if (mTotalWatch == null)
                    return ;
                mTotalWatch.setText(count + "次浏览");
            }
        }
    }
}
