/*
 * Join screen for a multi-person video meeting. The user sets a display name and mic and camera
 * toggles, then joining runs a permission check and a chain of presenter calls. Each step's
 * success callback starts the next step: checkRoomType, then checkChannel, then applyToken, then
 * enterRoom, and finally the meeting activity starts. Server refusals for a full or locked room
 * show a toast. Other failures show an error, not-started or ended fragment in fragment_container.
 * mCurrentFragment tracks which of these fragments is shown. The constructor tears down a meeting
 * that is still running, and the first join after that waits two seconds.
 */
package com.dortefen.lbg.meeting.lib.activity;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.lbg.meeting.api.LBGVideoMeetingSDK;
import com.dortefen.lbg.meeting.api.MeetingSDKConfig;
import com.dortefen.lbg.meeting.api.bean.MeetingApplyTokenBean;
import com.dortefen.lbg.meeting.api.bean.MeetingCheckChannelBean;
import com.dortefen.lbg.meeting.api.bean.MeetingEnterRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingRoomTypeBean;
import com.dortefen.lbg.meeting.api.contract.MeetingJoinContract;
import com.dortefen.lbg.meeting.api.listener.OnPermissionsCheckListener;
import com.dortefen.lbg.meeting.api.utils.CallConstant;
import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.SDKInnerConfig;
import com.dortefen.lbg.meeting.lib.floatwindow.FloatCacheContainer;
import com.dortefen.lbg.meeting.lib.floatwindow.WMeetingFloatingService;
import com.dortefen.lbg.meeting.lib.fragment.EndMeetingFragment;
import com.dortefen.lbg.meeting.lib.fragment.ErrorMeetingFragment;
import com.dortefen.lbg.meeting.lib.fragment.NotStartedJoinMeetingFragment;
import com.dortefen.lbg.meeting.lib.mvp.BaseMvpActivity;
import com.dortefen.lbg.meeting.lib.mvp.presenter.ManyVideoJoinPresenter;
import com.dortefen.lbg.meeting.lib.usercenter.AccountManagerEX;
import com.dortefen.lbg.meeting.lib.usercenter.MeetingUserListManager;
import com.dortefen.lbg.meeting.lib.utils.Constant;
import com.dortefen.lbg.meeting.lib.utils.ContextManager;
import com.dortefen.lbg.meeting.lib.utils.MeetingManager;
import com.dortefen.lbg.meeting.lib.utils.PermissionUtils;
import com.dortefen.lbg.meeting.lib.utils.ToastUtil;
import com.dortefen.lbg.meeting.lib.utils.ZenveLorUtil;
import com.dortefen.lbg.meeting.lib.view.ToggleButton;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 多人会议加入页面
 */

