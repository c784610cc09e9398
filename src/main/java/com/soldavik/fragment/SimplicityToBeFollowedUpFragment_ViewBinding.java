/*
 * Binds the six view fields of SimplicityToBeFollowedUpFragment by id, matching its @BindView
 * declarations. The constructor assigns every field from the given root view, and unbind nulls
 * them again. unbind is valid only once, after construction.
 */
package com.soldavik.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.view.xrecyclerview.YRecyclerView;

public class SimplicityToBeFollowedUpFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind clears it, and that null value is what rejects a repeated unbind.
   */
  private SimplicityToBeFollowedUpFragment target;

  public SimplicityToBeFollowedUpFragment_ViewBinding(
      SimplicityToBeFollowedUpFragment target, View source) {
    this.target = target;

    // A missing id makes the lookup throw, with the quoted field name in the message. The list
    // view must also be a YRecyclerView.
    target.rv_to_be_followed_up_list = Utils.findRequiredViewAsType(source, R.id.rv_to_be_followed_up_list, "field 'rv_to_be_followed_up_list'", YRecyclerView.class);
    target.layout_to_be_followed_up_list_empty = Utils.findRequiredView(source, R.id.layout_to_be_followed_up_list_empty, "field 'layout_to_be_followed_up_list_empty'");
    target.mNoInternetView = Utils.findRequiredView(source, R.id.view_no_internet, "field 'mNoInternetView'");
    target.mNoInternetRefreshView = Utils.findRequiredView(source, R.id.btn_refresh_network, "field 'mNoInternetRefreshView'");
    target.mNoInternetSetUpView = Utils.findRequiredView(source, R.id.ll_set_up_network, "field 'mNoInternetSetUpView'");
    target.tv_increase_exposure_text = Utils.findRequiredView(source, R.id.tv_increase_exposure_text, "field 'tv_increase_exposure_text'");
  }

  @Override
  public void unbind() {
    SimplicityToBeFollowedUpFragment target = this.target;
    // A second call fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the fragment drop its old views once the bindings are
    // released.
    target.rv_to_be_followed_up_list = null;
    target.layout_to_be_followed_up_list_empty = null;
    target.mNoInternetView = null;
    target.mNoInternetRefreshView = null;
    target.mNoInternetSetUpView = null;
    target.tv_increase_exposure_text = null;
  }
}
