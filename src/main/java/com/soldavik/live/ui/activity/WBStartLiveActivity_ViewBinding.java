/*
 * Binds the eleven view fields of WBStartLiveActivity to the views with matching ids and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches any root it is given.
 */
package com.soldavik.live.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;

public class WBStartLiveActivity_ViewBinding implements Unbinder {
  private WBStartLiveActivity target;

  public WBStartLiveActivity_ViewBinding(WBStartLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
   * field name goes into that error message.
   */
  public WBStartLiveActivity_ViewBinding(WBStartLiveActivity target, View source) {
    this.target = target;

    target.mRlStartLive = Utils.findRequiredViewAsType(source, R.id.rl_start_live_activity, "field 'mRlStartLive'", ViewGroup.class);
    target.mbutton = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_start_button, "field 'mbutton'", Button.class);
    target.mTitleEdittext = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_add_title_edittext, "field 'mTitleEdittext'", EditText.class);
    target.mStartliveBack = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_close_text, "field 'mStartliveBack'", TextView.class);
    target.mClearTitle = Utils.findRequiredViewAsType(source, R.id.iv_clear_title, "field 'mClearTitle'", ImageView.class);
    target.mRlCoverContainer = Utils.findRequiredViewAsType(source, R.id.rl_cover_container, "field 'mRlCoverContainer'", RelativeLayout.class);
    target.mSelectCoverView = Utils.findRequiredViewAsType(source, R.id.iv_start_live_cover, "field 'mSelectCoverView'", ImageView.class);
    target.mStartLiveRelative = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_start_relative, "field 'mStartLiveRelative'", RelativeLayout.class);
    target.mCountLiveRelative = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_countdown_relative, "field 'mCountLiveRelative'", RelativeLayout.class);
    target.mStartLiveCover = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_startlive_cover, "field 'mStartLiveCover'", RelativeLayout.class);
    target.mCountliveText = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_countdown_text, "field 'mCountliveText'", ImageView.class);
  }

  @Override
  public void unbind() {
    WBStartLiveActivity target = this.target;
    // Nulling this.target before clearing the fields makes any second unbind throw. Afterwards
    // every bound view field of the activity is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlStartLive = null;
    target.mbutton = null;
    target.mTitleEdittext = null;
    target.mStartliveBack = null;
    target.mClearTitle = null;
    target.mRlCoverContainer = null;
    target.mSelectCoverView = null;
    target.mStartLiveRelative = null;
    target.mCountLiveRelative = null;
    target.mStartLiveCover = null;
    target.mCountliveText = null;
  }
}
