package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

/**
 * Fills the holder's bound fields from the item view and clears them again on unbind.
 */
public class ChatImageRightViewHolder_ViewBinding implements Unbinder {
  private ChatImageRightViewHolder target;

  public ChatImageRightViewHolder_ViewBinding(ChatImageRightViewHolder target, View source) {
    this.target = target;

    target.rightHead = Utils.findRequiredViewAsType(source, R.id.right_head, "field 'rightHead'", NetworkImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", NetworkImageView.class);
    target.rightFailedSend = Utils.findRequiredViewAsType(source, R.id.right_failed_send, "field 'rightFailedSend'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.send_progress, "field 'progress'", ProgressBar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvLoadProgress = Utils.findRequiredViewAsType(source, R.id.tv_load_progress, "field 'tvLoadProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatImageRightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightHead = null;
    target.status = null;
    target.pic = null;
    target.rightFailedSend = null;
    target.progress = null;
    target.time = null;
    target.tvLoadProgress = null;
  }
}
