/*
 * Binds the views of the welfare detail screen into fields of the activity and later releases
 * them. The two-argument constructor looks up each view by resource id under a root view and
 * assigns it to the matching field, casting to the field's type where one is given. The
 * one-argument constructor uses the window's decor view as that root, so it must run after the
 * activity's layout is set. unbind nulls every field so the activity no longer holds its views. It
 * may be called once: the target is cleared first, so a second call throws.
 */
package com.soldavik.activity.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.soldavik.R;
import com.view.anchor.ObservableScrollView;
import com.view.rollerview.RollPagerView;

public class WelfareDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; null after unbind, which marks the
   * bindings as cleared.
   */
  private WelfareDetailActivity target;

  public WelfareDetailActivity_ViewBinding(WelfareDetailActivity target) {
    // The decor view is the root of the whole window, so any id in the content layout is found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required one: if the id is absent under source, or the view is not of the
   * requested class, the call throws, and the quoted string names the field in the message.
   */
  public WelfareDetailActivity_ViewBinding(WelfareDetailActivity target, View source) {
    this.target = target;

    target.rlTbWelfareDetail = Utils.findRequiredViewAsType(source, R.id.rl_tb_welfare_detail, "field 'rlTbWelfareDetail'", RelativeLayout.class);
    target.ivWelfareDetailCancel = Utils.findRequiredViewAsType(source, R.id.iv_welfare_detail_cancel, "field 'ivWelfareDetailCancel'", ImageView.class);
    target.tvWelfareDetailCenter = Utils.findRequiredViewAsType(source, R.id.tv_welfare_detail_center, "field 'tvWelfareDetailCenter'", TextView.class);
    target.ivWelfareDetailShare = Utils.findRequiredViewAsType(source, R.id.iv_welfare_detail_share, "field 'ivWelfareDetailShare'", ImageView.class);
    // Kept as a plain View with no cast, as is the outside tab line below, so any view class under
    // these ids is accepted.
    target.dividerWelfareDetail = Utils.findRequiredView(source, R.id.divider_welfare_detail, "field 'dividerWelfareDetail'");
    target.tlWelfareDetailOutsideTab = Utils.findRequiredViewAsType(source, R.id.tl_welfare_detail_outside_tab, "field 'tlWelfareDetailOutsideTab'", TabLayout.class);
    target.vWelfareDetailOutsideTabLine = Utils.findRequiredView(source, R.id.v_welfare_detail_outside_tab_line, "field 'vWelfareDetailOutsideTabLine'");
    target.slWelfareDetail = Utils.findRequiredViewAsType(source, R.id.sl_welfare_detail, "field 'slWelfareDetail'", ObservableScrollView.class);
    target.rpvWelfareDetail = Utils.findRequiredViewAsType(source, R.id.rpv_welfare_detail, "field 'rpvWelfareDetail'", RollPagerView.class);
    target.tvWelfareDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_welfare_detail_title, "field 'tvWelfareDetailTitle'", TextView.class);
    target.tvWelfareDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_welfare_detail_price, "field 'tvWelfareDetailPrice'", TextView.class);
    target.tvWelfareDetailCateCityTime = Utils.findRequiredViewAsType(source, R.id.tv_welfare_detail_cate_city_time, "field 'tvWelfareDetailCateCityTime'", TextView.class);
    target.tvWelfareDetailState = Utils.findRequiredViewAsType(source, R.id.tv_welfare_detail_state, "field 'tvWelfareDetailState'", TextView.class);
    target.tlWelfareDetailInsideTab = Utils.findRequiredViewAsType(source, R.id.tl_welfare_detail_inside_tab, "field 'tlWelfareDetailInsideTab'", TabLayout.class);
    target.llWelfareDetailDesc = Utils.findRequiredViewAsType(source, R.id.ll_welfare_detail_desc, "field 'llWelfareDetailDesc'", LinearLayout.class);
    target.tvWelfareDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_welfare_detail_desc, "field 'tvWelfareDetailDesc'", TextView.class);
    target.rlWelfareDetailPic = Utils.findRequiredViewAsType(source, R.id.rl_welfare_detail_pic, "field 'rlWelfareDetailPic'", RelativeLayout.class);
    // The field name and the resource id differ in word order here; the message string follows the
    // field name.
    target.rlWelfareExchangeDetail = Utils.findRequiredViewAsType(source, R.id.rl_welfare_detail_exchange_detail, "field 'rlWelfareExchangeDetail'", RelativeLayout.class);
    target.llWelfareDetailDescPic = Utils.findRequiredViewAsType(source, R.id.ll_welfare_detail_desc_pic, "field 'llWelfareDetailDescPic'", LinearLayout.class);
    target.tvWelfareDetailExchangeDesc = Utils.findRequiredViewAsType(source, R.id.tv_welfare_detail_exchange_desc, "field 'tvWelfareDetailExchangeDesc'", TextView.class);
    target.rlWelfareDetailBottomTab = Utils.findRequiredViewAsType(source, R.id.rl_welfare_detail_bottom_tab, "field 'rlWelfareDetailBottomTab'", RelativeLayout.class);
    target.tvWelfareDetailExchange = Utils.findRequiredViewAsType(source, R.id.tv_welfare_detail_exchange, "field 'tvWelfareDetailExchange'", TextView.class);
  }

  @Override
  public void unbind() {
    WelfareDetailActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they can be released
    // with the layout.
    target.rlTbWelfareDetail = null;
    target.ivWelfareDetailCancel = null;
    target.tvWelfareDetailCenter = null;
    target.ivWelfareDetailShare = null;
    target.dividerWelfareDetail = null;
    target.tlWelfareDetailOutsideTab = null;
    target.vWelfareDetailOutsideTabLine = null;
    target.slWelfareDetail = null;
    target.rpvWelfareDetail = null;
    target.tvWelfareDetailTitle = null;
    target.tvWelfareDetailPrice = null;
    target.tvWelfareDetailCateCityTime = null;
    target.tvWelfareDetailState = null;
    target.tlWelfareDetailInsideTab = null;
    target.llWelfareDetailDesc = null;
    target.tvWelfareDetailDesc = null;
    target.rlWelfareDetailPic = null;
    target.rlWelfareExchangeDetail = null;
    target.llWelfareDetailDescPic = null;
    target.tvWelfareDetailExchangeDesc = null;
    target.rlWelfareDetailBottomTab = null;
    target.tvWelfareDetailExchange = null;
  }
}
