package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import androidx.recyclerview.widget.RecyclerView;
import com.soldavik.hychat.ui.widget.NetworkImageView;

/**
 * Fills the holder's bound fields from the item view and clears them again on unbind.
 */
public class ChatTelInvitationRightViewHolder_ViewBinding implements Unbinder {
  private ChatTelInvitationRightViewHolder target;

  public ChatTelInvitationRightViewHolder_ViewBinding(ChatTelInvitationRightViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rightHead = Utils.findRequiredViewAsType(source, R.id.right_head, "field 'rightHead'", NetworkImageView.class);
    target.busiTitle = Utils.findRequiredViewAsType(source, R.id.tv_busi_title, "field 'busiTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.busiDesc = Utils.findRequiredViewAsType(source, R.id.tv_busi_desc, "field 'busiDesc'", TextView.class);
    target.recInfoList = Utils.findRequiredViewAsType(source, R.id.rv_recInfoList, "field 'recInfoList'", RecyclerView.class);
    target.busiCall = Utils.findRequiredViewAsType(source, R.id.iv_busi_call, "field 'busiCall'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatTelInvitationRightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.rightHead = null;
    target.busiTitle = null;
    target.line = null;
    target.busiDesc = null;
    target.recInfoList = null;
    target.busiCall = null;
  }
}
