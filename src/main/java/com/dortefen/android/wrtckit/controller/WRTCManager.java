/*
 * Runs a single one-to-one audio, video or IP call on top of the WRTCContext engine. The call is
 * held as one State object in mCurrentState, which moves from inviting through connecting and
 * connected to a final status. Outgoing calls start in startCall, which builds the State and opens
 * WRTCRoomActivity; incoming commands arrive through onReceiveWRTCCommand, which joins the room
 * before any State exists. Engine events come back through WRTCContextStatusCallback, whose status
 * codes change the State and call the registered StateSubscriber and SessionStateSubscriber. Most
 * ending paths pass through notifyWRTCFinalState, which reports the call to the WRTCListener and
 * clears the state, subscriber, pid and timer handler; init must run before any call because it
 * creates configBuilder.
 */
package com.dortefen.android.wrtckit.controller;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.core.app.NotificationCompat;

import com.dortefen.android.wrtckit.R;
import com.dortefen.android.wrtckit.WRTCRoomActivity;
import com.dortefen.android.wrtckit.api.ImageLoaderProvider;
import com.dortefen.android.wrtckit.api.PidRequestProvider;
import com.dortefen.android.wrtckit.api.UserInfoRequestProvider;
import com.dortefen.android.wrtckit.api.WRTCListener;
import com.dortefen.android.wrtckit.command.WRTCCallCommand;
import com.dortefen.android.wrtckit.command.WRTCCommand;
import com.dortefen.android.wrtckit.command.WRTCEventCommand;
import com.dortefen.android.wrtckit.command.WRTCIPCallCommand;
import com.dortefen.android.wrtckit.command.WRTCRunningModeCommand;
import com.dortefen.android.wrtckit.model.State;
import com.dortefen.android.wrtckit.model.WRTCCallInfo;
import com.dortefen.android.wrtckit.util.AppLifeCycleHelper;
import com.dortefen.android.wrtckit.util.ToastUtil;
import com.dortefen.android.wrtckit.util.WRTCEnvi;
import com.dortefen.android.wrtckit.util.WRTCExecutorUtil;
import com.dortefen.android.wrtckit.util.WRTCNetworkUtil;
import com.dortefen.wsrtc.api.OnJoinRoomCallback;
import com.dortefen.wsrtc.api.WRTCConfiguration;
import com.dortefen.wsrtc.api.WRTCContext;
import com.dortefen.wsrtc.api.WRTCStatusCallback;
import com.dortefen.wsrtc.api.WRTCSurfaceView;
import com.dortefen.wsrtc.util.Constants;
import com.dortefen.wsrtc.util.UrlUtils;

public class WRTCManager implements WRTCListener.OnStartCallBack, PidRequestProvider.GetPidListener, AppLifeCycleHelper.AppStatusChangeListener {
    private static final String TAG = "WRTCManager";
    /**
     * Message codes handled by TimeCountHandler: CHAT_TIME_COUNT ticks the talk-time counter once
     * a second, SHOW_REMOTE_RENDERER is posted a second after a video connection and removed by
     * the first rendered frame, and DISCONNECT ends the call with a no-network message.
     */
    private static final int CHAT_TIME_COUNT = 1;
    private static final int SHOW_REMOTE_RENDERER = 2;
    private static final int DISCONNECT = 3;

    /**
     * BIZ and CATE_ID_WRTC are written into every configuration that wrtcInit builds.
     */
    public interface SingleScene {
        String BIZ = "1v1";
        String CATE_ID_WRTC = "Shangjiaduan";
        String CATE_ID_TRTC = "Shangjiaduan_test";
    }

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static WRTCManager instance = null;

    /**
     * Null means no call is active; a non-null value is the one current call, and most public
     * methods do nothing while it is null. Volatile so that a null check on one thread sees a
     * state just created or cleared on another.
     */
    private volatile State mCurrentState;
    private WRTCListener wrtcListener;
    /**
     * Pair of callee uid and the gps string from onGetPid, stored only for mixed calls that
     * succeeded; switchToIPCall proceeds only when its first value equals the current callee, and
     * notifyWRTCFinalState clears it.
     */
    private Pair<String, String> mPid;

    private StateSubscriber mStateSubscriber;
    private SessionStateSubscriber mSessionStateSubscriber;
    private PidRequestProvider mPidRequestProvider;
    private ImageLoaderProvider mImageLoaderProvider;
    private UserInfoRequestProvider mUserInfoRequestProvider;
    /**
     * Created fresh by wrtcInit and null until then; onReceivedCall and joinToRoom add the room id
     * and bsParam to it before each join.
     */
    private WRTCConfiguration.Builder configBuilder;

    private UrlUtils.ENV mEnv;
    private String mAppId;
    private String mClientType;
    /**
     * Recreated by initState for every call and set to null by notifyWRTCFinalState, so posting to
     * it between calls does nothing.
     */
    private TimeCountHandler mTimeCountHandler;
    /**
     * Incremented on each CHAT_TIME_COUNT tick, then copied into the state's durationInSeconds and
     * reset to 0 when the call ends.
     */
    private int chatTimeInSeconds;
    private int mRequestRoomCount;
    /**
     * Last result of resizeVideoWindow; null until that method has run once.
     */
    private float[] ratio;
    /**
     * Set by startWRTCCall; when true, joinToRoom skips the connecting page and does not send the
     * call command to the listener.
     */
    private boolean isAI;
    /**
     * Guards the wait in onReceivedCall: it is reset before joinRoom and set under the monitor by
     * either join callback, so a callback that arrives before the wait starts still releases it.
     */
    private volatile boolean mJoinCallbackArrived;

    /**
     * Runs only once because getInstance is the only caller, so the app-status listener is
     * registered once for the whole process.
     */
    private WRTCManager() {
        AppLifeCycleHelper.regAppStatusChangeListener(this);
    }

    /**
     * Double-checked locking: the unsynchronized check avoids taking the lock after creation, and
     * the second check inside the lock stops two threads from each building an instance.
     */
    public static WRTCManager getInstance() {
        if (instance == null) {
            synchronized (WRTCManager.class) {
                if (instance == null) {
                    instance = new WRTCManager();
                }
            }
        }
        return instance;
    }

    /**
     * Maps the integer to an engine environment: 0 and 3 give ONLINE, 4 gives INTEG, and any other
     * value, such as 2 or -1, gives TEST. It must run before init, because wrtcInit passes mEnv to
     * the engine; if it never runs, mEnv stays null.
     */
    public void setEnv(int env) {
        switch (env) {
            case 0:
            case 3:
                mEnv = UrlUtils.ENV.ONLINE;
                break;
            case 4:
                mEnv = UrlUtils.ENV.INTEG;
                break;
            default:
                mEnv = UrlUtils.ENV.TEST;
        }
    }

    /**
     * Read only when wrtcInit builds the configuration, so a new value takes effect at the next
     * init and not on a call already set up.
     */
    public void setAppId(String mAppId) {
        this.mAppId = mAppId;
    }

    public void setClientType(String mClientType) {
        this.mClientType = mClientType;
    }

    public void setImageLoaderProvider(ImageLoaderProvider provider) {
        mImageLoaderProvider = provider;
    }

    public void setPidRequestProvider(PidRequestProvider provider) {
        mPidRequestProvider = provider;
    }

    public void setUserInfoRequestProvider(UserInfoRequestProvider provider) {
        mUserInfoRequestProvider = provider;
    }

    public void setWRTCListener(WRTCListener listener) {
        wrtcListener = listener;
    }

