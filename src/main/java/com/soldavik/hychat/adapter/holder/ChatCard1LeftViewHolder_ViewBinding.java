/*
 * Connects ChatCard1LeftViewHolder's six view fields (time, avatar, name, card title, card body
 * and detail area) to views under a root, and clears them again in unbind.
 * Utils.findRequiredViewAsType throws when an id is missing or the view has a different class.
 * unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

public class ChatCard1LeftViewHolder_ViewBinding implements Unbinder {
  private ChatCard1LeftViewHolder target;

  public ChatCard1LeftViewHolder_ViewBinding(ChatCard1LeftViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.leftHead = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'leftHead'", NetworkImageView.class);
    target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
    // The field name is kept exactly as declared in the holder, because the error message quotes
    // it.
    target.tvTitltvCardContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_content_title, "field 'tvTitltvCardContentTitle'", TextView.class);
    target.tvCardContent = Utils.findRequiredViewAsType(source, R.id.tv_card_content, "field 'tvCardContent'", TextView.class);
    target.rlCardContentDetail = Utils.findRequiredViewAsType(source, R.id.rl_card_content_detail, "field 'rlCardContentDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatCard1LeftViewHolder target = this.target;
    // The null check is the only record of whether unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.leftHead = null;
    target.leftName = null;
    target.tvTitltvCardContentTitle = null;
    target.tvCardContent = null;
    target.rlCardContentDetail = null;
  }
}
