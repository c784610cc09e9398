/*
 * Binds the six view fields of SimplicityFollowedUpFragment to views found by id under a root
 * view, then releases them. The constructor looks up and assigns every field, and unbind sets them
 * all back to null. unbind must come after construction and can run only once.
 */
package com.soldavik.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.view.xrecyclerview.YRecyclerView;

public class SimplicityFollowedUpFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null, which marks the bindings as
   * released.
   */
  private SimplicityFollowedUpFragment target;

  public SimplicityFollowedUpFragment_ViewBinding(SimplicityFollowedUpFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source, and the quoted text names the field in
    // that error. The list view is also checked to be a YRecyclerView before it is assigned.
    target.rv_followed_up_list = Utils.findRequiredViewAsType(source, R.id.rv_followed_up_list, "field 'rv_followed_up_list'", YRecyclerView.class);
    target.layout_followed_up_list_empty = Utils.findRequiredView(source, R.id.layout_followed_up_list_empty, "field 'layout_followed_up_list_empty'");
    target.mNoInternetView = Utils.findRequiredView(source, R.id.view_no_internet, "field 'mNoInternetView'");
    target.mNoInternetRefreshView = Utils.findRequiredView(source, R.id.btn_refresh_network, "field 'mNoInternetRefreshView'");
    target.mNoInternetSetUpView = Utils.findRequiredView(source, R.id.ll_set_up_network, "field 'mNoInternetSetUpView'");
    target.tv_increase_exposure_text = Utils.findRequiredView(source, R.id.tv_increase_exposure_text, "field 'tv_increase_exposure_text'");
  }

  @Override
  public void unbind() {
    SimplicityFollowedUpFragment target = this.target;
    // A second call finds target already null and fails loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_followed_up_list = null;
    target.layout_followed_up_list_empty = null;
    target.mNoInternetView = null;
    target.mNoInternetRefreshView = null;
    target.mNoInternetSetUpView = null;
    target.tv_increase_exposure_text = null;
  }
}
