/*
 * Binds the fragment's view fields from a source view by id, and clears them again on unbind. It
 * sits in the fragment's package so it can write those package-private fields directly.
 * HyVisitorFootPrintFragment keeps the instance as its Unbinder and calls unbind from onDetach.
 */
package com.soldavik.hychat.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.ui.NoSwipeViewPager;

public class HyVisitorFootPrintFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first to mark the binding as spent.
   */
  private HyVisitorFootPrintFragment target;

  public HyVisitorFootPrintFragment_ViewBinding(HyVisitorFootPrintFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type; the quoted field name only describes a
    // failure.
    target.rlYesterdayInfo = Utils.findRequiredViewAsType(source, R.id.rl_yesterday_info, "field 'rlYesterdayInfo'", RelativeLayout.class);
    target.tvVisitorNum = Utils.findRequiredViewAsType(source, R.id.tv_visitor_num, "field 'tvVisitorNum'", TextView.class);
    target.tvChanceNum = Utils.findRequiredViewAsType(source, R.id.tv_chance_num, "field 'tvChanceNum'", TextView.class);
    target.tvLocationCategory = Utils.findRequiredViewAsType(source, R.id.tv_location_category, "field 'tvLocationCategory'", TextView.class);
    target.mRlVisitorsContainer = Utils.findRequiredViewAsType(source, R.id.rl_visitors_container, "field 'mRlVisitorsContainer'", RelativeLayout.class);
    // The indicator fields are plain View, so no type cast is requested.
    target.indicatorVisitors = Utils.findRequiredView(source, R.id.view_visitors, "field 'indicatorVisitors'");
    target.mRlChancesContainer = Utils.findRequiredViewAsType(source, R.id.rl_chances_container, "field 'mRlChancesContainer'", RelativeLayout.class);
    target.indicatorChances = Utils.findRequiredView(source, R.id.view_chances, "field 'indicatorChances'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_visitors_footprint, "field 'viewPager'", NoSwipeViewPager.class);
    target.tvVisitors = Utils.findRequiredViewAsType(source, R.id.tv_visitors, "field 'tvVisitors'", TextView.class);
    target.tvChances = Utils.findRequiredViewAsType(source, R.id.tv_chances, "field 'tvChances'", TextView.class);
  }

  @Override
  public void unbind() {
    HyVisitorFootPrintFragment target = this.target;
    // A second unbind throws, which is why the fragment nulls its Unbinder after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field is what the fragment's null checks detect after unbinding.
    target.rlYesterdayInfo = null;
    target.tvVisitorNum = null;
    target.tvChanceNum = null;
    target.tvLocationCategory = null;
    target.mRlVisitorsContainer = null;
    target.indicatorVisitors = null;
    target.mRlChancesContainer = null;
    target.indicatorChances = null;
    target.viewPager = null;
    target.tvVisitors = null;
    target.tvChances = null;
  }
}
