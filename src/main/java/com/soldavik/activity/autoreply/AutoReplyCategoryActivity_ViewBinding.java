/*
 * Looks up the list and title bar of an AutoReplyCategoryActivity by ID in a root view, assigns
 * them to its fields, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Unbind works once; a second call finds the target
 * cleared and throws.
 */
package com.soldavik.activity.autoreply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;

public class AutoReplyCategoryActivity_ViewBinding implements Unbinder {
  private AutoReplyCategoryActivity target;

  public AutoReplyCategoryActivity_ViewBinding(AutoReplyCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoReplyCategoryActivity_ViewBinding(AutoReplyCategoryActivity target, View source) {
    this.target = target;

    target.mXrvList = Utils.findRequiredViewAsType(source, R.id.rv_auto_reply, "field 'mXrvList'", XRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_auto_reply, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    AutoReplyCategoryActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXrvList = null;
    target.titleBar = null;
  }
}
