/*
 * Butter Knife binding that finds SelectFilterView's horizontal scroll view in a source view,
 * defaulting to the target itself, and nulls it on unbind.
 */
package com.soldavik.video.ui.commonview;

import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;

public class SelectFilterView_ViewBinding implements Unbinder {
  private SelectFilterView target;

  public SelectFilterView_ViewBinding(SelectFilterView target) {
    this(target, target);
  }

  public SelectFilterView_ViewBinding(SelectFilterView target, View source) {
    this.target = target;

    target.mSelectFilterHsv = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_select_filter_hsv, "field 'mSelectFilterHsv'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    SelectFilterView target = this.target;
    // Clearing the target on the first unbind makes a second call throw instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectFilterHsv = null;
  }
}
