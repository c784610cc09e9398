/*
 * Remembers a SurfaceView and the parent it had when stored, plus a width and height.
 * restoreVideoView can then put the view back into that parent after it has been moved elsewhere.
 * resetVideoView clears all four values, and destroy drops the singleton, which
 * FloatCacheContainer.destroy also does.
 */
package com.dortefen.lbg.meeting.lib.floatwindow;

import android.view.SurfaceView;
import android.view.ViewGroup;

public class VideoViewContainer {

    private static final String TAG = "VideoViewContainer";
    private static VideoViewContainer mInstance;

    private SurfaceView videoView = null;
    private ViewGroup videoViewParent = null;
    private int videoHeight = 0;
    private int videoWidth = 0;

    public static VideoViewContainer getInstance() {
        if (mInstance == null) {
            synchronized (VideoViewContainer.class) {
                if (mInstance == null) {
                    mInstance = new VideoViewContainer();
                }
            }
        }
        return mInstance;
    }

    public static void destroy(){
        mInstance = null;
    }

    public void setVideoView(SurfaceView view) {
        this.videoView = view;
        if (view != null) {
            // The parent is captured at set time. A null view clears the stored view but keeps the
            // old parent.
            videoViewParent = (ViewGroup) view.getParent();
        }
    }

    public SurfaceView getVideoView() {
        return videoView;
    }

    public void restoreVideoView() {
        if (videoViewParent != null && videoView != null) {
            // A view that still has a parent cannot be added elsewhere, so its current parent is
            // emptied first. That removes every child of that parent, not just the video view.
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeAllViews();
            }
            videoViewParent.addView(videoView);
        }
    }

    public void resetVideoView(){
        videoView = null;
        videoViewParent = null;
        videoHeight = 0;
        videoWidth = 0;
    }

    public void setVideoWidth(int width) {
        this.videoWidth = width;
    }

    public void setVideoHeight(int height) {
        this.videoHeight = height;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
