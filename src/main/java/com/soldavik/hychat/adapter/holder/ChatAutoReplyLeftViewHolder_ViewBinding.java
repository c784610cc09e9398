package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

/**
 * Fills the holder's bound fields from the item view and clears them again on unbind.
 */
public class ChatAutoReplyLeftViewHolder_ViewBinding implements Unbinder {
  private ChatAutoReplyLeftViewHolder target;

  public ChatAutoReplyLeftViewHolder_ViewBinding(ChatAutoReplyLeftViewHolder target, View source) {
    this.target = target;

    target.leftHead = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'leftHead'", NetworkImageView.class);
    target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatAutoReplyLeftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftHead = null;
    target.leftName = null;
    target.time = null;
    target.tvTitleType = null;
    target.tvContent = null;
  }
}
