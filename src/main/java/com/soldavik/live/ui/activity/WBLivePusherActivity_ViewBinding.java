/*
 * Binds eighteen views of the pusher screen into the activity's fields, from the camera preview
 * and its square border to the comment list, watcher avatars, counters and timer, and nulls the
 * same eighteen on unbind. Lookups run top to bottom. The first id that is absent or has the wrong
 * view type throws an IllegalStateException naming the field, leaving the later fields unset.
 */
package com.soldavik.live.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.SquareLayout;

public class WBLivePusherActivity_ViewBinding implements Unbinder {
  private WBLivePusherActivity target;

  public WBLivePusherActivity_ViewBinding(WBLivePusherActivity target) {
    // The decor view covers the entire window, so views in any part of the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public WBLivePusherActivity_ViewBinding(WBLivePusherActivity target, View source) {
    this.target = target;

    target.mBorderSl = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_livepusher_border_sl, "field 'mBorderSl'", SquareLayout.class);
    // The preview must be a CustomGLSurfaceView or a subclass of it, since the lookup casts to
    // that class.
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.bvideoapp_livepusher_preview, "field 'mPreview'", CustomGLSurfaceView.class);
    target.mCloseLive = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_paush_close, "field 'mCloseLive'", TextView.class);
    target.mBeautyChange = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_beauty_text, "field 'mBeautyChange'", ImageView.class);
    target.mCarameChange = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_carame_text, "field 'mCarameChange'", ImageView.class);
    target.touchLayout = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_relativelayout, "field 'touchLayout'", RelativeLayout.class);
    target.mSetFilterName = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_filter_text, "field 'mSetFilterName'", TextView.class);
    target.mLiveTitle = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_item_title, "field 'mLiveTitle'", TextView.class);
    target.mUserLayout = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_user_info, "field 'mUserLayout'", RelativeLayout.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_comment_list, "field 'mCommentList'", ListView.class);
    // Watcher avatars use an androidx RecyclerView, while comments on the line above use a plain
    // ListView.
    target.mWatcherPhotoRecycleview = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_watcher_photo_recycleview, "field 'mWatcherPhotoRecycleview'", RecyclerView.class);
    // Looked up as TextView, so an EditText in the layout also passes the type check.
    target.mCommentEdittext = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_comment_edittext, "field 'mCommentEdittext'", TextView.class);
    target.mUserPhoto = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_pusher_photo, "field 'mUserPhoto'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_pusher_name, "field 'mUserName'", TextView.class);
    target.mWatchCount = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_watch_count, "field 'mWatchCount'", TextView.class);
    target.mWatchPhotoCount = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_watcherphoto_count, "field 'mWatchPhotoCount'", TextView.class);
    // The timer text and the play icon on the next line come from separate ids, and both must
    // exist in the layout.
    target.mLiveCount = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_timer, "field 'mLiveCount'", TextView.class);
    target.mLivePlayView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_timer_play, "field 'mLivePlayView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so calling unbind twice throws here rather than nulling
    // again.
    WBLivePusherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, and a field added there without a matching
    // line here keeps its view after unbind.
    target.mBorderSl = null;
    target.mPreview = null;
    target.mCloseLive = null;
    target.mBeautyChange = null;
    target.mCarameChange = null;
    target.touchLayout = null;
    target.mSetFilterName = null;
    target.mLiveTitle = null;
    target.mUserLayout = null;
    target.mCommentList = null;
    target.mWatcherPhotoRecycleview = null;
    target.mCommentEdittext = null;
    target.mUserPhoto = null;
    target.mUserName = null;
    target.mWatchCount = null;
    target.mWatchPhotoCount = null;
    target.mLiveCount = null;
    target.mLivePlayView = null;
  }
}
