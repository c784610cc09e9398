/*
 * Shows one meeting participant's video in a draggable overlay window added through WindowManager,
 * and reopens MeetingManyVideoActivity when the window is tapped. show() runs only after the
 * caller has set the float-visible flag in FloatCacheContainer; it wires the listeners, moves the
 * SurfaceView held by VideoViewContainer into the overlay, computes the shared `lp` and adds the
 * window. dismiss() clears that flag and removes the window. The remote-user callbacks keep
 * FloatCacheContainer's user map up to date, and they swap another renderer into the overlay when
 * the shown user changes or leaves. Touch handling drags the window and, on release, snaps it to
 * the nearest side edge.
 */
package com.dortefen.lbg.meeting.lib.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortefen.lbg.meeting.api.bean.MeetingClientBean;
import com.dortefen.lbg.meeting.api.bean.MeetingClientInfoBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.api.bean.MeetingUserRoleBean;
import com.dortefen.lbg.meeting.api.config.MeetingFloatConfig;
import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.activity.MeetingManyVideoActivity;
import com.dortefen.lbg.meeting.lib.mvp.model.ManyVideoMeetingModel;
import com.dortefen.lbg.meeting.lib.mvp.presenter.ManyVideoMeetingPresenter;
import com.dortefen.lbg.meeting.lib.mvp.view.DefaultMeetingManyVideoView;
import com.dortefen.lbg.meeting.lib.usercenter.MeetingUserListManager;
import com.dortefen.lbg.meeting.lib.utils.CommonUtils;
import com.dortefen.lbg.meeting.lib.utils.MeetingManager;
import com.dortefen.lbg.meeting.lib.utils.ToastUtil;
import com.dortefen.lbg.meeting.lib.utils.UiThreadUtil;
import com.dortefen.lbg.meeting.lib.utils.ViewUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WMeetingFloatWindow extends DefaultMeetingManyVideoView {

    private static final String TAG = WMeetingFloatWindow.class.getSimpleName();
    private Context mContext;

    private WindowManager wm;
    /**
     * A single params object is reused by show, updateViewLayout and every drag step, so each of
     * them changes the window's current position in place.
     */
    private WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

    private View mRootView;

    /**
     * When 0, the window width comes from videoWidth; any other value swaps width and height
     * before sizing.
     */
    private int orientation = 0;
    private int viewWidth;
    /**
     * Kept between calls, so a later show() that passes a non-positive size keeps the previous
     * dimension.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * True once a gesture has moved 10px or more from its down point; reset on each ACTION_DOWN.
     */
    private boolean isMove = false;

    private SurfaceView videoView;


    // 记录起始坐标
    private int mTouchStartX;
    private int mTouchStartY;
    /**
     * Fixed at the down position for the whole gesture, so the drag threshold measures the total
     * distance rather than the per-event step.
     */
    private int mStartX;
    private int mStartY;

    private int mTouchCurrentX;
    private int mTouchCurrentY;
    private int mStopX;
    private int mStopY;

    /**
     * Gap in pixels between the snapped window and the screen edge; set in init().
     */
    private int margin;
    /**
     * Half the display width, computed once at construction; 540 if the display reports a width of
     * 0 or less.
     */
    private int displayWidthCenter;
    private String mLastUid;

    private View floatRoot;
    private ViewGroup floatContainer;
    private ViewGroup floatCover;

    /**
     * The layout is inflated without a parent because floatRoot is later added straight to the
     * WindowManager as its own window.
     */
    public WMeetingFloatWindow(Context context) {
        this.mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.wmeeting_floating_layout, null);
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        floatRoot = mRootView.findViewById(R.id.floating_root);
        floatContainer = mRootView.findViewById(R.id.fl_floating_video_view_container);
        floatCover = mRootView.findViewById(R.id.rl_floating_video_view_cover);
        displayWidthCenter = (wm.getDefaultDisplay().getWidth() > 0)
                ? wm.getDefaultDisplay().getWidth() / 2 : 1080 / 2;
    }

    /**
     * Called on every show(), so the margin and both listeners are set again before each new
     * window is added.
     */
    private void init() {
        margin = CommonUtils.dip2px(mContext, 19.5f);
        floatRoot.setOnTouchListener(new FloatingListener());
        floatRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // This runs only for taps, because FloatingListener returns true after a drag and
                // that consumes the release before a click can fire.
                restoreAppFromFloat();
            }
        });
    }

    /**
     * Removes the overlay without going through release(), then brings the meeting screen back;
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
     */
    public void restoreAppFromFloat() {
        dismiss(false);
        Intent intent = new Intent();
        intent.setClass(mContext, MeetingManyVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Returns false with an empty container when VideoViewContainer holds no view; the cover
     * visibility is still updated from the main user's camera state first.
     */
    public boolean replaceVideoView() {
        boolean isCameraOpen = FloatCacheContainer.getInstance().getMainUserBeanWrapper().isCameraOpen();
        floatContainer.removeAllViews();
        floatCover.setVisibility(isCameraOpen ? View.GONE : View.VISIBLE);
        SurfaceView surfaceView = VideoViewContainer.getInstance().getVideoView();

        if (surfaceView == null) {
            return false;
        }

        // A View can have only one parent, and addView would throw if the SurfaceView were still
        // attached to its previous layout.
        ViewParent parent = surfaceView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup videoViewParent = (ViewGroup) parent;
            videoViewParent.removeView(surfaceView);
        }
        videoView = surfaceView;
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        floatContainer.addView(videoView, p);
        // An exposure event is reported each time a video view is placed, including swaps made
        // after a user joins or leaves.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("pagetype", "jtfw_video_interview_room");
        stringMap.put("actiontype", "float_window_show");
        ManyVideoMeetingPresenter.getInstance().getWMDAParams(
                90005L,
                FloatCacheContainer.getInstance().getRoomId(),
                FloatCacheContainer.getInstance().getRoomCode(),
                "视频面试间-浮窗曝光",
                stringMap);
        return true;
    }

    /**
     * 创建悬浮框
     */
    public void show(int orientationMode, String uid, int width, int height) {
        // The flag is read, not set, here: a caller that has not marked the float as shown gets no
        // window.
        if (!FloatCacheContainer.getInstance().isFloatWindowShow()) {
            return;
        }
        init();
        replaceVideoView();
        mLastUid = uid;
        this.orientation = orientationMode;
        // Only positive sizes replace the stored ones; for example show(0, uid, 0, 0) reuses the
        // last width and height.
        if (height > 0) {
            videoHeight = height;
        }
        if (width > 0) {
            videoWidth = width;
        }
        // Offsets of 0 place the window at its default top-right spot.
        generateLayoutParams(0, 0);
        ViewUtils.setSurfaceViewRadius(mContext, videoView, videoWidth, mContext.getResources().getDimensionPixelSize(R.dimen.lbg_meeting_user_float_window_padding), mContext.getResources().getDimensionPixelSize(R.dimen.lbg_meeting_user_float_window_radius));
        addViewImpl();
    }

    /**
     * Must run after generateLayoutParams has filled `lp`; it then tells local listeners and the
     * host config that the float is up.
     */
    private void addViewImpl() {
        wm.addView(floatRoot, lp);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(
                new Intent("receiver_join_finish"));
        meetingFlowCallback(true);
    }

    /**
     * A host app with no MeetingFloatConfig gets no show or dismiss notice.
     */
    private void meetingFlowCallback(boolean isShow) {
        MeetingFloatConfig configImpl = FloatCacheContainer.getInstance().getmSDKInnerConfig().getMeetingFloatConfigImpl();
        if (configImpl != null) {
            if (isShow) {
                configImpl.show(mContext.getApplicationContext());
            } else {
                configImpl.dismiss(mContext.getApplicationContext());
            }
        }
    }

    /**
     * v_w is added to the computed x, so a positive value shifts the window right from its default
     * spot.
     */
    public void updateViewLayout(int v_w, int v_h) {
        if (!FloatCacheContainer.getInstance().isFloatWindowShow()) {
            return;
        }
        generateLayoutParams(v_w, v_h);
        updateViewLayoutImpl();
    }

    /**
     * 关闭悬浮框
     */
    public boolean dismiss() {
        return dismiss(true);
    }

    /**
     * Returns true only when a shown window was actually removed; a second call finds the flag
     * false, returns false and does not touch the WindowManager again.
     */
    public boolean dismiss(boolean isFinishMeet) {
        boolean isDismissSuccess = false;
        if (FloatCacheContainer.getInstance().isFloatWindowShow()) {
            FloatCacheContainer.getInstance().setFloatWindowShow(false);
            wm.removeView(floatRoot);// 使悬浮窗消失
            meetingFlowCallback(false);
            isDismissSuccess = true;
        }
        return isDismissSuccess;
    }

    /**
     * Returns null when the current video view is detached; a non-null parent is cast to
     * ViewGroup.
     */
    private ViewGroup getParent() {
        ViewParent parent = videoView.getParent();
        if (parent == null) {
            return null;
        }
        return (ViewGroup) parent;
    }

    /**
     * Null views and views with no parent are left as they are.
     */
    private void removeTextureView(View textureView) {
        if (textureView == null) {
            return;
        }
        if (textureView.getParent() != null) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
    }

    public void release() {
        dismiss(true);
    }

    /**
     * Example with orientation 0 and a 300x400 video: width 300, height 400*300/300 = 400. With
     * any other orientation: width 400, height 160000/300 = 533 after integer division.
     */
    private WindowManager.LayoutParams generateLayoutParams(int v_w, int v_h) {
        int screenWidth = (wm.getDefaultDisplay() != null) && (wm.getDefaultDisplay().getWidth() > 0)
                ? wm.getDefaultDisplay().getWidth() : 1080;
        int screenHeight = (wm.getDefaultDisplay() != null) && (wm.getDefaultDisplay().getHeight() > 0)
                ? wm.getDefaultDisplay().getHeight() : 1920;
        int windowWidth = (orientation == 0) ? videoWidth : videoHeight;
        int windowHeight = -1;
        // When videoWidth is 0, height stays -1 and the fallback below uses the raw dimension,
        // which also avoids dividing by zero.
        if (videoWidth > 0) {
            windowHeight = videoHeight * windowWidth / videoWidth;
        }
        if (windowHeight <= 0) {
            windowHeight = (orientation == 0) ? videoHeight : videoWidth;
        }
        viewWidth = windowWidth;
        // 视频初始右上角
        int windowMargin = CommonUtils.dip2px(mContext, 90);
        // For a 1080px screen, a 300px window and a 39px margin, x = 1080 - 300 - 39 + v_w = 741 +
        // v_w.
        int x = screenWidth - windowWidth - margin + v_w;
        int y = CommonUtils.dip2px(mContext, 30);

        lp.x = x;
        lp.y = y;
        lp.width = windowWidth;
        lp.height = windowHeight;

        // From Android O an app overlay must use TYPE_APPLICATION_OVERLAY; older releases take
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        lp.gravity = Gravity.START | Gravity.TOP;
        // Not focusable and not touch-modal, so keys and touches outside the small window go to
        // the app underneath.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        lp.format = PixelFormat.TRANSLUCENT;
        return lp;
    }

    /**
     * The left x that puts the window's right edge at the screen's right edge; for example 540*2 -
     * 300 = 780.
     */
    private int getLayoutRightX() {
        return displayWidthCenter * 2 - viewWidth;
    }

    private void updateViewLayoutImpl() {
        wm.updateViewLayout(floatRoot, lp);
        changeBackground();
    }

    private void changeBackground() {
    }

    /**
     * Drags the window by adding each move's raw-coordinate delta to lp, then snaps it to the left
     * or right margin when the finger lifts.
     */
    public class FloatingListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    // Raw screen coordinates are used because the window moves under the finger,
                    // which would make view-relative positions shift during the drag.
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = mTouchStartX;
                    mStartY = mTouchStartY;
                    break;

                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    lp.x += (mTouchCurrentX - mTouchStartX);
                    lp.y += (mTouchCurrentY - mTouchStartY);
                    updateViewLayoutImpl();
                    // The start point moves to the latest position so the next delta covers only
                    // the movement since this event.
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    // For example, after a move of (6, 12) from the down point, |12| >= 10 marks
                    // the gesture as a drag; it stays marked until the next ACTION_DOWN.
                    if (!((Math.abs((mTouchCurrentX - mStartX)) < 10)
                            && (Math.abs((mTouchCurrentY - mStartY)) < 10))) {
                        isMove = true;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mStopX = (int) event.getX();
                    mStopY = (int) event.getY();
                    float currentEventX = event.getRawX();
                    // Raw x minus the x inside the view gives the window's left edge on screen.
                    float currentX = currentEventX - event.getX();
                    // Compares the window's center with the screen's center; for example, a left
                    // edge at 600 with width 300 gives 600 + 150 = 750 > 540, so it snaps right to
                    // 780 - margin.
                    if (currentX + viewWidth / 2 > displayWidthCenter) {
                        lp.x = getLayoutRightX() - margin;
                    } else {
                        lp.x = margin;
                    }
                    lp.y += 0;
                    updateViewLayoutImpl();

                    // The move event is reported only for drags; taps go to the click listener
                    // instead.
                    if (isMove) {
                        Map<String, String> stringMap = new HashMap<>();
                        stringMap.put("pagetype", "jtfw_video_interview_room");
                        stringMap.put("actiontype", "float_window_click");
                        ManyVideoMeetingPresenter.getInstance().getWMDAParams(90006L,
                                FloatCacheContainer.getInstance().getRoomId(),
                                FloatCacheContainer.getInstance().getRoomCode(),
                                "挪动", stringMap);
                    }
                    break;
            }
            // Returning true after a drag consumes the event, so onClick does not reopen the
            // meeting screen when the finger lifts.
            return isMove;
        }
    }

    @Override
    public void onRemoteUserJoinChannel(final String uid) {
        // The remote-user callbacks post to the UI thread because they touch views and the cached
        // user map.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MeetingUserBean bean = new MeetingUserBean();
                bean.setClientId(String.valueOf(uid));
                String sdkUid = String.valueOf(uid);
                boolean cameraEnable = true;
                boolean micEnable = true;
                LinkedHashMap<String, MeetingUserBeanWrapper> beans = FloatCacheContainer.getInstance().getUserBean();
                // A user already in the cache keeps its known camera and mic states; a new uid
                // starts with both enabled.
                if (beans.containsKey(sdkUid)) {
                    cameraEnable = beans.get(sdkUid).isCameraOpen();
                    micEnable = beans.get(sdkUid).isMicEnable();
                }
                // The wrapper built by the model goes through the same path as any new remote
                // video, then client info is requested for this uid.
                MeetingUserBeanWrapper wrapper = ManyVideoMeetingModel.getInstance().setRemoteVideo(bean, uid, cameraEnable, micEnable);
                onSetRemoteVideo(wrapper);
                ManyVideoMeetingPresenter.getInstance().getClientInfo("userJoin", String.valueOf(sdkUid));
            }
        });
    }

    @Override
    public void onSetRemoteVideo(MeetingUserBeanWrapper meetingUserBeanWrapper) {
        final MeetingUserBeanWrapper mainUserBeanWrapper = FloatCacheContainer.getInstance().getMainUserBeanWrapper();
        // Ignored until a main user wrapper exists.
        if ((mainUserBeanWrapper == null) || (meetingUserBeanWrapper == null)) {
            return;
        }
        // Stored under its SDK uid, so a repeated join replaces the earlier wrapper for that uid.
        FloatCacheContainer.getInstance().getUserBean().put(meetingUserBeanWrapper.getSdkUid(), meetingUserBeanWrapper);
        // The overlay hands its video over to the incoming user only while it still shows the user
        // MeetingManager reports as main; otherwise the new renderer just gets small-window
        // rounded corners.
        if (mainUserBeanWrapper.getSdkUid().equals(MeetingManager.getInstance().getMainUser().getSdkUid())) {
            if (!meetingUserBeanWrapper.getSdkUid().equals(mainUserBeanWrapper.getSdkUid())) {
                FloatCacheContainer.getInstance().setMainUserBeanWrapper(meetingUserBeanWrapper);
                VideoViewContainer.getInstance().setVideoView(meetingUserBeanWrapper.getRenderer());
                replaceVideoView();
            }
        } else {
            if (null == mContext) {
                return;
            }
            Resources resources = mContext.getResources();
            if (meetingUserBeanWrapper != null && resources != null) {
                ViewUtils.setSurfaceViewRadius(mContext, meetingUserBeanWrapper.getRenderer(), resources.getDimensionPixelSize(R.dimen.lbg_meeting_user_small_window_width), resources.getDimensionPixelSize(R.dimen.lbg_meeting_user_small_window_padding), resources.getDimensionPixelSize(R.dimen.lbg_meeting_user_small_window_radius));
            }
        }
    }

    @Override
    public void onRemoteUserLeaveChannel(final String uid, int reason) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //根据sdkuid获取userBean
                String sdkUid = String.valueOf(uid);
                ManyVideoMeetingModel.getInstance().stopRemotePreview(uid);
                // Removing first means the next-user pick below cannot choose the user who is
                // leaving.
                MeetingUserBeanWrapper removedUser = FloatCacheContainer.getInstance().getUserBean().remove(sdkUid);
                // The view is swapped only when the leaving user was the one shown, was cached,
                // and at least one other user remains.
                if (sdkUid.equals(FloatCacheContainer.getInstance().getMainUserBeanWrapper().getSdkUid()) && removedUser != null
                        && !FloatCacheContainer.getInstance().getUserBean().isEmpty()) {
                    //只有大窗口的流离开才需要更换界面渲染的renderview
                    MeetingUserBeanWrapper nextUser = FloatCacheContainer.getInstance().getUserBean().values().iterator().next();
                    FloatCacheContainer.getInstance().setMainUserBeanWrapper(nextUser);
                    VideoViewContainer.getInstance().setVideoView(nextUser.getRenderer());
                    replaceVideoView();
                    floatCover.setVisibility(nextUser.isCameraOpen() ? View.GONE : View.VISIBLE);
                }
                // The shared user list is left alone when it has not been created.
                if (MeetingUserListManager.getInstance().getAllUser() == null) {
                    return;
                }
                MeetingUserListManager.getInstance().removeUser(sdkUid);
            }
        });
    }

    @Override
    public void onRemoteUserCameraInfo(final MeetingClientBean clientInfo, final String cameraStatus) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final MeetingUserBeanWrapper mainUserBeanWrapper = FloatCacheContainer.getInstance().getMainUserBeanWrapper();
                // A status of "0" maps to camera on; any other value maps to off.
                final boolean isCameraOpen = cameraStatus.equals("0");
                // Only the shown user's camera change updates the cover; states of other users are
                // not changed here.
                if (clientInfo.getClient_id().equals(mainUserBeanWrapper.getSdkUid())) {
                    mainUserBeanWrapper.setCameraOpen(isCameraOpen);
                    floatCover.setVisibility(isCameraOpen ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onRemoteUserMicInfo(final MeetingClientBean clientInfo, final String micStatus) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final MeetingUserBeanWrapper mainUserBeanWrapper = FloatCacheContainer.getInstance().getMainUserBeanWrapper();
                // A status of "0" maps to mic enabled, as with the camera status.
                final boolean isMicEnable = micStatus.equals("0");
                if (clientInfo.getClient_id().equals(mainUserBeanWrapper.getSdkUid())) {
                    mainUserBeanWrapper.setMicEnable(isMicEnable);
                }
            }
        });
    }

    @Override
    public void onGetClientInfoSucc(final String from, final MeetingClientInfoBean infoBean) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MeetingUserBeanWrapper mainUserBeanWrapper = FloatCacheContainer.getInstance().getMainUserBeanWrapper();
                // When the info is for someone other than the shown user, the wrapper is looked up
                // in the cache, and unknown ids are dropped.
                if (!mainUserBeanWrapper.getSdkUid().equals(infoBean.getUserInfo().clientId)) {
                    mainUserBeanWrapper = FloatCacheContainer.getInstance().getUserBean().get(infoBean.getUserInfo().clientId);
                }
                if (mainUserBeanWrapper == null) {
                    return;
                }
                mainUserBeanWrapper.setUserName(infoBean.getUserInfo().getUserName());
                mainUserBeanWrapper.setRoomId(infoBean.getUserInfo().getRoomId());
                mainUserBeanWrapper.setRoomCode(infoBean.getUserInfo().getRoomCode());
            }
        });
    }

    @Override
    public void onGetUserRoleSucc(String from, MeetingUserRoleBean meetingUserRoleBean, MeetingClientInfoBean infoBean) {
        if (meetingUserRoleBean == null || infoBean == null) {
            return;
        }
        MeetingUserBean userInfo = infoBean.getUserInfo();
        if (userInfo == null) {
            return;
        }
        String sdkUid = userInfo.getClientId();
        MeetingUserBeanWrapper mainUserBeanWrapper = FloatCacheContainer.getInstance().getUserBean().get(sdkUid);
        if (mainUserBeanWrapper == null) {
            return;
        }
        if (infoBean.getUserInfo() != null) {
            mainUserBeanWrapper.setUserName(infoBean.getUserInfo().getUserName());
            String roomId = infoBean.getUserInfo().getRoomId();
            mainUserBeanWrapper.setRoomId(roomId);
            mainUserBeanWrapper.setRoomCode(infoBean.getUserInfo().getRoomCode());
        }
        // Role data can override the client-info name, but only with a non-empty name.
        MeetingUserRoleBean.RoleData data = meetingUserRoleBean.getData();
        if (data != null) {
            mainUserBeanWrapper.setWbUserId(data.wbUserId);
            mainUserBeanWrapper.setEnterSource(data.enterSource);
            mainUserBeanWrapper.setRoleType(data.roleType);
            mainUserBeanWrapper.setImage(data.image);
            mainUserBeanWrapper.setVersion(data.version);
            String userName = data.getName();
            if (!TextUtils.isEmpty(userName)) {
                mainUserBeanWrapper.setUserName(userName);
            }
        }
        // The same wrapper is put back under its own uid and then added to the shared user list.
        FloatCacheContainer.getInstance().getUserBean().put(mainUserBeanWrapper.getSdkUid(), mainUserBeanWrapper);
        MeetingUserListManager.getInstance().addUser(mainUserBeanWrapper);
    }

    /**
     * The failure is logged, and a toast is shown only when there is a non-empty message.
     */
    @Override
    public void onGetUserRoleFail(int code, String msg) {
        Log.w(TAG, "onGetClientInfoFail code:" + code + ",msg:" + msg);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * This and the command callbacks below only pass through to the base view's behaviour.
     */
    @Override
    public void onCommandCamera(MeetingClientBean client, List<String> to) {
        super.onCommandCamera(client, to);
    }

    @Override
    public void onCommandMute(MeetingClientBean client, String cmd, List<String> to) {
        super.onCommandMute(client, cmd, to);
    }

    @Override
    public void onRequestCameraCallback(MeetingClientBean methodBean, String pass, List<String> to) {
        super.onRequestCameraCallback(methodBean, pass, to);
    }

    @Override
    public void onRequestMuteCallback(MeetingClientBean client, String pass, List<String> to) {
        super.onRequestMuteCallback(client, pass, to);
    }
}
