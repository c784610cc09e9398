/*
 * Connects ChatWeChatAttentionViewHolder.tvAttention to R.id.tv_attention inside the source view,
 * and clears it in unbind. A second unbind on the same binding throws IllegalStateException.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;

public class ChatWeChatAttentionViewHolder_ViewBinding implements Unbinder {
  private ChatWeChatAttentionViewHolder target;

  public ChatWeChatAttentionViewHolder_ViewBinding(ChatWeChatAttentionViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatWeChatAttentionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAttention = null;
  }
}
