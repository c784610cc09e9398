/*
 * Adapts the session calls of BaseSession onto the WRTCContext singleton: most methods forward
 * directly, and status events are translated into the caller's own callback type. Renderer work is
 * moved to the main thread, where the two views are stored, handed to the context and, through
 * reflection, made to run their surface-creation task on their render thread. Scaling and mirror
 * choices for each view are kept in fields, so switchRender and changeRender can swap or reapply
 * them. joinRoom reads the room id from the meeting bean, so setMeetingBeans must come first.
 */
package com.dortefen.wsrtc.engine2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenvelor.wbrtckit.boot.params.ZenveLorCanvas;
import com.dortefen.wrtc.api.OnEnterRoomCallback;
import com.dortefen.wrtc.api.WRTCContext;
import com.dortefen.wrtc.util.WRTCUtils;
import com.dortefen.wsrtc.BaseSession;
import com.dortefen.wsrtc.api.OnJoinRoomCallback;
import com.dortefen.wsrtc.api.WRTCConfiguration;
import com.dortefen.wsrtc.api.WRTCStatusCallback;
import com.dortefen.wsrtc.api.WRTCSurfaceView;
import com.dortefen.wsrtc.network.CommonBean;
import com.dortefen.wsrtc.network.CreateMeetingBean;
import com.dortefen.wsrtc.util.Constants;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.wrtc.RendererCommon;
import org.wrtc.SurfaceViewRenderer;

public class WrtcEngineImpl extends BaseSession {

    /**
     * Bound to the main looper in the constructor; runOnMainThread posts work here when called
     * from any other thread.
     */
    private  Handler mainHandler ;

