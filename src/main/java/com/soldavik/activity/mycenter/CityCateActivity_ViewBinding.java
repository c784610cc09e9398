/*
 * Connects the activity's five annotated view fields to views found by id under a root view, and
 * clears them again on unbind. ButterKnife.bind on the activity creates this class.
 */
package com.soldavik.activity.mycenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.view.commonview.TitleBar;

public class CityCateActivity_ViewBinding implements Unbinder {
  private CityCateActivity target;

  public CityCateActivity_ViewBinding(CityCateActivity target) {
    // The window's decor view is used as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CityCateActivity_ViewBinding(CityCateActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws, and the description string names the field in the
    // error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_cancel_account_title, "field 'titleBar'", TitleBar.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
    target.rlCity = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    target.rlCate = Utils.findRequiredViewAsType(source, R.id.rl_cate, "field 'rlCate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CityCateActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCity = null;
    target.tvCate = null;
    target.rlCity = null;
    target.rlCate = null;
  }
}
