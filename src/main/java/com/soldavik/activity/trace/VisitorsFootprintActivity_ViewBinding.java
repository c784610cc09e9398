/*
 * Fills all twelve of the activity's bound view fields by looking each id up under a root view,
 * then sets the same fields back to null when unbound. Construction must happen after the views
 * exist, and unbind may run only once.
 */
package com.soldavik.activity.trace;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.ui.NoSwipeViewPager;
import com.view.commonview.TitleBar;

public class VisitorsFootprintActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fields, and set to null there to record that the bindings are
   * gone.
   */
  private VisitorsFootprintActivity target;

  public VisitorsFootprintActivity_ViewBinding(VisitorsFootprintActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VisitorsFootprintActivity_ViewBinding(VisitorsFootprintActivity target, View source) {
    this.target = target;

    // Each required lookup fails when the id is absent or the view has a different type, and the
    // quoted string names the field in that failure message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_footprint_title, "field 'titleBar'", TitleBar.class);
    target.rlYesterdayInfo = Utils.findRequiredViewAsType(source, R.id.rl_yesterday_info, "field 'rlYesterdayInfo'", RelativeLayout.class);
    target.tvVisitorNum = Utils.findRequiredViewAsType(source, R.id.tv_visitor_num, "field 'tvVisitorNum'", TextView.class);
    target.tvChanceNum = Utils.findRequiredViewAsType(source, R.id.tv_chance_num, "field 'tvChanceNum'", TextView.class);
    target.tvLocationCategory = Utils.findRequiredViewAsType(source, R.id.tv_location_category, "field 'tvLocationCategory'", TextView.class);
    target.tvVisitors = Utils.findRequiredViewAsType(source, R.id.tv_visitors, "field 'tvVisitors'", TextView.class);
    target.mRlVisitorsContainer = Utils.findRequiredViewAsType(source, R.id.rl_visitors_container, "field 'mRlVisitorsContainer'", RelativeLayout.class);
    // Both indicators are looked up without a type check because they are only shown and hidden.
    target.indicatorVisitors = Utils.findRequiredView(source, R.id.view_visitors, "field 'indicatorVisitors'");
    target.mRlChancesContainer = Utils.findRequiredViewAsType(source, R.id.rl_chances_container, "field 'mRlChancesContainer'", RelativeLayout.class);
    target.tvChances = Utils.findRequiredViewAsType(source, R.id.tv_chances, "field 'tvChances'", TextView.class);
    target.indicatorChances = Utils.findRequiredView(source, R.id.view_chances, "field 'indicatorChances'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_visitors_footprint, "field 'viewPager'", NoSwipeViewPager.class);
  }

  @Override
  public void unbind() {
    VisitorsFootprintActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the activity's null checks in setCurrentItem and in the statistics
    // callback return early instead of touching released views.
    target.titleBar = null;
    target.rlYesterdayInfo = null;
    target.tvVisitorNum = null;
    target.tvChanceNum = null;
    target.tvLocationCategory = null;
    target.tvVisitors = null;
    target.mRlVisitorsContainer = null;
    target.indicatorVisitors = null;
    target.mRlChancesContainer = null;
    target.tvChances = null;
    target.indicatorChances = null;
    target.viewPager = null;
  }
}
