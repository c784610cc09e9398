/*
 * Binds the fragment's six view fields to their views by resource id and clears them again. The
 * constructor looks up each required view in the given root and casts it where the field type
 * needs that. unbind nulls every field and can only run once per binding.
 */
package com.soldavik.hychat.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.view.xrecyclerview.XRecyclerView;

public class HyCustomerListFragment_ViewBinding implements Unbinder {
  private HyCustomerListFragment target;

  public HyCustomerListFragment_ViewBinding(HyCustomerListFragment target, View source) {
    this.target = target;

    target.customerList = Utils.findRequiredViewAsType(source, R.id.xrv_customer_list, "field 'customerList'", XRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.ll_customer_empty, "field 'emptyView'");
    target.tvFilterAll = Utils.findRequiredViewAsType(source, R.id.tv_filter_all, "field 'tvFilterAll'", TextView.class);
    target.viewIndicatorAll = Utils.findRequiredView(source, R.id.view_indicator_all, "field 'viewIndicatorAll'");
    target.tvFilterRecall = Utils.findRequiredViewAsType(source, R.id.tv_filter_recall, "field 'tvFilterRecall'", TextView.class);
    target.viewIndicatorRecall = Utils.findRequiredView(source, R.id.view_indicator_recall, "field 'viewIndicatorRecall'");
  }

  @Override
  public void unbind() {
    HyCustomerListFragment target = this.target;
    // A second call fails, because target is cleared below before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerList = null;
    target.emptyView = null;
    target.tvFilterAll = null;
    target.viewIndicatorAll = null;
    target.tvFilterRecall = null;
    target.viewIndicatorRecall = null;
  }
}