    /**
     * Does nothing, and never calls the listener, when no image loader provider has been set.
     */
    public void loadImage(String url, ImageLoaderProvider.ImageListener imageListener) {
        if (mImageLoaderProvider != null) {
            mImageLoaderProvider.loadImage(url, imageListener);
        }
    }

    /**
     * Does nothing, and never calls getUserInfoCb, when no user-info provider has been set.
     */
    public void getUserInfoAsync(String uid, int uidSource, String oppositeUid, int oppositeUidSource, UserInfoRequestProvider.GetUserInfoCb getUserInfoCb) {
        if (mUserInfoRequestProvider != null) {
            mUserInfoRequestProvider.requestUserInfoAsync(uid, uidSource, oppositeUid, oppositeUidSource, getUserInfoCb);
        }
    }

    /**
     * 收到的呼叫/事件指令分发处理
     */
    public void onReceiveWRTCCommand(WRTCCommand command) {
        // Call commands go to onReceivedCall, which can block the calling thread for up to 30
        // seconds while joining; event commands go to updateCallState; null and any other command
        // type are ignored.
        if (command != null) {
            if (command instanceof WRTCCallCommand) {
                WRTCCallCommand callCommand = (WRTCCallCommand) command;
                getInstance().onReceivedCall(callCommand);
            } else if (command instanceof WRTCEventCommand) {
                getInstance().updateCallState((WRTCEventCommand) command);
            }
        }
    }

    /**
     * Returns 0 when the text is null or not a valid integer, so a failed parse looks the same as
     * the input "0".
     */
    private int parseInt(String value) {
        int parsedValue = 0;
        try {
            parsedValue = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parsedValue;
    }

    /**
     * Requests permanent music-stream focus with no listener, so later focus changes are not
     * observed; WRTCEnvi must already be initialized for appContext to be set.
     */
    private void requestAudioFocus() {
        AudioManager am = (AudioManager) WRTCEnvi.appContext.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    @Override
    public void onAppResume() {
        Log.d("WRTC", "app进入前台");
        if (mCurrentState != null) {
            if (mCurrentState.callCommand != null) {
                WRTCCallCommand callCommand = mCurrentState.callCommand;
                String userInfo = callCommand.senderId + callCommand.senderSource + callCommand.toId + callCommand.toSource;
                int notifyId = userInfo.hashCode();
                NotificationManager notificationManager = (NotificationManager) WRTCEnvi.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notifyId);
            }
            if (mCurrentState.status == State.STATUS_INVITING) {
                Intent intent = new Intent(WRTCEnvi.appContext, WRTCRoomActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WRTCEnvi.appContext.startActivity(intent);
            }
        }
    }

    @Override
    public void onAppIdle() {
        // Only logs; going to the background neither pauses nor ends a call.
        Log.d("WRTC", "app进入后台");
    }

    @Deprecated
    public void init(String token, String uid, int uidSource, String deviceId, int env, Context context) {
        wrtcInit(context, token, uid, uidSource, deviceId);
    }

    public void init(String token, String uid, int uidSource, String deviceId, Context context) {
        wrtcInit(context, token, uid, uidSource, deviceId);
    }

    /**
     * WRTCEnvi is initialized first because the rest of the class reads WRTCEnvi.appContext. Each
     * call also replaces the engine status callback and builds a new configBuilder, which drops
     * any room id or bsParam set on the previous one.
     */
    private void wrtcInit(Context context, String token, String uid, int uidSource, String deviceId) {
        WRTCEnvi.initialize(context);
        WRTCContext.getInstance().setContext(context);
        WRTCContext.getInstance().setEnv(mEnv);
        WRTCContext.getInstance().setWRTCCallback(new WRTCContextStatusCallback());

        configBuilder = new WRTCConfiguration.Builder();
        configBuilder.setBiz(SingleScene.BIZ);
        configBuilder.setCateId(SingleScene.CATE_ID_WRTC);
        configBuilder.setImAppId(mAppId);
        configBuilder.setClientType(mClientType);
        configBuilder.setImToken(token);
        configBuilder.setUserId(uid);
        configBuilder.setSource(String.valueOf(uidSource));
        configBuilder.setDeviceId(deviceId);
        configBuilder.setRtcAppId("1");
    }

    /**
     * Binds the local and remote views to the engine; later view changes go through changeRender.
     */
    public void start(WRTCSurfaceView localRenderer, WRTCSurfaceView remoteRenderer) {
        WRTCContext.getInstance().initVideoRenderer(localRenderer, remoteRenderer);
    }

    /**
     * The engine is resumed or paused only while a call exists, so screens can call these in every
     * lifecycle step.
     */
    public void resume() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().onResume();
        }
    }

