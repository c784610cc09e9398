/*
 * Abstract event handler subclass that adds one callback, onSetLocalVideo, which hands over a
 * SurfaceView; implementations also inherit every event of the base handler.
 */
package com.dortefen.lbg.meeting.api.listener;

import android.view.SurfaceView;

import com.zenvelor.wbrtckit.boot.WBRTCEventHandler;

/**
 * 回调，里面回调返回的是本人的摄像头的surfaceView
 * <p>
 * 调用方需要将`videoView`放在自己的View中
 */
public abstract class ISetLocalSurfaceCallback extends WBRTCEventHandler {
    public abstract void onSetLocalVideo(SurfaceView videoView);
}
