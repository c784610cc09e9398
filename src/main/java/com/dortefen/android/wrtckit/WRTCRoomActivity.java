/*
 * Hosts the on-screen side of one audio, video or network phone call whose state lives in the
 * WRTCManager singleton. onCreate reads that State and subscribes this page to its callbacks, and
 * init picks the invite or connected fragment, the ringtone, the vibration and the video render
 * layout for it. Manager callbacks then drive fragment swaps through switchFragment, which defers
 * to onPostResume while the page is in the background. TimeCountHandler runs the initiator's
 * delayed no-answer prompts, the timeout hang-up, the automatic switch to a network call and the
 * auto-hiding of video controls, while permission results, the proximity sensor and the
 * floating-window handoff all end in calls on the same manager.
 */
package com.dortefen.android.wrtckit;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.soldavik.hook.SensorManagerProxy;
import com.dortefen.android.wrtckit.api.UserInfoRequestProvider;
import com.dortefen.android.wrtckit.controller.FloatingViewController;
import com.dortefen.android.wrtckit.controller.WRTCManager;
import com.dortefen.android.wrtckit.delegate.FinishDelegate;
import com.dortefen.android.wrtckit.model.State;
import com.dortefen.android.wrtckit.util.ShowDialogUtil;
import com.dortefen.android.wrtckit.util.ToastUtil;
import com.dortefen.android.wrtckit.util.WRTCEnvi;
import com.dortefen.android.wrtckit.util.WRTCNetworkUtil;
import com.dortefen.android.wrtckit.util.WRTCPermissionUtil;
import com.dortefen.android.wrtckit.view.AudioConnectedFragment;
import com.dortefen.android.wrtckit.view.AudioInviteFragment;
import com.dortefen.android.wrtckit.view.BaseFragment;
import com.dortefen.android.wrtckit.view.IPCallFragment;
import com.dortefen.android.wrtckit.view.PercentFrameLayout;
import com.dortefen.android.wrtckit.view.VideoConnectedFragment;
import com.dortefen.android.wrtckit.view.VideoInviteFragment;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.wsrtc.api.WRTCSurfaceView;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 通话页面
 */
public class WRTCRoomActivity extends Activity implements WRTCManager.StateSubscriber, UserInfoRequestProvider.GetUserInfoCb {

    private static final String TAG = "WRTCRoomActivity";

    // 音频邀请界面，视频邀请界面，音频通话界面，视频通话界面，网络电话界面
    private static final int FRAGMENT_AUDIO_INVITE = 1;
    private static final int FRAGMENT_VIDEO_INVITE = 2;
    private static final int FRAGMENT_AUDIO_CONNECTED = 3;
    private static final int FRAGMENT_VIDEO_CONNECTED = 4;
    private static final int FRAGMENT_IP_CALL = 5;

    /**
     * Permission request codes routed in onRequestPermissionsResult. requestRoomInfo and
     * requestPid here send the local ones, and the three public ones can be used outside this
     * class. Each value only has to differ from the others in that switch.
     */
    private static final int REQUEST_CODE_VIDEO_CALL_LOCAL = 1;
    private static final int REQUEST_CODE_AUDIO_CALL_LOCAL = 2;
    public static final int REQUEST_CODE_VIDEO_CALL_REMOTE = 3;
    public static final int REQUEST_CODE_AUDIO_CALL_REMOTE = 4;
    public static final int REQUEST_CODE_IP_CALL_LOCAL = 5;

    // 定时显示/隐藏邀请提示消息,隐藏视频通话页面,取消无应答通话
    private static final int INVITE_NO_RESPONSE_SHOW_MSG_TIME_COUNT = 31;
    /**
     * These what values, like the one above, only need to be distinct. TimeCountHandler switches
     * on them, onJoinedToRoom posts the invite timers (show at 20 s, clear at 30 s, cancel at 60 s
     * or 120 s for IP calls), and switchFragment posts the 5 s control-hiding one.
     */
    private static final int INVITE_NO_RESPONSE_MSG_DISAPPEAR_TIME_COUNT = 47;
    private static final int CONNECTED_HIDE_UI_TIME_COUNT = 79;
    private static final int INVITE_NO_RESPONSE_CANCEL_TIME_COUNT = 63;
    private static final int IP_CONNECTING = 95;
    private static final int INVITE_IP_CALL_WARN_DISAPPEAR = 111;
    private static final int INVITE_MIXED_AUDIO_CALL_SWITCH = 127;

    // 通话界面大小和位置
    private static final int REMOTE_WIDTH = 100;
    /**
     * With REMOTE_WIDTH above, these are the x, y, width and height passed to
     * PercentFrameLayout.setPosition. The remote view covers 100 by 100 from the origin, and the
     * local preview covers the same area while inviting and shrinks to 25 by 25 at 72, 3 once
     * connected.
     */
    private static final int REMOTE_HEIGHT = 100;
    private static final int REMOTE_X = 0;
    private static final int REMOTE_Y = 0;
    private static final int LOCAL_WIDTH_CONNECTED = 25;
    private static final int LOCAL_HEIGHT_CONNECTED = 25;
    private static final int LOCAL_WIDTH_CONNECTING = 100;
    private static final int LOCAL_HEIGHT_CONNECTING = 100;
    private static final int LOCAL_X_CONNECTED = 72;
    private static final int LOCAL_Y_CONNECTED = 3;
    private static final int LOCAL_X_CONNECTING = 0;
    private static final int LOCAL_Y_CONNECTING = 0;

    /**
     * 房间的状态管理
     */
    private State mRoomCurrentState;

    /**
     * 通话界面
     */
    private BaseFragment mCurrentFragment;

    /**
     * 渲染view
     */
    private WRTCSurfaceView localRender;
    private WRTCSurfaceView remoteRender;
    /**
     * Parent layouts of the two renders, and all repositioning goes through them.
     * remoteRenderLayout also carries the tap handler that shows or hides the connected video
     * controls.
     */
    private PercentFrameLayout localRenderLayout;
    private PercentFrameLayout remoteRenderLayout;

