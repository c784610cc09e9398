package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

/**
 * Fills the holder's bound fields from the item view and clears them again on unbind.
 */
public class ChatLocationLeftViewHolder_ViewBinding implements Unbinder {
  private ChatLocationLeftViewHolder target;

  public ChatLocationLeftViewHolder_ViewBinding(ChatLocationLeftViewHolder target, View source) {
    this.target = target;

    target.leftItemLayout = Utils.findRequiredViewAsType(source, R.id.left_item_layout, "field 'leftItemLayout'", RelativeLayout.class);
    target.leftHead = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'leftHead'", NetworkImageView.class);
    target.contentItem = Utils.findRequiredViewAsType(source, R.id.content_item, "field 'contentItem'", RelativeLayout.class);
    target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatLocationLeftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftItemLayout = null;
    target.leftHead = null;
    target.contentItem = null;
    target.leftName = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.time = null;
  }
}
