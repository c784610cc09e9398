package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fills the holder's bound fields from the item view and clears them again on unbind.
 */
public class ChatUserInterestShopViewHolder_ViewBinding implements Unbinder {
  private ChatUserInterestShopViewHolder target;

  public ChatUserInterestShopViewHolder_ViewBinding(ChatUserInterestShopViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rvContentList = Utils.findRequiredViewAsType(source, R.id.rv_contentList, "field 'rvContentList'", RecyclerView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatUserInterestShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.rvContentList = null;
    target.tvClose = null;
    target.tvSend = null;
  }
}