    /**
     * 处理延时消息的handler
     */
    private TimeCountHandler mTimeCountHandler = new TimeCountHandler(this);

    /**
     * 页面在后台或正在结束时无法切换fragment，
     * 设置shouldSwitchFragment，在onPostResume里重新执行switchFragment
     * */
    private boolean shouldSwitchFragment;
    /**
     * Set in onPause and cleared in onResume. While it is true, switchFragment builds no fragment
     * and marks shouldSwitchFragment instead, and the hide-controls timer does nothing.
     */
    private boolean isBackground;
    /**
     * Set by onSwitchUI just before finish, so the following onPause leaves the manager running
     * for the floating window. onResume clears it.
     */
    private boolean shouldSwitchToFloatingView;

    /**
     * Proximity wake lock and sensor objects, created only by prepareSensor on devices that
     * support that wake-lock level. When that level is unsupported they stay null and all sensor
     * code is skipped.
     */
    private PowerManager.WakeLock mWakeLock;
    private SensorManager mSensorManager;
    private Sensor mProximitySensor;
    private SensorEventListener mSensorEventListener;
    /**
     * Ringtone player and vibrator exist only if init set up ringing for an invite, so every stop
     * site checks them for null.
     */
    private MediaPlayer mMediaPlayer;
    private Vibrator mVibrator;
    /**
     * Public bitmaps that this class only clears, in onDestroy.
     */
    public Bitmap blur;
    public Bitmap avatar;

    /**
     * Reads the call State, subscribes to the manager, builds the screen through init and then
     * asks for both parties' user info.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the manager reports its floating view as on, switchUI is called on it first, before
        // the state is read.
        if (WRTCManager.getInstance().isFloatingViewOn()) {
            WRTCManager.getInstance().switchUI();
        }
        mRoomCurrentState = WRTCManager.getInstance().getCurrentState();
        // Without a State there is no call to show, so the page finishes and returns before
        // subscribing or inflating. No callbacks then reach a half-built page.
        if (mRoomCurrentState == null) {
            finish();
            return;
        }
        WRTCManager.getInstance().setWRTCStateSubscriber(this);
        // Keeps the screen on and shows this page over the lock screen, dismissing the keyguard
        // and turning the screen on. This way an incoming call is visible on a locked, dark
        // device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.wrtc_main);
        // init uses findViewById on the inflated layout, so it must run after setContentView.
        init();
        String fromId;
        int fromSource;
        String toId;
        int toSource;
        // The command's sender is whoever started the call, so the pair is swapped on the callee
        // side. Either way fromId and fromSource describe this side and toId and toSource the
        // other party. For example, a callee holding senderId A and toId B asks with from=B and
        // to=A.
        if (mRoomCurrentState.isInitiator) {
            fromId = mRoomCurrentState.callCommand.senderId;
            fromSource = mRoomCurrentState.callCommand.senderSource;
            toId = mRoomCurrentState.callCommand.toId;
            toSource = mRoomCurrentState.callCommand.toSource;
        } else {
            fromId = mRoomCurrentState.callCommand.toId;
            fromSource = mRoomCurrentState.callCommand.toSource;
            toId = mRoomCurrentState.callCommand.senderId;
            toSource = mRoomCurrentState.callCommand.senderSource;
        }
        // The answer arrives in onGetUserInfo, which passes it to whichever fragment is current at
        // that time.
        WRTCManager.getInstance().getUserInfoAsync(fromId, fromSource, toId, toSource, this);
    }

    /**
     * Releases the proximity wake lock and removes the sensor listener so the screen is not left
     * off. It also pauses the manager unless the call is moving to the floating view.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
        // shouldSwitchToFloatingView is true here only right after onSwitchUI, where the call must
        // keep running in the floating window.
        if (!shouldSwitchToFloatingView) {
            WRTCManager.getInstance().pause();
        }
        isBackground = true;
    }

    /**
     * Mirrors onPause: it re-registers the proximity listener when the call type needs it and
     * clears the background and floating flags. On API 19 and up it also hides the system bars in
     * sticky immersive mode, then resumes the manager.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerSensor();
        isBackground = false;
        shouldSwitchToFloatingView = false;
        //设置沉浸式全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
        WRTCManager.getInstance().resume();
    }

    /**
     * Stops ringing, releases both surface views and the bitmaps, and detaches from the manager.
     * It then drops every pending timer message, all before super.onDestroy, so no late timer acts
     * for this page.
     */
    @Override
    protected void onDestroy() {
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }

