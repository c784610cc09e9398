/*
 * Connects the card 1 holder's view fields to views in its inflated layout, and clears them again
 * on unbind. The constructor looks up each id in source. A missing id, or a view of the wrong
 * class, makes the lookup throw, and the description string names the field in that error.
 */
package com.soldavik.hychat.adapter.holder.serviceaccount;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;

public class ServiceAccountCard1ViewHolder_ViewBinding implements Unbinder {
  private ServiceAccountCard1ViewHolder target;

  public ServiceAccountCard1ViewHolder_ViewBinding(ServiceAccountCard1ViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvTitltvCardContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_content_title, "field 'tvTitltvCardContentTitle'", TextView.class);
    target.tvCardContent = Utils.findRequiredViewAsType(source, R.id.tv_card_content, "field 'tvCardContent'", TextView.class);
    target.rlCardContentDetail = Utils.findRequiredViewAsType(source, R.id.rl_card_content_detail, "field 'rlCardContentDetail'", RelativeLayout.class);
    // divider is looked up as a plain View, so any view class at this id is accepted.
    target.divider = Utils.findRequiredView(source, R.id.view_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    ServiceAccountCard1ViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.tvTitltvCardContentTitle = null;
    target.tvCardContent = null;
    target.rlCardContentDetail = null;
    target.divider = null;
  }
}
