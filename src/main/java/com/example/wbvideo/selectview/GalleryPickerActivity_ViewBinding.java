/*
 * Looks up the activity's six bound views by id under a given root view and assigns them to its
 * public fields. Each lookup fails with a message naming the field if the view is missing or has
 * the wrong type; unbind clears all six.
 */
package com.example.wbvideo.selectview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wbvideo.R;
import com.view.commonview.TitleBar;
import com.view.tablayout.SlidingTabLayout;

public class GalleryPickerActivity_ViewBinding implements Unbinder {
  private GalleryPickerActivity target;

  @UiThread
  public GalleryPickerActivity_ViewBinding(GalleryPickerActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryPickerActivity_ViewBinding(GalleryPickerActivity target, View source) {
    this.target = target;

    target.mJointVideo = Utils.findRequiredViewAsType(source, R.id.gallery_mv, "field 'mJointVideo'", TextView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mPickerPager = Utils.findRequiredViewAsType(source, R.id.picker_pager, "field 'mPickerPager'", ViewPager.class);
    target.circleLoadingView = Utils.findRequiredViewAsType(source, R.id.clv, "field 'circleLoadingView'", CircleLoadingView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_base, "field 'loadingView'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryPickerActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields, so the clearing cannot run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJointVideo = null;
    target.mSlidingTabLayout = null;
    target.mPickerPager = null;
    target.circleLoadingView = null;
    target.loadingView = null;
    target.mTitleBar = null;
  }
}
