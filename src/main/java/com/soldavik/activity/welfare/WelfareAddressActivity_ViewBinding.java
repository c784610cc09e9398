/*
 * Binds the activity's eight view fields to views found by id and clears them again on unbind.
 * Each constructor assigns the fields on the target, using findRequiredViewAsType for each id.
 * unbind nulls every field and drops the target, and a second call throws.
 */
package com.soldavik.activity.welfare;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.ui.diyview.WelfareAddressItemView;
import com.view.commonview.TitleBar;

public class WelfareAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; set to null by unbind to mark them cleared.
   */
  private WelfareAddressActivity target;

  public WelfareAddressActivity_ViewBinding(WelfareAddressActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WelfareAddressActivity_ViewBinding(WelfareAddressActivity target, View source) {
    this.target = target;

    target.tbWelfareAddress = Utils.findRequiredViewAsType(source, R.id.tb_welfare_address, "field 'tbWelfareAddress'", TitleBar.class);
    target.wivName = Utils.findRequiredViewAsType(source, R.id.wiv_name, "field 'wivName'", WelfareAddressItemView.class);
    target.wivPhone = Utils.findRequiredViewAsType(source, R.id.wiv_phone, "field 'wivPhone'", WelfareAddressItemView.class);
    target.rlQuyu = Utils.findRequiredViewAsType(source, R.id.rl_quyu, "field 'rlQuyu'", RelativeLayout.class);
    target.tvQuyu = Utils.findRequiredViewAsType(source, R.id.tv_quyu, "field 'tvQuyu'", TextView.class);
    target.wivAddress = Utils.findRequiredViewAsType(source, R.id.wiv_address, "field 'wivAddress'", WelfareAddressItemView.class);
    target.tvWelfareAddressSubmit = Utils.findRequiredViewAsType(source, R.id.tv_welfare_address_submit, "field 'tvWelfareAddressSubmit'", TextView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WelfareAddressActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbWelfareAddress = null;
    target.wivName = null;
    target.wivPhone = null;
    target.rlQuyu = null;
    target.tvQuyu = null;
    target.wivAddress = null;
    target.tvWelfareAddressSubmit = null;
    target.mRlRoot = null;
  }
}
