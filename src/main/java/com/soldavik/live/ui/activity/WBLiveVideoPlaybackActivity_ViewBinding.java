/*
 * Binds the playback activity's view fields by id from its layout and clears them again on unbind.
 * Each lookup goes through ButterKnife's required-view helper, which throws an exception naming
 * the field when a view is absent or has the wrong type. The layout must therefore contain all
 * twelve ids.
 */
package com.soldavik.live.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.dortefen.wplayer.widget.WPlayerVideoView;

public class WBLiveVideoPlaybackActivity_ViewBinding implements Unbinder {
  private WBLiveVideoPlaybackActivity target;

  public WBLiveVideoPlaybackActivity_ViewBinding(WBLiveVideoPlaybackActivity target) {
    // The one-argument form searches the window's decor view, so it only finds views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public WBLiveVideoPlaybackActivity_ViewBinding(WBLiveVideoPlaybackActivity target, View source) {
    this.target = target;

    target.mWPlayerVideoView = Utils.findRequiredViewAsType(source, R.id.wp_video_view, "field 'mWPlayerVideoView'", WPlayerVideoView.class);
    target.mPlayCover = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_play_cover, "field 'mPlayCover'", ImageView.class);
    target.mCurProgressBar = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_paly_progressbar, "field 'mCurProgressBar'", ProgressBar.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_player_loding, "field 'mLoadingView'", ProgressBar.class);
    target.mPauseView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_play_pause, "field 'mPauseView'", ImageView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_paly_photo, "field 'mPhotoView'", ImageView.class);
    target.mPlayBack = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_play_back, "field 'mPlayBack'", TextView.class);
    target.mTvPublishName = Utils.findRequiredViewAsType(source, R.id.tv_video_publish_name, "field 'mTvPublishName'", TextView.class);
    target.mTvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_video_view_count, "field 'mTvViewCount'", TextView.class);
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'mTvVideoTitle'", TextView.class);
    target.mTvPlayProgress = Utils.findRequiredViewAsType(source, R.id.tv_play_progress, "field 'mTvPlayProgress'", TextView.class);
    target.mTvPlayLoading = Utils.findRequiredViewAsType(source, R.id.tv_play_loading, "field 'mTvPlayLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    WBLiveVideoPlaybackActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields, so this binding
    // no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that still runs afterwards, such
    // as the progress Handler's label check, must null-check them.
    target.mWPlayerVideoView = null;
    target.mPlayCover = null;
    target.mCurProgressBar = null;
    target.mLoadingView = null;
    target.mPauseView = null;
    target.mPhotoView = null;
    target.mPlayBack = null;
    target.mTvPublishName = null;
    target.mTvViewCount = null;
    target.mTvVideoTitle = null;
    target.mTvPlayProgress = null;
    target.mTvPlayLoading = null;
  }
}
