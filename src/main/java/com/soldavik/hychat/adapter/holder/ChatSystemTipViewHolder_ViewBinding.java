package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;

/**
 * Fills the holder's bound fields from the item view and clears them again on unbind.
 */
public class ChatSystemTipViewHolder_ViewBinding implements Unbinder {
  private ChatSystemTipViewHolder target;

  public ChatSystemTipViewHolder_ViewBinding(ChatSystemTipViewHolder target, View source) {
    this.target = target;

    target.tvSystemTip = Utils.findRequiredViewAsType(source, R.id.tv_system_tip, "field 'tvSystemTip'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatSystemTipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSystemTip = null;
    target.time = null;
  }
}