    public void pause() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().onPause();
        }
    }

    @Deprecated
    public void startCall(String token, String deviceId, int env, Context context, WRTCCallCommand callCommand) {
        startWRTCCall(false, context, token, deviceId, callCommand);
    }

    public void startCall(String token, String deviceId, Context context, WRTCCallCommand callCommand) {
        startWRTCCall(false, context, token, deviceId, callCommand);
    }

    /**
     * The sender in the command becomes the local user passed to init. The decision is made on the
     * UI thread: with no call, a new State is created and the room screen opened; with a call
     * already running, only the same callee brings that call back to the front, and any other
     * callee gets a toast naming the current call type.
     */
    private void startWRTCCall(boolean isAI, Context context, String token, String deviceId, final WRTCCallCommand callCommand) {
        if (callCommand != null) {
            this.isAI = isAI;
            init(token, callCommand.getSenderId(), callCommand.getSenderSource(), deviceId, context);
            WRTCExecutorUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mCurrentState == null) {
                        // With no network nothing is created, so mCurrentState stays null and a
                        // later attempt can start over.
                        if (WRTCNetworkUtil.isNetworkAvailable()) {
                            requestAudioFocus();
                            initState(callCommand);
                            // For mixed calls the pid is requested in advance, so that onGetPid
                            // can store it and switchToIPCall can use it later.
                            if (callCommand.isMixed) {
                                //IP直播连接
                                requestPid(callCommand.toId);
                            }
                            Intent intent = new Intent(WRTCEnvi.appContext, WRTCRoomActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            WRTCEnvi.appContext.startActivity(intent);
                        } else {
                            ToastUtil.showToast(R.string.no_network);
                        }
                    } else {
                        // The same callee means an equal toId and an equal toSource. An inviting
                        // call to that callee falls through both branches and nothing happens.
                        if (TextUtils.equals(mCurrentState.callCommand.toId, callCommand.toId) && mCurrentState.callCommand.toSource == callCommand.toSource) {
                            if (mCurrentState.status == State.STATUS_CONNECTED && mStateSubscriber != null) {
                                mStateSubscriber.onSwitchUI();
                            } else if (mCurrentState.status == State.STATUS_CONNECTED || mCurrentState.status == State.STATUS_CONNECTING) {
                                Intent intent = new Intent(WRTCEnvi.appContext, WRTCRoomActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                WRTCEnvi.appContext.startActivity(intent);
                            }
                        } else {
                            ToastUtil.showToast(WRTCEnvi.appContext.getString(R.string.calling, mCurrentState.currentCallType == State.VIDEO ? "视频" : "音频"));
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the current call type, or -1 when no call is active.
     */
    public int getChattingType() {
        if (mCurrentState != null) {
            return mCurrentState.currentCallType;
        }
        return -1;
    }

    /**
     * 本端收到呼叫指令，判断是否能够接收
     */
    private void onReceivedCall(final WRTCCallCommand callCommand) {
        // IP call commands only produce a local message record. With no active call, the room id
        // and bsParam are set, the room is joined, and this thread waits up to 30 seconds for a
        // join callback. With a call running in another room, a busy reply is sent and recorded; a
        // command for the current room is ignored.
        try {
            Log.d(TAG, callCommand.toString());
            if (callCommand instanceof WRTCIPCallCommand) {
                onReceivedIPCall((WRTCIPCallCommand) callCommand);
            } else {
                if (mCurrentState == null) {
                    resetRoomWith(callCommand.roomId);
                    configBuilder.setBsParam(callCommand.extend);
                    // Reset before joinRoom so that only a callback from this join can release the
                    // wait below.
                    mJoinCallbackArrived = false;
                    WRTCConfiguration configuration = null;
                    try {
                        // If create throws, the stack trace is printed and null is passed to
                        // joinRoom.
                        configuration = configBuilder.create();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    WRTCContext.getInstance().joinRoom(false, new OnJoinRoomCallback() {
                        @Override
                        public void onJoinRoomSuccess(String s) {
                            // On Android O and later the service must be started with
                            // startForegroundService. The State is created only here, after the
                            // join succeeds, so mCurrentState stays null while the join is
                            // pending.
                            Intent intent = new Intent(WRTCEnvi.appContext, ChattingForegroundService.class);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                WRTCEnvi.appContext.startForegroundService(intent);
                            } else {
                                WRTCEnvi.appContext.startService(intent);
                            }
                            getInstance().initState(callCommand);
                            requestAudioFocus();
                            Intent intent1 = new Intent(WRTCEnvi.appContext, WRTCRoomActivity.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // In the foreground the room screen opens at once; in the background a
                            // full-screen notification is shown instead, and onAppResume later
                            // cancels it and opens the screen.
                            if (WRTCEnvi.appIsForeground()) {
                                WRTCEnvi.appContext.startActivity(intent1);
                            } else {
                                showCalledNotification(callCommand);
                            }
                            // For a mixed call, running mode 1 is sent to the listener with this
                            // side's room, ids and extend. The other side's updateCallState
                            // handles it, marking calleeShownInvitingActivity when the room id
                            // matches and the mode is 1.
                            if (callCommand.isMixed && wrtcListener != null) {
                                WRTCRunningModeCommand command = new WRTCRunningModeCommand();
                                command.runningMode = 1;
                                command.extend = callCommand.extend;
                                command.roomId = callCommand.roomId;
                                command.otherId = callCommand.toId;
                                command.otherSource = callCommand.toSource;
                                command.senderId = callCommand.senderId;
                                command.senderSource = callCommand.senderSource;
                                command.isInitiator = callCommand.isInitiator;
                                wrtcListener.sendEventCommand(command);
                            }
                            // Locks the same monitor as the synchronized(this) block below, so the
                            // flag and notifyAll cannot slip in between the flag check and the
                            // wait.
                            synchronized (WRTCManager.this) {
                                mJoinCallbackArrived = true;
                                WRTCManager.this.notifyAll();
                            }
                        }

                        @Override
                        public void onJoinRoomFail(int i, String s) {
                            // The failure is recorded with its own canceled State carrying the
                            // engine error code; mCurrentState is left untouched, and
                            // notifyWRTCFinalState is not called.
                            State state = new State(callCommand.callType);
                            state.callCommand = callCommand;
                            state.isInitiator = false;
                            state.isSelfAction = false;
                            state.status = State.STATUS_CANCELED;
                            state.statusCode = i;
                            insertLocalMessage(state);
                            updateCallState(state);
                            synchronized (WRTCManager.this) {
                                mJoinCallbackArrived = true;
                                WRTCManager.this.notifyAll();
                            }
                        }
                    }, configuration);
                    // The timeout is 30 * 1000 ms. A callback that has already arrived skips the
                    // wait, and an interrupt is caught and printed by the outer catch.
                    synchronized (this) {
                        if (!mJoinCallbackArrived) {
                            wait(30 * 1000);
                        }
                    }
                } else {
                    // A repeated command for the current room matches here and is ignored, so only
                    // a second room triggers busy.
                    if (!TextUtils.equals(mCurrentState.callCommand.roomId, callCommand.roomId)) {
                        busy(callCommand.roomId);
                        State state = new State(callCommand.callType);
                        state.callCommand = callCommand;
                        state.isInitiator = false;
                        state.isSelfAction = false;
                        state.status = State.STATUS_BUSY;
                        // 208 is the same code that onRoomStatus turns into STATUS_BUSY, so the
                        // record and the listener update show the missed call as busy.
                        state.statusCode = 208;
                        insertLocalMessage(state);
                        updateCallState(state);
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on a running-mode command while a mixed call is active, and only when its room id
     * matches and its mode is 1; every other event command is ignored.
     */
    private void updateCallState(WRTCEventCommand commandSytle) {
        if (commandSytle instanceof WRTCRunningModeCommand && mCurrentState != null) {
            WRTCCallCommand callCommand = mCurrentState.callCommand;
            if (callCommand.isMixed) {
                String roomId = callCommand.roomId;
                WRTCRunningModeCommand modeCommand = (WRTCRunningModeCommand) commandSytle;
                if (TextUtils.equals(roomId, modeCommand.roomId) && modeCommand.runningMode == 1) {
                    mCurrentState.calleeShownInvitingActivity = true;
                }
            }
        }
    }

    /**
     * Before the call is connected, the initiator cancels and the receiver refuses; in any other
     * status the call is hung up. It does nothing when no call exists.
     */
    public void finishCall() {
        if (mCurrentState != null) {
            if (mCurrentState.status == State.STATUS_INVITING || mCurrentState.status == State.STATUS_CONNECTING) {//还在通话中
                if (mCurrentState.isInitiator) {
                    cancel();
                } else {
                    refuse();
                }
            } else {
                hangup();
            }
        }
    }

    /**
     * Requires a non-null mCurrentState, because joinToRoom reads its callCommand.
     */
    private void requestRoomInfo(final String calleeGPS) {
        joinToRoom(mCurrentState, calleeGPS);
    }

    public void requestRoomInfo() {
        requestRoomInfo(null);
    }

    /**
     * Marks the call connecting, which is the only status from which onCallConnected moves it to
     * connected.
     */
    public void accept() {
        if (mCurrentState != null) {
            mCurrentState.isSelfAction = true;
            mCurrentState.status = State.STATUS_CONNECTING;
            WRTCContext.getInstance().accept(null);
        }
    }

    /**
     * 接听转音频
     */
    public void audioAccept() {
        // The call type is set to audio before the engine accepts, so the connection later runs
        // the audio branch of onCallConnected.
        if (mCurrentState != null) {
            mCurrentState.currentCallType = 1;
            mCurrentState.isSelfAction = true;
            mCurrentState.status = State.STATUS_CONNECTING;
            WRTCContext.getInstance().audioAccept(null);
        }
    }

    /**
     * Ends locally with code 202, the same code that onRoomStatus acts on only when this side is
     * the initiator.
     */
    private void refuse() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().refuse(null);
            mCurrentState.status = State.STATUS_REFUSED;
            mCurrentState.statusCode = 202;
            mCurrentState.isSelfAction = true;
            notifyWRTCFinalState();
        }
    }

    /**
     * Ends locally with code 201, the same code that onRoomStatus acts on only when this side is
     * the receiver.
     */
    private void cancel() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().cancel(null);
            mCurrentState.status = State.STATUS_CANCELED;
            mCurrentState.statusCode = 201;
            mCurrentState.isSelfAction = true;
            notifyWRTCFinalState();
        }
    }

    /**
     * Returns true only when a pid pair is stored for the current callee. Example: with toId "u1"
     * and mPid ("u1", "g"), the engine call is cancelled, video is turned off, the state becomes
     * inviting with call type 3, and the room is joined again with "g". With mPid null it returns
     * false and nothing changes.
     */
    public boolean switchToIPCall() {
        boolean support = false;
        if (mCurrentState != null) {
            String calleeUid = "";
            if (mCurrentState.callCommand != null) {
                calleeUid = mCurrentState.callCommand.toId;
            }
            if (!TextUtils.isEmpty(calleeUid) && mPid != null && mPid.first.equals(calleeUid)) {
                support = true;
                WRTCContext.getInstance().cancel(mCurrentState.callCommand.extend);
                getInstance().initVideoEnable(false);

                mCurrentState.status = State.STATUS_INVITING;
                mCurrentState.currentCallType = 3;
                mCurrentState.isSelfAction = true;

                requestRoomInfo(mPid.second);
            }
        }
        return support;
    }

    /**
     * Cancels the current engine call and joins a new room as an audio call; both the numeric call
     * type and the command's callType string are changed, so later reports show audio.
     */
    public void switchFromIPCall2AudioCall() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().cancel(null);
            getInstance().initVideoEnable(false);
            mCurrentState.status = State.STATUS_INVITING;
            mCurrentState.currentCallType = 1;
            mCurrentState.isSelfAction = true;
            mRequestRoomCount = 0;
            mCurrentState.callCommand.callType = "audio";
            requestRoomInfo();
        }
    }

    /**
     * The code depends on the side: 203 for the initiator and 204 for the receiver. This mirrors
     * onRoomStatus, which acts on 203 only when not the initiator and on 204 only when the
     * initiator.
     */
    private void hangup() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().hangup(null);
            mCurrentState.status = State.STATUS_HANG_UP;
            if (mCurrentState.isInitiator) {
                mCurrentState.statusCode = 203;
            } else {
                mCurrentState.statusCode = 204;
            }
            mCurrentState.isSelfAction = true;
            notifyWRTCFinalState();
        }
    }

    public void switchCamera() {
        if (mCurrentState != null) {
            // The flag is flipped before the engine switches, and the subscriber receives the new
            // value.
            mCurrentState.isRearCamera = !mCurrentState.isRearCamera;
            WRTCContext.getInstance().switchCamera();
            if (mStateSubscriber != null) {
                mStateSubscriber.onCameraSwitch(mCurrentState.isRearCamera);
            }
        }
    }

    public void switchUI() {
        Log.d(TAG, "switchUI");
        if (mCurrentState != null) {
            if (mStateSubscriber != null) {
                mStateSubscriber.onSwitchUI();
            }
        }
    }

    /**
     * True only when the registered subscriber is a FloatingViewController, meaning the call is
     * shown in the floating view.
     */
    public boolean isFloatingViewOn() {
        return mStateSubscriber instanceof FloatingViewController;
    }

    /**
     * 切换麦克风静音状态，返回当前是否静音
     */
    public boolean onToggleMicMute() {
        boolean isMicMuted = false;
        if (mCurrentState != null) {
            // The stored mute flag is the negation of the engine's return value; the method
            // returns false when no call is active.
            mCurrentState.isMicMute = !WRTCContext.getInstance().onToggleMicMute();
            isMicMuted = mCurrentState.isMicMute;
        }
        return mCurrentState == null ? false : isMicMuted;
    }

    public void onToggleMicMode() {
        // Posted to the main-looper handler, so the engine call runs later on the main thread;
        // nothing happens when no call has created the handler.
        if (mTimeCountHandler != null) {//异步执行
            mTimeCountHandler.post(new Runnable() {
                @Override
                public void run() {
                    WRTCContext.getInstance().onToggleMicMode();
                }
            });
        }
    }

    /**
     * 临时切换音视频
     */
    public void initVideoEnable(boolean onOff) {
        if (mCurrentState != null) {
            WRTCContext.getInstance().initVideoEnable(onOff);
        }
    }

    /**
     * 设置为音频/视频
     */
    public void onVideoEnabled(boolean onOff) {
        // Turning video on sets call type 2 and off sets 1. When turning off, the subscriber hears
        // the inviting variant while inviting or connecting and the connected variant while
        // connected, and nothing in any other status.
        if (mCurrentState != null) {
            WRTCContext.getInstance().onVideoEnabled(onOff);
            mCurrentState.currentCallType = onOff ? 2 : 1;

            if (!onOff) {
                if (mStateSubscriber != null)
                    if (mCurrentState.status == State.STATUS_INVITING || mCurrentState.status == State.STATUS_CONNECTING) {
                        mStateSubscriber.onVideoInvitingSwitchToAudioInvitingLocal();
                    } else if (mCurrentState.status == State.STATUS_CONNECTED) {
                        mStateSubscriber.onVideoConnectedSwitchToAudioConnectedLocal();
                    }

            }
        }
    }

    public void changeRender(WRTCSurfaceView localRenderer, WRTCSurfaceView remoteRenderer) {
        Log.d("devuser", "changeRender -> localRenderer : " + localRenderer + ", remoteRenderer : " + remoteRenderer);
        WRTCContext.getInstance().changeRender(localRenderer, remoteRenderer);
    }

    public void switchRender() {
        WRTCContext.getInstance().switchRender();
    }

    public void inputKeypadNumber(String num) {
    }

    /**
     * Replaces any earlier subscriber. notifyWRTCFinalState clears it at the end of every call, so
     * a screen must register again for the next call.
     */
    public void setWRTCStateSubscriber(StateSubscriber subscriber) {
        mStateSubscriber = subscriber;
    }

    /**
     * Clears the subscriber only when the same instance asks, so a screen being closed cannot
     * remove the one a newer screen registered.
     */
    public void release(StateSubscriber subscriber) {
        if (mStateSubscriber == subscriber) {
            mStateSubscriber = null;
        }
    }

    public void setSessionStateSubscriber(SessionStateSubscriber subscriber) {
        mSessionStateSubscriber = subscriber;
    }

    public void releaseSessionStateSubScriber() {
        mSessionStateSubscriber = null;
    }

    /**
     * Returns the live State object, so changes a caller makes affect the running call.
     */
    public State getCurrentState() {
        return mCurrentState;
    }

    /**
     * Besides switching the camera, a transmit message goes to the other side, where
     * onReceivedTransmitMessage shows it as a toast.
     */
    public void setCameraEnable(boolean isEnable) {
        if (mCurrentState != null) {
            WRTCContext.getInstance().setCameraEnable(isEnable);
            if (isEnable) {
                WRTCContext.getInstance().sendTransmitMessage("对方已打开摄像头");
            } else {
                WRTCContext.getInstance().sendTransmitMessage("对方已关闭摄像头");
            }

        }
    }

    /**
     * Turns engine events into State changes and subscriber calls; every handler reads
     * mCurrentState and mostly does nothing when no call exists.
     */
    private class WRTCContextStatusCallback extends WRTCStatusCallback {

        @Override
        public void onCallConnected(Constants.CALL_STATE call_state) {
            Log.i(TAG, "call_state=" + call_state);
            // Only a call that is connecting becomes connected, so a repeated connected event is
            // ignored. connectMsg was set earlier: 1, 2 or 3 by onRoomStatus codes 101, 102 and
            // 104, or 2 by joinToRoom for AI calls.
            if (call_state == Constants.CALL_STATE.WRTC_CALL_STATE_COMMUNICATION) {
                if (mCurrentState != null && mCurrentState.status == State.STATUS_CONNECTING) {
                    mCurrentState.status = State.STATUS_CONNECTED;
                    // Each tick posts the next one, so pending ticks are removed first; otherwise
                    // two chains would run and the counter would rise two steps a second.
                    mTimeCountHandler.removeMessages(CHAT_TIME_COUNT);
                    mTimeCountHandler.sendEmptyMessage(CHAT_TIME_COUNT);
                    //接收到哪条信令，开始通话回调
                    switch (mCurrentState.connectMsg) {
                        case 1://正常接通延迟回调展示视频通话中页面
                            if (mStateSubscriber != null) {
                                if (mCurrentState.currentCallType == State.VIDEO) {//视频
                                    // A video connection waits up to 1000 ms for the first frame.
                                    // If a frame arrives at 400 ms, onVideoFirstFrameRendered
                                    // removes this message and notifies; with no frame, the
                                    // message fires at 1000 ms, so the notification comes only
                                    // once.
                                    mTimeCountHandler.sendEmptyMessageDelayed(SHOW_REMOTE_RENDERER, 1000L);
                                } else if (mCurrentState.currentCallType == State.AUDIO) {//音频
                                    mStateSubscriber.onAudioConnected();
                                    if (mSessionStateSubscriber != null) {
                                        mSessionStateSubscriber.onStarted();
                                    }
                                }
                            }
                            break;
                        case 2://机器人不展示连接页面，也不展示连接时间
                            if (mStateSubscriber != null) {
                                // AI calls always take the delayed path, so the connected page
                                // appears at the first frame or after a second, whichever comes
                                // first.
                                mTimeCountHandler.sendEmptyMessageDelayed(SHOW_REMOTE_RENDERER, 1000L);
                            }
                            break;
                        case 3://视频切音频接通,展示音频通话中页面
                            // After a video-to-audio switch, only an audio call reports connected
                            // here; a video call reports nothing.
                            if (mCurrentState.currentCallType == State.AUDIO) {
                                if (mStateSubscriber != null) {
                                    mStateSubscriber.onAudioConnected();
                                    if (mSessionStateSubscriber != null) {
                                        mSessionStateSubscriber.onStarted();
                                    }
                                }
                            }
                            break;
                        default:
                            Log.e(TAG, "P2P连接成功，但是没有收到信令回调！");
                    }
                }
            } else if (call_state == Constants.CALL_STATE.WRTC_CALL_STATE_RINGTONE) {
                if (mCurrentState != null) {
                    // The ringing flag is stored on the State before the subscriber is notified,
                    // so a screen opened later can read it.
                    mCurrentState.isIPCallRinging = true;
                    if (mStateSubscriber != null) {//IP响铃通知
                        mStateSubscriber.onIPCallRingtone();
                    }
                }
            }
        }

        @Override
        public void didChangeVideoSize(final WRTCSurfaceView surfaceViewRenderer, final int width, final int height) {
            if (mStateSubscriber != null) {
                mStateSubscriber.onDidChangeVideoSize(surfaceViewRenderer, width, height);
            }
        }

        @Override
        public void onAudioBitrateChanged(long bitrate, long nsTimestamp) {

        }

        @Override
        public void onVideoBitrateChanged(long bitrate, long nsTimestamp) {

        }

        @Override
        public void onAudioLevelChanged(int sumLevel, int volume) {

        }

        @Override
        public void onVideoFirstFrameRendered() {
            // Acts only while SHOW_REMOTE_RENDERER is still pending, so a frame that arrives after
            // the delayed message has fired, or before any connection, causes no second onStarted.
            if (mTimeCountHandler != null && mTimeCountHandler.hasMessages(SHOW_REMOTE_RENDERER)) {
                mTimeCountHandler.removeMessages(SHOW_REMOTE_RENDERER);
                if (mCurrentState != null) {
                    if (mStateSubscriber != null) {
                        mStateSubscriber.onVideoConnected();
                    }
                    if (mSessionStateSubscriber != null) {
                        mSessionStateSubscriber.onStarted();
                    }
                }
            }
        }

        @Override
        public void onRoomStatus(int envVar, String msg) {
            // Every code, including those the switch ignores, is first written to statusCode, and
            // that value is passed on when the call ends. Codes 201 and 203 end the call only for
            // the receiver, 202 and 204 only for the initiator; 205 to 210, 2001 and 2004 end it
            // on either side.
            Log.d(TAG, "onRoomStatus -> status : " + envVar + ", mCurrentState : " + mCurrentState);
            if (mCurrentState != null) {
                mCurrentState.statusCode = envVar;

                switch (envVar) {
                    case 101:
                        mCurrentState.connectMsg = 1;
                        break;
                    case 102:
                        mCurrentState.connectMsg = 2;
                        break;
                    case 103:
                        // Code 103 ends the call without a local message record.
                        mCurrentState.status = State.STATUS_UNKNOWN_INTERRUPT;
                        mCurrentState.errorMessage = "通话取消";
                        notifyWRTCFinalState(false);
                        break;
                    case 104:
                        mCurrentState.connectMsg = 3;
                        if (mCurrentState.currentCallType == State.VIDEO) {
                            // A remote switch is recorded only while the call is still video; an
                            // audio call keeps its type.
                            mCurrentState.isSelfAction = false;//设置此参数，为了区分自己切换和他开切换
                            mCurrentState.currentCallType = 1;
                            if (mStateSubscriber != null) {
                                mStateSubscriber.onVideoInvitingSwitchToAudioConnectedRemote();
                            }
                        }
                        break;
                    case 201: {
                        if (mCurrentState.isInitiator) {
                            break;
                        }
                        mCurrentState.status = State.STATUS_CANCELED;
                        mCurrentState.isSelfAction = false;
                        // A cancel on a mixed call skips the local record; WRTCCallCommand.isMixed
                        // decides this from msg.
                        if (WRTCCallCommand.isMixed(msg)) {
                            notifyWRTCFinalState(false);
                        } else {
                            notifyWRTCFinalState();
                        }
                        break;
                    }
                    case 202: {
                        if (!mCurrentState.isInitiator) {
                            break;
                        }
                        mCurrentState.status = State.STATUS_REFUSED;
                        mCurrentState.isSelfAction = false;
                        notifyWRTCFinalState();
                        break;
                    }
                    case 203: {
                        if (mCurrentState.isInitiator) {
                            break;
                        }
                        mCurrentState.status = State.STATUS_HANG_UP;
                        mCurrentState.isSelfAction = false;
                        notifyWRTCFinalState();
                        break;
                    }
                    case 204: {
                        if (!mCurrentState.isInitiator) {
                            break;
                        }
                        mCurrentState.status = State.STATUS_HANG_UP;
                        mCurrentState.isSelfAction = false;
                        notifyWRTCFinalState();
                        break;
                    }
                    case 205: {
                        mCurrentState.status = State.STATUS_UNKNOWN_INTERRUPT;
                        // Codes 205 and 206 pick opposite messages for the two sides, so the side
                        // named in the message swaps with who is the initiator.
                        if (mCurrentState.isInitiator) {
                            mCurrentState.errorMessage = "通话异常，通话取消";
                        } else {
                            mCurrentState.errorMessage = "对方通话异常，通话取消";
                        }
                        notifyWRTCFinalState();
                        break;
                    }
                    case 206: {
                        mCurrentState.status = State.STATUS_UNKNOWN_INTERRUPT;
                        if (mCurrentState.isInitiator) {
                            mCurrentState.errorMessage = "对方通话异常，通话取消";
                        } else {
                            mCurrentState.errorMessage = "通话异常，通话取消";
                        }
                        notifyWRTCFinalState();
                        break;
                    }
                    case 207: {
                        mCurrentState.status = State.STATUS_INVITING_TIME_OUT;
                        notifyWRTCFinalState();
                        break;
                    }
                    case 208: {
                        mCurrentState.status = State.STATUS_BUSY;
                        mCurrentState.isSelfAction = false;
                        notifyWRTCFinalState();
                        break;
                    }
                    case 209: {
                        mCurrentState.errorMessage = "通话异常，通话取消";
                        mCurrentState.status = State.STATUS_UNKNOWN_INTERRUPT;
                        notifyWRTCFinalState();
                        break;
                    }
                    case 210: {
                        mCurrentState.errorMessage = "通话异常，通话取消";
                        mCurrentState.status = State.STATUS_UNKNOWN_INTERRUPT;
                        notifyWRTCFinalState();
                        break;
                    }
                    case 1001:
                        // Code 1001 switches a video call to audio; the subscriber is told the
                        // connected or inviting variant depending on whether the call is already
                        // connected.
                        if (mCurrentState.currentCallType == State.VIDEO) {
                            mCurrentState.isSelfAction = false;
                            mCurrentState.currentCallType = 1;
                            if (mStateSubscriber != null) {
                                if (mCurrentState.status == State.STATUS_CONNECTED) {
                                    mStateSubscriber.onVideoConnectedSwitchToAudioConnectedRemote();
                                } else {
                                    mStateSubscriber.onVideoInvitingSwitchToAudioInvitingRemote();
                                }
                            }
                        }
                        break;
                    case 2001: {
                        mCurrentState.status = State.STATUS_HANG_UP;
                        mCurrentState.isSelfAction = false;
                        notifyWRTCFinalState();
                        break;
                    }
                    case 2004: {
                        // For code 2004 this side ends the engine call itself, cancelling as
                        // initiator and hanging up otherwise, so isSelfAction is true and the
                        // error text comes from a resource.
                        if (mCurrentState.isInitiator) {
                            WRTCContext.getInstance().cancel(null);
                            mCurrentState.status = State.STATUS_CANCELED;
                        } else {
                            WRTCContext.getInstance().hangup(null);
                            mCurrentState.status = State.STATUS_HANG_UP;
                        }
                        mCurrentState.isSelfAction = true;
                        mCurrentState.errorMessage = WRTCEnvi.appContext.getString(R.string.toast_chat_no_permission);
                        notifyWRTCFinalState();
                        break;
                    }
                    default:
                        break;
                }
            }
        }


        @Override
        public void onNetworkAndFrameRateStats(int status) {
            if (mCurrentState != null) {
                // Code 4002 sets networkStatus to 1 and 4001 sets it to 0; any other code keeps
                // the previous value but still notifies the subscriber with it.
                if (status == 4002) {
                    mCurrentState.networkStatus = 1;
                } else if (status == 4001) {
                    mCurrentState.networkStatus = 0;
                }
                if (mStateSubscriber != null) {
                    mStateSubscriber.onNetworkStats(mCurrentState.networkStatus);
                }
            }
        }

        @Override
        public void onAudioModeStatus(int status) {
            // 3001 maps to speaker, 3002 to earpiece, and any other code to 0. The subscriber is
            // notified even with no call, but the State is updated only while one exists.
            int audioMode = 0;
            switch (status) {
                case 3001:
                    audioMode = State.AUDIO_MODE_SPEAKER;
                    break;
                case 3002:
                    audioMode = State.AUDIO_MODE_EAR;
                    break;
                default:
            }
            if (mStateSubscriber != null) {
                mStateSubscriber.onAudioModeChanged(audioMode);
            }
            if (mCurrentState != null) {
                mCurrentState.audioMode = audioMode;
            }

        }

        @Override
        public void onReceivedTransmitMessage(String s) {
            ToastUtil.showToast(s);
        }

        @Override
        public void onReceivedServerInfoMessage(String s) {
            ToastUtil.showToast(s);
        }
    }


    public float[] resizeVideoWindow(Context context, int videoWidth, int videoHeight, ViewGroup container) {//居中no crop

        DisplayMetrics pad = context.getResources().getDisplayMetrics();
        final float SCREEN_WIDTH = pad.widthPixels;
        final float SCREEN_HEIGHT = pad.heightPixels;
        float layoutWidth = 0;
        float layoutHeight = 0;
        boolean cond1 = (videoWidth < SCREEN_WIDTH && videoHeight < SCREEN_HEIGHT);
        boolean cond2 = videoWidth <= SCREEN_WIDTH;
        boolean cond3 = videoHeight > SCREEN_HEIGHT;
        // When the video is smaller than the screen in both sizes, a portrait video fills the
        // height and others fill the width. Otherwise the height is filled when the width fits the
        // screen, or when the video is taller than the screen and portrait.
        if (cond1 ? videoWidth < videoHeight : cond2 || (cond3 && videoWidth < videoHeight)) {//等比例高撑满
            layoutWidth = videoWidth * SCREEN_HEIGHT / videoHeight;
            layoutHeight = SCREEN_HEIGHT;
        } else {//等比例宽撑满
            layoutWidth = SCREEN_WIDTH;
            layoutHeight = videoHeight * SCREEN_WIDTH / videoWidth;
        }
        ratio = new float[]{layoutWidth / SCREEN_WIDTH, layoutHeight / SCREEN_HEIGHT};
        return ratio;
    }

    /**
     * Returns the ratio from the last resizeVideoWindow call, or null before the first one.
     */
    public float[] getRatio() {
        return ratio;
    }

    /**
     * Callbacks to the one registered call screen; the manager calls them only after checking that
     * a subscriber exists, and drops the subscriber when the call ends.
     */
    public interface StateSubscriber {

        void onJoinedToRoom();

        void onVideoConnected();

        void onAudioConnected();

        void onDidChangeVideoSize(WRTCSurfaceView surfaceViewRenderer, int width, int height);

        void onCameraSwitch(boolean isRearCamera);

        void onAudioModeChanged(int audioMode);

        void onFinishedWithState(State state);

        void onVideoInvitingSwitchToAudioInvitingLocal();

        void onVideoInvitingSwitchToAudioConnectedRemote();

        void onVideoConnectedSwitchToAudioConnectedLocal();

        void onVideoConnectedSwitchToAudioConnectedRemote();

        void onChatTimeChanged(int seconds);

        void onNetworkStats(int weakNet);

        void onCalleeNoPhoneNumber();

        void onSwitchUI();

        void onVideoInvitingSwitchToAudioInvitingRemote();

        void onIPCallRingtone();
    }

    /**
     * onStarted follows a connected audio call or the first video display, and onFinished comes
     * from notifyWRTCFinalState.
     */
    public interface SessionStateSubscriber {

        void onStarted();

        void onFinished();
    }


    /**
     * Bound to the main looper, so every message below is handled on the main thread whatever
     * thread posted it.
     */
    private class TimeCountHandler extends Handler {

        TimeCountHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The first tick is sent at once when the call connects, so the count reads 1 straight
            // away. A call connected for 2.5 seconds gets ticks at 0, 1000 and 2000 ms and ends
            // with 3.
            if (msg.what == CHAT_TIME_COUNT) {
                chatTimeInSeconds++;
                sendMessageDelayed(obtainMessage(CHAT_TIME_COUNT), 1000L);
                if (mStateSubscriber != null) {
                    mStateSubscriber.onChatTimeChanged(chatTimeInSeconds);
                }
            } else if (msg.what == SHOW_REMOTE_RENDERER) {
                // The fallback for video and AI connections when no first frame arrived within a
                // second.
                if (mCurrentState != null) {
                    if (mStateSubscriber != null) {
                        mStateSubscriber.onVideoConnected();
                    }
                    if (mSessionStateSubscriber != null) {
                        mSessionStateSubscriber.onStarted();
                    }
                }
            } else if (msg.what == DISCONNECT) {
                if (mCurrentState != null) {
                    // The no-network text is stored before finishCall, so the final state passed
                    // to subscribers carries it.
                    mCurrentState.errorMessage = WRTCEnvi.appContext.getString(R.string.toast_chat_no_netwrok);
                    finishCall();
                }
            }
        }
    }


    private void initState(WRTCCallCommand callCommand) {
        // Each call gets a new State built from the command's callType string; the initiator and
        // self-action flags come from the command, and the status starts as inviting. The earlier
        // handler is replaced without having its messages removed here.
        mCurrentState = new State(callCommand.callType);
        mRequestRoomCount = 0;
        mCurrentState.callCommand = callCommand;
        mCurrentState.isInitiator = callCommand.isInitiator;
        mCurrentState.isSelfAction = callCommand.isInitiator;
        mCurrentState.status = State.STATUS_INVITING;
        mTimeCountHandler = new TimeCountHandler(Looper.getMainLooper());
    }

    private void resetRoomWith(String roomId) {
        configBuilder.setRoomId(roomId);
    }

    private void joinToRoom(State state, String calleeGPS) {
        // The method reads mCurrentState rather than its parameters, so a current call must exist.
        configBuilder.setBsParam(mCurrentState.callCommand.extend);

        // AI calls are marked connecting with connectMsg 2 before joining, so onCallConnected can
        // go ahead without waiting for onStartCall.
        if (isAI) {
            mCurrentState.status = State.STATUS_CONNECTING;
            mCurrentState.connectMsg = 2;//机器人不展示连接页面，也不展示连接时间
        }

        WRTCConfiguration configuration = null;
        try {
            configuration = configBuilder.create();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WRTCContext.getInstance().joinRoom(true, new OnJoinRoomCallback() {
            @Override
            public void onJoinRoomSuccess(String s) {
                Log.d(TAG, "onJoinRoomSuccess -> s : " + s);
                // The callback may come after the call has already ended; then nothing is done.
                if (mCurrentState == null || mCurrentState.callCommand == null) {
                    return;
                }
                // The room id assigned by the engine is stored on the command, because onStartCall
                // accepts only results whose room id matches.
                mCurrentState.callCommand.roomId = s;
                Intent intent = new Intent(WRTCEnvi.appContext, ChattingForegroundService.class);
                //启动前台服务
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WRTCEnvi.appContext.startForegroundService(intent);
                } else {
                    WRTCEnvi.appContext.startService(intent);
                }

                // For non-AI calls the call info goes to the listener with this manager as the
                // OnStartCallBack, so the outcome comes back through onStartCall.
                if (mCurrentState != null && !isAI) {
                    WRTCCallCommand callCommand = mCurrentState.callCommand;
                    if (callCommand != null && wrtcListener != null) {
                        WRTCCallInfo callInfo = new WRTCCallInfo();
                        callInfo.setCallType(mCurrentState.currentCallType);
                        callInfo.setInitiator(mCurrentState.isInitiator);
                        callInfo.setSenderId(callCommand.getSenderId());
                        callInfo.setSenderSource(callCommand.getSenderSource());
                        callInfo.setReceiverId(callCommand.getToId());
                        callInfo.setReceiverSource(callCommand.getToSource());
                        callInfo.setRoomId(callCommand.roomId);
                        callInfo.setExtend(callCommand.extend);

                        wrtcListener.sendCallCommand(callInfo, WRTCManager.this);
                    }
                    if (mStateSubscriber != null) {
                        mStateSubscriber.onJoinedToRoom();
                    }


                }


            }

            @Override
            public void onJoinRoomFail(int i, String s) {
                Log.d(TAG, "onJoinRoomFail -> i : " + i + ", s : " + s);
                // Only code -30000 shows the engine's message as a toast; every failure then ends
                // the call as failed with a generic text.
                if (i == -30000) {
                    ToastUtil.showToast(s);
                }
                if (mCurrentState != null) {
                    mCurrentState.status = State.STATUS_FAILED;
                    mCurrentState.statusCode = i;
                    mCurrentState.errorMessage = "发起聊天失败，请重新尝试";
                    notifyWRTCFinalState();
                }
            }
        }, configuration);
    }

    private void busy(String roomId) {
        WRTCContext.getInstance().busy(roomId);
    }

    private void setVideoResolution(int width, int height) {
        WRTCContext.getInstance().setVideoResolution(width, height);
    }

    private void onReceivedIPCall(WRTCIPCallCommand commandSytle) {
        if (wrtcListener != null) {
            Log.d(TAG, commandSytle + "");
            String senderId = commandSytle.getSenderId();
            int senderSource = commandSytle.getSenderSource();
            String receiverId = commandSytle.getToId();
            int receiverSource = commandSytle.getToSource();
            int duration = commandSytle.duration;
            // Status values up to 6 are kept. A higher value becomes 0 when the duration is 0 and
            // 3 otherwise: msg_status 9 with duration 42 gives 3, and with duration 0 gives 0.
            int statusCode = commandSytle.msg_status <= 6 ? commandSytle.msg_status : (duration == 0 ? 0 : 3);
            WRTCCallInfo info = new WRTCCallInfo();
            info.setCallType(3);
            info.setMix(commandSytle.isMixed);
            info.setInitiator(commandSytle.isInitiator);
            info.setSenderId(senderId);
            info.setSenderSource(senderSource);
            info.setReceiverId(receiverId);
            info.setReceiverSource(receiverSource);
            info.setDuration(duration);
            info.setStatusCode(statusCode);
            wrtcListener.insertLocalMessage(info);
        }
    }

    /**
     * 转存在退出聊天，以及转存IP直播消息
     */
    private void insertLocalMessage(State state) {
        // Uses the same status rule as onReceivedIPCall, applied to state.status and
        // durationInSeconds, and adds the command's refer; it does nothing when no listener is
        // set.
        if (wrtcListener != null) {
            WRTCCallCommand callCommand = state.callCommand;
            int durationInSeconds = state.durationInSeconds;
            int statusCode = state.status <= 6 ? state.status : (durationInSeconds == 0 ? 0 : 3);
            String senderId = callCommand.getSenderId();
            int senderSource = callCommand.getSenderSource();
            String receiverId = callCommand.getToId();
            int receiverSource = callCommand.getToSource();
            WRTCCallInfo info = new WRTCCallInfo();
            info.setCallType(state.currentCallType);
            info.setInitiator(state.isInitiator);
            info.setMix(callCommand.isMixed);
            info.setSenderId(senderId);
            info.setSenderSource(senderSource);
            info.setReceiverId(receiverId);
            info.setReceiverSource(receiverSource);
            info.setDuration(durationInSeconds);
            info.setStatusCode(statusCode);
            info.setRefer(callCommand.refer);
            wrtcListener.insertLocalMessage(info);
        }
    }

    /**
     * 通知上层更新通话状态
     */
    private void updateCallState(State state) {
        // Both branches report the same fields. An IP call sends an extend rebuilt by
        // WRTCIPCallCommand.getExtends from the duration, status and original extend; any other
        // call type sends the command's extend unchanged.
        WRTCCallCommand callCommand = state.callCommand;
        if (state.currentCallType == State.IP) {
            String senderId = callCommand.getSenderId();
            int senderSource = callCommand.getSenderSource();
            String toId = callCommand.getToId();
            int toSource = callCommand.getToSource();
            String extend = WRTCIPCallCommand.getExtends(state.durationInSeconds, state.status, callCommand.extend);
            if (wrtcListener != null) {
                WRTCCallInfo info = new WRTCCallInfo();
                info.setCallType(state.currentCallType);
                info.setSenderId(senderId);
                info.setSenderSource(senderSource);
                info.setReceiverId(toId);
                info.setReceiverSource(toSource);
                info.setInitiator(state.isInitiator);
                info.setRoomId(callCommand.roomId);
                info.setDuration(state.durationInSeconds);
                info.setStatusOrErrorCode(state.statusCode);
                info.setExtend(extend);
                wrtcListener.updateCallState(info);
            }
        } else {
            String senderId = callCommand.getSenderId();
            int senderSource = callCommand.getSenderSource();
            String toId = callCommand.getToId();
            int toSource = callCommand.getToSource();
            if (wrtcListener != null) {
                WRTCCallInfo info = new WRTCCallInfo();
                info.setCallType(state.currentCallType);
                info.setSenderId(senderId);
                info.setSenderSource(senderSource);
                info.setReceiverId(toId);
                info.setReceiverSource(toSource);
                info.setInitiator(state.isInitiator);
                info.setRoomId(callCommand.roomId);
                info.setDuration(state.durationInSeconds);
                info.setStatusOrErrorCode(state.statusCode);
                info.setExtend(callCommand.extend);
                wrtcListener.updateCallState(info);
            }
        }
    }

    /**
     * 触发UI回调
     */
    private void notifyWRTCFinalState() {
        // The usual ending, which also writes a local message record.
        notifyWRTCFinalState(true);
    }

    /**
     * Callers must make sure mCurrentState is non-null, and each shown caller checks this first.
     * Subscribers receive the state before durationInSeconds is copied from the counter; the
     * record and listener update come next, and only then is everything cleared so a new call can
     * start.
     */
    private synchronized void notifyWRTCFinalState(boolean insertLocalMessage) {
        if (mStateSubscriber != null) {
            mStateSubscriber.onFinishedWithState(mCurrentState);
        }
        if (mSessionStateSubscriber != null) {
            mSessionStateSubscriber.onFinished();
        }
        mCurrentState.durationInSeconds = chatTimeInSeconds;
        chatTimeInSeconds = 0;

        if (insertLocalMessage) {
            insertLocalMessage(mCurrentState);
        }
        updateCallState(mCurrentState);

        // Because the subscriber is dropped here, the next call's screen must register itself
        // again.
        mStateSubscriber = null;

        mCurrentState = null;
        mPid = null;
        if (mTimeCountHandler != null) {
            mTimeCountHandler.removeMessages(CHAT_TIME_COUNT);
            mTimeCountHandler.removeMessages(SHOW_REMOTE_RENDERER);
            mTimeCountHandler.removeMessages(DISCONNECT);
            mTimeCountHandler = null;
        }
    }


    /**
     * 本端开始聊天请求的反馈操作
     */
    @Override
    public void onStartCall(final int errorCode, final String msg, final String roomId) {
        // Runs on the UI thread and ignores results for any room but the current one, such as a
        // call that has already ended. An error cancels the engine call and ends it as failed.
        WRTCExecutorUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCurrentState != null && mCurrentState.callCommand != null && TextUtils.equals(mCurrentState.callCommand.roomId, roomId)) {
                    if (errorCode != 0) {
                        WRTCContext.getInstance().cancel(null);
                        mCurrentState.statusCode = errorCode;
                        mCurrentState.errorMessage = msg;
                        mCurrentState.isSelfAction = true;
                        mCurrentState.status = State.STATUS_FAILED;
                        notifyWRTCFinalState();
                    } else {
                        Log.d(TAG, "onStartCall mCurrentState -> " + mCurrentState);
                        // The connection may already have been reported by the engine; a connected
                        // call is not moved back to connecting.
                        if (mCurrentState.status != State.STATUS_CONNECTED) {
                            mCurrentState.status = State.STATUS_CONNECTING;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onGetPid(int errorCode, String errorCodeMsg, String userId, String gps) {
        //判断是否是当前聊天对象
        if (mCurrentState != null) {
            WRTCCallCommand callCommand = mCurrentState.callCommand;
            // Results for any user other than the current callee are ignored.
            if (callCommand.toId.equals(userId)) {
                if (callCommand.isMixed) {
                    // For mixed calls only a successful pid is stored, for later use by
                    // switchToIPCall; a failure leaves mPid unchanged.
                    if (errorCode == 0) {
                        mPid = new Pair<>(userId, gps);
                    }
                } else {
                    // For the freecall type, success joins the room with the returned gps, 50013
                    // tells the subscriber while keeping the call, and any other error ends the
                    // call and shows errorCodeMsg. Other non-mixed types are ignored.
                    if ("freecall".equals(callCommand.callType)) {//PSTN呼叫，成功后继续；失败则finish
                        if (errorCode == 0) {
                            requestRoomInfo(gps);
                        } else if (errorCode == 50013) {
                            if (mCurrentState != null && mStateSubscriber != null) {
                                mStateSubscriber.onCalleeNoPhoneNumber();
                            }
                        } else {
                            finishCall();
                            ToastUtil.showToast(errorCodeMsg);
                        }
                    }
                }
            }
        }
    }

    public void requestPid(String toUid) {
        // With no provider nothing is requested, so mPid stays null and switchToIPCall returns
        // false.
        if (mPidRequestProvider != null) {
            mPidRequestProvider.onRequestPid(toUid, this);
        }
    }

    private void showCalledNotification(WRTCCallCommand callCommand) {
        Intent intent = new Intent(WRTCEnvi.appContext, WRTCRoomActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(WRTCEnvi.appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) WRTCEnvi.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating the channel again with the same id on each
        // notification keeps it present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "wchat_message";
            String name = "微聊消息";
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // The same key that onAppResume hashes, so returning to the app cancels this exact
        // notification.
        String userInfo = callCommand.senderId + callCommand.senderSource + callCommand.toId + callCommand.toSource;
        int notifyId = userInfo.hashCode();


        // The channel id must match the one created above, so that the notification posts at high
        // importance on Android O and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(WRTCEnvi.appContext, "wchat_message")
                .setSmallIcon(R.drawable.wrtc_ic_to_phone_normal)
                .setContentTitle("微聊来电")
                .setContentText(callCommand.getSenderName() + "正在呼叫您")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setContentIntent(pendingIntent)
                .setFullScreenIntent(pendingIntent, true);


        if (notificationManager != null) {
            notificationManager.notify(notifyId, builder.build());
        }
    }
}
