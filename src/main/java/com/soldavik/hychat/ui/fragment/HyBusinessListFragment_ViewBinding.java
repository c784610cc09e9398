/*
 * Binds nine views of a business list screen into fields of the fragment by id, with no click
 * handlers. The constructor fills the fields, and unbind nulls them once; a second unbind throws.
 */
package com.soldavik.hychat.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.view.NewUserStageView;
import com.view.xrecyclerview.YRecyclerView;

public class HyBusinessListFragment_ViewBinding implements Unbinder {
  private HyBusinessListFragment target;

  /**
   * All lookups are required, so a layout missing any of these ids makes construction throw
   * IllegalStateException naming the field.
   */
  public HyBusinessListFragment_ViewBinding(HyBusinessListFragment target, View source) {
    this.target = target;

    target.rv_screen_quick = Utils.findRequiredViewAsType(source, R.id.rv_screen_quick, "field 'rv_screen_quick'", RecyclerView.class);
    // The list view must be a YRecyclerView in the layout, or the cast check fails.
    target.rv_business_list = Utils.findRequiredViewAsType(source, R.id.rv_business_list, "field 'rv_business_list'", YRecyclerView.class);
    // This field and the two no-internet views are bound as plain View with no cast, so any view
    // type fits.
    target.layout_business_list_empty = Utils.findRequiredView(source, R.id.layout_business_list_empty, "field 'layout_business_list_empty'");
    target.tv_empty_text = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tv_empty_text'", TextView.class);
    target.ll_switch_account = Utils.findRequiredViewAsType(source, R.id.ll_switch_account, "field 'll_switch_account'", LinearLayout.class);
    target.tv_business_account_name = Utils.findRequiredViewAsType(source, R.id.tv_business_account_name, "field 'tv_business_account_name'", TextView.class);
    target.mNewUserStageView = Utils.findRequiredViewAsType(source, R.id.ll_new_user_stage, "field 'mNewUserStageView'", NewUserStageView.class);
    target.mNoInternetView = Utils.findRequiredView(source, R.id.view_no_internet, "field 'mNoInternetView'");
    target.mNoInternetRefreshView = Utils.findRequiredView(source, R.id.btn_refresh_network, "field 'mNoInternetRefreshView'");
  }

  @Override
  public void unbind() {
    HyBusinessListFragment target = this.target;
    // Nulling target right after this check is what makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor; no listeners were set, so nothing else needs
    // detaching.
    target.rv_screen_quick = null;
    target.rv_business_list = null;
    target.layout_business_list_empty = null;
    target.tv_empty_text = null;
    target.ll_switch_account = null;
    target.tv_business_account_name = null;
    target.mNewUserStageView = null;
    target.mNoInternetView = null;
    target.mNoInternetRefreshView = null;
  }
}
