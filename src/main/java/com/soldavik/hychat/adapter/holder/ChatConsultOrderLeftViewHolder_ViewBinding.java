/*
 * Connects the left consult-order holder's view fields to the views in its item layout, and
 * releases them again. The constructor looks up each id inside source and assigns the result to
 * the matching field of target. unbind drops target and sets every one of those fields back to
 * null. The fields stay null until the constructor has run, and unbind may be called only once per
 * instance.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

public class ChatConsultOrderLeftViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. That null is what makes a second unbind call throw.
   */
  private ChatConsultOrderLeftViewHolder target;

  public ChatConsultOrderLeftViewHolder_ViewBinding(ChatConsultOrderLeftViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent from source or its view is not of the
    // given class. The quoted field description names the field in that error message.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.leftHead = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'leftHead'", NetworkImageView.class);
    target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_consult_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderPic = Utils.findRequiredViewAsType(source, R.id.iv_consult_order_pic, "field 'tvOrderPic'", ImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.iv_consult_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.iv_consult_order_price, "field 'tvOrderPrice'", TextView.class);
    target.rlOrderUnit = Utils.findRequiredViewAsType(source, R.id.iv_consult_order_unit, "field 'rlOrderUnit'", TextView.class);
    target.tvOrderSearch = Utils.findRequiredViewAsType(source, R.id.tv_consult_order_search, "field 'tvOrderSearch'", TextView.class);
    target.rvContentList = Utils.findRequiredViewAsType(source, R.id.rv_contentList, "field 'rvContentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatConsultOrderLeftViewHolder target = this.target;
    // Rejects a repeated unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped and every bound field nulled, so neither this object nor the
    // holder keeps the layout's views alive.
    this.target = null;

    target.time = null;
    target.leftHead = null;
    target.leftName = null;
    target.tvOrderTitle = null;
    target.tvOrderPic = null;
    target.tvOrderName = null;
    target.tvOrderPrice = null;
    target.rlOrderUnit = null;
    target.tvOrderSearch = null;
    target.rvContentList = null;
  }
}
