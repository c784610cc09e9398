/*
 * Connects the card 2 holder's eight view fields to views in its inflated layout, and releases
 * them on unbind. Each lookup throws when the id is missing. Typed lookups also throw when the
 * view is not of the stated class. The error message names the field.
 */
package com.soldavik.hychat.adapter.holder.serviceaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;

public class ServiceAccountCard2ViewHolder_ViewBinding implements Unbinder {
  private ServiceAccountCard2ViewHolder target;

  public ServiceAccountCard2ViewHolder_ViewBinding(ServiceAccountCard2ViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.ivPostInfoPic = Utils.findRequiredViewAsType(source, R.id.iv_post_info_pic, "field 'ivPostInfoPic'", ImageView.class);
    target.ivPostInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_info_title, "field 'ivPostInfoTitle'", TextView.class);
    target.ivPostInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_post_info_desc, "field 'ivPostInfoDesc'", TextView.class);
    target.ivPostInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_post_info_price, "field 'ivPostInfoPrice'", TextView.class);
    target.ivPostInfoPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_post_info_price_unit, "field 'ivPostInfoPriceUnit'", TextView.class);
    // contentItem is looked up as a plain View, so any view class at this id is accepted. This
    // matches the field's View type.
    target.contentItem = Utils.findRequiredView(source, R.id.content_item, "field 'contentItem'");
    target.listPostTitleItem = Utils.findRequiredViewAsType(source, R.id.list_post_title_item, "field 'listPostTitleItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServiceAccountCard2ViewHolder target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.ivPostInfoPic = null;
    target.ivPostInfoTitle = null;
    target.ivPostInfoDesc = null;
    target.ivPostInfoPrice = null;
    target.ivPostInfoPriceUnit = null;
    target.contentItem = null;
    target.listPostTitleItem = null;
  }
}
