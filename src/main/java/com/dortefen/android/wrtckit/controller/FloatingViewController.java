/*
 * Shows an ongoing call as a small draggable window over other apps while the call screen is in
 * the background. show() reads the call state from WRTCManager, subscribes to its state callbacks,
 * registers a screen on/off receiver, inflates an audio, IP or video bubble and adds it to the
 * WindowManager; removePoppedViewAndClear() undoes this and releases the subscription. The
 * callbacks update the chat timer, swap the video bubble for an audio one, or close the window and
 * reopen WRTCRoomActivity. Touches move the window, snap it to the nearer side edge on release,
 * and a tap without dragging goes to onClick, which asks the manager to switch back to the full
 * UI.
 */
package com.dortefen.android.wrtckit.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.android.wrtckit.R;
import com.dortefen.android.wrtckit.WRTCRoomActivity;
import com.dortefen.android.wrtckit.delegate.FinishDelegate;
import com.dortefen.android.wrtckit.model.State;
import com.dortefen.android.wrtckit.util.ToastUtil;
import com.dortefen.android.wrtckit.util.WRTCEnvi;
import com.dortefen.android.wrtckit.view.AudioConnectedFragment;
import com.dortefen.android.wrtckit.view.IPCallFragment;
import com.dortefen.android.wrtckit.view.PercentFrameLayout;
import com.dortefen.android.wrtckit.view.VideoConnectedFragment;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.wsrtc.api.WRTCSurfaceView;

/**
 * 功能描述：后台悬浮窗 Controller
 */