    public WrtcEngineImpl(){
        Log.d(TAG,"WrtcEngineImpl -> ");
        // The context is fetched once here and reused by every later call, so all sessions built
        // this way talk to the same WRTCContext.
        wrtcContext = WRTCContext.getInstance();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void setContext(Context context) {
        // Passes the application context rather than the caller's, so a short-lived context such
        // as an activity is not what the library receives.
        WRTCContext.setContext(context.getApplicationContext());
    }

    @Override
    public void setServerUrl(String serverUrl, String ecServerUrl) {
        WRTCContext.setWRTCServeURL(serverUrl);
    }

    @Override
    public void setWRTCReportURL(String serverUrl) {
        WRTCContext.setWRTCReportURL(serverUrl);
    }

    @Override
    public void setRTCAECModel(String model) {
        wrtcContext.setRTCAECModel(model);
    }

    @Override
    public void setWRTCCallback(WRTCStatusCallback callback) {
        // A null callback returns without registering any wrapper with the context.
        if(callback == null){
            return;
        }
        // Each event from the library callback is forwarded to the caller's callback, converting
        // library types into the public ones where they differ.
        wrtcContext.setWRTCCallback(new WRTCContext.WRTCStatusCallback() {
            @Override
            public void onCallConnected(WRTCUtils.CALL_STATE state) {
                // Only the ringtone and communication states are mapped into Constants values; any
                // other library state is not forwarded.
                if(state == WRTCUtils.CALL_STATE.WRTC_CALL_STATE_RINGTONE){
                    callback.onCallConnected(Constants.CALL_STATE.WRTC_CALL_STATE_RINGTONE);
                }else{
                    if(state == WRTCUtils.CALL_STATE.WRTC_CALL_STATE_COMMUNICATION){
                        callback.onCallConnected(Constants.CALL_STATE.WRTC_CALL_STATE_COMMUNICATION);
                    }
                }
            }

            @Override
            public void onVideoFirstFrameRendered() {
                callback.onVideoFirstFrameRendered();
            }

            @Override
            public void onRoomStatus(int code, String msg) {
                callback.onRoomStatus(code,msg);
            }

            @Override
            public void onAudioModeStatus(int audioMode) {
                callback.onAudioModeStatus(audioMode);
            }

            @Override
            public void onNetworkAndFrameRateStats(int networkAndFrameRateStats) {
                callback.onNetworkAndFrameRateStats(networkAndFrameRateStats);
            }

            @Override
            public void onReceivedTransmitMessage(String message) {
                callback.onReceivedTransmitMessage(message);
            }

            @Override
            public void onReceivedServerInfoMessage(String message) {
                callback.onReceivedServerInfoMessage(message);
            }

            @Override
            public void didChangeVideoSize(SurfaceViewRenderer viewRenderer, int width, int height) {
                // Size changes are forwarded only for WRTCSurfaceView renderers, since the public
                // callback takes that type; other renderers are ignored.
                if(viewRenderer instanceof  WRTCSurfaceView){
                    callback.didChangeVideoSize((WRTCSurfaceView)viewRenderer, width,height);
                }
            }

            @Override
            public void onAudioLevelChanged(int delay, int jitter) {
                callback.onAudioLevelChanged(delay,jitter);
            }

            @Override
            public void onAudioBitrateChanged(long recv, long send) {
                callback.onAudioBitrateChanged(recv,send);
            }

            @Override
            public void onVideoBitrateChanged(long recv, long send) {
                callback.onVideoBitrateChanged(recv,send);
            }
        });
    }


    //切换到主线程
    private void runOnMainThread(Runnable runnable){
        // On the main thread the runnable runs inline and finishes before this returns; from other
        // threads it is posted and runs later, so the caller returns first.
        if(isMainThread()){
            runnable.run();
        }else{
            mainHandler.post(runnable);
        }
    }

    //判断是不是主线程
    private boolean isMainThread(){
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void initVideoRenderer(final WRTCSurfaceView localView,final  WRTCSurfaceView remoteView) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The views are stored before the context and binding steps so the mode setters
                // and changeRender can later find them in these fields.
                localRenderer = localView;
                remoteRenderer = remoteView;

                wrtcContext.initVideoRenderer(localRenderer,remoteRenderer);

                // Binding runs after wrtcContext.initVideoRenderer, which is given the same two
                // views.
                bindRendererToEglThread(localRenderer);
                bindRendererToEglThread(remoteRenderer);

            }
        });
    }

    //通过反射 在eglRenderer的渲染线程上执行eglSurfaceCreationRunnable
    private void bindRendererToEglThread(SurfaceViewRenderer surfaceViewRenderer) {
        Log.d(TAG,"renderViewBindEglThread -> ");
        // Every reflective step sits in this try, so a missing field or method, a null renderer or
        // a failed invoke is logged and the method still returns normally.
        try {
            // The field is looked up on the direct superclass of the runtime class, so this only
            // works when the view's class sits exactly one level below the class that declares
            // eglRenderer.
            Field eglRendererField = surfaceViewRenderer.getClass().getSuperclass().getDeclaredField("eglRenderer");
            eglRendererField.setAccessible(true);
            Object eglRendererInstance = eglRendererField.get(surfaceViewRenderer);
            Class<?> eglRendererClass = eglRendererInstance.getClass();

            Field eglSurfaceCreationRunnableField = eglRendererClass.getDeclaredField("eglSurfaceCreationRunnable");
            eglSurfaceCreationRunnableField.setAccessible(true);
            Object eglSurfaceCreationRunnable = eglSurfaceCreationRunnableField.get(eglRendererInstance);

            Method eglRendererMethod = eglRendererClass.getDeclaredMethod("runOnRenderThread",Runnable.class);
            eglRendererMethod.setAccessible(true);
            // Runs the stored eglSurfaceCreationRunnable through the renderer's own
            // runOnRenderThread, so it executes on that renderer's render thread, not the main
            // thread.
            eglRendererMethod.invoke(eglRendererInstance,eglSurfaceCreationRunnable);
        } catch (Exception e) {
            Log.d(TAG,"initVideoRenderer -> e : "+e);
            e.printStackTrace();

        }
        Log.d(TAG,"renderViewBindEglThread -> done");
    }

    /**
     * The four mode fields start as fill with mirroring off and keep the last applied choice for
     * each view; they are only changed on the main thread.
     */
    private ZenveLorCanvas.RENDERMODE localRenderMode = ZenveLorCanvas.RENDERMODE.RENDER_MODE_FILL;
    private ZenveLorCanvas.RENDERMODE remoteRenderMode = ZenveLorCanvas.RENDERMODE.RENDER_MODE_FILL;
    private ZenveLorCanvas.MIRRORMODE localMirrorMode = ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_MODE_DISABLED;
    private ZenveLorCanvas.MIRRORMODE remoteMirrorMode = ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_MODE_DISABLED;


    @Override
    public void setLocalRendererMode(ZenveLorCanvas.RENDERMODE localMode, ZenveLorCanvas.MIRRORMODE mirrorMode) {
        Log.d(TAG,"setLocalRendererMode -> localMode : "+localMode+", mirrorMode : "+mirrorMode);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // If no local view is set yet, the method returns before the stored modes are
                // updated, so the values passed in are discarded rather than saved for later.
                if (localRenderer == null) {
                    Log.d(TAG,"setLocalRendererMode -> mLocalRenderer == null");
                    return;
                }

                // A null argument keeps the stored mode. For example, passing (null,
                // VIDEO_MIRROR_MODE_ENABLED) reapplies the current scaling and turns mirroring on.
                if(localMode != null){
                    localRenderMode = localMode;
                }
                // Only RENDER_MODE_FIT gives aspect fit; RENDER_MODE_FILL and any other value give
                // aspect fill.
                if (localRenderMode == ZenveLorCanvas.RENDERMODE.RENDER_MODE_FIT) {
                    localRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                } else {
                    localRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                }

                if(mirrorMode != null){
                    localMirrorMode = mirrorMode;
                }
                boolean mirror = (localMirrorMode == ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_MODE_ENABLED);
                localRenderer.setMirror2(mirror);

            }
        });

    }


    @Override
    public void setRemoteRendererMode(ZenveLorCanvas.RENDERMODE remoteMode,ZenveLorCanvas.MIRRORMODE mirrorMode) {
        Log.d(TAG,"setRemoteRendererMode -> remoteMode : "+remoteMode+", mirrorMode : "+mirrorMode);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Same rules as the local setter: no view means nothing is stored, and a null mode
                // keeps the previous value.
                if (remoteRenderer == null) {
                    Log.d(TAG,"setRemoteRendererMode -> mLocalRenderer == null");
                    return;
                }

                if(remoteMode != null){
                    remoteRenderMode = remoteMode;
                }
                if (remoteRenderMode == ZenveLorCanvas.RENDERMODE.RENDER_MODE_FIT) {
                    remoteRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                } else {
                    remoteRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                }

                if(mirrorMode != null){
                    remoteMirrorMode = mirrorMode;
                }
                boolean mirror = (remoteMirrorMode == ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_MODE_ENABLED);
                remoteRenderer.setMirror2(mirror);

            }
        });
    }

    @Override
    public void setVideoResolution(int videoWidth, int videoHeight) {
        wrtcContext.setVideoResolution(videoWidth,videoHeight);
    }

    private void initUserInfo(WRTCConfiguration config){
        // This map includes deviceid but not bs_para, unlike buildUserInfoMap; HashMap accepts
        // null values, so missing config values are passed through as nulls.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("im_appid", config.getImAppId());
        paramMap.put("client_type", config.getClientType());
        paramMap.put("im_token", config.getImToken());
        paramMap.put("userid", config.getUserId());
        paramMap.put("source", config.getSource());
        paramMap.put("deviceid", config.getDeviceId());
        paramMap.put("rtc_appid", config.getRtcAppId());
        WRTCContext.initWithUserInfo(paramMap);
    }

    private Map<String,String> buildUserInfoMap(WRTCConfiguration config){
        // This map goes to joinToRoom. It carries bs_para and leaves out deviceid, so the two maps
        // are not interchangeable.
        Map<String ,String > userInfoMap = new HashMap<>();

        userInfoMap.put("rtc_appid", config.getRtcAppId());
        userInfoMap.put("im_appid", config.getImAppId());
        userInfoMap.put("userid", config.getUserId());
        userInfoMap.put("source", config.getSource());
        userInfoMap.put("client_type", config.getClientType());
        userInfoMap.put("im_token", config.getImToken());
        userInfoMap.put("bs_para", config.getBsParam());

        return  userInfoMap;
    }

    @Override
    public void setMeetingBeans(CommonBean commonBean,CreateMeetingBean createMeetingBean) {
        this.mCommonBean = commonBean;
        this.createMeetingBean = createMeetingBean;
    }
    @Override
    public void joinRoom(final boolean isVideo, final OnJoinRoomCallback callback, WRTCConfiguration config) {

        initUserInfo(config);

        // Throws a NullPointerException if setMeetingBeans has not supplied a meeting bean with
        // data, because the room id comes only from there.
        wrtcContext.resetRoomWith(createMeetingBean.getData().getRoomId());

        // The steps run in order: user info is set up, the room is reset to the meeting's id, and
        // then the join starts with the second user-info map.
        wrtcContext.joinToRoom(isVideo, new OnEnterRoomCallback() {
            @Override
            public void onConnectedRoom() {
                // A null callback is allowed; the join still runs and only the notifications are
                // skipped.
                if(callback != null) {
                    callback.onJoinRoomSuccess(createMeetingBean.getData().getRoomId());
                }

                // Only video joins enable the connected-room path here; audio joins rely on
                // acceptAudio or other calls to do so.
                if(isVideo) {
                    enableOnConnectedToRoomInternal();
                }
            }

            @Override
            public void onJoinToRoomError(int code, String msg) {
                if(callback != null) {
                    callback.onJoinRoomFail(code, msg);
                }
            }
        }, buildUserInfoMap(config));
    }

    public void enableOnConnectedToRoomInternal(){
        wrtcContext.enableOnConnectedToRoomInternal();
    }

    @Override
    public void accept() {
        // Accepting a call, as acceptAudio does, also enables the connected-room path; refuse,
        // cancel and hangup do not.
        wrtcContext.accept("");
        enableOnConnectedToRoomInternal();
    }

    @Override
    public void refuse() {
        wrtcContext.refuse("");
    }

    @Override
    public void acceptAudio() {
        wrtcContext.audioAccept("");
        enableOnConnectedToRoomInternal();
    }

    @Override
    public void cancel() {
        wrtcContext.cancel("");
    }

    @Override
    public void switchRender() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                wrtcContext.switchRender();
                // The local modes are copied before setLocalRendererMode overwrites them. On the
                // main thread that nested call runs inline, so without the copy the remote view
                // would get the new local values. Example: local FIT and remote FILL become local
                // FILL and remote FIT.
                ZenveLorCanvas.RENDERMODE localRenderMode = WrtcEngineImpl.this.localRenderMode;
                ZenveLorCanvas.MIRRORMODE localMirrorMode = WrtcEngineImpl.this.localMirrorMode;

                setLocalRendererMode(remoteRenderMode,remoteMirrorMode);
                setRemoteRendererMode(localRenderMode,localMirrorMode);
            }
        });

    }

    @Override
    public void changeRender(final WRTCSurfaceView localView, final WRTCSurfaceView remoteView) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The new views replace the old ones before the modes are reapplied, so the stored
                // scaling and mirror settings carry over to the new views.
                localRenderer = localView;
                remoteRenderer = remoteView;

                setLocalRendererMode(localRenderMode,localMirrorMode);
                setRemoteRendererMode(remoteRenderMode,remoteMirrorMode);
                // The context gets the views only after their modes are set.
                wrtcContext.changeRender(localRenderer,remoteRenderer);
            }
        });
    }

    @Override
    public void hangup() {
        wrtcContext.hangup("");
    }

    @Override
    public void enableLog(boolean enable) {
        wrtcContext.enableLog(enable);
    }

    @Override
    public void switchCamera() {
        wrtcContext.switchCamera();
    }

    @Override
    public boolean onToggleMicMute() {
        // The boolean comes straight from the context; this class keeps no mute or mode state of
        // its own.
        return wrtcContext.onToggleMicMute();
    }

    @Override
    public boolean onToggleMicMode() {
        return wrtcContext.onToggleMicMode();
    }

    @Override
    public void initVideoEnable(boolean isEnable) {
        wrtcContext.initVideoEnable(isEnable);
    }

    @Override
    public void onVideoEnabled(boolean isEnable) {
        wrtcContext.onVideoEnabled(isEnable);
    }

    @Override
    public void setCameraEnable(boolean isVideoEnable) {
        wrtcContext.setCameraEnable(isVideoEnable);
    }

    @Override
    public void sendTransmitMessage(String message) {
        wrtcContext.sendTransmitMessage(message);
    }

    @Override
    public void onPause() {
        wrtcContext.onPause();
    }

    @Override
    public void onResume() {
        wrtcContext.onResume();
    }



    /**
     * Set only by setMeetingBeans and read by joinRoom, including inside the connect callback,
     * which reads the field at callback time rather than at join time.
     */
    private CreateMeetingBean createMeetingBean;
    /**
     * Both renderer fields are written only on the main thread, by initVideoRenderer and
     * changeRender, and the mode setters check them for null.
     */
    private WRTCSurfaceView localRenderer;
    private WRTCSurfaceView remoteRenderer;
    private CommonBean mCommonBean;

    private WRTCContext wrtcContext;


}