public class ManyVideoJoinActivity extends BaseMvpActivity<ManyVideoJoinPresenter>
        implements View.OnClickListener, MeetingJoinContract.View {
    private static final String TAG = "ManyVideoJoinActivity";

    /**
     * Intent extra for the audio-only flag; start writes it and initData reads it, defaulting to
     * false.
     */
    private static final String KEY_AUDIO_SCENE = "audio_scene";

    /**
     * 权限请求码
     */
    private static final int PERMISSION_REQ_ID = 100;

    /**
     * Joining goes straight ahead only when all three permissions are granted; otherwise the
     * request is handed to the configured permission handler.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private ToggleButton mMicBtn;
    private ToggleButton mCameraBtn;
    private EditText mUserName;
    private TextView mJoinMeeting;
    private View mBackBtn;

    private View mCameraIntro;
    private View mCameraSplit;

    /**
     * When true, initData hides the camera controls and forces the camera toggle off.
     */
    private boolean isOnlyAudioScene;//是否是纯语音场景

    /**
     * The copy built in initData; its room ID, host and room codes and autoJoin flag drive every
     * join step.
     */
    private SDKInnerConfig meetingSDKConfig;

    /**
     * Set by the constructor after a previous meeting is torn down. joinRoom clears it after one
     * delayed join. initData also clears it when autoJoin is off.
     */
    private boolean hasLastMeeting;//创建时结束了上一个会议


    private ErrorMeetingFragment mErrorFragment;

    private NotStartedJoinMeetingFragment mNotStartedFragment;

    private EndMeetingFragment mEndMeetingFragment;

    /**
     * The overlay fragment currently added to the container, or null; addFragment replaces it and
     * removeFragment clears it.
     */
    private Fragment mCurrentFragment;

    /**
     * Runs when the activity object is created, before onCreate. If ContextManager has no app
     * context or no inner config exists, it does nothing. Otherwise it finishes the running
     * meeting, stops the floating window service, resets the inner config and destroys the user
     * list.
     */
    public ManyVideoJoinActivity() {
        Context appContext = ContextManager.getInstance().getAppContext();
        if (appContext == null || SDKInnerConfig.Companion.getInnerConfig() == null) {
            return;
        }
        LBGVideoMeetingSDK.finishMeeting(appContext);
        appContext.stopService(new Intent(appContext, WMeetingFloatingService.class));
        SDKInnerConfig.Companion.resetInnerConfig();
        MeetingUserListManager.destroy();
        hasLastMeeting = true;
    }

    /**
     * 进入多人视频会议加入界面
     *
     * @param context
     */
    public static void start(Context context, MeetingSDKConfig config, boolean isOnlyAudio) {
        // The given config is copied into an SDKInnerConfig before it goes into the intent extras,
        // together with the audio-only flag.
        SDKInnerConfig sdkConfig = SDKInnerConfig.copyFromConfig(config);
        Intent intent = new Intent(context, ManyVideoJoinActivity.class);
        intent.putExtra("LBG_MEETING_SDK_CONFIG", sdkConfig);
        intent.putExtra(KEY_AUDIO_SCENE, isOnlyAudio);
        context.startActivity(intent);
    }


    /**
     * With every permission granted it joins at once. Otherwise it asks the configured handler and
     * joins only on grant. If the config or handler is null, nothing happens and the button stays
     * enabled.
     */
    private void checkPermission() {
        if (PermissionUtils.isPermissionsGranted(ManyVideoJoinActivity.this, REQUESTED_PERMISSIONS)) {
            joinRoom();
        } else if (meetingSDKConfig != null && meetingSDKConfig.getPermissionConfigImpl() != null) {
            meetingSDKConfig.getPermissionConfigImpl().checkPermissions(this,
                    REQUESTED_PERMISSIONS, new OnPermissionsCheckListener() {
                        @Override
                        public void onPermissionsGrant() {
                            joinRoom();
                        }

                        // On denial nothing happens, and the join button keeps its enabled state.
                        @Override
                        public void onPermissionsDenied() {

                        }
                    });
        }
    }


    @Override
    protected void initView() {
        mCameraIntro = findViewById(R.id.tv_join_camera_func);
        mCameraSplit = findViewById(R.id.tv_camera_split);
        mMicBtn = findViewById(R.id.tb_mic);
        mCameraBtn = findViewById(R.id.tb_camera);
        mBackBtn = findViewById(R.id.iv_back);
        mUserName = (EditText) findViewById(R.id.et_user_name);
        mJoinMeeting = findViewById(R.id.tv_join_meeting);
        // Mic and camera listeners are attached later, in initData.
        mJoinMeeting.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // FLAG_KEEP_SCREEN_ON keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        meetingSDKConfig = SDKInnerConfig.copyFromConfig(getConfig());
        // The presenter receives the same config copy that this screen reads room IDs from, so
        // both use one room.
        mPresenter.setSDKConfig(meetingSDKConfig, this);
        isOnlyAudioScene = getIntent().getBooleanExtra(KEY_AUDIO_SCENE, false);

        mMicBtn.setOnClickListener(this);
        mCameraBtn.setOnClickListener(this);

        //单语音 去掉视频功能
        if (isOnlyAudioScene) {
            mCameraIntro.setVisibility(View.GONE);
            mCameraBtn.setVisibility(View.GONE);
            mCameraSplit.setVisibility(View.GONE);
            // Forcing the toggle off means onEnterRoomSucc records the camera as closed for
            // audio-only meetings.
            mCameraBtn.setToggleOff(true);
        }
        //如果传了用户名称就直接修改
        mUserName.setText(AccountManagerEX.getInstance().getUserName());
        // Auto-join starts the permission check at once. A manual join instead clears
        // hasLastMeeting, so it skips the two-second wait.
        if (meetingSDKConfig != null && meetingSDKConfig.getAutoJoin()) {
            checkPermission();
        } else {
            hasLastMeeting = false;
        }
    }


    @Override
    protected ManyVideoJoinPresenter createPresenter() {
        return new ManyVideoJoinPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lbg_meeting_activity_many_video_join;
    }

    @Override
    public void onCheckChannelSucc(MeetingCheckChannelBean bean) {
        // A roomstate of 0 means the meeting has ended, so only the ended fragment is shown.
        if (bean.getRoomstate() == 0) {//会议已结束
            addEndMeetingFragment(bean);
        } else {
            if (!TextUtils.isEmpty(bean.getBiz())) {
                Constant.setAppChannelBIZ(bean.getBiz());
            }
            // Example: start 20 minutes ahead gives 1,200,000 ≤ 1,800,000, so the token is
            // requested. Start 40 minutes ahead gives 2,400,000, which shows the not-started
            // fragment. A start time in the past gives a negative value and always passes.
            if (bean.getStartTime() - System.currentTimeMillis() <= CallConstant.Meeting.CAN_STARTED_TIME_MILLIS) {
                //可以加入会议
                String userName = getEditUserName();
                String userId = AccountManagerEX.getInstance().getUserId();
                // A non-empty host code is sent in place of the room code; otherwise the room code
                // is sent.
                String userType = TextUtils.isEmpty(meetingSDKConfig.getHostCode())
                        ? meetingSDKConfig.getRoomCode() : meetingSDKConfig.getHostCode();
                mPresenter.applyToken(meetingSDKConfig.getRoomID(), userType, userName, userId);
            } else {
                //显示未开始
                addNotStartedJoinMeetingFragment(bean);
            }
        }
    }

    /**
     * Removes every '-' from the typed name and writes the result back to the field. It returns ""
     * when nothing is left; otherwise it returns the client name prefix, a '-' and the cleaned
     * name. Example: "A-b" becomes "Ab", and the result is prefix + "-Ab". Calls after the first
     * give the same result because the field no longer holds dashes.
     */
    private String getEditUserName() {
        String textName = mUserName.getText().toString().replace("-", "");
        mUserName.setText(textName);
        if (TextUtils.isEmpty(textName)) {
            return "";
        }
        String prefix = AccountManagerEX.getInstance().getClientName();
        return (!TextUtils.isEmpty(textName)) ? prefix + "-" + textName : textName;
    }

    @Override
    public void onCheckChannelFail(int code, String message) {
        addErrorFragment();
    }

    @Override
    public void onApplyTokenSucc(MeetingApplyTokenBean bean) {
        // The token bean is not read here; success alone moves the chain on to entering the room.
        mPresenter.enterRoom(meetingSDKConfig.getRoomID());
    }

    @Override
    public void onApplyTokenFail(int code, String msg) {
        // Full or locked rooms re-enable the button so the user can retry. Any other code shows
        // the error fragment and leaves the button disabled, and its refresh restarts at
        // checkRoomType.
        if (code == CallConstant.Meeting.MEETING_SERVER_ROOM_FULL) {//人数已达上限
            refreshJoinBtn(true);
            ToastUtil.showToast(getString(R.string.lbg_meeting_meeting_room_full));
        } else if (code == CallConstant.Meeting.MEETING_SERVER_ROOM_LOCK) {//主持人设置锁定
            refreshJoinBtn(true);
            ToastUtil.showToast(getString(R.string.lbg_meeting_meeting_host_lock));
        } else {
            addErrorFragment();
        }
    }

    @Override
    public void onCheckRoomTypeSucc(MeetingRoomTypeBean bean) {
        // Only type 1 continues; a null bean or any other type shows the error fragment.
        if (bean != null && bean.getType() == 1) {
            // The prefixed display name is stored on the main user before the channel check.
            MeetingManager.getInstance().getMainUser().setUserName(getEditUserName());
            //第二步 获取房间channel
            mPresenter.checkChannel(meetingSDKConfig.getRoomID());
        } else {
            addErrorFragment();
        }
    }


    @Override
    public void onCheckRoomTypeFailed(int code, String message) {
        addErrorFragment();
    }

    /**
     * 进入房间
     *
     * @param bean
     */
    @Override
    public void onEnterRoomSucc(MeetingEnterRoomBean bean) {
        // Clears any overlay fragment, then copies the toggle states and the audio-only flag to
        // the main user before the meeting screen starts. The button is re-enabled so this screen
        // is usable if the user returns to it.
        removeFragment();
        MeetingManager.getInstance().getMainUser().setMicEnable(mMicBtn.isToggleOn());
        MeetingManager.getInstance().getMainUser().setCameraOpen(mCameraBtn.isToggleOn());
        //设置是否纯语音
        MeetingManager.getInstance().setOnlyAudio(isOnlyAudioScene);
        MeetingManyVideoActivity.start(this, meetingSDKConfig);
        refreshJoinBtn(true);
    }

    @Override
    public void onEnterRoomFailed(int code, String message) {
        refreshJoinBtn(true);
        // The server message is shown as is, and the button becomes usable again.
        ToastUtil.showToast(message);
    }

    @Override
    public void onNetError() {
        addErrorFragment();
    }

    private void joinRoom() {
        // An empty name (after dashes are removed) stops the join before the button is disabled.
        if (TextUtils.isEmpty(getEditUserName())) {
            ToastUtil.showToast(getString(R.string.lbg_meeting_many_video_input_user_name));
            return;
        }
        // Disabling the button blocks further taps while the asynchronous chain runs.
        refreshJoinBtn(false);
        if (hasLastMeeting) {
            hasLastMeeting = false;
            // Only the first join after a teardown waits 2000 ms, posted through the button's
            // handler; the flag is cleared first so a retry runs at once.
            mJoinMeeting.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _joinRoom();
                }
            }, 2000);
        } else {
            _joinRoom();
        }
    }

    private void _joinRoom() {
        // The delayed run can fire after the screen has closed, so it stops here in that case.
        if (isFinishing() || isDestroyed()) return;
        // A floating window cache that holds a different room ID blocks this join and re-enables
        // the button. An empty cache, or the same room ID, continues to checkRoomType.
        if (!TextUtils.isEmpty(FloatCacheContainer.getInstance().getRoomId())
                && !meetingSDKConfig.getRoomID().equals(FloatCacheContainer.getInstance().getRoomId())) {
            ToastUtil.showToast(getString(R.string.lbg_meeting_interview_in_progress));
            refreshJoinBtn(true);
        } else {
            //第一步 判断房间是会议模式还是面呼模式
            mPresenter.checkRoomType(meetingSDKConfig.getRoomID());
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);

        if (v == mJoinMeeting) {
            checkPermission();
        } else if (v == mBackBtn) {
            finish();
        } else if (v == mMicBtn) {
            // Each tap flips the toggle between on and off; isToggleOn is read later, in
            // onEnterRoomSucc.
            if (mMicBtn.isToggleOn()) {
                mMicBtn.setToggleOff(true);
            } else {
                mMicBtn.setToggleOn(true);
            }
        } else if (v == mCameraBtn) {
            if (mCameraBtn.isToggleOn()) {
                mCameraBtn.setToggleOff(true);
            } else {
                mCameraBtn.setToggleOn(true);
            }
        }

    }

    /**
     * Pairs the label with the enabled state: enable=false shows the joining text, and true
     * restores the join text.
     */
    private void refreshJoinBtn(boolean enable) {
        if (enable) {
            mJoinMeeting.setText(getString(R.string.lbg_meeting_many_video_join_meeting));
        } else {
            mJoinMeeting.setText(getString(R.string.lbg_meeting_many_video_joining));
        }
        mJoinMeeting.setEnabled(enable);
    }


    private void addErrorFragment() {
        // Error type 1 means no network connection; type 2 covers every other failure.
        int errorType = 2;
        if (!ZenveLorUtil.isNetworkConnected(this)) {
            errorType = 1;
        }
        // The fragment and its refresh listener are created once and reused. New arguments are set
        // on every call.
        if (mErrorFragment == null) {
            mErrorFragment = new ErrorMeetingFragment();
            mErrorFragment.setRefreshListener(new ErrorMeetingFragment.OnClickRefreshListener() {
                @Override
                public void onClickRefresh() {
                    mPresenter.checkRoomType(meetingSDKConfig.getRoomID());
                }
            });
        }
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_ERROR", errorType);
        mErrorFragment.setArguments(bundle);
        addFragment(mErrorFragment);
    }

    private void addNotStartedJoinMeetingFragment(MeetingCheckChannelBean beans) {
        // setData runs only on first creation, so later calls keep showing the first start time
        // they were given.
        if (mNotStartedFragment == null) {
            mNotStartedFragment = new NotStartedJoinMeetingFragment();
            mNotStartedFragment.setData(beans.getStartTime(), new NotStartedJoinMeetingFragment.OnClickJoinListener() {
                @Override
                public void onClickJoin() {
                    mPresenter.checkRoomType(meetingSDKConfig.getRoomID());
                }
            });
        }
        addFragment(mNotStartedFragment);
    }

    private void addEndMeetingFragment(MeetingCheckChannelBean beans) {
        if (mEndMeetingFragment == null) {
            mEndMeetingFragment = new EndMeetingFragment();
        }
        // Start and end times are passed as new arguments on every call, so a reused fragment gets
        // the latest values.
        Bundle bundle = new Bundle();
        bundle.putLong("ROOM_START_TIME", beans.getStartTime());
        bundle.putLong("ROOM_END_TIME", beans.getEndTime());
        mEndMeetingFragment.setArguments(bundle);
        addFragment(mEndMeetingFragment);

    }


    private void addFragment(Fragment fragment) {
        if (fragment != null && fragment == mCurrentFragment) {
            // The shown fragment is rebuilt instead of added again, so it reads its new arguments.
            // The detach runs on its own first; batched with the attach it would rebuild nothing.
            android.app.FragmentManager fm = getFragmentManager();
            fm.beginTransaction().detach(fragment).commit();
            fm.executePendingTransactions();
            fm.beginTransaction().attach(fragment).commit();
        } else if (fragment != null) {
            android.app.FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment);

            if (mCurrentFragment != null) {
                fragmentTransaction.remove(mCurrentFragment);
            }

            fragmentTransaction.commit();
            mCurrentFragment = fragment;
        }
    }

    private void removeFragment() {
        // Does nothing when no overlay is shown, so success paths can call it freely.
        if (mCurrentFragment == null) {
            return;
        }
        android.app.FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.remove(mCurrentFragment);

        fragmentTransaction.commit();
        mCurrentFragment = null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared inner config is reset only when SDKInnerConfig.isSame matches it with this
        // screen's copy and no floating window is showing.
        if (SDKInnerConfig.isSame(meetingSDKConfig) && !FloatCacheContainer.getInstance().isFloatWindowShow()) {
            //这里啊 如果存在悬浮窗界面 innerconfig 还不能被清理,会导致悬浮窗不展示
            SDKInnerConfig.Companion.resetInnerConfig();
        }
    }

    /**
     * Runs the base class handling first, then closes this screen.
     */
    @Override
    protected void finishJoinActivity() {
        super.finishJoinActivity();
        finish();
    }
}
