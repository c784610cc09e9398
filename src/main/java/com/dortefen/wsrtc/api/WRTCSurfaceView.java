/*
 * Extends the SurfaceViewRenderer so that mirror and render-mode requests are reported to a
 * listener, tagged as local or remote, instead of being applied. The listener can apply a mirror
 * change through setMirror2, which goes to the base renderer. Scaling-type requests are ignored.
 */
package com.dortefen.wsrtc.api;

import android.content.Context;
import android.util.AttributeSet;

import org.wrtc.RendererCommon;
import org.wrtc.SurfaceViewRenderer;

public class WRTCSurfaceView extends SurfaceViewRenderer {

    private boolean isLocal;
    private SurfaceViewOperateListener mSurfaceViewOperateListener;

    public WRTCSurfaceView(Context context) {
        super(context);
    }

    public WRTCSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty override: any scaling type set on this view is dropped, so scaling is controlled only
     * through setRenderMode.
     */
    @Deprecated
    @Override
    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    /**
     * Does not call super; with no listener attached, the call changes nothing.
     */
    @Override
    public void setMirror(boolean mirror) {
        if(mSurfaceViewOperateListener != null){
            mSurfaceViewOperateListener.onMirror(isLocal, mirror);
        }
    }

    /**
     * Escape hatch that reaches the base renderer's mirror directly, bypassing the listener in
     * setMirror.
     */
    public void setMirror2(boolean mirror) {
        super.setMirror(mirror);
    }

    public void setRenderMode(RENDERMODE renderMode){
        if(mSurfaceViewOperateListener != null){
            mSurfaceViewOperateListener.onRenderMode(isLocal, renderMode);
        }
    }

    /**
     * The flag is stored together with the listener and passed back in each callback, so one
     * listener can serve both the local and the remote view.
     */
    public void setSurfaceViewOperateListener(boolean isLocal, SurfaceViewOperateListener surfaceViewOperateListener){
        this.isLocal = isLocal;
        mSurfaceViewOperateListener = surfaceViewOperateListener;
    }

    public enum RENDERMODE {
        FIT,
        FILL
    }

    public interface SurfaceViewOperateListener{
        void onMirror(boolean isLocal, boolean mirror);
        void onRenderMode(boolean isLocal, RENDERMODE renderMode);
    }
}
