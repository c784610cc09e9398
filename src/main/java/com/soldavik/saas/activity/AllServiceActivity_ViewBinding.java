/*
 * Binds AllServiceActivity's annotated view fields to views found in its layout, and clears them
 * again on unbind. The constructor fills every field from the source view. unbind nulls them once
 * and refuses a second call.
 */
package com.soldavik.saas.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.saas.R;

public class AllServiceActivity_ViewBinding implements Unbinder {
  private AllServiceActivity target;

  public AllServiceActivity_ViewBinding(AllServiceActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public AllServiceActivity_ViewBinding(AllServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name appears in that error.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRvRoot = Utils.findRequiredViewAsType(source, R.id.rv_root, "field 'mRvRoot'", RecyclerView.class);
    target.llRootUnable = Utils.findRequiredViewAsType(source, R.id.ll_edit_unable, "field 'llRootUnable'", LinearLayout.class);
    target.tvTitleUnable = Utils.findRequiredViewAsType(source, R.id.tv_title_unable, "field 'tvTitleUnable'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.gvIcon = Utils.findRequiredViewAsType(source, R.id.gv_icon, "field 'gvIcon'", GridView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.llRootEnable = Utils.findRequiredViewAsType(source, R.id.ll_edit_enable, "field 'llRootEnable'", LinearLayout.class);
    target.tvTitleEnable = Utils.findRequiredViewAsType(source, R.id.tv_title_enable, "field 'tvTitleEnable'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.rlHaveData = Utils.findRequiredViewAsType(source, R.id.rl_have_data, "field 'rlHaveData'", RelativeLayout.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllServiceActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from keeping references to its views after unbinding.
    target.mTvLeft = null;
    target.mIvLeft = null;
    target.mTvCenter = null;
    target.mTvRight = null;
    target.mRvRoot = null;
    target.llRootUnable = null;
    target.tvTitleUnable = null;
    target.tvEdit = null;
    target.gvIcon = null;
    target.ivDot = null;
    target.llRootEnable = null;
    target.tvTitleEnable = null;
    target.rlNoData = null;
    target.rlHaveData = null;
    target.rvService = null;
  }
}