public final class FloatingViewController implements
        WRTCManager.StateSubscriber, View.OnTouchListener, View.OnClickListener {

    private static final String TAG = "FloatingViewController";
    /**
     * Same figures as the 0.72, 0.03 and 0.25 factors used below for the video window's own
     * position and size, applied here to the local preview inside the floating layout.
     */
    private static final int LOCAL_X_CONNECTED = 72;
    private static final int LOCAL_Y_CONNECTED = 3;
    private static final int LOCAL_WIDTH_CONNECTED = 25;
    private static final int LOCAL_HEIGHT_CONNECTED = 25;

    private WindowManager mWindowManager;
    private Context mContext;
    private FrameLayout mWholeView;
    /**
     * Raw screen coordinates of the last touch point; each move event adds only the difference
     * from here to the window position.
     */
    private float lastX;
    private float lastY;
    /**
     * Set by a move larger than mTouchGap and cleared on up or cancel; while set, the up event is
     * consumed so the tap does not reach onClick.
     */
    private boolean hasDragged;
    private int mTouchGap = WRTCEnvi.dipToPixel(3);
    private TextView chatTimeText;
    private WRTCSurfaceView localRender;
    private WRTCSurfaceView remoteRender;

    /**
     * Pauses the call when the screen turns off and resumes it when it turns on. It is registered
     * in show() and unregistered either in removePoppedViewAndClear() or in the unknown-call-type
     * branch of show().
     */
    private BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                WRTCManager.getInstance().pause();
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                WRTCManager.getInstance().resume();
            }
        }
    };

    public FloatingViewController(Context context) {
        // The context is kept exactly as passed; it is used to inflate the layouts and to register
        // and unregister the screen receiver.
        Context appContext = context;
        mContext = appContext;
        mWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public void show() {
        Log.d(TAG, "show");
        State state = WRTCManager.getInstance().getCurrentState();
        // With no current call there is nothing to float, so any leftover window and the manager
        // subscription are cleared instead.
        if (state == null) {
            removePoppedViewAndClear();
            return;
        }

        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        mContext.registerReceiver(mScreenReceiver, screenFilter);

        WRTCManager.getInstance().setWRTCStateSubscriber(this);
        int windowType;
        // Overlay window type by platform level: TYPE_APPLICATION_OVERLAY from Android O,
        // TYPE_TOAST for KitKat up to but not including M, and TYPE_PHONE for everything else.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            windowType = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            windowType = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Not focusable and not touch modal, so key input and touches outside the bubble still go
        // to whatever app is underneath; the width and height are replaced per call type below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        switch (state.currentCallType) {
            case State.AUDIO:
                mWholeView = (FrameLayout) View.inflate(mContext,
                        R.layout.wrtc_floating_audio_layout, null);
                ((ImageView) mWholeView.findViewById(R.id.audio_icon)).setImageResource(R.drawable.wrtc_ic_audio_minimize);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mWholeView.setElevation(10f);
                }
                chatTimeText = (TextView) mWholeView.findViewById(R.id.chat_time_text);
                params.width = WRTCEnvi.dipToPixel(64);
                params.height = WRTCEnvi.dipToPixel(84.5f);
                // Setting x to the full screen width pushes the bubble to the right edge, the same
                // value positionRestore() snaps to.
                params.x = WRTCEnvi.screenWidth;
                params.y = WRTCEnvi.statusBarHeight;
                // Speaker or ear mode is remembered in the audio fragment so the full screen can
                // restore it; ear mode also calls onToggleMicMode, as onAudioModeChanged does when
                // ear mode is reported later.
                if (state.audioMode != State.AUDIO_MODE_HEADSET && state.audioMode != State.AUDIO_MODE_BLUETOOTH) {
                    AudioConnectedFragment.sPreferAudioMode = state.audioMode;
                    if (state.audioMode == State.AUDIO_MODE_EAR) {
                        WRTCManager.getInstance().onToggleMicMode();
                    }
                }

                break;

            case State.VIDEO:
                mWholeView = (FrameLayout) View.inflate(mContext,
                        R.layout.wrtc_floating_render_layout, null);
                localRender = mWholeView.findViewById(R.id.local_video_view);
                remoteRender = mWholeView.findViewById(R.id.remote_video_view);
                PercentFrameLayout localRenderLayout = mWholeView.findViewById(R.id.local_video_layout);
                remoteRender.setRenderMode(WRTCSurfaceView.RENDERMODE.FILL);
                localRenderLayout.setPosition(LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED,
                        LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED);
                localRender.setRenderMode(WRTCSurfaceView.RENDERMODE.FILL);

                // 小窗口尺寸与位置按屏幕比例计算
                params.width = (int) (WRTCEnvi.screenWidth * 0.25f * WRTCManager.getInstance().getRatio()[0]);
                params.height = (int) ((WRTCEnvi.screenHeight + WRTCEnvi.navigationBarHeight)
                        * 0.25f * WRTCManager.getInstance().getRatio()[1]);
                // Example: on a 1080 px wide screen the window starts at x = 777; with a ratio of
                // 1 it is 270 px wide.
                params.x = (int) (WRTCEnvi.screenWidth * 0.72f);
                params.y = (int) ((WRTCEnvi.screenHeight + WRTCEnvi.navigationBarHeight) * 0.03f);

                // Hands the two new surfaces to the manager so video renders into the floating
                // window; when the local stream was the large one on the full screen, switchRender
                // keeps that arrangement.
                WRTCManager.getInstance().changeRender(localRender, remoteRender);
                // 当本地视频大小时切换显示位置
                if (VideoConnectedFragment.isLocalRendererLarger) {
                    WRTCManager.getInstance().switchRender();
                }
                // Hides the local preview after three seconds. The null check is needed because
                // removePoppedViewAndClear() may have released and cleared the field before the
                // delayed task runs.
                localRender.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (localRender != null) {
                            localRender.setVisibility(View.GONE);
                        }
                    }
                }, 3000);
                remoteRender.setMirror(false);

                break;

            case State.IP:
                mWholeView = (FrameLayout) View.inflate(mContext,
                        R.layout.wrtc_floating_audio_layout, null);
                ((ImageView) mWholeView.findViewById(R.id.audio_icon)).setImageResource(R.drawable.wrtc_ic_ip_call_minimize);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mWholeView.setElevation(10f);
                }
                chatTimeText = (TextView) mWholeView.findViewById(R.id.chat_time_text);
                params.width = WRTCEnvi.dipToPixel(64);
                params.height = WRTCEnvi.dipToPixel(84.5f);
                params.x = WRTCEnvi.screenWidth;
                params.y = WRTCEnvi.statusBarHeight;
                // Unlike the audio case, Bluetooth mode is not excluded here, so it is also stored
                // as the IP call's preferred mode.
                if (state.audioMode != State.AUDIO_MODE_HEADSET) {
                    IPCallFragment.sPreferAudioModeIp = state.audioMode;
                    if (state.audioMode == State.AUDIO_MODE_EAR) {
                        WRTCManager.getInstance().onToggleMicMode();
                    }
                }

                break;

            default:
                // An unknown call type undoes the receiver registration made above; mWholeView is
                // still null, so removePoppedViewAndClear() does not unregister a second time.
                mContext.unregisterReceiver(mScreenReceiver);
                removePoppedViewAndClear();
                return;
        }

        mWholeView.setOnTouchListener(this);
        mWholeView.setOnClickListener(this);
        mWindowManager.addView(mWholeView, params);
    }

    public void removePoppedViewAndClear() {
        // Both must be non-null for the window to have been added, so the receiver is unregistered
        // only when a window was actually shown.
        if (mWindowManager != null && mWholeView != null) {
            if (localRender != null) {
                localRender.release();
                localRender = null;
            }

            if (remoteRender != null) {
                remoteRender.release();
                remoteRender = null;
            }

            mWholeView.setOnClickListener(null);
            mWholeView.setOnTouchListener(null);
            mWindowManager.removeView(mWholeView);
            mContext.unregisterReceiver(mScreenReceiver);
        }

        // The manager subscription is released on every call, even when no window was shown.
        mWholeView = null;
        mWindowManager = null;
        WRTCManager.getInstance().release(this);
    }

    @Override
    public void onJoinedToRoom() {
        // ignore
    }

    @Override
    public void onAudioConnected() {
        // ignore
    }

    @Override
    public void onVideoConnected() {
        // ignore
    }

    @Override
    public void onCalleeNoPhoneNumber() {
        // ignore
    }

    @Override
    public void onAudioModeChanged(int audioMode) {
        Log.d(TAG, "onAudioModeChanged:" + audioMode);
        // Ignores mode changes once the call state has gone.
        State state = WRTCManager.getInstance().getCurrentState();
        if (state == null) {
            return;
        }

        switch (audioMode) {
            case State.AUDIO_MODE_SPEAKER:
                ToastUtil.showToast(R.string.audio_mode_speaker);
                break;
            case State.AUDIO_MODE_EAR:
                WRTCManager.getInstance().onToggleMicMode();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCameraSwitch(boolean frontCamera) {
        // ignore
    }

    @Override
    public void onVideoConnectedSwitchToAudioConnectedLocal() {
        // ignore
    }

    @Override
    public void onVideoConnectedSwitchToAudioConnectedRemote() {
        // Keeps the current layout params so the replacement audio bubble stays where the video
        // window was; only its size changes to the audio bubble size.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) mWholeView.getLayoutParams();
        // The old view must leave the WindowManager before its replacement is added with the same
        // params.
        mWindowManager.removeView(mWholeView);
        mWholeView.setOnClickListener(null);
        mWholeView.setOnTouchListener(null);

        mWholeView = (FrameLayout) View.inflate(mContext,
                R.layout.wrtc_floating_audio_layout, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWholeView.setElevation(10f);
        }
        chatTimeText = (TextView) mWholeView.findViewById(R.id.chat_time_text);
        params.width = WRTCEnvi.dipToPixel(64);
        params.height = WRTCEnvi.dipToPixel(84.5f);
        mWindowManager.addView(mWholeView, params);
        mWholeView.setOnClickListener(this);
        mWholeView.setOnTouchListener(this);
        ToastUtil.showToast(R.string.toast_chat_to_audio_connected);
    }

    @Override
    public void onVideoInvitingSwitchToAudioInvitingLocal() {
        // ignore
    }

    @Override
    public void onVideoInvitingSwitchToAudioInvitingRemote() {
        ToastUtil.showToast(R.string.toast_chat_to_audio_inviting);
    }

    @Override
    public void onVideoInvitingSwitchToAudioConnectedRemote() {
        // ignore
    }

    @Override
    public void onFinishedWithState(State state) {
        // The finish handling gets the call's final state first, then the window and subscription
        // are torn down.
        FinishDelegate.finishWithState(mContext, state);
        removePoppedViewAndClear();
    }

    @Override
    public void onSwitchUI() {
        Log.d(TAG, "onSwitchUI");
        // The window is removed before the room activity is launched, so the call is not shown
        // twice.
        removePoppedViewAndClear();
        Context context = WRTCEnvi.appContext;
        Intent intent = new Intent(context, WRTCRoomActivity.class);
        // Needed because the activity is started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onIPCallRingtone() {
        // ignore
    }

    @Override
    public void onChatTimeChanged(int chatTime) {
        // chatTimeText is set only when an audio-style layout is inflated; the check covers the
        // video bubble.
        if (chatTimeText != null) {
            chatTimeText.setText(WRTCEnvi.secondsToClockTime(chatTime));
        }
    }

    @Override
    public void onNetworkStats(int state) {
        // Only a value of 1 shows the toast; any other value is ignored.
        if (state == 1) {
            ToastUtil.showToast(R.string.network_state);
        }
    }

    @Override
    public void onDidChangeVideoSize(WRTCSurfaceView renderer, int width, int height) {
        WRTCManager.getInstance().resizeVideoWindow(mContext, width, height, null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // A move before any down event has no starting point to measure from, so it is
                // ignored.
                if (lastX == 0 || lastY == 0) {
                    return false;
                }

                float currentX = event.getRawX();
                float currentY = event.getRawY();
                float dx = currentX - lastX;
                float dy = currentY - lastY;
                lastX = currentX;
                lastY = currentY;
                // The window follows the finger on every move, whether or not the move later
                // counts as a drag.
                dragTo(dx, dy);
                float distance = dx * dx + dy * dy;
                // mTouchGap is in pixels, so its square is compared with the squared distance of a
                // single move event. With a gap of 9, a move counts as a drag only if it covers
                // more than 9 px.
                if (distance > mTouchGap * mTouchGap) {
                    hasDragged = true;
                    return false;
                }

                return false;

            case MotionEvent.ACTION_DOWN:
                // Returning false on down lets the view's own click handling see the gesture, so a
                // plain tap still reaches onClick.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return false;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Returning true after a drag consumes the up event, which stops the view from
                // treating the drag as a click.
                if (hasDragged) {
                    positionRestore();
                    hasDragged = false;
                    return true;
                } else {
                    return false;
                }

            default:
                return false;
        }
    }

    private void dragTo(float dx, float dy) {
        if (mWholeView != null) {
            WindowManager.LayoutParams params =
                    (WindowManager.LayoutParams) mWholeView.getLayoutParams();
            // The float deltas are added to int fields, so fractions of a pixel are dropped on
            // each move.
            params.x += dx;
            params.y += dy;
            mWindowManager.updateViewLayout(mWholeView, params);
        }
    }

    private void positionRestore() {
        if (mWholeView != null) {
            WindowManager.LayoutParams params =
                    (WindowManager.LayoutParams) mWholeView.getLayoutParams();
            // Snaps to the side nearer the window's centre. Example: screen 1080 px, window 200 px
            // gives a threshold of 440; x = 500 goes to 1080, x = 300 goes to 0.
            if (params.x > WRTCEnvi.screenWidth * 0.5 - params.width * 0.5) {
                params.x = WRTCEnvi.screenWidth;
            } else {
                params.x = 0;
            }

            mWindowManager.updateViewLayout(mWholeView, params);
        }
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the WmdaAgent tracker before the manager is asked to switch UI.
        WmdaAgent.onViewClick(v);
        WRTCManager.getInstance().switchUI();
    }
}
