/*
 * Finds the finish screen's back button, name text, browse-count text and photo by id and stores
 * them in the activity's fields, and unbind clears the same four fields. Each lookup throws when
 * its id is absent or the view has another type, naming the field from the description string.
 */
package com.soldavik.live.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;

public class WBLiveFinishActivity_ViewBinding implements Unbinder {
  private WBLiveFinishActivity target;

  public WBLiveFinishActivity_ViewBinding(WBLiveFinishActivity target) {
    // Searches the activity's whole window, so its content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WBLiveFinishActivity_ViewBinding(WBLiveFinishActivity target, View source) {
    this.target = target;

    target.mbutton = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_finishlive_back, "field 'mbutton'", Button.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_livefinish_name, "field 'mName'", TextView.class);
    target.mBrower = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_finishlive_browsecount, "field 'mBrower'", TextView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_livefinish_photo, "field 'mPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    WBLiveFinishActivity target = this.target;
    // target is nulled before the fields, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mbutton = null;
    target.mName = null;
    target.mBrower = null;
    target.mPhoto = null;
  }
}
