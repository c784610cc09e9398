/*
 * Runs the multi-party video meeting screen. It joins a room through ManyVideoMeetingPresenter,
 * shows one participant on the large screen and the rest in a horizontal RecyclerView strip, and
 * updates the UI from presenter callbacks about joins, leaves, volume, mute and camera commands,
 * host changes and evaluation messages. The startup order is: room info arrives, permissions are
 * checked, the channel is joined, the local user is added to the MeetingUserListManager singleton,
 * and then role info sets up the buttons. The list manager, MeetingManager and FloatCacheContainer
 * singletons hold state that the float window also uses: switching to the float window caches that
 * state and finishes this page, and initData restores from the cache when the from-float flag is
 * set. A countdown in the presenter drives the displayed meeting time and, for room source "2",
 * the timed opening of a promotional video page.
 */
package com.dortefen.lbg.meeting.lib.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zenvelor.core.util.LogUtils;
import com.dortefen.lbg.meeting.api.MeetingSDKConfig;
import com.dortefen.lbg.meeting.api.bean.MeetingAllAuntListBean;
import com.dortefen.lbg.meeting.api.bean.MeetingClientBean;
import com.dortefen.lbg.meeting.api.bean.MeetingClientInfoBean;
import com.dortefen.lbg.meeting.api.bean.MeetingFeedBackResultBean;
import com.dortefen.lbg.meeting.api.bean.MeetingInterviewRoomSignOrderBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReasonListBean;
import com.dortefen.lbg.meeting.api.bean.MeetingRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.api.bean.MeetingUserRoleBean;
import com.dortefen.lbg.meeting.api.bean.MeetingVolumeListBean;
import com.dortefen.lbg.meeting.api.config.MeetingConfig;
import com.dortefen.lbg.meeting.api.contract.MeetingContract;
import com.dortefen.lbg.meeting.api.listener.OnPermissionsCheckListener;
import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.SDKInnerConfig;
import com.dortefen.lbg.meeting.lib.adapter.MeetingMemberRecyclerAdapter;
import com.dortefen.lbg.meeting.lib.bean.MeetingPlayVideoBean;
import com.dortefen.lbg.meeting.lib.bean.RoomDefaultMemberListBean;
import com.dortefen.lbg.meeting.lib.dialog.BeautyPopupWindow;
import com.dortefen.lbg.meeting.lib.dialog.HostOpenConfirmDialog;
import com.dortefen.lbg.meeting.lib.dialog.MeetingConfirmDialog;
import com.dortefen.lbg.meeting.lib.dialog.MeetingEvaluateInvitationDialog;
import com.dortefen.lbg.meeting.lib.dialog.MeetingEvaluateListDialog;
import com.dortefen.lbg.meeting.lib.dialog.MeetingOperateDialog;
import com.dortefen.lbg.meeting.lib.dialog.MeetingReasonListDialog;
import com.dortefen.lbg.meeting.lib.dialog.MemberListDialog;
import com.dortefen.lbg.meeting.lib.dialog.PlayVideoActivity;
import com.dortefen.lbg.meeting.lib.floatwindow.FloatCacheContainer;
import com.dortefen.lbg.meeting.lib.floatwindow.FloatingClient;
import com.dortefen.lbg.meeting.lib.floatwindow.VideoViewContainer;
import com.dortefen.lbg.meeting.lib.floatwindow.WMeetingFloatingService;
import com.dortefen.lbg.meeting.lib.mvp.BaseMvpActivity;
import com.dortefen.lbg.meeting.lib.mvp.model.ManyVideoMeetingModel;
import com.dortefen.lbg.meeting.lib.mvp.presenter.ManyVideoMeetingPresenter;
import com.dortefen.lbg.meeting.lib.usercenter.AccountManagerEX;
import com.dortefen.lbg.meeting.lib.usercenter.MeetingUserListManager;
import com.dortefen.lbg.meeting.lib.utils.ClickUtil;
import com.dortefen.lbg.meeting.lib.utils.CommonUtils;
import com.dortefen.lbg.meeting.lib.utils.Constant;
import com.dortefen.lbg.meeting.lib.utils.GetRoleNameByTypeUtil;
import com.dortefen.lbg.meeting.lib.utils.ListUtils;
import com.dortefen.lbg.meeting.lib.utils.MeetingManager;
import com.dortefen.lbg.meeting.lib.utils.PackageInfoUtils;
import com.dortefen.lbg.meeting.lib.utils.PermissionUtils;
import com.dortefen.lbg.meeting.lib.utils.StatusBarUtils;
import com.dortefen.lbg.meeting.lib.utils.ToastUtil;
import com.dortefen.lbg.meeting.lib.utils.UserArrayList;
import com.dortefen.lbg.meeting.lib.utils.ViewUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingManyVideoActivity extends BaseMvpActivity<ManyVideoMeetingPresenter> implements View.OnClickListener, MeetingContract.View, MeetingUserListManager.UserListChangeListener {
    private final static String TAG = "ManyVideoMeeting";
    /**
     * Extra keys for the room identifiers. start writes them, initData reads them back, and
     * gotoVideoPage reuses them for the PlayVideoActivity intent.
     */
    private static final String KEY_ROOM_ID = "room_id";
    private static final String KEY_ROOM_CODE = "room_code";
    private String mRoomId;
    private String mRoomCode;
    private FloatingClient mFloatingClient;
    /**
     * Copied from FloatCacheContainer in initData. When true, room, users, timer and speaker mode
     * are restored from the cache instead of starting fresh.
     */
    private boolean isFromFloatWindow;
    /**
     * Set by getRoomDefaultMemberListSuccess and passed to getMeetingMemberListWithDefaultRole on
     * each strip rebuild. It stays null until that request succeeds.
     */
    private RoomDefaultMemberListBean roomDefaultMemberListBean;
    /**
     * Set when the channel join succeeds or when state is restored from the float window. While it
     * is false, roomClose finishes at once without showing a dialog.
     */
    private boolean isJoinSuccess;
    private SDKInnerConfig meetingSDKConfig;
    private RelativeLayout mRlTopContainer;
    private TextView mTvFooterUserName;
    private TextView mTvFooterClientName;
    private View mLlPersonnelManagement;
    private View mLlSignTool;
    private View mLayoutHeader;
    private View mSwitchCamera;
    private RelativeLayout mRlMainStroke;
    private View mMeetingCameraRoot;
    private CheckBox mMeetingCamera;
    private TextView mMeetingTime;
    private RecyclerView mRvMeetingMemberList;
    private MeetingMemberRecyclerAdapter mMeetingMemberAdapter;
    private View mllHangUpRoot;
    private LinearLayout mLlMeetingHangupTop;
    private MeetingOperateDialog mMeetingOperateDialog;
    private MemberListDialog mMemberListDialog;
    private FrameLayout mMainScreenContainer;
    private RelativeLayout mDefaultScreenContainer;
    private ImageView mIvFooterUserMic;
    private ImageView mIvFloatWindow;
    private UserArrayList mModeratorOperationList;
    private View mReportTip;
    private View mllMeetingMicrophoneRoot;
    private TextView mTvMeetingMicrophone;
    private TextView mTvCbMeetingSpeaker;
    private CheckBox mMeetingMicro;
    private TextView mTvMeetingCamera;
    private CheckBox mSpeaker;
    /**
     * Participant currently on the large screen. It can be the local user or anyone tapped in the
     * strip. After a rebuild it is removed from mUserArrayList so nobody appears in both places.
     */
    private MeetingUserBeanWrapper mMainUserBeanWrapper;
    /**
     * Backing list of the strip adapter. Rebuilds clear and refill this same object instead of
     * reassigning it, because the adapter created in setRecycleView keeps the reference it was
     * given.
     */
    private List<MeetingUserBeanWrapper> mUserArrayList;
    private RelativeLayout mMainParentContainer;
    private View mLlReport;
    private View mLlSelectorAudioMode;
    private AppCompatImageView mReportTipClose;
    private MeetingEvaluateInvitationDialog mMeetingEvaluateInvitationDialog;
    private BeautyPopupWindow mBeautyPopupWindow;
    private CountDownTimer mCountDownTimer;
    private MeetingEvaluateListDialog mMeetingEvaluateListDialog;
    private MeetingReasonListDialog mMeetinReasonListDialog;
    /**
     * Set from onInfoRoomLock, which the host ignores. It only changes which description the
     * non-host exit dialog shows.
     */
    private boolean isMeetingLocked;
    /**
     * Length of the presenter's meeting countdown: 86,400 s × 1000 = 86,400,000 ms, which is 24
     * hours. onTicking and initRoomData subtract from it to turn a countdown value into elapsed
     * time.
     */
    private final int MILLIS_IN_FUTURE = 86400 * 1000;

    private HostOpenConfirmDialog hostOpenCameraConfirmDialog;
    private HostOpenConfirmDialog hostOpenMicroConfirmDialog;
    /**
     * Once true, checkGoVideoPage stops opening the video page on its own. gotoVideoPage sets it
     * when it launches the page, and checkGoVideoPage sets it when the room no longer meets the
     * conditions.
     */
    private boolean mHasGoVideoPage = false;
    /**
     * Role of the local user as reported for "selfJoin", sent along with getVideoUrl. It stays 1
     * until the role arrives.
     */
    private int mCurrentRoleType = 1;
    /**
     * Records whether the local mic was on when the video page opened, so onActivityResult knows
     * whether to turn it back on.
     */
    private boolean mCurrentMainUserMicoState = false;
    /**
     * Last video info from getRoomVideoUrlSuccess. gotoVideoPage does nothing while it is null.
     */
    private MeetingPlayVideoBean mPlayVideoBean;

    /**
     * 启动会议页面
     *
     * @param context
     * @param config
     */
    public static void start(Context context, MeetingSDKConfig config) {
        // The caller's config is copied through SDKInnerConfig before it goes into the intent. The
        // copy's room ID and code are also stored under their own keys for initData to read.
        MeetingSDKConfig copy = SDKInnerConfig.copyFromConfig(config);

        Intent intent = new Intent(context, MeetingManyVideoActivity.class);
        intent.putExtra(KEY_ROOM_ID, copy.getRoomID());
        intent.putExtra(KEY_ROOM_CODE, copy.getRoomCode());
        intent.putExtra("LBG_MEETING_SDK_CONFIG", copy);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fresco is initialised and the keep-screen-on flag set before super.onCreate, so both are
        // in place before the base activity does its setup. immersiveStatusBar runs afterwards
        // because it dereferences mRlTopContainer, which is only assigned in initView.
        Fresco.initialize(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        immersiveStatusBar(getWindow());
    }

    /**
     * On Lollipop and later the status bar is made transparent and the layout extends under it.
     * Older versions use the translucent flag instead. In both cases the top container gets a top
     * margin equal to the status bar height, so its controls sit below the bar. mRlTopContainer
     * must already be bound, because getLayoutParams is called on it directly.
     */
    public void immersiveStatusBar(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            // Reads the current flags and ORs in LAYOUT_STABLE and LAYOUT_FULLSCREEN, so flags
            // already set on the decor view are kept.
            int option = window.getDecorView().getSystemUiVisibility();
            option |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            option |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        int height = StatusBarUtils.getStatusBarHeightCompat(this);
        // The cast only works while the top container's parent is a RelativeLayout, because a
        // view's layout params type comes from its parent.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTopContainer.getLayoutParams();
        layoutParams.topMargin = height;
    }

    @Override
    protected void initView() {
        mLayoutHeader = findViewById(R.id.llayout_header);
        mMeetingCameraRoot = findViewById(R.id.ll_camera_root);
        mMeetingTime = findViewById(R.id.tv_header_time);
        mSpeaker = findViewById(R.id.cb_meeting_speaker);
        mSwitchCamera = findViewById(R.id.cb_meeting_switch_camera);
        mMeetingMicro = findViewById(R.id.cb_meeting_microphone);
        mMeetingCamera = findViewById(R.id.cb_meeting_camera);
        mRlTopContainer = findViewById(R.id.rl_top_container);
        mMainParentContainer = findViewById(R.id.rl_parent_container);
        mMainScreenContainer = findViewById(R.id.fl_surface_container);
        mRlMainStroke = findViewById(R.id.rl_main_stroke);
        mDefaultScreenContainer = findViewById(R.id.rl_default_container);
        mRvMeetingMemberList = findViewById(R.id.rv_meeting_member_list);
        mIvFooterUserMic = findViewById(R.id.iv_footer_user_mic);
        mTvFooterUserName = findViewById(R.id.tv_footer_user_name);
        mTvFooterClientName = findViewById(R.id.tv_footer_client_name);
        mllMeetingMicrophoneRoot = findViewById(R.id.ll_meeting_microphone);
        mTvMeetingMicrophone = findViewById(R.id.tv_meeting_microphone);
        mTvCbMeetingSpeaker = findViewById(R.id.tv_cb_meeting_speaker);
        mTvMeetingCamera = findViewById(R.id.tv_meeting_camera);
        mLlSelectorAudioMode = findViewById(R.id.ll_selector_audio_mode);
        mLlReport = findViewById(R.id.ll_report);
        mLlSignTool = findViewById(R.id.ll_sign_tool);
        mReportTip = findViewById(R.id.flt_report_tip);
        mReportTipClose = findViewById(R.id.iv_close);
        mllHangUpRoot = findViewById(R.id.ll_meeting_hangup);
        mLlMeetingHangupTop = findViewById(R.id.ll_meeting_hangup_top);
        mLlPersonnelManagement = findViewById(R.id.ll_personnel_management);
        mIvFloatWindow = findViewById(R.id.iv_float_window);

        // Every control listed here shares the activity as its click listener. onClick tells them
        // apart by comparing view references, so a new control needs both a line here and a branch
        // there.
        mSwitchCamera.setOnClickListener(this);
        mllHangUpRoot.setOnClickListener(this);
        mMeetingCameraRoot.setOnClickListener(this);
        mLlSelectorAudioMode.setOnClickListener(this);
        mLlReport.setOnClickListener(this);
        mReportTipClose.setOnClickListener(this);
        mllMeetingMicrophoneRoot.setOnClickListener(this);
        mIvFloatWindow.setOnClickListener(this);
        mLlPersonnelManagement.setOnClickListener(this);
        mLlMeetingHangupTop.setOnClickListener(this);
        mLlSignTool.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Empties the shared list manager before this page registers as its listener. When
        // returning from the float window, initRoomData refills it from the cache.
        MeetingUserListManager.getInstance().removeAllUser();
        MeetingUserListManager.getInstance().registerUserListState(this);
        mRoomId = getIntent().getStringExtra(KEY_ROOM_ID);
        mRoomCode = getIntent().getStringExtra(KEY_ROOM_CODE);

        // Checkboxes start from MeetingManager's main user. The camera label reads close_camera
        // while the camera is on. The mic label reads close_mute while the mic is off, which is
        // the same mapping toggleMicro uses.
        boolean meetingCameraStatus = MeetingManager.getInstance().getMainUser().isCameraOpen();
        mMeetingCamera.setChecked(meetingCameraStatus);
        boolean meetingMicStatus = MeetingManager.getInstance().getMainUser().isMicEnable();
        mMeetingMicro.setChecked(meetingMicStatus);
        String tvCamera = getString(meetingCameraStatus ? R.string.lbg_meeting_permission_close_camera : R.string.lbg_meeting_permission_open_camera);
        mTvMeetingCamera.setText(tvCamera);
        String tvMicro = getString(!meetingMicStatus ? R.string.lbg_meeting_permission_close_mute : R.string.lbg_meeting_permission_open_mute);
        mTvMeetingMicrophone.setText(tvMicro);
        // Audio-only rooms hide both the switch-camera and camera on/off controls.
        if (MeetingManager.getInstance().isOnlyAudio()) {
            mSwitchCamera.setVisibility(View.GONE);
            mMeetingCameraRoot.setVisibility(View.GONE);
        }
        // Tapping either video area dismisses the report tip, but only while the header is visible
        // and the tip is showing. Dismissing stops the tip timer and stores the shown flag, so
        // reportGuidShow will not show the tip again.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mLayoutHeader.getVisibility() == View.VISIBLE) {
                    if (mReportTip.getVisibility() == View.VISIBLE) {
                        stopTimerCount();
                        mReportTip.setVisibility(View.GONE);
                        AccountManagerEX.getInstance().storeReportTip(true);
                    }
                }
            }
        };
        mMainScreenContainer.setOnClickListener(onClickListener);
        mDefaultScreenContainer.setOnClickListener(onClickListener);
        // The capture preference defaults to true when the key has never been written.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        boolean wbCameraCapture = sp.getBoolean("wb_camera_capture", true);
        mPresenter.setIsCaptue(wbCameraCapture);
        // Requests room info. Its success callback goes on to check permissions and join the
        // channel.
        mPresenter.getRoomInfo(mRoomId, mRoomCode);
        // getMeetingCoverView needs meetingSDKConfig, which is still unassigned here on a new
        // instance, so this call adds a view only if a config is already set. The second call,
        // after the config is copied below, is the one that can add the cover.
        addCoverView();

        isFromFloatWindow = FloatCacheContainer.getInstance().isFromFloatWindow();
        // Returning from the float window copies the cached config, records the enlarge event, and
        // restores room, users and timer through initRoomData. It then restores the
        // speaker/handset choice saved by the audio-mode toggle. A fresh entry copies the launch
        // config instead and starts with the speaker tag set to true.
        if (isFromFloatWindow) {
            meetingSDKConfig = SDKInnerConfig.copyFromConfig(FloatCacheContainer.getInstance().getmSDKInnerConfig());
            mPresenter.setSDKConfig(meetingSDKConfig, this);
            Map<String, String> map = new HashMap<>();
            map.put("pagetype", "jtfw_video_interview_room");
            map.put("actiontype", "float_window_click");
            mPresenter.getWMDAParams(90006L, FloatCacheContainer.getInstance().getRoomId(), FloatCacheContainer.getInstance().getRoomCode(), "放大", map);

            initRoomData();
            // The tag, not the checkbox, holds the audio mode. onClick casts it to boolean, so
            // both branches must set it before any click.
            mSpeaker.setTag(FloatCacheContainer.getInstance().isSpeakerTag());
            mSpeaker.setChecked(FloatCacheContainer.getInstance().isSpeakerTag());
            mPresenter.setAudioRoute(FloatCacheContainer.getInstance().isSpeakerTag());
            String tvSpeaker = getString(!FloatCacheContainer.getInstance().isSpeakerTag() ? R.string.lbg_meeting_handset_mode : R.string.lbg_meeting_external_mode);
            mTvCbMeetingSpeaker.setText(tvSpeaker);
            mPresenter.roomIsOpening(getApplicationContext(), mRoomId, true);
        } else {
            meetingSDKConfig = SDKInnerConfig.copyFromConfig(getConfig());
            mSpeaker.setTag(true);
        }
        addCoverView();
        mPresenter.setSDKConfig(meetingSDKConfig, this);
        // Beauty choices go to the presenter and the popup's progress is synced. Picking item 0
        // without closing resets the popup to its defaults.
        mBeautyPopupWindow = new BeautyPopupWindow(this, new BeautyPopupWindow.BeautyCallBack() {
            @Override
            public void onItemClick(int position, String id, boolean isClose) {
                mPresenter.onBeautyClick(position, id, isClose, null);
                mBeautyPopupWindow.updateProgress(position);
                if (position == 0 && !isClose) {
                    mBeautyPopupWindow.setBeautyDefault();
                }
            }
        });
        mModeratorOperationList = new UserArrayList();
    }

    @Override
    protected ManyVideoMeetingPresenter createPresenter() {
        // The presenter is a shared singleton. release calls ManyVideoMeetingPresenter.destroy
        // only when the float window is not taking over.
        return ManyVideoMeetingPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lbg_meeting_many_video_meeting;
    }

    /**
     * Runs on the UI thread and ignores the callback once the page is finishing. It stores the
     * channel uid on the main user and pushes the mic and camera states chosen before joining to
     * the engine. It then starts the 24-hour countdown, adds the local user to the list manager,
     * and requests client info tagged "selfJoin". onGetClientInfoSucc and onGetUserRoleSucc check
     * that tag to apply host state and role-based buttons.
     */
    @Override
    public void onJoinChannelSuccess(final String uid, int itemIndex) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                isJoinSuccess = true;
                final String uidStr = String.valueOf(uid);
                MeetingManager.getInstance().getMainUser().setSdkUid(uidStr);
                mPresenter.toggleMicro(MeetingManager.getInstance().getMainUser().isMicEnable());
                mPresenter.toggleCamera(MeetingManager.getInstance().getMainUser().isCameraOpen());
                //开启本地会议计时
                mPresenter.startTimerCount(MILLIS_IN_FUTURE);
                MeetingUserListManager.getInstance().addUser(MeetingManager.getInstance().getMainUser());
                mPresenter.getClientInfo("selfJoin", uidStr);
                mPresenter.roomIsOpening(getApplicationContext(), mRoomId, true);
                // Beauty settings are reset to their defaults after each successful join.
                if (mBeautyPopupWindow != null) {
                    mBeautyPopupWindow.setBeautyDefault();
                    mBeautyPopupWindow.setDefaultProgress();
                }
            }
        });
    }

    @Override
    public void onJoinChannelReconnecting() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                ToastUtil.showToast(getString(R.string.lbg_meeting_meeting_join_channel_reconnecting));
            }
        });
    }

    /**
     * A failed join, a server ban or a failed reconnect ends the page through finishRoom, which
     * also empties the user list and reports the room as no longer open.
     */
    @Override
    public void onJoinChannelFailed(int errorCode, String errorMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                ToastUtil.showToast(getString(R.string.lbg_meeting_meeting_join_channel_fail));
                finishRoom();

            }
        });
    }

    @Override
    public void onBannedByServer() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                ToastUtil.showToast(getString(R.string.lbg_meeting_meeting_remove_by_server));
                finishRoom();

            }
        });

    }

    /**
     * Creates a new strip list and binds a new adapter to it, then puts the local renderer on the
     * large screen. setRecycleView must run after mUserArrayList is assigned, because the adapter
     * keeps that list.
     */
    @Override
    public void onSetLocalVideo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                mUserArrayList = new ArrayList<>();
                mMainUserBeanWrapper = MeetingManager.getInstance().getMainUser();
                if (mMainUserBeanWrapper != null) {
                    setRecycleView();
                    // removeAllViews drops any previous renderer, so the container holds only one
                    // video.
                    mMainScreenContainer.removeAllViews();
                    mMainScreenContainer.addView(mMainUserBeanWrapper.getRenderer());
                    setSurfaceViewRadius(mMainUserBeanWrapper.getRenderer());
                    updateMainUserInfo();
                }
            }
        });
    }

    /**
     * Rounds the corners of a renderer using the small-window width, padding and radius
     * dimensions. It is applied to the local renderer and to each remote renderer as it is set up.
     */
    private void setSurfaceViewRadius(View renderer) {
        ViewUtils.setSurfaceViewRadius(this,
                renderer,
                getResources().getDimensionPixelSize(R.dimen.lbg_meeting_user_small_window_width),
                getResources().getDimensionPixelSize(R.dimen.lbg_meeting_user_small_window_padding),
                getResources().getDimensionPixelSize(R.dimen.lbg_meeting_user_small_window_radius));
    }

    /**
     * Null wrappers are dropped. Otherwise the user is added to the list manager, which has this
     * activity registered as its listener in initData, and its renderer gets rounded corners for
     * the strip.
     */
    @Override
    public void onSetRemoteVideo(final MeetingUserBeanWrapper userBeanWrapper) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (userBeanWrapper == null) {
                    return;
                }
                MeetingUserListManager.getInstance().addUser(userBeanWrapper);
                setSurfaceViewRadius(userBeanWrapper.getRenderer());
            }
        });
    }


    /**
     * Refreshes the footer for whoever is on the large screen. The label reads 我 when that user's
     * SDK uid matches the local user's, and the role name otherwise. The camera flag sets the
     * video container and the default placeholder to opposite visibility, so a closed camera shows
     * the placeholder.
     */
    private void updateMainUserInfo() {
        if (mMainUserBeanWrapper != null) {
            mTvFooterUserName.setText(mMainUserBeanWrapper.getUserName());
            if (TextUtils.equals(mMainUserBeanWrapper.getSdkUid(), MeetingManager.getInstance().getMainUser().getSdkUid())) {
                mTvFooterClientName.setText("我");
            } else {
                mTvFooterClientName.setText(GetRoleNameByTypeUtil.getRoleNameByType(mMainUserBeanWrapper.getRoleType()));
            }
            int micState = mMainUserBeanWrapper.isMicEnable() ? R.mipmap.lbg_meeting_icon_micphone_speaking : R.mipmap.lbg_meeting_icon_micphone_mute;
            mIvFooterUserMic.setImageResource(micState);
            boolean isOpenCamera = mMainUserBeanWrapper.isCameraOpen();
            mMainScreenContainer.setVisibility(isOpenCamera ? View.VISIBLE : View.GONE);
            mDefaultScreenContainer.setVisibility(isOpenCamera ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Shows the stroke around the large screen only while its user carries the loudest flag set by
     * onAudioRouteChanged.
     */
    private void updateMainVideoSpeakingStatus() {
        if (mMainUserBeanWrapper != null) {
            if (mMainUserBeanWrapper.isLoudest()) {
                mRlMainStroke.setVisibility(View.VISIBLE);
            } else {
                mRlMainStroke.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks one of five level icons from the volume in steps of 20: below 20 gives speaking20,
     * below 40 speaking40, and so on, with 80 and above giving speaking100. For example, a volume
     * of 55 fails the <20 and <40 tests and matches <60, so it gets speaking60. Nothing changes
     * while the mic is off, which leaves the mute icon set by updateMainUserInfo.
     */
    private void updateMainVideoMicVolume() {
        if (mMainUserBeanWrapper != null && mMainUserBeanWrapper.isMicEnable()) {
            int imageID = R.mipmap.lbg_meeting_icon_micphone_speaking20;
            int volume = mMainUserBeanWrapper.getVolume();

            if (volume < 20) {
                imageID = R.mipmap.lbg_meeting_icon_micphone_speaking20;
            } else if (volume < 40) {
                imageID = R.mipmap.lbg_meeting_icon_micphone_speaking40;
            } else if (volume < 60) {
                imageID = R.mipmap.lbg_meeting_icon_micphone_speaking60;
            } else if (volume < 80) {
                imageID = R.mipmap.lbg_meeting_icon_micphone_speaking80;
            } else {
                imageID = R.mipmap.lbg_meeting_icon_micphone_speaking100;
            }

            if (mIvFooterUserMic != null) {
                mIvFooterUserMic.setImageResource(imageID);
            }

        }
    }


    /**
     * Rebinds one strip item by its position. Users not in the strip, such as the one on the large
     * screen, give -1 from indexOf and are skipped.
     */
    private void notifyItem(MeetingUserBeanWrapper bean) {
        if (bean == null) {
            return;
        }

        int index = mUserArrayList.indexOf(bean);
        if (index < 0) {
            return;
        }
        mMeetingMemberAdapter.notifyItemChanged(index);
    }

    /**
     * Changes the mic icon directly on the visible view holder instead of rebinding.
     * findViewHolderForAdapterPosition returns null for an item that is not laid out or for index
     * -1, which is also what a null wrapper gives. Those items pick up the state at the adapter's
     * next bind.
     */
    private void updateMemberMic(MeetingUserBeanWrapper meetingUserBeanWrap, boolean open) {
        int index = mUserArrayList.indexOf(meetingUserBeanWrap);
        MeetingMemberRecyclerAdapter.MemberViewHolder memberViewHolder = (MeetingMemberRecyclerAdapter.MemberViewHolder) mRvMeetingMemberList.findViewHolderForAdapterPosition(index);

        if (memberViewHolder != null) {
            int imageID = open ? R.mipmap.lbg_meeting_icon_micphone_speaking : R.mipmap.lbg_meeting_icon_micphone_mute;
            if (memberViewHolder.getIvUserMic() != null) {
                memberViewHolder.getIvUserMic().setImageResource(imageID);
            }
        }

    }

    /**
     * Uses the same 20-step volume buckets as updateMainVideoMicVolume, applied to a strip item's
     * holder. It is skipped when the holder is not laid out or the user's mic is off.
     */
    private void updateSmallVideoMicVolume(MeetingUserBeanWrapper meetingUserBeanWrap) {
        int index = mUserArrayList.indexOf(meetingUserBeanWrap);
        MeetingMemberRecyclerAdapter.MemberViewHolder memberViewHolder = (MeetingMemberRecyclerAdapter.MemberViewHolder) mRvMeetingMemberList.findViewHolderForAdapterPosition(index);

        if (memberViewHolder != null && meetingUserBeanWrap.isMicEnable()) {
            int imageID = R.mipmap.lbg_meeting_icon_micphone_speaking20;
            int volume = meetingUserBeanWrap.getVolume();

            if (volume < 20) {
                imageID = R.mipmap.lbg_meeting_icon_micphone_speaking20;
            } else if (volume < 40) {
                imageID = R.mipmap.lbg_meeting_icon_micphone_speaking40;
            } else if (volume < 60) {
                imageID = R.mipmap.lbg_meeting_icon_micphone_speaking60;
            } else if (volume < 80) {
                imageID = R.mipmap.lbg_meeting_icon_micphone_speaking80;
            } else {
                imageID = R.mipmap.lbg_meeting_icon_micphone_speaking100;
            }

            if (memberViewHolder.getIvUserMic() != null) {
                memberViewHolder.getIvUserMic().setImageResource(imageID);
            }
        }
    }


    /**
     * Shows or hides a strip item's highlight stroke from its loudest flag. Items that are not on
     * screen are left alone.
     */
    private void updateSmallVideoSpeakingStatus(MeetingUserBeanWrapper meetingUserBeanWrap) {
        int index = mUserArrayList.indexOf(meetingUserBeanWrap);
        MeetingMemberRecyclerAdapter.MemberViewHolder memberViewHolder = (MeetingMemberRecyclerAdapter.MemberViewHolder) mRvMeetingMemberList.findViewHolderForAdapterPosition(index);
        if (memberViewHolder != null && memberViewHolder.getRlVideoStroke() != null) {
            if (meetingUserBeanWrap.isLoudest()) {
                memberViewHolder.getRlVideoStroke().setVisibility(View.VISIBLE);
            } else {
                memberViewHolder.getRlVideoStroke().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取用户信息成功
     *
     * @param infoBean
     */
    @Override
    public void onGetClientInfoSucc(String type, MeetingClientInfoBean infoBean) {
        // The type tag is the one passed to getClientInfo. "userJoin" toasts the newcomer's name.
        // "hostChange" makes the local user host. "selfJoin" does the same only when the response
        // carries a non-empty host code. Host status is stored in two places: the host code in
        // MeetingManager and setHost(1) on the main user.
        if ("userJoin".equals(type)) {
            ToastUtil.showToast(getString(R.string.lbg_meeting_many_video_new_user_join, infoBean.getUserInfo().getUserName()));
        } else if ("hostChange".equals(type)) {
            ToastUtil.showToast(getString(R.string.lbg_meeting_meeting_new_host_hint));
            MeetingManager.getInstance().setHostCode(infoBean.getHostCode());
            MeetingManager.getInstance().getMainUser().setHost(1);
        } else if ("selfJoin".equals(type) && !TextUtils.isEmpty(infoBean.getHostCode())) {
            ToastUtil.showToast(getString(R.string.lbg_meeting_meeting_new_host_hint));
            MeetingManager.getInstance().setHostCode(infoBean.getHostCode());
            MeetingManager.getInstance().getMainUser().setHost(1);
        }
    }

    /**
     * Each role response merges the member's info into the list manager. Only "selfJoin" sets up
     * buttons: first they are reset to the non-host layout (bottom hang-up shown, management and
     * top hang-up hidden), then the host branch reverses those three. Other roles keep the reset
     * layout. The role is kept in mCurrentRoleType for the video URL request.
     */
    @Override
    public void onGetUserRoleSucc(String type, MeetingUserRoleBean roleBean, MeetingClientInfoBean infoBean) {
        updateMeetingMemberInfoIntoUserRole(roleBean, infoBean.getUserInfo());
        if ("selfJoin".equals(type)) {
            mllHangUpRoot.setVisibility(View.VISIBLE);
            mLlPersonnelManagement.setVisibility(View.GONE);
            mLlMeetingHangupTop.setVisibility(View.GONE);
            mCurrentRoleType = roleBean.data.getRoleType();
            switch (roleBean.data.getRoleType()) {
                case MeetingUserListManager.ROLE_TYPE_C:
                    setCustomerOp(roleBean);
                    break;
                case MeetingUserListManager.ROLE_TYPE_AUNT:
                    setAuntOp(roleBean);
                    break;
                case MeetingUserListManager.ROLE_TYPE_HOST:
                    setHosttOp();
                    break;
                default:
                    break;
            }
        }
    }

    private void setAgentOp(MeetingUserRoleBean roleBean) {
        mLlReport.setVisibility(View.VISIBLE);
        reportGuidShow();
    }

    /**
     * Host layout: the top hang-up and personnel management replace the bottom hang-up, and the
     * evaluation entry is shown. The signing tool appears only when Constant.getRoomSource() is
     * "2".
     */
    private void setHosttOp() {
        mllHangUpRoot.setVisibility(View.GONE);
        mLlPersonnelManagement.setVisibility(View.VISIBLE);
        mLlMeetingHangupTop.setVisibility(View.VISIBLE);
        mLlReport.setVisibility(View.VISIBLE);
        String sourceType = Constant.getRoomSource();
        if (!TextUtils.isEmpty(sourceType) && sourceType.equals("2")) {
            mLlSignTool.setVisibility(View.VISIBLE);
        } else {
            mLlSignTool.setVisibility(View.GONE);
        }
        reportGuidShow();
    }

    /**
     * Shows the report tip only while the stored flag is unset. The flag is written as soon as the
     * tip appears, so the tip counts as shown even if the page closes before it hides. The 5 ×
     * 1000 = 5000 ms timer hides it in onFinish.
     */
    private void reportGuidShow() {
        if (AccountManagerEX.getInstance().getReportTip()) {
            mReportTip.setVisibility(View.GONE);
        } else {
            mReportTip.setVisibility(View.VISIBLE);
            AccountManagerEX.getInstance().storeReportTip(true);
            startTimerCount(5 * 1000);
        }
    }

    private void setCustomerOp(MeetingUserRoleBean roleBean) {

    }

    private void setAuntOp(MeetingUserRoleBean roleBean) {

    }

    @Override
    public void onGetClientInfoFail(int code, String msg) {
        Log.w(TAG, "onGetClientInfoFail code:" + code + ",msg:" + msg);
        // Failure callbacks log the code and show the server message only when it is non-empty, so
        // an empty message fails silently apart from the log.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void onGetUserRoleFaile(String type, MeetingUserRoleBean roleBean, MeetingClientInfoBean infoBean) {

    }

    @Override
    public void onGetUserRoleFail(int code, String msg) {
        Log.w(TAG, "onGetClientInfoFail code:" + code + ",msg:" + msg);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Reached after the host picks finish meeting in the operate dialog; it dismisses the dialog
     * and leaves. On failure the dialog is dismissed but the page stays open, and a non-empty
     * server message is toasted.
     */
    @Override
    public void onCloseRoomSucc() {
        Log.w(TAG, "onCloseRoomSucc");
        if (mMeetingOperateDialog != null && mMeetingOperateDialog.isShowing()) {
            mMeetingOperateDialog.dismiss();
        }
        finishRoom();
    }

    @Override
    public void onCloseRoomFail(int code, String msg) {
        Log.w(TAG, "onCloseRoomFail code:" + code + ",msg:" + msg);
        if (mMeetingOperateDialog != null && mMeetingOperateDialog.isShowing()) {
            mMeetingOperateDialog.dismiss();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Acts only when the local SDK uid is in the removal list. Type "1" and "0" choose different
     * toasts, and any other type leaves without one. In every listed case the page finishes.
     */
    @Override
    public void onCoerciveLeaveRoom(String type, final List<String> clientList) {
        if (clientList != null && clientList.size() > 0 && clientList.contains(MeetingManager.getInstance().getMainUser().getSdkUid())) {
            if (TextUtils.equals(type, "1")) {
                ToastUtil.showToast(getString(R.string.lbg_meeting_meeting_host_remove_all));
            } else if (TextUtils.equals(type, "0")) {
                ToastUtil.showToast(getString(R.string.lbg_meeting_meeting_host_remove_user));
            }
            finishRoom();
        }
    }

    /**
     * Records the new host's uid on every client. Only the new host itself fetches client info,
     * tagged "hostChange", and that response stores the host code and marks the main user as host.
     */
    @Override
    public void onHostChange(MeetingClientBean clientBean) {
        if (clientBean == null || isFinishing()) {
            return;
        }
        //设置主持端ID
        MeetingManager.getInstance().setHostSdkUid(clientBean.getClient_id());
        if (TextUtils.equals(MeetingManager.getInstance().getMainUser().getSdkUid(), clientBean.getClient_id())) {
            mPresenter.getClientInfo("hostChange", clientBean.getClient_id());
        }
    }

    /**
     * Reads the confirmed mic state from the list manager's copy of the local user and mirrors it
     * to wherever that user is shown. That is the large screen if it shows the local user,
     * otherwise the strip item found by uid. Nothing happens before the large-screen user exists
     * or while the local user is missing from the manager.
     */
    @Override
    public void toggleMicroSucc() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MeetingUserBeanWrapper manager = MeetingUserListManager.getInstance().getUser(MeetingManager.getInstance().getMainUser().getSdkUid());
                if (manager == null) {
                    return;
                }
                if (mMainUserBeanWrapper != null) {
                    boolean mic = manager.isMicEnable();
                    if (TextUtils.equals(mMainUserBeanWrapper.getSdkUid(), MeetingManager.getInstance().getMainUser().getSdkUid())) {
                        mMainUserBeanWrapper.setMicEnable(mic);
                        updateMainUserInfo();
                    } else {
                        MeetingUserBeanWrapper item = ListUtils.findMeetingUserBeanWrapper(mUserArrayList, MeetingManager.getInstance().getMainUser().getSdkUid());
                        if (item != null) {
                            item.setMicEnable(mic);
                            updateMemberMic(item, mic);
                        }
                    }
                    refreshMemberList();
                }
            }
        });
    }

    @Override
    public void toggleMicroFail(int error, String msg) {
        Log.w(TAG, "toggleMicroFail errorCode:" + error + ",msg:" + msg);
    }

    /**
     * Camera counterpart of toggleMicroSucc. The strip item is rebound through notifyItem because
     * the whole video area changes, not just an icon.
     */
    @Override
    public void toggleCameraSucc() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MeetingUserBeanWrapper manager = MeetingUserListManager.getInstance().getUser(MeetingManager.getInstance().getMainUser().getSdkUid());
                if (manager == null) {
                    return;
                }
                if (mMainUserBeanWrapper != null) {
                    boolean camera = manager.isCameraOpen();
                    if (TextUtils.equals(mMainUserBeanWrapper.getSdkUid(), MeetingManager.getInstance().getMainUser().getSdkUid())) {
                        mMainUserBeanWrapper.setCameraOpen(camera);
                        updateMainUserInfo();
                    } else {
                        MeetingUserBeanWrapper item = ListUtils.findMeetingUserBeanWrapper(mUserArrayList, MeetingManager.getInstance().getMainUser().getSdkUid());
                        if (item != null) {
                            item.setCameraOpen(camera);
                            notifyItem(item);
                        }
                    }
                    refreshMemberList();
                }
            }
        });
    }

    @Override
    public void toggleCameraFail(int error, String msg) {
        Log.w(TAG, "toggleCameraFail errorCode:" + error + ",msg:" + msg);
    }

    /**
     * Type "0" means the camera is open and any other value means closed. The large screen is
     * updated if it shows that user. ListUtils.addUserWithCamera then tries to add the user to the
     * strip from the manager's list. Only when it reports that nothing was added is the existing
     * strip entry updated and rebound at the returned index; a negative index means not found.
     */
    @Override
    public void onRemoteUserCameraInfo(final MeetingClientBean clientBean, final String type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                boolean camera = TextUtils.equals(type, "0");
                if (mMainUserBeanWrapper != null && TextUtils.equals(clientBean.getClient_id(), mMainUserBeanWrapper.getSdkUid())) {
                    mMainUserBeanWrapper.setCameraOpen(camera);
                    updateMainUserInfo();
                }
                boolean hasAddedToList = ListUtils.addUserWithCamera(MeetingUserListManager.getInstance().getAllUser(), mUserArrayList, clientBean.getClient_id(), camera);
                if (!hasAddedToList) {
                    int index = ListUtils.updateUserBeanCameraAndFind(mUserArrayList, clientBean.getClient_id(), camera);
                    if (index >= 0) {
                        mMeetingMemberAdapter.notifyItemChanged(index);
                    }
                }
                refreshMemberList();
            }
        });
    }

    /**
     * Mic counterpart of onRemoteUserCameraInfo, where "0" means enabled. When the user was
     * already in the strip, updateMemberMic repaints its icon. A null result from the lookup just
     * yields no holder.
     */
    @Override
    public void onRemoteUserMicInfo(final MeetingClientBean clientBean, final String type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // type must be non-null here, because equals is called on it directly.
                boolean mic = type.equals("0");
                if (mMainUserBeanWrapper != null && TextUtils.equals(clientBean.getClient_id(), mMainUserBeanWrapper.getSdkUid())) {
                    mMainUserBeanWrapper.setMicEnable(mic);
                    updateMainUserInfo();
                }
                boolean hasAddedToList = ListUtils.addUserWithMic(MeetingUserListManager.getInstance().getAllUser(), mUserArrayList, clientBean.getClient_id(), mic);
                if (!hasAddedToList) {
                    MeetingUserBeanWrapper item = ListUtils.updateUserBeanMicAndFindBean(mUserArrayList, clientBean.getClient_id(), TextUtils.equals(type, "0"));
                    updateMemberMic(item, mic);
                }
                refreshMemberList();
            }
        });
    }

    /**
     * Turns the presenter's timer value into elapsed time. With a value of 86,340,000, the display
     * shows (86,400,000 − 86,340,000) / 1000 = 60 s, the same 60,000 ms is cached for the float
     * window, and checkGoVideoPage receives 86,400 − 86,340 = 60. There is no runOnUiThread
     * wrapper here, so the caller must be on the UI thread, since this sets text.
     */
    @Override
    public void onTicking(final long elapsedMilliseconds) {
        mMeetingTime.setText(CommonUtils.formatDateHMS((int) ((MILLIS_IN_FUTURE - elapsedMilliseconds) / 1000)));
        FloatCacheContainer.getInstance().setTickTime(MILLIS_IN_FUTURE - elapsedMilliseconds);
        checkGoVideoPage((int) (86400 - (elapsedMilliseconds/1000)));
    }

    /**
     * The host ignores lock notices. "1" locks, "0" unlocks, and any other value changes nothing.
     */
    @Override
    public void onInfoRoomLock(final String type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || MeetingManager.getInstance().isMainUserHost()) {
                    return;
                }
                if (TextUtils.equals("1", type)) {
                    isMeetingLocked = true;
                    ToastUtil.showToast(getString(R.string.lbg_meeting_meeting_user_locked));
                } else if (TextUtils.equals("0", type)) {
                    isMeetingLocked = false;
                    ToastUtil.showToast(getString(R.string.lbg_meeting_meeting_user_unlock));
                }
            }
        });
    }

    /**
     * Applies a host mute only when the local mic is on and the local uid is listed. toggleMicro
     * runs before the host-closed flag is set, because toggleMicro returns early while that flag
     * is true; swapping the two steps would leave the mic on. The dimmed checkbox shows that the
     * user cannot unmute on their own.
     */
    @Override
    public void onCommandMute(MeetingClientBean clientBean, final String type, final List<String> clientList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (MeetingManager.getInstance().getMainUser().isMicEnable()) {
                    //当前麦克风状态打开
                    if (clientList != null && clientList.size() > 0 && clientList.contains(MeetingManager.getInstance().getMainUser().getSdkUid())) {
                        //需要禁麦
                        if (TextUtils.equals(type, "1")) {
                            ToastUtil.showToast(getString(R.string.lbg_meeting_meeting_people_all_mute));
                        } else if (TextUtils.equals(type, "0")) {
                            ToastUtil.showToast(getString(R.string.lbg_meeting_meeting_host_mute_user));
                        }
                        toggleMicro();
                        MeetingUserBeanWrapper meetingUserBeanWrapper = MeetingUserListManager.getInstance().getUser(MeetingManager.getInstance().getMainUser().getSdkUid());
                        if (meetingUserBeanWrapper != null) {
                            meetingUserBeanWrapper.setHostCloseMicro(true);
                        }
                        mMeetingMicro.setAlpha(0.4f);
                    }
                }
            }
        });
    }

    /**
     * Camera counterpart of onCommandMute, with the same order: toggleCamera turns the camera off
     * before setHostCloseCamera(true) would block it.
     */
    @Override
    public void onCommandCamera(MeetingClientBean clientBean, final List<String> clientList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (MeetingManager.getInstance().getMainUser().isCameraOpen()) {
                    //当前摄像头状态打开
                    if (clientList != null && clientList.size() > 0 && clientList.contains(MeetingManager.getInstance().getMainUser().getSdkUid())) {
                        //禁用摄像头
                        ToastUtil.showToast(getString(R.string.lbg_meeting_meeting_host_close_user_camera));
                        toggleCamera();
                        MeetingUserBeanWrapper meetingUserBeanWrapper = MeetingUserListManager.getInstance().getUser(MeetingManager.getInstance().getMainUser().getSdkUid());
                        if (meetingUserBeanWrapper != null) {
                            meetingUserBeanWrapper.setHostCloseCamera(true);
                        }
                        mMeetingCamera.setAlpha(0.4f);
                    }
                }
            }
        });

    }

    /**
     * A host request to reopen the camera shows a confirmation dialog, but only when the type is
     * "0", the local uid is listed and the camera is off. The dialog is created once and reused.
     * On confirm the host-closed flag is cleared before toggleCamera, because toggleCamera refuses
     * while it is set, and full alpha restores the control.
     */
    @Override
    public void onRequestCameraCallback(MeetingClientBean clientBean, final String type, final List<String> clientList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (clientList != null && clientList.size() > 0 && clientList.contains(MeetingManager.getInstance().getMainUser().getSdkUid()) && TextUtils.equals(type, "0")) {
                    if (!MeetingManager.getInstance().getMainUser().isCameraOpen()) {
                        //摄像头关闭
                        if (hostOpenCameraConfirmDialog == null) {
                            hostOpenCameraConfirmDialog = new HostOpenConfirmDialog(MeetingManyVideoActivity.this, 2, new HostOpenConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConfirmOk() {
                                    MeetingUserBeanWrapper meetingUserBeanWrapper = MeetingUserListManager.getInstance().getUser(MeetingManager.getInstance().getMainUser().getSdkUid());
                                    if (meetingUserBeanWrapper != null) {
                                        meetingUserBeanWrapper.setHostCloseCamera(false);
                                    }
                                    mMeetingCamera.setAlpha(1f);
                                    toggleCamera();
                                }
                            });
                        }
                        if (!hostOpenCameraConfirmDialog.isShowing()) {
                            hostOpenCameraConfirmDialog.show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Mic counterpart of onRequestCameraCallback. Its dialog is separate and also created once,
     * and on confirm it clears the host-closed mic flag before toggleMicro.
     */
    @Override
    public void onRequestMuteCallback(MeetingClientBean clientBean, final String type, final List<String> clientList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (clientList != null && clientList.size() > 0 && clientList.contains(MeetingManager.getInstance().getMainUser().getSdkUid()) && TextUtils.equals(type, "0")) {
                    //麦克风关闭
                    if (!MeetingManager.getInstance().getMainUser().isMicEnable()) {
                        if (hostOpenMicroConfirmDialog == null) {
                            hostOpenMicroConfirmDialog = new HostOpenConfirmDialog(MeetingManyVideoActivity.this, 1, new HostOpenConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConfirmOk() {
                                    MeetingUserBeanWrapper meetingUserBeanWrapper = MeetingUserListManager.getInstance().getUser(MeetingManager.getInstance().getMainUser().getSdkUid());
                                    if (meetingUserBeanWrapper != null) {
                                        meetingUserBeanWrapper.setHostCloseMicro(false);
                                    }
                                    mMeetingMicro.setAlpha(1f);
                                    toggleMicro();
                                }
                            });
                        }
                        if (!hostOpenMicroConfirmDialog.isShowing()) {
                            hostOpenMicroConfirmDialog.show();
                        }
                    }
                }

            }
        });
    }

    /**
     * Stores the room bean and passes ID, code and host code to the presenter, then continues to
     * the permission check that leads to joinChannel.
     */
    @Override
    public void onGetRoomInfoSucc(MeetingRoomBean roomBean) {
        //设置房间信息
        MeetingManager.getInstance().setRoomBean(roomBean);
        mPresenter.updateRoomInfo(roomBean.getRoomId(), roomBean.getRoomCode(), roomBean.getHostCode());
        checkPermission();
    }

    /**
     * Joins at once when audio, camera and storage are all granted. Otherwise the host app's
     * permission implementation is asked, and joining happens only in its grant callback. If
     * permission is denied, or no implementation is configured, the page stays open without
     * joining.
     */
    private void checkPermission() {
        String[] permissionArray = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionUtils.isPermissionsGranted(this, permissionArray)) {
            mPresenter.joinChannel();
        } else if (meetingSDKConfig != null && meetingSDKConfig.getPermissionConfigImpl() != null) {
            meetingSDKConfig.getPermissionConfigImpl().checkPermissions(this, permissionArray, new OnPermissionsCheckListener() {
                @Override
                public void onPermissionsGrant() {
                    mPresenter.joinChannel();
                }

                @Override
                public void onPermissionsDenied() {

                }
            });
        }
    }

    /**
     * A room-info failure only toasts; the page stays open and never reaches the join step.
     */
    @Override
    public void onGetRoomInfoFail(int code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void onReconnectingFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                ToastUtil.showToast(getString(R.string.lbg_meeting_meeting_connecting_time_out));
                finishRoom();
            }
        });
    }

    /**
     * Processes a list of per-user volumes. For each entry, the matching user (large screen or
     * strip, matched by uid) gets its volume and speaking flag, has its level icon redrawn, and
     * has its loudest flag cleared. The loop also tracks the single loudest entry, and afterwards
     * only that user is flagged and highlighted. Any exception stops processing of this list and
     * is printed instead of propagating.
     */
    @Override
    public void onAudioRouteChanged(List<MeetingVolumeListBean> list, int routing) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String localUID = "";
                    int volumeTemp = 0;

                    if (mMainUserBeanWrapper != null) {
                        //遍历每个人的音量，取最大音量的人进行绘制
                        for (MeetingVolumeListBean i : list) {
                            //本地用户的音量属性,获取本地用户的音量条纹
                            if (TextUtils.equals(mMainUserBeanWrapper.getSdkUid(), i.getUid())) {
                                if (mMainUserBeanWrapper != null) {
                                    setSpeakIngStatus(mMainUserBeanWrapper, i);
                                    updateMainVideoMicVolume();
                                    mMainUserBeanWrapper.setLoudest(false);
                                    updateMainVideoSpeakingStatus();
                                }
                            } else {
                                MeetingUserBeanWrapper item = ListUtils.findMeetingUserBeanWrapper(mUserArrayList, i.getUid());
                                if (item != null) {
                                    setSpeakIngStatus(item, i);
                                    updateSmallVideoMicVolume(item);
                                    item.setLoudest(false);
                                    updateSmallVideoSpeakingStatus(item);

                                }
                            }
                            // The comparison is strict and starts from 0, so ties keep the first
                            // entry. With A=30, B=70, C=70 the winner is B. When every volume is
                            // 0, localUID stays empty and nobody is highlighted.
                            if (volumeTemp < i.getVolume()) {
                                volumeTemp = i.getVolume();
                                localUID = i.getUid();
                            }
                        }
                    }

                    // mMainUserBeanWrapper is non-null whenever localUID is non-empty, because the
                    // loop that fills localUID runs only when the wrapper exists.
                    if (!localUID.isEmpty()) {
                        if (TextUtils.equals(mMainUserBeanWrapper.getSdkUid(), localUID)) {
                            if (mMainUserBeanWrapper != null) {
                                mMainUserBeanWrapper.setLoudest(true);
                                updateMainVideoSpeakingStatus();
                            }
                        } else {
                            MeetingUserBeanWrapper item = ListUtils.findMeetingUserBeanWrapper(mUserArrayList, localUID);
                            if (item != null) {
                                item.setLoudest(true);
                                updateSmallVideoSpeakingStatus(item);
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置当前麦克风是否说话状态，方便放大显示
     *
     * @param user
     * @param bean
     */
    private void setSpeakIngStatus(MeetingUserBeanWrapper user, MeetingVolumeListBean bean) {
        // A volume above 0 marks the user as speaking. A volume of 0 or less clears both speaking
        // and loudest. The raw volume is stored either way for the icon buckets.
        if (user != null) {
            if (bean.getVolume() > 0) {
                user.setSpeaking(true);
            } else {
                user.setSpeaking(false);
                user.setLoudest(false);
            }
            user.setVolume(bean.getVolume());
        }
    }


    /**
     * 动态添加封面图的View
     */
    private void addCoverView() {
        // Detaches the cover from any earlier parent first, since a view can have only one parent,
        // then sizes it to fill the container. Inserting at index 2 puts it above the first two
        // children and below any later ones. The container must already hold at least two
        // children, or addView throws.
        View coverView = getMeetingCoverView(this);
        if (coverView != null) {
            if (coverView.getParent() instanceof ViewGroup) {
                ((ViewGroup) coverView.getParent()).removeView(coverView);
            }
            coverView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mMainParentContainer.addView(coverView, 2);
        }
    }

    /**
     * 获取外部传入的封面图View
     *
     * @param context
     * @return
     */
    private View getMeetingCoverView(Context context) {
        // Returns the host app's cover view only when the page config is a MeetingConfig;
        // otherwise it returns null and no cover is added.
        if (meetingSDKConfig != null && meetingSDKConfig.getPageConfig(mPresenter) instanceof MeetingConfig) {
            return ((MeetingConfig) (meetingSDKConfig.getPageConfig(mPresenter))).getMeetingCoverView(context);
        }
        return null;
    }

    /**
     * 是否允许填写报告
     *
     * @return
     */
    private boolean getBooleanMeetingReport() {
        // Returns false unless the page config is a MeetingConfig, in which case that config's
        // report setting is used.
        if (meetingSDKConfig != null && meetingSDKConfig.getPageConfig(mPresenter) instanceof MeetingConfig) {
            return ((MeetingConfig) (meetingSDKConfig.getPageConfig(mPresenter))).getMeetingReport();
        }
        return false;
    }


    /**
     * Sets up the remote video first, then fetches profile info tagged "userJoin" so
     * onGetClientInfoSucc can toast the newcomer's name.
     */
    @Override
    public void onRemoteUserJoinChannel(final String uid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                remoteUserJoinUpdate(uid);
                mPresenter.getClientInfo("userJoin", String.valueOf(uid));
            }
        });
    }

    /**
     * Stops the remote preview before removing the user from the list manager. onUserListChange's
     * USER_LEAVE branch is where the strip and large screen get rebuilt.
     */
    @Override
    public void onRemoteUserLeaveChannel(final String agoraUid, int reason) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                mPresenter.stopRemotePreview(agoraUid);
                final String sdkUid = String.valueOf(agoraUid);
                if (MeetingUserListManager.getInstance().getAllUser() != null) {
                    MeetingUserListManager.getInstance().removeUser(sdkUid);
                }
            }
        });
    }


    /**
     * Merges the role and profile into the matching wrapper in the manager's list. When ListUtils
     * returns null nothing changes. Otherwise the wrapper is re-added and both the strip and the
     * large screen are rebuilt.
     */
    private void updateMeetingMemberInfoIntoUserRole(MeetingUserRoleBean roleBean, MeetingUserBean userBean) {
        //更新用户信息
        MeetingUserBeanWrapper bean = ListUtils.updateMeetingUserRoleBean(MeetingUserListManager.getInstance().getAllUserAsArrayList(), userBean, roleBean);
        if (bean == null) {
            return;
        }
        MeetingUserListManager.getInstance().addUser(bean);
        userChangeAdapterNotify();
    }

    /**
     * Users the manager already knows, for example ones rejoining, keep their stored camera and
     * mic states. New users start with both assumed on. Only the client ID is filled in on the new
     * MeetingUserBean passed to setRemoteVideo.
     */
    private void remoteUserJoinUpdate(final String uid) {
        final String sdkUid = String.valueOf(uid);
        boolean isCameraOpen = true;
        boolean isMicEnable = true;
        if (MeetingUserListManager.getInstance().hasUser(sdkUid)) {
            isCameraOpen = MeetingUserListManager.getInstance().getUser(sdkUid).isCameraOpen();
            isMicEnable = MeetingUserListManager.getInstance().getUser(sdkUid).isMicEnable();
        }
        MeetingUserBean userBean = new MeetingUserBean();
        userBean.setClientId(sdkUid);
        mPresenter.setRemoteVideo(userBean, uid, isCameraOpen, isMicEnable);
    }

    /**
     * 设置RecyclerView
     */
    private void setRecycleView() {
        // Binds a horizontal adapter to the current mUserArrayList and requests the room's default
        // member list. That result lets later strip rebuilds include default-role entries.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvMeetingMemberList.setLayoutManager(layoutManager);
        mMeetingMemberAdapter = new MeetingMemberRecyclerAdapter(this, mUserArrayList);
        mRvMeetingMemberList.setAdapter(mMeetingMemberAdapter);
        mPresenter.getRoomDefaultMemberList(mRoomId);
        mMeetingMemberAdapter.setOnItemViewClickListener(new MeetingMemberRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(MeetingUserBeanWrapper user, int position) {
                // Swaps the tapped strip user onto the large screen. The renderer is detached from
                // its strip item first, since a SurfaceView can have only one parent.
                // setZOrderMediaOverlay(false) keeps the large video in the normal media layer
                // rather than above other surfaces. userClickAdapterNotify then rebuilds the strip
                // from the manager without the new main user, so the order after a swap comes from
                // the manager, not from the add below.
                mUserArrayList.remove(user);
                mUserArrayList.add(mMainUserBeanWrapper);
                mMainUserBeanWrapper = user;
                mMainScreenContainer.removeAllViews();
                if (mMainUserBeanWrapper.getRenderer().getParent() != null) {
                    ((ViewGroup) mMainUserBeanWrapper.getRenderer().getParent()).removeView(mMainUserBeanWrapper.getRenderer());
                }
                mMainUserBeanWrapper.getRenderer().setZOrderMediaOverlay(false);
                mMainScreenContainer.addView(mMainUserBeanWrapper.getRenderer());
                updateMainUserInfo();
                userClickAdapterNotify();
                Map<String, String> map = new HashMap<>();
                map.put("pagetype", "jtfw_video_interview_room");
                map.put("actiontype", "user_window_click");
                map.put("click_user_type", GetRoleNameByTypeUtil.getRoleNameByType(user.getRoleType()));
                map.put("click_user_business_id", user.getWbUserId() + "");
                mPresenter.getWMDAParams(90002L, mRoomId, mRoomCode, mMainUserBeanWrapper.getUserName(), map);
            }
        });
    }

    /**
     * 用户进出房间的刷新RecyclerView
     */
    private void userChangeAdapterNotify() {
        // Used for joins and leaves. It refills the strip from the manager, then lets
        // changeMainUser pick the large-screen user and remove them from the strip before the
        // adapter is notified.
        mUserArrayList.clear();
        mUserArrayList.addAll(MeetingUserListManager.getInstance().getMeetingMemberListWithDefaultRole(roomDefaultMemberListBean));
        changeMainUser();
        mMeetingMemberAdapter.notifyDataSetChanged();
    }

    /**
     * 用户切换主副屏的刷新RecyclerView
     */
    private void userClickAdapterNotify() {
        // Used after a manual swap. It keeps the user chosen by the tap instead of running the
        // automatic choice.
        mUserArrayList.clear();
        mUserArrayList.addAll(MeetingUserListManager.getInstance().getMeetingMemberListWithDefaultRole(roomDefaultMemberListBean));
        mUserArrayList.remove(mMainUserBeanWrapper);
        mMeetingMemberAdapter.notifyDataSetChanged();
    }

    /**
     * 切换主屏
     */
    private void changeMainUser() {
        // Counts entries with a non-zero wbUserId, which the code treats as present in the room.
        // With one present user, that user goes on the large screen. With more,
        // getShouldShowMainUser picks by role. With none, the previous main user stays. The chosen
        // user is then removed from the strip and its renderer moved.
        int enterRoomUserNumber = getEnterRoomUserNumber();
        if (enterRoomUserNumber == 1) {
            //自己只有一个人进房间的时候，大屏显示自己
            mMainUserBeanWrapper = findOnlyOneEnterUser();
        } else if (enterRoomUserNumber > 1) {
            //自己和其他房间人在房间的时候，显示其他人
            mMainUserBeanWrapper = getShouldShowMainUser();
        }
        mUserArrayList.remove(mMainUserBeanWrapper);
        changeMainView();
    }

    /**
     * 房间的时候，判断显示谁的view
     *
     * @return
     */
    private MeetingUserBeanWrapper getShouldShowMainUser() {
        // Priority depends on the local user's role. A C-role user sees the first present aunt,
        // falling back to a C user. Aunt, agent and host roles see the first present C user,
        // falling back to an aunt. For example, a host in a room with one C user and one aunt gets
        // the C user. Any other role returns null, and changeMainView then leaves the screen
        // unchanged.
        MeetingUserBeanWrapper mainUser = MeetingManager.getInstance().getMainUser();
        if (mainUser == null) {
            return null;
        }
        int roleType = mainUser.getRoleType();
        MeetingUserBeanWrapper target;
        switch (roleType) {
            case MeetingUserListManager.ROLE_TYPE_C:
                target = findAuntFromList();
                if (target != null) {
                    return target;
                } else {
                    target = findCFromList();
                    return target;
                }
            case MeetingUserListManager.ROLE_TYPE_AUNT:
                target = findCFromList();
                if (target != null) {
                    return target;
                } else {
                    target = findAuntFromList();
                    return target;
                }
            case MeetingUserListManager.ROLE_TYPE_AGENT:
            case MeetingUserListManager.ROLE_TYPE_HOST:
                target = findCFromList();
                if (target != null) {
                    return target;
                } else {
                    target = findAuntFromList();
                    return target;
                }
        }
        return null;
    }

    /**
     * 从列表中找到阿姨
     *
     * @return
     */
    private MeetingUserBeanWrapper findAuntFromList() {
        // Returns the first present aunt in strip order, or null when there is none or no list
        // yet. findCFromList does the same for the C role.
        if (mUserArrayList == null) {
            return null;
        }
        for (MeetingUserBeanWrapper bean : mUserArrayList) {
            //在房间的人，wbid有值
            if (bean.getWbUserId() != 0) {
                if (bean.getRoleType() == MeetingUserListManager.ROLE_TYPE_AUNT) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * 从列表中找到c端
     *
     * @return
     */
    private MeetingUserBeanWrapper findCFromList() {
        if (mUserArrayList == null) {
            return null;
        }
        for (MeetingUserBeanWrapper bean : mUserArrayList) {
            //在房间的人，wbid有值
            if (bean.getWbUserId() != 0) {
                if (bean.getRoleType() == MeetingUserListManager.ROLE_TYPE_C) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * 只有一个人在会议的时候，显示当前人
     *
     * @return
     */
    private MeetingUserBeanWrapper findOnlyOneEnterUser() {
        // Returns the first present user. changeMainUser calls it only when exactly one user is
        // present.
        for (MeetingUserBeanWrapper bean : mUserArrayList) {
            //在房间的人，wbid有值
            if (bean.getWbUserId() != 0) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 更换大屏显示的内容
     */
    private void changeMainView() {
        // Does nothing without a user or a container. Otherwise it replaces the container's
        // content with the user's renderer, detaching the renderer from a strip item first.
        if (mMainUserBeanWrapper == null || mMainScreenContainer == null) {
            return;
        }
        mMainScreenContainer.removeAllViews();
        if (mMainUserBeanWrapper.getRenderer().getParent() != null) {
            ((ViewGroup) mMainUserBeanWrapper.getRenderer().getParent()).removeView(mMainUserBeanWrapper.getRenderer());
        }
        mMainUserBeanWrapper.getRenderer().setZOrderMediaOverlay(false);
        mMainScreenContainer.addView(mMainUserBeanWrapper.getRenderer());
        updateMainUserInfo();
    }

    private int getEnterRoomUserNumber() {
        //统计已进入会议的人数
        int count = 0;
        if (mUserArrayList == null) {
            return count;
        }
        for (MeetingUserBeanWrapper bean : mUserArrayList) {
            //在房间的人，wbid有值
            if (bean.getWbUserId() != 0) {
                count++;
            }
        }
        return count;
    }


    /**
     * Each click is reported to WmdaAgent, then handled only when ClickUtil.isFastClick() returns
     * true. The branch is chosen by comparing view references, and both hang-up controls lead to
     * roomClose.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (!ClickUtil.isFastClick()) {
            return;
        }

        final Map<String, String> map = new HashMap<>();
        map.put("pagetype", "jtfw_video_interview_room");
        map.put("actiontype", "button_click");
        if (v == mMeetingCameraRoot) {
            toggleCamera();
        } else if (v == mIvFloatWindow) {
            windowZoomsOut();
        } else if (v == mllMeetingMicrophoneRoot) {
            toggleMicro();
        } else if (v == mllHangUpRoot) {
            roomClose();
        } else if (v == mLlMeetingHangupTop) {
            roomClose();
        } else if (v == mSwitchCamera) {
            mPresenter.getWMDAParams(90001L, mRoomId, mRoomCode, "翻转", map);
            mPresenter.switchCamera();
        } else if (v == mLlSelectorAudioMode) {
            // Flips the Boolean tag, caches the new value so a float-window return can restore it,
            // and passes it to setAudioRoute. A tag of true goes with the external-mode label. For
            // example, with preStatus true the new tag is false and the label switches to handset
            // mode.
            boolean preStatus = (boolean) mSpeaker.getTag();
            FloatCacheContainer.getInstance().setSpeakerTag(!preStatus);
            mSpeaker.setTag(!preStatus);
            mSpeaker.setChecked(!preStatus);
            mPresenter.setAudioRoute(!preStatus);
            String tvSpeaker = getString(preStatus ? R.string.lbg_meeting_handset_mode : R.string.lbg_meeting_external_mode);
            mTvCbMeetingSpeaker.setText(tvSpeaker);
            mPresenter.getWMDAParams(90001L, mRoomId, mRoomCode, preStatus ? "听筒" : "扬声器", map);
        } else if (v == mLlReport) {
            // The evaluation entry first loads all aunts. The invitation dialog opens from
            // getAllAuntListSuccess, and only when that list is non-empty.
            mPresenter.getAllAuntList(mRoomId);
            mPresenter.getWMDAParams(90001L, mRoomId, mRoomCode, "面试评价", map);
        } else if (v == mReportTipClose) {
            stopTimerCount();
            mReportTip.setVisibility(View.GONE);
            AccountManagerEX.getInstance().storeReportTip(true);
        } else if (v == mLlPersonnelManagement) {
            // A new member dialog is built on each tap from the manager's moderator list.
            // refreshMemberList pushes later changes into it while it is showing.
            mMemberListDialog = new MemberListDialog(MeetingManyVideoActivity.this,
                    MeetingUserListManager.getInstance().getModeratorOperationList(), mRoomId, mRoomCode);
            mMemberListDialog.show();
            mPresenter.getWMDAParams(90001L, mRoomId, mRoomCode, "人员管理", map);
        } else if (v == mLlSignTool) {
            //签单工具
            mPresenter.signTool(this, mRoomId);
            mPresenter.getWMDAParams(90001L, mRoomId, mRoomCode, "签单工具", map);
        }
    }

    /**
     * 退出提示
     */
    private void roomClose() {
        // Before a successful join, the page finishes without asking. After it, a non-host gets a
        // confirm dialog and the host (as MeetingManager reports) gets the operate dialog with
        // leave or finish choices. The back button takes this same path.
        if (!isJoinSuccess) {
            finishRoom();
            return;
        }
        final Map<String, String> map = new HashMap<>();
        map.put("pagetype", "jtfw_video_interview_room");
        map.put("actiontype", "button_click");
        mPresenter.getWMDAParams(90001L, mRoomId, mRoomCode, "退出", map);

        if (!MeetingManager.getInstance().isMainUserHost()) {
            showNormalOperate();
        } else {
            showHostOperate();
        }
    }

    @Override
    public void onBackPressed() {
        roomClose();
    }

    /**
     * The dialog is created once and reused. Leaving sends the host hand-over request before the
     * leave request, then finishes the page. Finishing the meeting only calls closeRoom, and
     * onCloseRoomSucc dismisses the dialog and exits.
     */
    private void showHostOperate() {
        if (mMeetingOperateDialog == null) {
            mMeetingOperateDialog = new MeetingOperateDialog(MeetingManyVideoActivity.this);
            mMeetingOperateDialog.setMeetingOperateListener(new MeetingOperateDialog.OnMeetingOperateListener() {
                @Override
                public void onLeaveMeeting() {
                    mPresenter.changeHostBeforeLeave();
                    mMeetingOperateDialog.dismiss();
                    mPresenter.leaveRoom(mRoomId, mRoomCode);
                    finishRoom();
                }

                @Override
                public void onFinishMeeting() {
                    //关闭会议
                    mPresenter.closeRoom();
                }
            });
        }
        mMeetingOperateDialog.show();

    }


    /**
     * 提示弹框
     */
    private void showNormalOperate() {
        // The description depends on isMeetingLocked. Confirming leaves the room, finishes, stops
        // the presenter's timer and releases the float cache.
        MeetingConfirmDialog.Builder dialog = new MeetingConfirmDialog.Builder();
        dialog.setTitle(getString(R.string.lbg_meeting_meeting_exit_title));
        dialog.setDesc(getString(isMeetingLocked ? R.string.lbg_meeting_meeting_locked_exit_desc : R.string.lbg_meeting_meeting_normal_exit_desc));
        dialog.setConfirmStr(getString(R.string.lbg_meeting_meeting_exit_title));
        dialog.create(MeetingManyVideoActivity.this, new MeetingConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmOk() {
                        mPresenter.leaveRoom(mRoomId, mRoomCode);
                        finishRoom();
                        mPresenter.stopTimerCount();
                        FloatCacheContainer.getInstance().release();
                    }
                }).show();
    }

    /***
     * 更新自己麦克风状态
     */
    private void toggleMicro() {
        // Flips the local user's mic in the manager's copy first, then tells the presenter and
        // updates the checkbox and label. toggleMicroSucc later mirrors the confirmed state to the
        // screen. Nothing happens while the host has closed the mic.
        MeetingUserBeanWrapper bean = MeetingUserListManager.getInstance().getUser(MeetingManager.getInstance().getMainUser().getSdkUid());
        if (bean == null) {
            return;
        }
        if (bean.isHostCloseMicro()) {
            //房主禁麦，自己无解锁权限
            return;
        }
        boolean isMicro = bean.isMicEnable();
        bean.setMicEnable(!isMicro);
        mPresenter.toggleMicro(!isMicro);
        mMeetingMicro.setChecked(!isMicro);
        // isMicro is the old state. Turning the mic off (isMicro true) shows close_mute, which is
        // the same label initData shows for a disabled mic.
        String tvMicro = getString(isMicro ? R.string.lbg_meeting_permission_close_mute : R.string.lbg_meeting_permission_open_mute);
        mTvMeetingMicrophone.setText(tvMicro);
        final Map<String, String> map = new HashMap<>();
        map.put("pagetype", "jtfw_video_interview_room");
        map.put("actiontype", "button_click");
        mPresenter.getWMDAParams(90001L, mRoomId, mRoomCode, !isMicro ? "打开声音" : "关闭声音", map);
    }

    /**
     * Needs the FloatingClient set up in onResume. With overlay permission the switch happens now.
     * Without it, the host app's permission implementation is asked, and this click does nothing
     * more.
     */
    private void windowZoomsOut() {
        if (mFloatingClient == null) {
            return;
        }
        if (mFloatingClient.checkPermission()) {
            switchFloatWindow();
        } else {
            if (meetingSDKConfig != null && meetingSDKConfig.getPermissionConfigImpl() != null) {
                meetingSDKConfig.getPermissionConfigImpl().checkFloatWindowPermissions(this);
            }
        }

    }

    /**
     * Caches room, main user, strip, all users and the config, hands the large-screen renderer to
     * VideoViewContainer, shows the float window for the main user's uid, then finishes.
     * mMainUserBeanWrapper must be set. finishRoom empties the list manager, so the cached users
     * are what initRoomData later restores. release in onDestroy skips teardown while the cache
     * reports the float window as shown.
     */
    private void switchFloatWindow() {
        final Map<String, String> map = new HashMap<>();
        map.put("pagetype", "jtfw_video_interview_room");
        map.put("actiontype", "button_click");
        mPresenter.getWMDAParams(90001L, mRoomId, mRoomCode, "悬浮窗展示", map);

        //会议界面缓存
        mPresenter.setFloatWindowCacheData(mRoomId, mRoomCode, mMainUserBeanWrapper, mUserArrayList, MeetingUserListManager.getInstance().getAllUser(), meetingSDKConfig);

        VideoViewContainer.getInstance().setVideoView(mMainUserBeanWrapper.getRenderer());
        mFloatingClient.showFloatingWindowForMeeting(true, true, mMainUserBeanWrapper.getSdkUid());
        //设置点击事件
        mPresenter.replaceTouchView(FloatCacheContainer.getInstance().getWMeetingFloatWindow(MeetingManyVideoActivity.this));

        finishRoom();
    }



    /***
     * 更新摄像头状态
     */
    private void toggleCamera() {
        // Same pattern as toggleMicro, for the camera. The switch-camera button is enabled only
        // while the camera is on, and turning the camera on also calls mPresenter.onResume.
        MeetingUserBeanWrapper bean = MeetingUserListManager.getInstance().getUser(MeetingManager.getInstance().getMainUser().getSdkUid());
        if (bean == null) {
            return;
        }
        if (bean.isHostCloseCamera()) {
            //房主禁摄像头，自己无解锁权限
            return;
        }
        boolean isCamera = bean.isCameraOpen();
        bean.setCameraOpen(!isCamera);
        mPresenter.toggleCamera(!isCamera);
        mMeetingCamera.setChecked(!isCamera);
        mSwitchCamera.setEnabled(!isCamera);
        String tvCamera = getString(!isCamera ? R.string.lbg_meeting_permission_close_camera : R.string.lbg_meeting_permission_open_camera);
        mTvMeetingCamera.setText(tvCamera);
        final Map<String, String> map = new HashMap<>();
        map.put("pagetype", "jtfw_video_interview_room");
        map.put("actiontype", "button_click");
        mPresenter.getWMDAParams(90001L, mRoomId, mRoomCode, !isCamera ? "打开摄像头" : "关闭摄像头", map);
        if (!isCamera) {
            mPresenter.onResume();
        }
    }

    /**
     * 上报美颜点击并显示美颜弹窗
     */
    private void toggleBeauty() {
        final Map<String, String> map = new HashMap<>();
        map.put("pagetype", "jtfw_video_interview_room");
        map.put("actiontype", "button_click");
        mPresenter.getWMDAParams(90001L, mRoomId, mRoomCode, "美颜", map);
        mBeautyPopupWindow.show();
    }


    /**
     * The presenter is paused when the page stops and resumed in onRestart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.onResume();
    }

    /**
     * Reuses the FloatingClient cached in FloatCacheContainer, or creates one and caches it. It
     * then clears the from-float flag that initData reads, hides the float window if it is shown,
     * and starts the floating service when it is not running.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e(TAG, "onResume");
        Map<String, String> map = new HashMap<>();
        map.put("pagetype", "jtfw_video_interview_room");
        map.put("actiontype", "page_enter");
        mPresenter.getWMDAParams(90000L, mRoomId, mRoomCode, "视频面试间-页面展现", map);
        if (FloatCacheContainer.getInstance().getFloatingClient() == null) {
            //初始化悬浮窗
            mFloatingClient = new FloatingClient(this);
            FloatCacheContainer.getInstance().setFloatingClient(mFloatingClient);
        } else {
            mFloatingClient = FloatCacheContainer.getInstance().getFloatingClient();
        }
        FloatCacheContainer.getInstance().setFromFloatWindow(false);

        if (FloatCacheContainer.getInstance().isFloatWindowShow()) {
            mFloatingClient.hideFloatingWindowForMeeting();
        }

        if (!mFloatingClient.isServiceWork(this, WMeetingFloatingService.class.getName())) {
            mFloatingClient.startFloatingService();
        }
    }

    /**
     * Saves beauty settings and stops both timers before release. The presenter's timer is stopped
     * even when the float window takes over, and initRoomData later starts a new one from the
     * cached time.
     */
    @Override
    protected void onDestroy() {
        mBeautyPopupWindow.save();
        mPresenter.stopTimerCount();
        stopTimerCount();
        super.onDestroy();
        release();

    }


    /***
     * 销毁逻辑：
     * 1、点击悬浮窗的时候，会走销毁逻辑，会移除所有数据和成员变量，生成新的会议页面
     * 2、点击返回键，退出会议，finish当前页面
     */
    private void release() {
        // Returns early while FloatCacheContainer reports the float window as shown, which keeps
        // the list manager, MeetingManager, inner config and presenter singletons alive for the
        // window. Otherwise it stops the service and tears them down. The inner config is reset
        // only when SDKInnerConfig.isSame matches this page's config.
        if (FloatCacheContainer.getInstance().isFloatWindowShow()) {
            return;
        }

        if (mFloatingClient != null) {
            mFloatingClient.stopFloatingService();
        }
        MeetingUserListManager.destroy();
        MeetingManager.getInstance().reset();
        if (SDKInnerConfig.isSame(meetingSDKConfig)){
            SDKInnerConfig.Companion.resetInnerConfig();
        }
        ManyVideoMeetingPresenter.destroy();
    }

    /**
     * Restores a meeting handed back from the float window. Room IDs, the main user and the strip
     * list come from the cache, the list manager is refilled, and the join flag is set without a
     * new join. The renderer held by VideoViewContainer is moved from its current parent into the
     * large-screen container; a renderer without a parent is not added here.
     */
    private void initRoomData() {
        ManyVideoMeetingModel.getInstance().onPause();
        mRoomId = FloatCacheContainer.getInstance().getRoomId();
        mRoomCode = FloatCacheContainer.getInstance().getRoomCode();
        mMainUserBeanWrapper = FloatCacheContainer.getInstance().getMainUserBeanWrapper();
        mUserArrayList = FloatCacheContainer.getInstance().getMeetingUserWrapperArray();

        MeetingUserListManager.getInstance().initUserList(FloatCacheContainer.getInstance().getUserBean());

        //开启本地会议计时
        long mActivityStartFloatTime = System.currentTimeMillis() - FloatCacheContainer.getInstance().getFloatWindowStartTime();
        // Resumes the countdown at the same elapsed point: elapsed = cached tick time + time spent
        // in the float window. For example, a tick time of 60,000 ms plus 30,000 ms in the window
        // starts the countdown at 86,400,000 − 90,000 = 86,310,000.
        mPresenter.startTimerCount(MILLIS_IN_FUTURE - (FloatCacheContainer.getInstance().getTickTime() + mActivityStartFloatTime));
        isJoinSuccess = true;
        setRecycleView();
        updateMainUserInfo();
        MeetingUserBeanWrapper userBeanWrapper = MeetingManager.getInstance().getMainUser();
        if (userBeanWrapper != null && userBeanWrapper.getRoleType() == MeetingUserListManager.ROLE_TYPE_HOST) {
            setHosttOp();
        }
        mMainScreenContainer.removeAllViews();
        SurfaceView renderer = VideoViewContainer.getInstance().getVideoView();
        if (renderer != null) {
            ViewGroup parent = (ViewGroup) renderer.getParent();
            if (parent != null) {
                parent.removeView(renderer);
                mMainScreenContainer.addView(renderer);
            }
        }
        if (mMainUserBeanWrapper != null) {
            setSurfaceViewRadius(mMainUserBeanWrapper.getRenderer());
        }
        if (mFloatingClient != null) {
            mFloatingClient.hideFloatingWindowForMeeting();
        }
    }


    /**
     * Separate from the presenter's meeting timer. It only hides the report tip when it finishes,
     * and its per-second ticks do nothing. stopTimerCount cancels and clears it, so a cancelled
     * timer does not hide the tip.
     */
    private void startTimerCount(long millisInFuture) {
        mCountDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                mReportTip.setVisibility(View.GONE);

            }
        }.start();
    }

    private void stopTimerCount() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * On USER_JOIN for the user on the large screen, profile fields are copied from the new entry
     * while renderer and media state are kept, and the footer is refreshed. If no main user exists
     * yet, MeetingManager's main user becomes it. USER_LEAVE rebuilds the strip and may change who
     * is on the large screen. Both cases refresh the member dialog if it is open.
     */
    @Override
    public void onUserListChange(MeetingUserBeanWrapper bean, MeetingUserListManager.UserOpStatus status) {
        switch (status) {
            case USER_JOIN:
                if (MeetingUserListManager.getInstance().hasUser(bean.getSdkUid())) {
                    if (mMainUserBeanWrapper == null) {
                        mMainUserBeanWrapper = MeetingManager.getInstance().getMainUser();
                    }
                    if (mMainUserBeanWrapper != null) {
                        if (TextUtils.equals(mMainUserBeanWrapper.getSdkUid(), bean.getSdkUid())) {
                            mMainUserBeanWrapper.setUserName(bean.getUserName());
                            mMainUserBeanWrapper.setRoomId(bean.getRoomId());
                            mMainUserBeanWrapper.setRoomCode(bean.getRoomCode());
                            mMainUserBeanWrapper.setWbUserId(bean.getWbUserId());
                            mMainUserBeanWrapper.setEnterSource(bean.getEnterSource());
                            mMainUserBeanWrapper.setRoleType(bean.getRoleType());
                            mMainUserBeanWrapper.setImage(bean.getImage());
                            mMainUserBeanWrapper.setVersion(bean.getVersion());
                            updateMainUserInfo();
                        }
                    }
                }
                refreshMemberList();
                break;
            case USER_LEAVE:
                refreshMemberList();
                userChangeAdapterNotify();
                break;
        }
    }

    /**
     * Pushes the manager's current moderator list into the member dialog, but only while that
     * dialog is showing.
     */
    private void refreshMemberList() {
        if (mMemberListDialog != null && mMemberListDialog.isShowing()) {
            mMemberListDialog.userChangeRefresh(MeetingUserListManager.getInstance().getModeratorOperationList());
        }
    }

    /**
     * Stores the default member list for later rebuilds. It rebuilds right away only when the
     * float cache holds a non-empty strip list.
     */
    @Override
    public void getRoomDefaultMemberListSuccess(RoomDefaultMemberListBean roomDefaultMemberListBean) {
        this.roomDefaultMemberListBean = roomDefaultMemberListBean;
        List<MeetingUserBeanWrapper> wrapperList = FloatCacheContainer.getInstance().getMeetingUserWrapperArray();
        if (wrapperList != null && wrapperList.size() > 0) {
            userChangeAdapterNotify();
        }
    }

    @Override
    public void getRoomDefaultMemberListFailure(int code, String msg) {
        Log.e(TAG, "获取数据失败");
    }

    /**
     * Arriving video info also tries gotoVideoPage at once, which still checks the room conditions
     * and the video state.
     */
    @Override
    public void getRoomVideoUrlSuccess(MeetingPlayVideoBean bean) {
        if (bean != null) {
            mPlayVideoBean = bean;
            gotoVideoPage();
        }
    }

    @Override
    public void getRoomVideoUrlFailure(int code, String msg) {

    }


    /**
     * Builds a new invitation dialog each time the list is non-empty. On report, the invitation
     * goes only to role-1 users whose version passes PackageInfoUtils.userIsNewVersion. Each other
     * role-1 user gets a toast naming them.
     */
    @Override
    public void getAllAuntListSuccess(MeetingAllAuntListBean bean) {
        if (bean != null && bean.data != null && bean.data.getList() != null && bean.data.getList().size() != 0) {
            mMeetingEvaluateInvitationDialog = new MeetingEvaluateInvitationDialog(this, mRoomId, mRoomCode, new MeetingEvaluateInvitationDialog.OnReportListener() {
                @Override
                public void onReport(ArrayList<String> ids) {
                    //检测老版本
                    List<MeetingUserBeanWrapper> roleUserList = MeetingUserListManager.getInstance().getRoleUser(1);
                    List<MeetingUserBeanWrapper> list = new ArrayList<>();
                    for (int i = 0; i < roleUserList.size(); i++) {
                        if (PackageInfoUtils.userIsNewVersion(roleUserList.get(i).getVersion())) {
                            list.add(roleUserList.get(i));
                        } else {
                            ToastUtil.showToastTop(roleUserList.get(i).getUserName() + "的版本太低，不支持该功能", null);
                        }
                    }
                    mPresenter.sendInventeAuntList(ids, list);
                }
            });
            if (bean.data != null && bean.data.getList() != null) {
                mMeetingEvaluateInvitationDialog.setDataList(bean.data.getList());
                if (!mMeetingEvaluateInvitationDialog.isShowing()) {
                    mMeetingEvaluateInvitationDialog.show();
                }
            }
        }
    }

    @Override
    public void getAllAuntListFail(int code, String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * The evaluation dialog is created once. Positive feedback sends the finish message with
     * result "1". A request for reasons loads them, and getReasonListSuccess opens the reason
     * dialog.
     */
    @Override
    public void getAuntListByIdSuccess(final MeetingAllAuntListBean bean) {
        if (mMeetingEvaluateListDialog == null) {
            mMeetingEvaluateListDialog = new MeetingEvaluateListDialog(this, mPresenter, new MeetingEvaluateListDialog.OnFeedBackListener() {
                @Override
                public void onFeedBackSuccess(MeetingAllAuntListBean.Aunt t, MeetingFeedBackResultBean result, int position) {
                    mPresenter.finishInventeAuntList(MeetingManager.getInstance().getMainUser().getUserName(), t.getAuntName(), "1");
                }

                @Override
                public void onGetReasonList(MeetingAllAuntListBean.Aunt t) {
                    mPresenter.getReasonList(mRoomId, t);
                }

                @Override
                public void onFeedBackFail(int position, String t) {

                }
            });
        }
        if (bean != null && bean.data != null && bean.data.getList() != null) {
            mMeetingEvaluateListDialog.setDataList(bean.data.getList(), mRoomId, mRoomCode);
            if (!mMeetingEvaluateListDialog.isShowing()) {
                mMeetingEvaluateListDialog.show();
            }
        }
    }

    @Override
    public void getAuntListByIdFail(int code, String msg) {

    }


    /**
     * Shows a custom top toast naming only the first user in the invited list.
     */
    @Override
    public void sendInventeAuntListSuccess(List<MeetingUserBeanWrapper> list) {
        if (list != null && list.size() > 0) {
            MeetingUserBeanWrapper userBeanWrapper = list.get(0);
            View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.lbg_meeting_toast, null, false);
            TextView tvToastUsername = inflate.findViewById(R.id.tv_toast_username);
            tvToastUsername.setText(userBeanWrapper.getUserName());
            ToastUtil.showToastTop("", inflate);
        }
    }

    @Override
    public void signToolSuccess(Context context, MeetingInterviewRoomSignOrderBean bean) {

    }

    @Override
    public void signToolFail(int code, String msg) {

    }


    /**
     * When the local uid is addressed, joins the aunt IDs with commas and loads them. For example,
     * [a, b, c] becomes "a,b,c" with no trailing comma, and an empty list gives an empty string.
     */
    @Override
    public void onReceiveInventeAuntList(List<String> auntIdlist, List<String> clientList) {
        if (clientList != null && clientList.size() > 0 && clientList.contains(MeetingManager.getInstance().getMainUser().getSdkUid())) {
            String auntIds = "";
            for (int i = 0; i < auntIdlist.size(); i++) {
                auntIds = auntIds + auntIdlist.get(i);
                if (i != auntIdlist.size() - 1) {
                    auntIds = auntIds + ",";
                }
            }
            mPresenter.getAuntListById(mRoomId, auntIds);
        }
    }

    /**
     * Ignored unless the local uid is addressed and a result map is present. A missing map value
     * is concatenated as the text "null". Results "1" and "3" are the codes this class sends from
     * the evaluation and reason dialogs; any other value leaves the layout's default text.
     */
    @Override
    public void onFinishInventeAuntList(Map<String, Object> result, List<String> clientList) {
        if (clientList == null || !clientList.contains(MeetingManager.getInstance().getMainUser().getSdkUid()) || result == null) {
            return;
        }
        String customerName = result.get("customerName") + "";
        String auntName = result.get("auntName") + "";
        String evalResult = result.get("result") + "";
        View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.lbg_meeting_finish_toast, null, false);
        TextView tvClientUsername = inflate.findViewById(R.id.tv_client_username);
        TextView tvAuntName = inflate.findViewById(R.id.tv_aunt_name);
        TextView tvResult = inflate.findViewById(R.id.tv_result);
        tvClientUsername.setText(customerName);
        tvAuntName.setText(auntName);
        if (TextUtils.equals("1", evalResult)) {
            tvResult.setText("合适");
        } else if (TextUtils.equals("3", evalResult)) {
            tvResult.setText("不合适");
        }
        ToastUtil.showToastTop("", inflate);

    }

    /**
     * The reason dialog is created once, and its listener keeps the aunt passed on the call that
     * created it. A successful reason submission sends result "3" and marks that aunt in the
     * evaluation list if that list is showing.
     */
    @Override
    public void getReasonListSuccess(MeetingReasonListBean reasonListBean, final MeetingAllAuntListBean.Aunt aunt) {
        if (mMeetinReasonListDialog == null) {
            mMeetinReasonListDialog = new MeetingReasonListDialog(this, new MeetingReasonListDialog.OnFeedBackListener() {
                @Override
                public void onFeedBackSuccess(MeetingFeedBackResultBean t) {
                    mPresenter.finishInventeAuntList(MeetingManager.getInstance().getMainUser().getUserName(), aunt.getAuntName(), "3");
                    if (mMeetingEvaluateListDialog != null && mMeetingEvaluateListDialog.isShowing()) {
                        mMeetingEvaluateListDialog.setAuntPass(aunt);
                    }
                }

                @Override
                public void onFeedBackFail(int position, String t) {

                }
            });
        }
        if (reasonListBean != null && reasonListBean.data != null) {
            mMeetinReasonListDialog.setDataList(reasonListBean.data.getList(), mRoomId, aunt);
            if (!mMeetinReasonListDialog.isShowing()) {
                mMeetinReasonListDialog.show();
            }
        }
    }

    @Override
    public void getReasonListFail(int code, String msg) {

    }


    /**
     * With false, the list manager is emptied and the room is reported as not open before
     * finishing. The "receiver_join_finish" local broadcast is sent either way. The no-argument
     * form passes false, so each exit through it clears the users.
     */
    private void finishRoom(boolean checkJoinChannelStatus) {
        if (!checkJoinChannelStatus) {
            MeetingUserListManager.getInstance().removeAllUser();
            mPresenter.roomIsOpening(getApplicationContext(), mRoomId, false);
        }
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("receiver_join_finish"));
        finish();
    }

    private void finishRoom() {
        finishRoom(false);
    }

    @Override
    public void leaveRoom(String roomId, String roomCode) {

    }

    @Override
    public void reportClick(Context context, String code, String pagetype) {

    }

    @Override
    public void roomIsOpening(Context context, String roomId, boolean isopening) {

    }


    @Override
    public void WMDAPointParams(long actionCode, Map<String, String> map) {

    }

    /**
     * Acts only for room source "2", and only on multiples of 5 from 5 upward, so second 12 is
     * skipped. At second 5 the video URL is requested once, and if the room already fails the
     * conditions, automatic opening is turned off. At 10, 15 and later, the page opens once if the
     * conditions hold and it has not opened yet. Otherwise automatic opening is turned off and the
     * close broadcast is sent.
     */
    public void checkGoVideoPage(int second) {
        if(!TextUtils.equals(Constant.getRoomSource(),"2")){
            //其他入口，不支持展示宣传页
            return;
        }
        if(second >= 5 && (second%5 == 0)){
            if(second == 5){
                //每次进会议间，只判断一次
                mPresenter.getVideoUrl(mRoomId, String.valueOf(mCurrentRoleType));
                if(!isMeetGoVideoConditions()){
                    //取接口扔可以展示。只是不满足重新布局条件的时候状态统一走后续判断逻辑。
                    mHasGoVideoPage = true;
                }
            }else{
                if(isMeetGoVideoConditions()){
                    //只响应一次
                    if(!mHasGoVideoPage){
                        gotoVideoPage();
                    }
                }else{
                    //人数变化，状态改回来
                    mHasGoVideoPage = true;
                    sendCloseVideoPageBroadcast();
                }
            }
        }
    }

    /**
     * Sends the "meet_condition_broadcast" local broadcast each time a 5-second check finds the
     * conditions broken.
     */
    private void sendCloseVideoPageBroadcast(){
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("meet_condition_broadcast"));
    }

    /**
     * Opens PlayVideoActivity only when the room meets the conditions and the cached video info
     * has its video state on and a non-empty URL. Before launching, it marks the page as shown,
     * mutes the local mic while recording its state, and flags MeetingManager as playing. The
     * result returns to onActivityResult under request code 10.
     */
    private void gotoVideoPage(){
        if(isMeetGoVideoConditions()){
            if(mPlayVideoBean != null && mPlayVideoBean.getData() != null){
                if(mPlayVideoBean.getData().isVideoState()){
                    String videoPath = mPlayVideoBean.getData().getVideoUrl();
                    if(!TextUtils.isEmpty(videoPath)){
                        mHasGoVideoPage = true;
                        saveCurrentMicoState();
                        MeetingManager.getInstance().setIsPlayingVideo(true);
                        Intent intent = new Intent(this, PlayVideoActivity.class);
                        intent.putExtra("video_url", videoPath);
                        intent.putExtra(KEY_ROOM_CODE, mRoomCode);
                        intent.putExtra(KEY_ROOM_ID, mRoomId);
                        intent.putExtra("cover_image_url", mPlayVideoBean.getData().getVideoCoverUrl());
                        intent.putExtra("count_down_time", mPlayVideoBean.getData().getVideoDuration());
                        startActivityForResult(intent, 10);
                    }
                }
            }
        }
    }

    /**
     * Mutes through the presenter only when the mic was on, and records that so onActivityResult
     * can turn it back on. The local user must be in the manager, or nothing is recorded.
     */
    private void saveCurrentMicoState(){
        MeetingUserBeanWrapper bean = MeetingUserListManager.getInstance().getUser(MeetingManager.getInstance().getMainUser().getSdkUid());
        if (bean == null) {
            return;
        }

        if(bean.isMicEnable()){
            mCurrentMainUserMicoState = true;
            mPresenter.toggleMicro(false);
        }else{
            mCurrentMainUserMicoState = false;
        }
    }

    /**
     * Handles only request 10 with RESULT_OK and non-null data. finish_type defaults to 13 when
     * absent. Type 14 closes this page with a plain finish(), without finishRoom's cleanup and
     * broadcast. Any other type turns the mic back on if it was on before the video.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (data != null) {
                int type = data.getIntExtra("finish_type", 13);
                if(type == 14){
                    finish();
                }else{
                    if(mCurrentMainUserMicoState){
                        mPresenter.toggleMicro(true);
                    }
                }
            }
        }
    }

    /**
     * True when the manager lists fewer than 3 users and none has role type 4. For example, two
     * users without role 4 give true, while a third user or any role-4 user gives false;
     * checkGoVideoPage uses this to block or close the video page.
     */
    public boolean isMeetGoVideoConditions() {
        List<MeetingUserBeanWrapper> list = MeetingUserListManager.getInstance().getAllUserAsArrayList();
        //少于三人且没有主持人
        if ((list.size() < 3) && (!MeetingUserListManager.getInstance().hasRoleTypeInUserList(list, 4))) {
            return true;
        } else {
            return false;
        }
    }
}
