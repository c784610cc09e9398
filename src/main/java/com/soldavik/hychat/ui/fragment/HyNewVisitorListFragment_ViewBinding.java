/*
 * Connects a HyNewVisitorListFragment to its layout: the constructor finds the visitor list and
 * empty view by id inside source and stores them in the fragment's fields, and unbind() clears
 * them again.
 */
package com.soldavik.hychat.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.view.xrecyclerview.XRecyclerView;

public class HyNewVisitorListFragment_ViewBinding implements Unbinder {
  private HyNewVisitorListFragment target;

  public HyNewVisitorListFragment_ViewBinding(HyNewVisitorListFragment target, View source) {
    this.target = target;

    target.visitorList = Utils.findRequiredViewAsType(source, R.id.xrv_visitor_list, "field 'visitorList'", XRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.ll_footmark_empty, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    HyNewVisitorListFragment target = this.target;
    // The target is set to null on the first unbind, so a second call throws here rather than
    // failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitorList = null;
    target.emptyView = null;
  }
}
