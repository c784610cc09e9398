/*
 * Process-wide entry point for calls. The static methods write global settings (Android context,
 * signalling server URL, report URL, user info, codec quality scaling) into static holders. Most
 * instance methods of the lazily built singleton forward to the single WRTCSession created in its
 * constructor. Joining as caller first clears any stored room id, and the busy reply runs on a
 * separate short-lived session so the singleton's session is not touched. Events come back to the
 * app through the WRTCStatusCallback interface declared at the end, which setWRTCCallback hands to
 * the session.
 */
package com.dortefen.wrtc.api;

import android.content.Context;

import com.dortefen.wrtc.WRTCSession;
import com.dortefen.wrtc.report.ReportConfig;
import com.dortefen.wrtc.util.WRTCUtils;
import com.dortefen.wrtc.util.WrtcConfig;
import com.dortefen.wrtc.util.WrtcLog;

import java.util.Map;

import org.wrtc.CodecSettings;
import org.wrtc.SurfaceViewRenderer;

public class WRTCContext {

    /**
     * Log tag passed to every WrtcLog.debug call in this class.
     */
    private static final String TAG = "WRTCContext";
    // 标记单例
    private static volatile WRTCContext instance;
    // 会话过程对象
    private WRTCSession mWRTCSession;
    // 回调接口
    private WRTCStatusCallback mWRTCCallback;

    private WRTCContext() {
        // Building the session eagerly ties it to the singleton's lifetime: there is one session
        // for the whole process.
        mWRTCSession = new WRTCSession();
    }

    /**
     * 仅仅用于传递上层调用者的代理Context，不缓存
     */
    public static void setContext(Context context) {
        WrtcLog.debug(TAG, "setContext() , context = [" + context + "]");
        WRTCSession.setContext(context);
    }

