/*
 * Binds the list and title bar of the config-selection layout onto AutoReplySelectConfigActivity's
 * fields, and nulls them once on unbind.
 */
package com.soldavik.activity.autoreply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;

public class AutoReplySelectConfigActivity_ViewBinding implements Unbinder {
  private AutoReplySelectConfigActivity target;

  public AutoReplySelectConfigActivity_ViewBinding(AutoReplySelectConfigActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AutoReplySelectConfigActivity_ViewBinding(AutoReplySelectConfigActivity target,
      View source) {
    this.target = target;

    // Both lookups are required and typed; a missing id or another view class makes the
    // constructor fail.
    target.mXrvList = Utils.findRequiredViewAsType(source, R.id.rv_auto_reply_select_config, "field 'mXrvList'", XRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_auto_reply_select_config, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    AutoReplySelectConfigActivity target = this.target;
    // A repeated unbind fails because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXrvList = null;
    target.titleBar = null;
  }
}