        if (localRender != null) {
            localRender.release();
            localRender = null;
        }
        if (remoteRender != null) {
            remoteRender.release();
            remoteRender = null;
        }
        avatar = null;
        blur = null;
        WRTCManager.getInstance().release(this);
        mTimeCountHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * Sets up the first screen from mRoomCurrentState.status. For an invite it starts the
     * ringtone, vibrates on the callee side and shows the invite fragment for the call type. An
     * initiator still inviting then begins the permission and room or number request. For a
     * connected call it restores the connected fragment and the video layout.
     */
    private void init() {
        prepareSensor();
        localRender = (WRTCSurfaceView) findViewById(R.id.local_video_view);
        remoteRender = (WRTCSurfaceView) findViewById(R.id.remote_video_view);
        localRenderLayout = (PercentFrameLayout) findViewById(R.id.local_video_layout);
        remoteRenderLayout = (PercentFrameLayout) findViewById(R.id.remote_video_layout);
        // 状态 7、8 为邀请中，9 为已接通
        if (mRoomCurrentState.status == State.STATUS_INVITING || mRoomCurrentState.status == State.STATUS_CONNECTING) {
            // When isIPCallRinging is set, no local ringtone or vibration is created at all.
            if (!mRoomCurrentState.isIPCallRinging) {
                if (!mRoomCurrentState.isInitiator) {
                    mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    // Callee only. The pattern is a 3000 ms wait, then alternating 1000 ms on and
                    // 3000 ms off. Repeat index 10 makes it loop from the eleventh entry until
                    // cancel is called in switchFragment, onIPCallRingtone or onDestroy.
                    mVibrator.vibrate(new long[]{3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000,
                            3000, 1000, 3000, 1000, 3000, 1000, 3000, 1000}, 10);
                }
                mMediaPlayer = new MediaPlayer();
                AssetFileDescriptor file = null;
                try {
                    file = getResources().openRawResourceFd(R.raw.wrtc_call_incoming);
                    mMediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                    mMediaPlayer.setLooping(true);
                    // The caller hears the same looping tone at 30 percent volume, while the
                    // callee gets the default volume.
                    if (mRoomCurrentState.isInitiator) {
                        mMediaPlayer.setVolume(0.3f, 0.3f);
                    }
                    mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // prepareAsync completes later, so playback starts only if the page is
                            // not finishing by then. Audio focus is requested just before start.
                            if (!isFinishing()) {
                                AudioManager audioManager = (AudioManager) WRTCEnvi.appContext.getSystemService(Context.AUDIO_SERVICE);
                                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                                mMediaPlayer.start();
                            }
                        }
                    });
                    mMediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The raw resource descriptor is closed in finally whether or not setup threw.
                    // An IOException only logs, and the page stays without a ringtone.
                    if (file != null) {
                        try {
                            file.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // 通话类型 1 音频，2 视频，3 网络电话
            switch (mRoomCurrentState.currentCallType) {
                case State.AUDIO:
                    switchFragment(FRAGMENT_AUDIO_INVITE);
                    //初始化视频为禁用
                    WRTCManager.getInstance().initVideoEnable(false);
                    break;
                case State.VIDEO:
                    // Video renders start here only when the camera and microphone are already
                    // granted. Otherwise setRenderView runs later from onRequestPermissionsResult
                    // once the grant arrives.
                    if (WRTCPermissionUtil.checkedPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})) {
                        setRenderView();
                    }
                    switchFragment(FRAGMENT_VIDEO_INVITE);
                    break;
                case State.IP:
                    switchFragment(FRAGMENT_IP_CALL);
                    //初始化视频为禁用
                    WRTCManager.getInstance().initVideoEnable(false);
                    break;
            }
            // Only an initiator still in STATUS_INVITING asks for permissions and then for a room,
            // or for a number via requestPid on IP calls. STATUS_CONNECTING, and the callee in
            // either status, only get the invite screen.
            if (mRoomCurrentState.status == State.STATUS_INVITING && mRoomCurrentState.isInitiator) {
                if (mRoomCurrentState.currentCallType == State.IP) {
                    requestPid();
                } else {
                    requestRoomInfo();
                }
            }
        } else if (mRoomCurrentState.status == State.STATUS_CONNECTED) {
            switch (mRoomCurrentState.currentCallType) {
                case State.AUDIO:
                    switchFragment(FRAGMENT_AUDIO_CONNECTED);
                    break;
                case State.VIDEO:
                    // A connected video call shown on a fresh page is laid out first, then the
                    // manager's streams are pointed at the new surface views with changeRender.
                    refreshVideoView();
                    switchFragment(FRAGMENT_VIDEO_CONNECTED);
                    WRTCManager.getInstance().changeRender(localRender, remoteRender);
                    // isLocalRendererLarger is static, so a swap chosen earlier by tapping the
                    // preview carries into this page. switchRender is replayed, and the small
                    // corner window is scaled by the ratio instead of the large one.
                    if (VideoConnectedFragment.isLocalRendererLarger) {
                        WRTCManager.getInstance().switchRender();
                        remoteRender.setMirror(!mRoomCurrentState.isRearCamera);
                        localRender.setMirror(false);
                        remoteRenderLayout.setPosition(REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT);
                        localRenderLayout.setPosition(LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED,
                                LOCAL_WIDTH_CONNECTED * WRTCManager.getInstance().getRatio()[0],
                                LOCAL_HEIGHT_CONNECTED * WRTCManager.getInstance().getRatio()[1]);
                    } else {
                        localRender.setMirror(!mRoomCurrentState.isRearCamera);
                        remoteRender.setMirror(false);
                        // Centres the remote view at the manager's ratio. For example, ratio {0.8,
                        // 1.0} gives x = (1 - 0.8) / 2 * 100 = 10, y = 0, width 80 and height 100.
                        remoteRenderLayout.setPosition(REMOTE_X + (1 - WRTCManager.getInstance()
                                .getRatio()[0]) / 2 * REMOTE_WIDTH, REMOTE_Y + (1 -
                                WRTCManager.getInstance().getRatio()[1]) / 2 * REMOTE_HEIGHT,
                                REMOTE_WIDTH * WRTCManager.getInstance().getRatio()[0],
                                REMOTE_HEIGHT * WRTCManager.getInstance().getRatio()[1]);
                        localRenderLayout.setPosition(LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED,
                                LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED);
                    }
                    break;
                case State.IP:
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                    }
                    if (mVibrator != null) {
                        mVibrator.cancel();
                    }
                    switchFragment(FRAGMENT_IP_CALL);
                    break;
            }
        }
    }

    /**
     * 设置渲染view
     */
    private void setRenderView() {
        Log.d(TAG, "setRenderView -> mRoomCurrentState : " + mRoomCurrentState);
        // While still inviting, the manager is started on these views; in any later status the
        // existing session is pointed at them with changeRender. Afterwards the local view is
        // mirrored and the remote one is not.
        if (mRoomCurrentState.status == State.STATUS_INVITING) {
            WRTCManager.getInstance().start(localRender, remoteRender);
        } else {
            WRTCManager.getInstance().changeRender(localRender, remoteRender);
        }
        refreshVideoView();
        localRender.setMirror(true);
        remoteRender.setMirror(false);
    }

    /**
     * Resets both renders to FILL and puts the remote view at full size. The local view goes to
     * the connected corner or the full inviting area, and the remote view is then narrowed to the
     * manager's ratio when one is known.
     */
    private void refreshVideoView() {
        remoteRenderLayout.setPosition(REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT);
        remoteRender.setRenderMode(WRTCSurfaceView.RENDERMODE.FILL);
        localRender.setRenderMode(WRTCSurfaceView.RENDERMODE.FILL);
        if (mRoomCurrentState.status == State.STATUS_CONNECTED) {
            localRenderLayout.setPosition(LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED,
                    LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED);
        } else {
            localRenderLayout.setPosition(LOCAL_X_CONNECTING, LOCAL_Y_CONNECTING,
                    LOCAL_WIDTH_CONNECTING, LOCAL_HEIGHT_CONNECTING);
        }
        // setZOrderMediaOverlay takes effect only before a SurfaceView is attached to its window.
        // The local view is therefore detached and re-added so it draws above the remote one.
        localRenderLayout.removeView(localRender);
        localRender.setZOrderMediaOverlay(true);
        localRenderLayout.addView(localRender);
        float[] ratio = WRTCManager.getInstance().getRatio();
        // getRatio can return null here. In that case the full-size remote position set above is
        // kept.
        if (ratio != null) {
            remoteRenderLayout.setPosition(REMOTE_X + (1 - ratio[0]) / 2 * REMOTE_WIDTH,
                    REMOTE_Y + (1 - ratio[1]) / 2 * REMOTE_HEIGHT, REMOTE_WIDTH * ratio[0], REMOTE_HEIGHT * ratio[1]);
        }
        remoteRender.requestLayout();
    }

    /**
     * Initiator-side start of an audio or video call. It checks the microphone, plus the camera
     * for video, and only with every grant asks the manager for room info. A refusal ends the call
     * and shows a toast.
     */
    private void requestRoomInfo() {
        if (mRoomCurrentState.currentCallType == State.VIDEO) {
            // On a mobile connection a video call first shows a two-button dialog. Its first
            // listener ends the call, and its second goes on to the same permission request as the
            // non-mobile path.
            if (WRTCNetworkUtil.NetworkConnectType.MOBILE == WRTCNetworkUtil.getNetworkConnectType()) {
                ShowDialogUtil.showDoubleButtonDialog(this, 0, R.string.mobile, 0, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        WRTCManager.getInstance().finishCall();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        WRTCPermissionUtil.requestPermissions(WRTCRoomActivity.this,
                                new String[]{Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.CAMERA}, REQUEST_CODE_VIDEO_CALL_LOCAL, new WRTCPermissionUtil.PermissionCallBack() {
                                    @Override
                                    public void onCheckedPermission(boolean permission) {
                                        if (permission) {
                                            WRTCManager.getInstance().requestRoomInfo();
                                        } else {
                                            WRTCManager.getInstance().finishCall();
                                            ToastUtil.showToast(R.string.toast_chat_no_permission);
                                        }
                                    }
                                });
                    }
                });
            } else {
                WRTCPermissionUtil.requestPermissions(WRTCRoomActivity.this,
                        new String[]{Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA}, REQUEST_CODE_VIDEO_CALL_LOCAL, new WRTCPermissionUtil.PermissionCallBack() {
                            @Override
                            public void onCheckedPermission(boolean permission) {
                                if (permission) {
                                    WRTCManager.getInstance().requestRoomInfo();
                                } else {
                                    WRTCManager.getInstance().finishCall();
                                    ToastUtil.showToast(R.string.toast_chat_no_permission);
                                }
                            }
                        });
            }
        } else {
            WRTCPermissionUtil.requestPermissions(WRTCRoomActivity.this,
                    new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_AUDIO_CALL_LOCAL,
                    new WRTCPermissionUtil.PermissionCallBack() {
                        @Override
                        public void onCheckedPermission(boolean permission) {
                            if (permission) {
                                WRTCManager.getInstance().requestRoomInfo();
                            } else {
                                WRTCManager.getInstance().finishCall();
                                ToastUtil.showToast(R.string.toast_chat_no_permission);
                            }
                        }
                    });
        }
    }

    /**
     * Network phone call counterpart of requestRoomInfo: it needs only the microphone and passes
     * the callee id to requestPid.
     */
    private void requestPid() {
        WRTCPermissionUtil.requestPermissions(WRTCRoomActivity.this,
                new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_IP_CALL_LOCAL,
                new WRTCPermissionUtil.PermissionCallBack() {
                    @Override
                    public void onCheckedPermission(boolean permission) {
                        if (permission) {
                            WRTCManager.getInstance().requestPid(mRoomCurrentState.callCommand.toId);
                        } else {
                            // On refusal the ringtone stops, but the call ends only when the
                            // dialog's button is tapped, not at once as in requestRoomInfo.
                            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                                mMediaPlayer.stop();
                            }
                            ShowDialogUtil.showSingleButtonDialog(WRTCRoomActivity.this, R.string.no_audio_permissions_title, R.string.no_permissions, R.string.ok,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            WmdaAgent.onViewClick(v);
                                            WRTCManager.getInstance().finishCall();
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Builds the wake lock and the proximity listener once. registerSensor registers them later
     * and onPause removes them.
     */
    private void prepareSensor() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        boolean isSupport = false;
        //兼容5.0以上的设备
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            isSupport = true;
            mWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getPackageName() + "::wakeLock");
            // Not reference counted, so a single release undoes any number of acquires.
            mWakeLock.setReferenceCounted(false);
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            mProximitySensor = SensorManagerProxy.getHyDefaultSensor(mSensorManager, Sensor.TYPE_PROXIMITY);
        }
        if (isSupport) {
            mSensorEventListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent sensorEvent) {
                    State current = WRTCManager.getInstance().getCurrentState();
                    // A reading at or above the sensor's maximum range means nothing is near, so
                    // the lock is dropped and the screen can come back. A closer reading acquires
                    // it. Only connected non-video calls toggle it, and the isHeld checks stop
                    // repeated readings from acting twice.
                    if (sensorEvent.values[0] >= mProximitySensor.getMaximumRange()) {
                        if (current != null && current.currentCallType != State.VIDEO) {
                            if (mWakeLock.isHeld() && current.status == State.STATUS_CONNECTED) {
                                mWakeLock.release();
                            }
                        }
                    } else {
                        if (current != null && current.currentCallType != State.VIDEO) {
                            if (!mWakeLock.isHeld() && current.status == State.STATUS_CONNECTED) {
                                mWakeLock.acquire();
                            }
                        }
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int i) {

                }
            };
        }
    }

    /**
     * Audio calls register only once connected, IP calls in every status and video calls never.
     * switchFragment calls this again when an audio-connected or IP screen appears, so a call that
     * connects while the page is open still gets the sensor.
     */
    private void registerSensor() {
        // 音频通话接通后或网络电话时注册距离传感器
        if (mRoomCurrentState.currentCallType == State.AUDIO) {
            if (mRoomCurrentState.status != State.STATUS_CONNECTED) {
                return;
            }
        } else if (mRoomCurrentState.currentCallType != State.IP) {
            return;
        }
        if (mSensorManager != null) {
            mSensorManager.registerListener(mSensorEventListener, mProximitySensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * 发起方加入房间后开始计时：显示/隐藏无应答提示，超时挂断
     */
    @Override
    public void onJoinedToRoom() {
        if (mRoomCurrentState == null || !mRoomCurrentState.isInitiator) {
            return;
        }
        // All delays are in milliseconds. For example, a plain audio call shows the no-answer note
        // at 20 s, clears it at 30 s and is finished at 60 s unless it has connected by then.
        mTimeCountHandler.sendEmptyMessageDelayed(INVITE_NO_RESPONSE_SHOW_MSG_TIME_COUNT, 20 * 1000);
        mTimeCountHandler.sendEmptyMessageDelayed(INVITE_NO_RESPONSE_MSG_DISAPPEAR_TIME_COUNT, 30 * 1000);
        // IP calls wait twice as long, 120 s, before the cancel. They also add a connecting label
        // at 3 s and remove the start warning at 5 s.
        if (mRoomCurrentState.currentCallType == State.IP) {
            mTimeCountHandler.sendEmptyMessageDelayed(INVITE_NO_RESPONSE_CANCEL_TIME_COUNT, 120 * 1000);
            mTimeCountHandler.sendEmptyMessageDelayed(IP_CONNECTING, 3 * 1000);
            mTimeCountHandler.sendEmptyMessageDelayed(INVITE_IP_CALL_WARN_DISAPPEAR, 5 * 1000);
        } else {
            mTimeCountHandler.sendEmptyMessageDelayed(INVITE_NO_RESPONSE_CANCEL_TIME_COUNT, 60 * 1000);
            // For a mixed audio call, the handler may turn the invite into a network phone call at
            // 10 s.
            if (mRoomCurrentState.currentCallType == State.AUDIO && mRoomCurrentState.callCommand.isMixed) {
                mTimeCountHandler.sendEmptyMessageDelayed(INVITE_MIXED_AUDIO_CALL_SWITCH, 10 * 1000);
            }
        }
    }

    /**
     * runOnUiThread moves the name update onto the main thread whichever thread delivers it. A
     * finishing page ignores the result.
     */
    @Override
    public void onGetUserInfo(String userInfo) {
        if (!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCurrentFragment.updateOtherName(userInfo);
                }
            });
        }
    }

    /**
     * Hands the final state to FinishDelegate and cancels every pending timer so none acts during
     * teardown, then closes the page.
     */
    @Override
    public void onFinishedWithState(State state) {
        FinishDelegate.finishWithState(this, state);
        mTimeCountHandler.removeCallbacksAndMessages(null);
        finish();
    }

    /**
     * Silences the local ringtone and vibration when the manager raises this callback; the page
     * itself stays as it is.
     */
    @Override
    public void onIPCallRingtone() {
        Log.i(TAG, "onIPCallRingtone");
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        if (mVibrator != null) {
            mVibrator.cancel();
        }
    }

    @Override
    public void onAudioConnected() {
        switchFragment(FRAGMENT_AUDIO_CONNECTED);
    }

    /**
     * Lays the renders out for the connected state before the fragment swap. The swap also stops
     * ringing and starts the 5 s control-hide timer.
     */
    @Override
    public void onVideoConnected() {
        refreshVideoView();
        switchFragment(FRAGMENT_VIDEO_CONNECTED);
    }

    /**
     * Lets the manager resize the remote layout for the new width and height. It then reapplies
     * mirroring and position for whichever render is currently large.
     */
    @Override
    public void onDidChangeVideoSize(WRTCSurfaceView render, int width, int height) {
        WRTCManager.getInstance().resizeVideoWindow(this, width, height, remoteRenderLayout);
        State state = WRTCManager.getInstance().getCurrentState();
        if (state != null) {
            // When the preview is enlarged, remoteRender is the view mirrored by camera and the
            // remote layout fills the screen. Otherwise the remote layout is centred at the
            // manager's ratio, as in init.
            if (VideoConnectedFragment.isLocalRendererLarger) {
                remoteRender.setMirror(!state.isRearCamera);
                localRender.setMirror(false);
                remoteRenderLayout.setPosition(REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT);
            } else {
                localRender.setMirror(!state.isRearCamera);
                remoteRender.setMirror(false);
                remoteRenderLayout.setPosition(REMOTE_X + (1 - WRTCManager.getInstance()
                        .getRatio()[0]) / 2 * REMOTE_WIDTH, REMOTE_Y + (1 -
                        WRTCManager.getInstance().getRatio()[1]) / 2 * REMOTE_HEIGHT,
                        REMOTE_WIDTH * WRTCManager.getInstance().getRatio()[0],
                        REMOTE_HEIGHT * WRTCManager.getInstance().getRatio()[1]);
            }
        }
    }

    /**
     * Formats elapsed seconds with WRTCEnvi.secondsToClockTime for the current fragment. A tick
     * that arrives before any fragment exists is dropped.
     */
    @Override
    public void onChatTimeChanged(int seconds) {
        if (mCurrentFragment != null) {
            mCurrentFragment.chatTimeCounting(WRTCEnvi.secondsToClockTime(seconds));
        }
    }

    /**
     * Only a stats value of 1 shows a toast; every other value is ignored.
     */
    @Override
    public void onNetworkStats(int stats) {
        if (stats == 1) {
            ToastUtil.showToast(R.string.network_state);
        }
    }

    /**
     * Offers a choice when this callback fires. The first button ends the call, and the second
     * turns the network call into an audio call and swaps to the audio invite screen.
     */
    @Override
    public void onCalleeNoPhoneNumber() {
        if (!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    State state = WRTCManager.getInstance().getCurrentState();
                    if (state != null) {
                        // 双button提示
                        ShowDialogUtil.showDoubleButtonDialog(WRTCRoomActivity.this, R.string.no_phone_number_title,
                                R.string.no_phone_number, 0, R.string.to_audio, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        WmdaAgent.onViewClick(v);
                                        WRTCManager.getInstance().finishCall();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        WmdaAgent.onViewClick(v);
                                        WRTCManager.getInstance().switchFromIPCall2AudioCall();
                                        switchFragment(FRAGMENT_AUDIO_INVITE);
                                    }
                                });
                    }
                }
            });
        }
    }

    /**
     * This and the four switch callbacks below only swap to the matching audio fragment and show a
     * toast. The connected ones also stop any ringing through switchFragment.
     */
    @Override
    public void onVideoInvitingSwitchToAudioInvitingRemote() {
        switchFragment(FRAGMENT_AUDIO_INVITE);
        ToastUtil.showToast(R.string.toast_chat_to_audio_inviting);
    }

    @Override
    public void onVideoInvitingSwitchToAudioConnectedRemote() {
        switchFragment(FRAGMENT_AUDIO_CONNECTED);
        ToastUtil.showToast(R.string.toast_chat_to_audio_connected);
    }

    @Override
    public void onVideoInvitingSwitchToAudioInvitingLocal() {
        switchFragment(FRAGMENT_AUDIO_INVITE);
        ToastUtil.showToast(R.string.toast_chat_to_audio_inviting);
    }

    @Override
    public void onVideoConnectedSwitchToAudioConnectedRemote() {
        switchFragment(FRAGMENT_AUDIO_CONNECTED);
        ToastUtil.showToast(R.string.toast_chat_to_audio_connected);
    }

    @Override
    public void onVideoConnectedSwitchToAudioConnectedLocal() {
        switchFragment(FRAGMENT_AUDIO_CONNECTED);
        ToastUtil.showToast(R.string.toast_chat_to_audio_connected);
    }

    @Override
    public void onAudioModeChanged(int audioMode) {
        if (mCurrentFragment != null) {
            mCurrentFragment.updateAudioMode(audioMode);
        }
    }

    /**
     * Mirrors the same view that init and onDidChangeVideoSize mirror by camera: remoteRender
     * while the preview is enlarged, else localRender. nearScreen true turns mirroring off.
     */
    @Override
    public void onCameraSwitch(boolean nearScreen) {
        (VideoConnectedFragment.isLocalRendererLarger ? remoteRender : localRender).setMirror(!nearScreen);
    }

    /**
     * Moves the call into a floating window and closes this page.
     */
    @Override
    public void onSwitchUI() {
        Log.d(TAG, "onSwitchUI");
        // From API 23 drawing overlays needs a user grant. Without it the settings screen opens in
        // a new task and this page stays as it is, so nothing switches until onSwitchUI runs
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查悬浮窗权限
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            }
        }
        FloatingViewController controller = new FloatingViewController(getApplication());
        controller.show();
        // Set before finish so onPause skips WRTCManager.pause and the call goes on in the
        // floating view. Timers are cleared so no invite timeout or hide message runs for this
        // page.
        shouldSwitchToFloatingView = true;
        mTimeCountHandler.removeCallbacksAndMessages(null);
        finish();
    }

    /**
     * Replaces the current fragment with the screen for fragmentType. Ringing stops for either
     * connected type even when the swap itself is deferred.
     */
    private void switchFragment(int fragmentType) {
        BaseFragment targetFragment = null;
        //关闭铃声
        if (fragmentType == FRAGMENT_AUDIO_CONNECTED || fragmentType == FRAGMENT_VIDEO_CONNECTED) {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
            if (mVibrator != null) {
                mVibrator.cancel();
            }
        }
        // No fragment transaction is made while in the background or finishing. targetFragment
        // then stays null, and the flag set below makes onPostResume retry from the manager's
        // state.
        if (!isBackground && !isFinishing()) {
            switch (fragmentType) {
                case FRAGMENT_AUDIO_INVITE:
                    targetFragment = new AudioInviteFragment();
                    break;
                case FRAGMENT_VIDEO_INVITE:
                    targetFragment = new VideoInviteFragment();
                    break;
                case FRAGMENT_AUDIO_CONNECTED:
                    // Leaving video: the control-hide timer and both render tap handlers are
                    // removed, so taps on the render views do nothing.
                    registerSensor();
                    mTimeCountHandler.removeMessages(CONNECTED_HIDE_UI_TIME_COUNT);
                    remoteRenderLayout.setOnClickListener(null);
                    localRender.setOnClickListener(null);
                    targetFragment = new AudioConnectedFragment();
                    break;
                case FRAGMENT_VIDEO_CONNECTED:
                    // Restarts the 5 s timer that hides the controls; removing first keeps only
                    // one pending.
                    mTimeCountHandler.removeMessages(CONNECTED_HIDE_UI_TIME_COUNT);
                    mTimeCountHandler.sendEmptyMessageDelayed(CONNECTED_HIDE_UI_TIME_COUNT, 5 * 1000);
                    localRender.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            // Toggles the static flag shared with VideoConnectedFragment and swaps
                            // the streams. The remote layout is then either full screen or centred
                            // at the ratio. The local layout stays at the connected corner, scaled
                            // by the ratio only while the preview is the large one.
                            VideoConnectedFragment.isLocalRendererLarger = !VideoConnectedFragment.isLocalRendererLarger;
                            WRTCManager.getInstance().switchRender();
                            State state = WRTCManager.getInstance().getCurrentState();
                            if (state != null) {
                                if (VideoConnectedFragment.isLocalRendererLarger) {
                                    remoteRender.setMirror(!state.isRearCamera);
                                    localRender.setMirror(false);
                                    remoteRenderLayout.setPosition(REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT);
                                    localRenderLayout.setPosition(LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED,
                                            LOCAL_WIDTH_CONNECTED * WRTCManager.getInstance().getRatio()[0],
                                            LOCAL_HEIGHT_CONNECTED * WRTCManager.getInstance().getRatio()[1]);
                                } else {
                                    localRender.setMirror(!state.isRearCamera);
                                    remoteRender.setMirror(false);
                                    remoteRenderLayout.setPosition(REMOTE_X + (1 - WRTCManager.getInstance()
                                            .getRatio()[0]) / 2 * REMOTE_WIDTH, REMOTE_Y + (1 -
                                            WRTCManager.getInstance().getRatio()[1]) / 2 * REMOTE_HEIGHT,
                                            REMOTE_WIDTH * WRTCManager.getInstance().getRatio()[0],
                                            REMOTE_HEIGHT * WRTCManager.getInstance().getRatio()[1]);
                                    localRenderLayout.setPosition(LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED,
                                            LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED);
                                }
                            }
                        }
                    });
                    remoteRenderLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            //点击切换通话控制界面的显示与隐藏
                            if (mCurrentFragment != null) {
                                FragmentTransaction ft = getFragmentManager().beginTransaction();
                                // A tap on visible controls hides them and cancels the timer. A
                                // tap on hidden controls shows them and restarts the 5 s
                                // countdown.
                                if (!mCurrentFragment.isHidden()) {
                                    mTimeCountHandler.removeMessages(CONNECTED_HIDE_UI_TIME_COUNT);
                                    ft.hide(mCurrentFragment);
                                } else {
                                    mTimeCountHandler.removeMessages(CONNECTED_HIDE_UI_TIME_COUNT);
                                    mTimeCountHandler.sendEmptyMessageDelayed(CONNECTED_HIDE_UI_TIME_COUNT, 5 * 1000);
                                    ft.show(mCurrentFragment);
                                }
                                ft.commit();
                            }
                        }
                    });
                    // Only the connected video screen makes the preview draggable.
                    localRenderLayout.setDraggable(true);
                    targetFragment = new VideoConnectedFragment();
                    break;
                case FRAGMENT_IP_CALL:
                    registerSensor();
                    mTimeCountHandler.removeMessages(CONNECTED_HIDE_UI_TIME_COUNT);
                    remoteRenderLayout.setOnClickListener(null);
                    localRender.setOnClickListener(null);
                    targetFragment = new IPCallFragment();
                    // A non-mixed IP call still inviting shows the start warning, which
                    // onJoinedToRoom's 5 s message clears for the caller.
                    if (mRoomCurrentState != null && !mRoomCurrentState.callCommand.isMixed
                            && mRoomCurrentState.status == State.STATUS_INVITING) {
                        targetFragment.setConnectionStatus(getString(R.string.ip_call_start_warn));
                    }
                    break;
            }
        }

        // The new fragment is added and the old one removed in one transaction. mCurrentFragment
        // is updated at once so later callbacks address the new screen.
        if (null != targetFragment) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(R.id.fragment_container, targetFragment);
            if (null != mCurrentFragment) {
                ft.remove(mCurrentFragment);
            }
            ft.commit();
            mCurrentFragment = targetFragment;
        } else {
            // Reached when the swap was deferred, and also for any fragmentType that none of the
            // cases build.
            shouldSwitchFragment = true;
        }
    }

    /**
     * Replays a deferred switch once the page is visible again. It picks the screen from the
     * manager's current status and mRoomCurrentState's call type, and clears the flag even when no
     * state exists.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (shouldSwitchFragment) {
            State state = WRTCManager.getInstance().getCurrentState();
            if (null != state) {
                int status = state.status;
                if (status == State.STATUS_INVITING || status == State.STATUS_CONNECTING) {
                    //显示邀请界面
                    if (mRoomCurrentState.currentCallType == State.AUDIO) {
                        switchFragment(FRAGMENT_AUDIO_INVITE);
                    } else if (mRoomCurrentState.currentCallType == State.VIDEO) {
                        switchFragment(FRAGMENT_VIDEO_INVITE);
                    } else if (mRoomCurrentState.currentCallType == State.IP) {
                        switchFragment(FRAGMENT_IP_CALL);
                    }
                } else if (status == State.STATUS_CONNECTED) {
                    //显示连接通话后的界面
                    if (mRoomCurrentState.currentCallType == State.AUDIO) {
                        switchFragment(FRAGMENT_AUDIO_CONNECTED);
                    } else if (mRoomCurrentState.currentCallType == State.VIDEO) {
                        switchFragment(FRAGMENT_VIDEO_CONNECTED);
                    } else if (mRoomCurrentState.currentCallType == State.IP) {
                        switchFragment(FRAGMENT_IP_CALL);
                    }
                }
            }
            shouldSwitchFragment = false;
        }
    }

    /**
     * Answers system permission requests for calls started on either side.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array means the request was interrupted, so nothing is done and the call
        // stays as it was.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_VIDEO_CALL_REMOTE:
                // Any single denial ends the call with a toast; the call goes on only when every
                // permission is granted.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        WRTCManager.getInstance().finishCall();
                        ToastUtil.showToast(R.string.toast_chat_no_permission);
                        return;
                    }
                }
                // For an incoming video call the views are attached before accept is sent.
                setRenderView();
                WRTCManager.getInstance().accept();
                break;
            case REQUEST_CODE_AUDIO_CALL_REMOTE:
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        WRTCManager.getInstance().finishCall();
                        ToastUtil.showToast(R.string.toast_chat_no_permission);
                        return;
                    }
                }
                WRTCManager.getInstance().audioAccept();
                break;
            case REQUEST_CODE_VIDEO_CALL_LOCAL:
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        WRTCManager.getInstance().finishCall();
                        ToastUtil.showToast(R.string.toast_chat_no_permission);
                        return;
                    }
                }
                // Outgoing video: room info is requested first. setRenderView then starts the
                // manager on the views, since the status is still inviting.
                WRTCManager.getInstance().requestRoomInfo();
                setRenderView();
                break;
            case REQUEST_CODE_AUDIO_CALL_LOCAL:
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        WRTCManager.getInstance().finishCall();
                        ToastUtil.showToast(R.string.toast_chat_no_permission);
                        return;
                    }
                }
                WRTCManager.getInstance().requestRoomInfo();
                break;
            case REQUEST_CODE_IP_CALL_LOCAL:
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                            mMediaPlayer.stop();
                        }
                        ShowDialogUtil.showSingleButtonDialog(this, R.string.no_audio_permissions_title, R.string.no_permissions, R.string.ok,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        WmdaAgent.onViewClick(v);
                                        WRTCManager.getInstance().finishCall();
                                    }
                                });
                        return;
                    }
                }
                // The number request reads the manager's current state rather than
                // mRoomCurrentState. Without a state nothing is sent.
                State state = WRTCManager.getInstance().getCurrentState();
                if (state != null) {
                    WRTCManager.getInstance().requestPid(state.callCommand.toId);
                }
                break;
        }
    }

    /**
     * Either volume key silences the ringtone for the callee only, and the caller's tone keeps
     * playing. The event is still passed to super in every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    if (!mRoomCurrentState.isInitiator) {
                        mMediaPlayer.stop();// 按下音量下键 停止来电铃声播放
                    }
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    if (!mRoomCurrentState.isInitiator) {
                        mMediaPlayer.stop();
                    }
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the delayed invite and UI timers. It is static and holds the page through a
     * WeakReference, so queued messages do not keep a finished page in memory. Each message is
     * dropped if the page is gone or finishing.
     */
    private static class TimeCountHandler extends Handler {
        private WeakReference<WRTCRoomActivity> activityWeakReference;

        TimeCountHandler(WRTCRoomActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WRTCRoomActivity activity = activityWeakReference.get();
            if (activity != null && !activity.isFinishing()) {
                // State is read again at delivery, since the call may have connected or ended
                // after the message was posted, and each case checks it before acting.
                State state = WRTCManager.getInstance().getCurrentState();
                switch (msg.what) {
                    case INVITE_NO_RESPONSE_SHOW_MSG_TIME_COUNT:
                        // 20 s after joining: unless connected, the no-answer note appears on the
                        // current screen.
                        if (activity.mCurrentFragment != null && state != null && state.status != State.STATUS_CONNECTED) {
                            activity.mCurrentFragment.setConnectionStatus(activity.getString(R.string.video_inviting_no_response));
                        }
                        break;
                    case INVITE_NO_RESPONSE_MSG_DISAPPEAR_TIME_COUNT:
                        if (activity.mCurrentFragment != null && state != null && state.status != State.STATUS_CONNECTED) {
                            activity.mCurrentFragment.setConnectionStatus("");
                        }
                        break;
                    case CONNECTED_HIDE_UI_TIME_COUNT:
                        // Hides the connected controls unless the page is in the background or
                        // they are already hidden.
                        if (!activity.isBackground && activity.mCurrentFragment != null && !activity.mCurrentFragment.isHidden()) {
                            activity.getFragmentManager().beginTransaction().hide(activity.mCurrentFragment).commit();
                        }
                        break;
                    case INVITE_NO_RESPONSE_CANCEL_TIME_COUNT:
                        // Timeout hang-up at 60 s, or 120 s for IP calls, skipped once connected.
                        if (state != null && state.status != State.STATUS_CONNECTED) {
                            WRTCManager.getInstance().finishCall();
                        }
                        break;
                    case IP_CONNECTING:
                        // At 3 s a still-connecting IP call gets the connecting label, and other
                        // fragments are left alone.
                        if (activity.mCurrentFragment != null && state != null && state.status == State.STATUS_CONNECTING) {
                            if (activity.mCurrentFragment instanceof IPCallFragment) {
                                ((IPCallFragment)activity.mCurrentFragment).setActionStatus(activity.getString(R.string.ip_call_connecting));
                            }
                        }
                        break;
                    case INVITE_IP_CALL_WARN_DISAPPEAR:
                        if (activity.mCurrentFragment instanceof IPCallFragment) {
                            activity.mCurrentFragment.setConnectionStatus("");
                        }
                        break;
                    case INVITE_MIXED_AUDIO_CALL_SWITCH:
                        // At 10 s, a mixed audio invite that is still unanswered, and whose callee
                        // has not shown the inviting screen, is moved to a network phone call.
                        if (state != null && state.currentCallType == State.AUDIO
                                && state.status != State.STATUS_CONNECTED && !state.calleeShownInvitingActivity) {
                            // The page changes only when the manager accepts the switch. It then
                            // shows the IP screen with a switch note and drops the pending audio
                            // show, clear and cancel messages, so the 60 s audio timeout no longer
                            // applies.
                            if (WRTCManager.getInstance().switchToIPCall()) {
                                activity.switchFragment(WRTCRoomActivity.FRAGMENT_IP_CALL);
                                activity.mCurrentFragment.setConnectionStatus(activity.getString(R.string.audio_inviting_switch_to_ip));
                                activity.mTimeCountHandler.removeMessages(INVITE_NO_RESPONSE_SHOW_MSG_TIME_COUNT);
                                activity.mTimeCountHandler.removeMessages(INVITE_NO_RESPONSE_MSG_DISAPPEAR_TIME_COUNT);
                                activity.mTimeCountHandler.removeMessages(INVITE_NO_RESPONSE_CANCEL_TIME_COUNT);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }
}
