package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.view.AutoGridLayout;

/**
 * Fills the holder's bound fields from the item view and clears them again on unbind.
 */
public class ChatTraceCardViewHolder_ViewBinding implements Unbinder {
  private ChatTraceCardViewHolder target;

  public ChatTraceCardViewHolder_ViewBinding(ChatTraceCardViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvChatcardVisited = Utils.findRequiredViewAsType(source, R.id.tv_chatcard_visited, "field 'tvChatcardVisited'", TextView.class);
    target.rlTraceCard = Utils.findRequiredViewAsType(source, R.id.rl_tracecard, "field 'rlTraceCard'", RelativeLayout.class);
    target.gridTracecard = Utils.findRequiredViewAsType(source, R.id.grid_tracecard, "field 'gridTracecard'", AutoGridLayout.class);
  }

  @Override
  public void unbind() {
    ChatTraceCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.tvChatcardVisited = null;
    target.rlTraceCard = null;
    target.gridTracecard = null;
  }
}
