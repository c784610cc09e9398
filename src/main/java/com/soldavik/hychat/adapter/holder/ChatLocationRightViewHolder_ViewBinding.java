package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

/**
 * Fills the holder's bound fields from the item view and clears them again on unbind.
 */
public class ChatLocationRightViewHolder_ViewBinding implements Unbinder {
  private ChatLocationRightViewHolder target;

  public ChatLocationRightViewHolder_ViewBinding(ChatLocationRightViewHolder target, View source) {
    this.target = target;

    target.rightHead = Utils.findRequiredViewAsType(source, R.id.right_head, "field 'rightHead'", NetworkImageView.class);
    target.contentItem = Utils.findRequiredViewAsType(source, R.id.content_item, "field 'contentItem'", RelativeLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rightFailedSend = Utils.findRequiredViewAsType(source, R.id.right_failed_send, "field 'rightFailedSend'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.send_progress, "field 'progress'", ProgressBar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatLocationRightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightHead = null;
    target.contentItem = null;
    target.status = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.rightFailedSend = null;
    target.progress = null;
    target.time = null;
  }
}