    /**
     * 获取单例对象
     */
    public static WRTCContext getInstance() {
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (WRTCContext.class) {
                if (instance == null) {
                    instance = new WRTCContext();
                }
            }
        }
        return instance;
    }

    /**
     * Static, so it can be called before getInstance; the value lives in WrtcConfig and
     * getWRTCServeURL reads it back from there.
     */
    public static void setWRTCServeURL(String url) {
        WrtcLog.debug(TAG, "setWRTCServeURL() , url = [" + url + "]");
        WrtcConfig.setServerUrl(url);
    }

    /**
     * 设置上报环境地址
     *
     * @param url
     */
    public static void setWRTCReportURL(String url) {
        WrtcLog.debug(TAG, "setWRTCReportURL() , url = [" + url + "]");
        // Replaces the base that ReportConfig appends its fixed report paths to, so URLs built
        // afterwards by getProcessUrl and getDataUrl use it.
        ReportConfig.setBaseUrl(url);
    }

    public static String getWRTCServeURL() {
        WrtcLog.debug(TAG, "getWRTCServeURL()");
        return WrtcConfig.getServerUrl();
    }

    /**
     * 初始化配置的时候，传入用户的必要信息
     *
     * @param userInfo
     */
    public static void initWithUserInfo(Map<String, String> userInfo) {
        // Goes to a static method of WRTCSession, so the user info is not tied to the singleton's
        // session object and no instance is needed.
        WRTCSession.updateConfig(userInfo);
    }

    /**
     * 设置回音消除的控制参数
     * 3A 代表软件消回音，ARM软件回音消除和语音增强算法。
     * BUILTIN 代表硬件消回音及增强，不建议使用厂商自带的回音消除
     * TERA 专用消除方式，专为android 6-9的用户专用。
     */
    public void setRTCAECModel(String aecType) {
        mWRTCSession.setRTCAECModel(aecType);
    }
    /**
     * 设置回调接口
     *
     * @param callback
     */
    public void setWRTCCallback(WRTCStatusCallback callback) {
        WrtcLog.debug(TAG, "setWRTCCallback() , callback = [" + callback + "]");
        mWRTCCallback = callback;
        // The session receives the callback directly; this class only keeps its own reference
        // alongside.
        mWRTCSession.setWRTCCallback(callback);
    }

    /**
     * 设置连接Log的回调
     *
     * @param onLoggingCallback
     */
    public void setLoggingListener(OnLoggingCallback onLoggingCallback) {
        WrtcLog.debug(TAG, "setLoggingListener()");
        mWRTCSession.setLoggingListener(onLoggingCallback);
    }

    /**
     * 初始化（传递）渲染控件
     *
     * @param localRenderer
     * @param remoteRenderer
     */
    public void initVideoRenderer(SurfaceViewRenderer localRenderer, SurfaceViewRenderer remoteRenderer) {
        WrtcLog.debug(TAG, "initVideoRenderer()");
        mWRTCSession.initRenderers(localRenderer, remoteRenderer);
    }

    public void setVideoResolution(int width, int height) {
        WrtcLog.debug(TAG, "setVideoResolution() , width = [" + width + "], height = [" + height + "]");
        // No range check is done here; width and height go to the session as given.
        mWRTCSession.setVideoSize(width, height);
    }

    public void setDisableBuiltInAEC(boolean isAEC) {
        WrtcLog.debug(TAG, "setDisableBuiltInAEC() , disable = [" + isAEC + "]");
        mWRTCSession.setDisableBuiltInAEC(isAEC);
    }

    /**
     * 是否启动webrtc官方的质量控制
     *
     * @param isEnable
     */
    public static void enableQualityScaler(boolean isEnable) {
        // Static and global: passes the flag straight to CodecSettings without touching any
        // session.
        CodecSettings.enableQualityScaler(isEnable);
    }

    /**
     * 请求roomInfo
     *
     * @param onRequestRoomCallback
     */
    @Deprecated
    public void requestRoomInfo(OnRequestRoomCallback onRequestRoomCallback) {
        WrtcLog.debug(TAG, "requestRoomInfo()");
        mWRTCSession.requestRoomInfo(onRequestRoomCallback);
    }

    /**
     * 通过其他方式获得roomID，如 用IM透传，其原理是把roomId存入内部静态存储块，当进房的时候获取
     * 此RoomId
     *
     * @param roomId
     */
    public void resetRoomWith(String roomId) {
        WrtcLog.debug(TAG, "resetRoomWith() , roomId = [" + roomId + "]");
        mWRTCSession.resetRoomWith(roomId);
    }

    /**
     * 异步阻塞进房间
     *
     * @param isCaller
     * @param onEnterRoomCallback
     */
    @Deprecated
    public void joinToRoom(boolean isCaller, OnEnterRoomCallback onEnterRoomCallback, Map<String, String> config) {
        // Unlike joinRoom, this path does not clear the stored room id when joining as caller.
        WrtcLog.debug(TAG, "joinToRoom() , isCaller = [" + isCaller + "]");
        mWRTCSession.joinToRoom(isCaller, onEnterRoomCallback, config);
    }


    /**
     * 异步阻塞进房间
     *
     * @param isCaller
     * @param onJoinRoomCallback
     */
    public void joinRoom(boolean isCaller, OnJoinRoomCallback onJoinRoomCallback, Map<String, String> config) {
        WrtcLog.debug(TAG, "joinRoom() , isCaller = [" + isCaller + "]");
        // A caller starts a new room, so the stored id, for example one set earlier by
        // resetRoomWith, is cleared to null; a callee keeps it and joins with that id.
        // getInstance() here is the same object as this, since the private constructor is only
        // called from getInstance.
        if (isCaller) {
            //当作为主叫一方(主动进房)时重置房间号
            getInstance().resetRoomWith(null);
        }
        mWRTCSession.joinRoomWithCallback(isCaller, onJoinRoomCallback, config);
    }

    /**
     * 点击键盘1-9 * #对应英文字母输入相应字符消息
     *
     * @param number
     */
    public boolean inputKeypadNumber(int number) {
        return mWRTCSession.inputKeypadNumber(number);
    }

    /**
     * 当需要进房的时候需要手动调用此方法
     */
    public void enableOnConnectedToRoomInternal() {
        // Logs the call stack so the log shows which code path triggered entry into the room.
        WrtcLog.debug(TAG, "enableOnConnectedToRoomInternal() , Stack = [" + WrtcLog.getStackInfo(new Throwable()) + "]");
        mWRTCSession.onConnectedToRoomInternal();
    }

    /**
     * 在主叫返回对方已经 responseBusy 的时候调用
     * addon 是自定义的一个字符串用来标记 扩展信息
     * @param addon
     */
    public void busy(String room, Map<String, String> config, final String addon) {
        WrtcLog.debug(TAG, "busy() , room = [" + room + "], addon = [" + addon + "]");
        // A fresh session rather than mWRTCSession, so answering busy does not disturb the current
        // session; it joins the given room as non-caller with the room info lookup skipped.
        final WRTCSession session = new WRTCSession();
        session.setRoomId(room, true);
        session.setIgnoreRoomInfo(true);
        session.joinToRoom(false, new OnEnterRoomCallback() {
            @Override
            public void onConnectedRoom() {
                // The busy message goes out only after this side has connected to the room; if
                // joining fails the error callback does nothing, so no busy is sent.
                session.sendBusy(addon);
            }

            @Override
            public void onJoinToRoomError(int errCode, String descrition) {
            }
        }, config);
    }

    /**
     * 当被叫方收到邀请的时候会通过 onCallConnected 回调到上层 , 当需要被进房间 则调用此方法
     * 如果需要自定义的一个消息 则添加 addon 字符串
     * @param addon 附加信息
     */
    public void accept(String addon) {
        WrtcLog.debug(TAG, "accept() , params = [" + addon + "], Stack = [" + WrtcLog.getStackInfo(new Throwable()) + "]");
        mWRTCSession.accept(addon);
    }

    /**
     * 当被叫方收到邀请的时候会通过 onCallConnected 回调到上层, 但是用户选择不接听的时候则会需要
     * 发送不接听给主叫  这个时候 使用此方法
     * 如果需要自定义的一个消息 则添加 addon 字符串
     * @param addon 附加信息
     */
    public void refuse(String addon) {
        WrtcLog.debug(TAG, "refuse() , params = [" + addon + "], Stack = [" + WrtcLog.getStackInfo(new Throwable()) + "]");
        mWRTCSession.refuse(addon);
    }

    /**
     * 在被叫方 在邀请的时候 通过onCallConnected回调到上层, 当需要被进房间 明确进入的是音频模式,则需要调用次方法 如果需要自定义的一个消息 则添加 addon 字符串
     *
     * @param addon 附加信息
     */
    public void audioAccept(String addon) {
        WrtcLog.debug(TAG, "audioAccept() , params = [" + addon + "], Stack = [" + WrtcLog.getStackInfo(new Throwable()) + "]");
        mWRTCSession.audioAccept(addon);
    }

    /**
     * 在主叫方 在邀请的时候 断开连接
     *
     * @param addon 附加信息
     */
    public void cancel(String addon) {
        WrtcLog.debug(TAG, "cancel() , params = [" + addon + "], Stack = [" + WrtcLog.getStackInfo(new Throwable()) + "]");
        mWRTCSession.cancel(addon);
    }


    /**
     * 重新设置画面 本地为dst
     */
    public void switchRender() {
        WrtcLog.debug(TAG, "switchRender()");
        mWRTCSession.switchRender();
    }

    /**
     * change 渲染对象：例如surfaceView切换到textureView等
     *
     * @param localRenderer  本地画面的SurfaceViewRenderer
     * @param remoteRenderer 远端画面的SurfaceViewRenderer
     */
    public void changeRender(SurfaceViewRenderer localRenderer, SurfaceViewRenderer remoteRenderer) {
        WrtcLog.debug(TAG, "changeRender()");
        // Goes to updateRenderers rather than initRenderers, the path used when renderers are
        // replaced after they were first supplied.
        mWRTCSession.updateRenderers(localRenderer, remoteRenderer);
    }

    /**
     * 当需要退出房间的时候调用
     */
    public void hangup(String addon) {
        WrtcLog.debug(TAG, "hangup() , params = [" + addon + "], Stack = [" + WrtcLog.getStackInfo(new Throwable()) + "]");
        // The session hangs up first; then this object's callback reference is cleared, so the
        // field stays null until setWRTCCallback is called again.
        mWRTCSession.hangup(addon);
        mWRTCCallback = null;
    }


    /**
     * 否开启Log ,在Release版本中切换为false
     *
     * @param enable
     */
    public void enableLog(boolean enable) {
        WrtcLog.setLogEnabled(enable);
    }

    /**
     * 是否开启dataStats
     *
     * @param enable
     */
    public void enableDataStats(boolean enable) {
        // Does nothing if there is no session.
        if (mWRTCSession != null) {
            mWRTCSession.enableDataStats(enable);
        }
    }

    /**
     * 切换摄像头
     * 在进房之前调用无效
     */
    public void switchCamera() {
        mWRTCSession.switchCamera();
    }

    /**
     * 麦克风开关
     *
     * @return 返回当前麦克风的开关状态
     */
    public boolean onToggleMicMute() {
        return mWRTCSession.onToggleMicMute();
    }

    /**
     * 是否启动Android 自带的麦克风模式(
     * 在通话的过程中调用此方法不能正确的切换麦克风，请上层注意通话的状态
     *
     * @return 当前模式
     */
    public boolean onToggleMicMode() {
        return mWRTCSession.toggleMicMode();
    }

    /**
     * 可以设置为 纯音频模式,开启摄像头 而不展示画面, 但是为了保证双方通信正常,仍然会使用默认的摄像头 只不过不开启画面而已,有一定的隐私保护作用
     *
     * @param isEnable true 则是开启 视频模式 ,反之则是纯音频模式 如果true 则需要调用setContext(context) 进行初始化context
     */
    public void initVideoEnable(boolean isEnable) {
        mWRTCSession.setRenderVideo( isEnable);
    }

    /**
     * 是否开启视频
     *
     * @param isEnable 返回当前开启状态
     */
    public void onVideoEnabled(boolean isEnable) {
        mWRTCSession.onVideoEnabled(isEnable);
    }

    /**
     * 开启视频采集(一开始默认开始),当用户需要主动关闭摄像头的时候可以使用此方法
     *
     * @param isEnable
     */
    public void setCameraEnable(boolean isEnable) {
        mWRTCSession.setCameraEnable(isEnable);
    }

    /**
     * 向对方 客户端 发送 透传消息
     *
     * @param message
     */
    public void sendTransmitMessage(String message) {
        mWRTCSession.sendTransmitMessage(message);
    }

    /**
     * 当瞬间切入后台 调用
     */
    public void onPause() {
        mWRTCSession.pause();
    }

    /**
     * 当切入前台调用
     */
    public void onResume() {
        mWRTCSession.resume();
    }

    /**
     * 获取SDK的版本号
     */
    public static String version() {
        // Hard-coded, so the reported version changes only when this literal is edited.
        return "1.3.9.1";
    }

    /**
     * 各种状态监听的回调
     */
    public interface WRTCStatusCallback {
        /**
         * 首个远端帧成功回调
         */
        void onVideoFirstFrameRendered();

        /**
         * 这个回调里，可以切换哪些渲染控件显示哪些画面
         *
         * @param videoSource 渲染控件
         * @param width       视频宽度
         * @param height      视频高度
         */
        void didChangeVideoSize(SurfaceViewRenderer videoSource, int width, int height);

        /**
         * 从服务器收到透传来的消息
         *
         * @param msg
         */
        void onReceivedServerInfoMessage(String msg);

        /**
         * 对端发来的消息
         *
         * @param msg
         */
        void onReceivedTransmitMessage(String msg);

        /**
         * 自己的音量变化，回调出来主播端控制UI
         *
         * @param db  0~-120
         * @param loudness 0 ~ 10
         */
        void onAudioLevelChanged(int db, int loudness);

        /**
         * 音视频的码率和实时帧率
         *
         * @param bitARate 音频码率
         * @param frameR   Audio 接收帧率 发送帧率都是 50帧/s
         */
        void onAudioBitrateChanged(long bitARate, long frameR);

        /**
         * Video counterpart of onAudioBitrateChanged: reports the current video bitrate and frame
         * rate.
         */
        void onVideoBitrateChanged(long vbitRate, long frameR);

        /**
         * 通话是否处在连接中
         *
         * @param callHangupReson CALL_STATE_CONNECTED,CALL_STATE_CONNECTING
         */
        void onCallConnected(WRTCUtils.CALL_STATE callHangupReson);

        /**
         * 各种网络状态的回调
         *
         * @param networkStatus 见WRTCUtils
         */
        void onNetworkAndFrameRateStats(int networkStatus);


        /**
         * 房间内部信息
         *
         * @param userCount user的人数
         * @param roommsg   房间信息
         */
        void onRoomStatus(int userCount, String roommsg);

        /**
         * 静音开关的回调
         *
         * @param mute 麦克风静音
         */
        void onAudioModeStatus(int mute);

    }




}
