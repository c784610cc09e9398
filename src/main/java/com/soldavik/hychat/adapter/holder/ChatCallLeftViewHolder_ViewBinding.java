/*
 * Connects ChatCallLeftViewHolder's view fields to views inside a given root and clears them
 * again. The constructor looks up each id in source with Utils.findRequiredViewAsType, which
 * throws if a view is missing or has another type. unbind nulls the same six fields after dropping
 * its target reference, so a second unbind throws IllegalStateException.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

public class ChatCallLeftViewHolder_ViewBinding implements Unbinder {
  private ChatCallLeftViewHolder target;

  public ChatCallLeftViewHolder_ViewBinding(ChatCallLeftViewHolder target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the lookup fails.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.leftHead = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'leftHead'", NetworkImageView.class);
    target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
    target.rlContentItem = Utils.findRequiredViewAsType(source, R.id.content_item, "field 'rlContentItem'", RelativeLayout.class);
    target.mCallPic = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'mCallPic'", ImageView.class);
    target.mCallContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_call, "field 'mCallContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatCallLeftViewHolder target = this.target;
    // target is read into a local before it is cleared, so the field assignments below still reach
    // the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.leftHead = null;
    target.leftName = null;
    target.rlContentItem = null;
    target.mCallPic = null;
    target.mCallContent = null;
  }
}
