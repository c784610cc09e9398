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
public class ChatAudioRightViewHolder_ViewBinding implements Unbinder {
  private ChatAudioRightViewHolder target;

  public ChatAudioRightViewHolder_ViewBinding(ChatAudioRightViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rightHead = Utils.findRequiredViewAsType(source, R.id.right_head, "field 'rightHead'", NetworkImageView.class);
    target.playImg = Utils.findRequiredViewAsType(source, R.id.play_img, "field 'playImg'", ImageView.class);
    target.playImgLayout = Utils.findRequiredViewAsType(source, R.id.play_img_layout, "field 'playImgLayout'", RelativeLayout.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.send_progress, "field 'progress'", ProgressBar.class);
    target.rightFailedSend = Utils.findRequiredViewAsType(source, R.id.right_failed_send, "field 'rightFailedSend'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatAudioRightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.rightHead = null;
    target.playImg = null;
    target.playImgLayout = null;
    target.duration = null;
    target.progress = null;
    target.rightFailedSend = null;
    target.status = null;
  }
}
