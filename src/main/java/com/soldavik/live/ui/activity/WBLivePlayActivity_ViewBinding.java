/*
 * Binds the play screen's single WBRecycleview field from its id, throwing when the view is absent
 * or of another type, and nulls it on unbind. A second unbind throws because target is already
 * cleared.
 */
package com.soldavik.live.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.live.ui.customview.WBRecycleview;

public class WBLivePlayActivity_ViewBinding implements Unbinder {
  private WBLivePlayActivity target;

  public WBLivePlayActivity_ViewBinding(WBLivePlayActivity target) {
    // Uses the window's decor view, so lookups see the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public WBLivePlayActivity_ViewBinding(WBLivePlayActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_live_play_recycleview, "field 'mRecyclerView'", WBRecycleview.class);
  }

  @Override
  public void unbind() {
    WBLivePlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
