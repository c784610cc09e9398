/*
 * Holds one lazily created, process-wide instance that hands every call except getInstance and
 * version to the single WRTCWrapper it builds in its constructor. Callers reach it through
 * getInstance and configure it with setContext, setEnv, the callback and the renderer settings.
 * They then start a call with joinRoom and drive it with accept, refuse, hangup and the media
 * toggles. No state lives here beyond the wrapper and a copy of the Context, so ordering rules and
 * results come from the wrapper.
 */
package com.dortefen.wsrtc.api;

import android.content.Context;

import com.zenvelor.wbrtckit.boot.params.ZenveLorCanvas;
import com.dortefen.wsrtc.WRTCWrapper;
import com.dortefen.wsrtc.util.UrlUtils;

public class WRTCContext {
    /**
     * Volatile so that a thread reading a non-null reference outside the lock in getInstance also
     * sees the fully constructed object and its wrapper.
     */
    private static volatile WRTCContext instance;

    /**
     * Set once in the private constructor and never reassigned, so every caller of the singleton
     * talks to the same wrapper and its call state.
     */
    private WRTCWrapper mWRTCWrapper;

    /**
     * Kept here as well as handed to the wrapper in setContext; it stays null until setContext
     * runs.
     */
    private Context mContext;

    private WRTCContext(){
        mWRTCWrapper = new WRTCWrapper();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists. The inner
     * check stops two threads that both saw null from each building a context with its own
     * wrapper.
     */
    public static WRTCContext getInstance(){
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
     * Saves the context locally first, then forwards the same reference to the wrapper.
     */
    public void setContext(Context context){
        this.mContext = context;
        mWRTCWrapper.setContext(context);
    }

    public void setEnv(UrlUtils.ENV env){
        mWRTCWrapper.setENV(env);
    }

    @Deprecated
    public void setRTCAECModel(String modelPath){
        mWRTCWrapper.setRTCAECModel(modelPath);
    }

    public void setWRTCCallback(WRTCStatusCallback wrtcCallback){
        mWRTCWrapper.setWRTCCallback(wrtcCallback);
    }

    /**
     *
     * @param localSurfaceViewRenderer
     * @param remoteSurfaceViewRenderer iclog 如果为音频，此时可以传null
     */
    public void initVideoRenderer(WRTCSurfaceView localSurfaceViewRenderer, WRTCSurfaceView remoteSurfaceViewRenderer){
        mWRTCWrapper.initVideoRenderer(localSurfaceViewRenderer, remoteSurfaceViewRenderer);
    }

    /**
     * iclog 需要在 joinRoom 前设置，修改成SurfaceViewRenderer后直接调用 WRTCSurfaceView 的setRenderMode、setMirror 方法
     * @param renderMode
     * @param mirrorMode
     */
    public void setLocalRendererMode(ZenveLorCanvas.RENDERMODE renderMode, ZenveLorCanvas.MIRRORMODE mirrorMode){
        mWRTCWrapper.setLocalRendererMode(renderMode, mirrorMode);
    }

    /**
     * iclog 需要在 joinRoom 前设置，修改成SurfaceViewRenderer后直接调用 WRTCSurfaceView 的setRenderMode、setMirror 方法
     * @param renderMode
     * @param mirrorMode
     */
    public void setRemoteRendererMode(ZenveLorCanvas.RENDERMODE renderMode, ZenveLorCanvas.MIRRORMODE mirrorMode){
        mWRTCWrapper.setRemoteRendererMode(renderMode, mirrorMode);
    }

    /**
     * iclog 是否开启视频
     * @param enable
     */
    public void initVideoEnable(boolean enable) {
        mWRTCWrapper.initVideoEnable(enable);
    }

    /**
     * iclog 设置分辨率 width > height
     * @param width
     * @param height
     */
    public void setVideoResolution(int width, int height) {
        mWRTCWrapper.setVideoResolution(width, height);
    }

    /**
     * iclog 加入房间
     * @param videoEnable 是否开启视频
     * @param callback
     * @param joinRoomParamsWrapper
     */
    public void joinRoom(boolean videoEnable, OnJoinRoomCallback callback, WRTCConfiguration joinRoomParamsWrapper){
        mWRTCWrapper.joinRoom(videoEnable, callback, joinRoomParamsWrapper);
    }

    /**
     * iclog 忙不接受
     * @param eventCode
     */
    public void busy(String eventCode) {
        mWRTCWrapper.busy(eventCode);
    }

    /**
     * iclog 创建 surfaceViewRender
     * @param context
     */
    public WRTCSurfaceView createSurfaceViewRender(Context context) {
        return mWRTCWrapper.createSurfaceViewRender(context);
    }

    /**
     * iclog 接受
     */
    public void accept(String eventCode) {
        mWRTCWrapper.accept(eventCode);
    }

    /**
     * iclog 拒绝
     */
    public void refuse(String eventCode) {
        mWRTCWrapper.refuse(eventCode);
    }

    public void audioAccept(String eventCode) {
        mWRTCWrapper.audioAccept(eventCode);
    }

    /**
     * iclog 取消
     */
    public void cancel(String eventCode) {
        mWRTCWrapper.cancel(eventCode);
    }

    /**
     * iclog 切换本地图像大小
     */
    public void switchRender() {
        mWRTCWrapper.switchRender();
    }

    /**
     * iclog 更换本地和远端渲染视图
     */
    public void changeRender(WRTCSurfaceView localRender, WRTCSurfaceView remoteRender) {
        mWRTCWrapper.changeRender(localRender, remoteRender);
    }

    /**
     * iclog 挂断
     */
    public void hangup(String eventCode) {
        mWRTCWrapper.hangup(eventCode);
    }
    /**
     * iclog 设置是否开启日志
     */
    @Deprecated
    public void enableLog(boolean enabled) {
        mWRTCWrapper.enableLog(enabled);
    }

    /**
     * iclog 相机切换
     */
    public void switchCamera() {
        mWRTCWrapper.switchCamera();
    }

    /**
     * iclog 麦克风静音
     */
    public boolean onToggleMicMute() {
        // The returned flag comes straight from the wrapper; its meaning, such as muted or unmuted
        // after the toggle, is decided there.
        return mWRTCWrapper.onToggleMicMute();
    }

    /**
     * iclog 音频模式切换
     */
    public boolean onToggleMicMode() {
        // As with the mic mute toggle, the boolean is passed through unchanged from the wrapper.
        return mWRTCWrapper.onToggleMicMode();
    }

    /**
     * iclog 频视动态开关
     */
    public void onVideoEnabled(boolean enabled) {
        mWRTCWrapper.onVideoEnabled(enabled);
    }

    /**
     * iclog 切换本地摄像头开关
     */
    public void setCameraEnable(boolean enabled) {
        mWRTCWrapper.setCameraEnable(enabled);
    }

    /**
     * iclog 发送透传消息
     */
    public void sendTransmitMessage(String msg) {
        mWRTCWrapper.sendTransmitMessage(msg);
    }

    /**
     * iclog 暂停
     */
    public void onPause() {
        mWRTCWrapper.onPause();
    }

    /**
     * iclog 恢复
     */
    public void onResume() {
        mWRTCWrapper.onResume();
    }

    /**
     * iclog 版本号
     */
    public String version() {
        return "1.2.0.8";
    }
}
