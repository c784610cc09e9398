package com.soldavik.hychat.adapter.holder.serviceaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;

/**
 * Fills the holder's bound fields from the item view and clears them again on unbind.
 */
public class ServiceAccountCard3ViewHolder_ViewBinding implements Unbinder {
  private ServiceAccountCard3ViewHolder target;

  public ServiceAccountCard3ViewHolder_ViewBinding(ServiceAccountCard3ViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServiceAccountCard3ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivPic = null;
  }
}
