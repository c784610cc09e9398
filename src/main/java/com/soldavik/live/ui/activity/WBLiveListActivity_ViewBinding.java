/*
 * Fills the list screen's pager, title container, back icon and radio group from their ids and
 * nulls them on unbind. ButterKnife.bind(activity) builds this class and returns it as the
 * Unbinder that the activity stores and calls in onDestroy. A missing id or wrong view type
 * throws, naming the field.
 */
package com.soldavik.live.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.ui.NoSwipeViewPager;

public class WBLiveListActivity_ViewBinding implements Unbinder {
  private WBLiveListActivity target;

  public WBLiveListActivity_ViewBinding(WBLiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WBLiveListActivity_ViewBinding(WBLiveListActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_live_list, "field 'mViewPager'", NoSwipeViewPager.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title_container, "field 'rlTitle'", RelativeLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.rgContainer = Utils.findRequiredViewAsType(source, R.id.rg_container, "field 'rgContainer'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    WBLiveListActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.rlTitle = null;
    target.mIvBack = null;
    target.rgContainer = null;
  }
}
