package com.example.wbvideo.videoIV;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wbvideo.R;
import com.example.wbvideo.selectview.CircleLoadingView;
import com.view.commonview.TitleBar;
import com.view.tablayout.SlidingTabLayout;

public class MaterialSelectionActivity_ViewBinding implements Unbinder {
  private MaterialSelectionActivity target;

  @UiThread
  public MaterialSelectionActivity_ViewBinding(MaterialSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialSelectionActivity_ViewBinding(MaterialSelectionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, naming the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTitleBar'", TitleBar.class);
    target.circleLoadingView = Utils.findRequiredViewAsType(source, R.id.clv, "field 'circleLoadingView'", CircleLoadingView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mPickerPager = Utils.findRequiredViewAsType(source, R.id.picker_pager, "field 'mPickerPager'", ViewPager.class);
    target.addTextView = Utils.findRequiredViewAsType(source, R.id.tv_material_count, "field 'addTextView'", TextView.class);
    target.mRecyclerSelectView = Utils.findRequiredViewAsType(source, R.id.rv_select_photos_ac, "field 'mRecyclerSelectView'", RecyclerView.class);
    target.mJointVideo = Utils.findRequiredViewAsType(source, R.id.gallery_mv, "field 'mJointVideo'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_base, "field 'loadingView'", LinearLayout.class);
    target.selectedLinerLayout = Utils.findRequiredViewAsType(source, R.id.select_photos_ac, "field 'selectedLinerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.circleLoadingView = null;
    target.mSlidingTabLayout = null;
    target.mPickerPager = null;
    target.addTextView = null;
    target.mRecyclerSelectView = null;
    target.mJointVideo = null;
    target.loadingView = null;
    target.selectedLinerLayout = null;
  }
}
