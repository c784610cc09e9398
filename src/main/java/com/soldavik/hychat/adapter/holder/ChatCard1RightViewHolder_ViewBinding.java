package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

/**
 * Fills the holder's bound fields from the item view and clears them again on unbind.
 */
public class ChatCard1RightViewHolder_ViewBinding implements Unbinder {
  private ChatCard1RightViewHolder target;

  public ChatCard1RightViewHolder_ViewBinding(ChatCard1RightViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rightHead = Utils.findRequiredViewAsType(source, R.id.right_head, "field 'rightHead'", NetworkImageView.class);
    target.tvTitltvCardContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_content_title, "field 'tvTitltvCardContentTitle'", TextView.class);
    target.tvCardContent = Utils.findRequiredViewAsType(source, R.id.tv_card_content, "field 'tvCardContent'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.contentItem = Utils.findRequiredViewAsType(source, R.id.content_item, "field 'contentItem'", LinearLayout.class);
    target.rlCardContentDetail = Utils.findRequiredViewAsType(source, R.id.rl_card_content_detail, "field 'rlCardContentDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatCard1RightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.rightHead = null;
    target.tvTitltvCardContentTitle = null;
    target.tvCardContent = null;
    target.status = null;
    target.contentItem = null;
    target.rlCardContentDetail = null;
  }
}
