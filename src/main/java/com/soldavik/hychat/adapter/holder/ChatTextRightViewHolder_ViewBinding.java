/*
 * Binds each view field of ChatTextRightViewHolder to the view with its id under the given root,
 * and nulls them all again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which
 * fails with an exception when the id is missing or the view is not of the expected type. The
 * field labels passed in are used in those exception messages.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

public class ChatTextRightViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private ChatTextRightViewHolder target;

  public ChatTextRightViewHolder_ViewBinding(ChatTextRightViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rightHead = Utils.findRequiredViewAsType(source, R.id.right_head, "field 'rightHead'", NetworkImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.tvRightMessage = Utils.findRequiredViewAsType(source, R.id.tv_right_message, "field 'tvRightMessage'", TextView.class);
    target.contentItem = Utils.findRequiredViewAsType(source, R.id.content_item, "field 'contentItem'", LinearLayout.class);
    target.rightFailedSend = Utils.findRequiredViewAsType(source, R.id.right_failed_sendf, "field 'rightFailedSend'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.send_progress, "field 'progress'", ProgressBar.class);
    target.listPostTitleItem = Utils.findRequiredViewAsType(source, R.id.list_post_title_item, "field 'listPostTitleItem'", RelativeLayout.class);
    target.tvSystemTag = Utils.findRequiredViewAsType(source, R.id.tv_system_tag, "field 'tvSystemTag'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatTextRightViewHolder target = this.target;
    // A second unbind throws because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.rightHead = null;
    target.status = null;
    target.tvRightMessage = null;
    target.contentItem = null;
    target.rightFailedSend = null;
    target.progress = null;
    target.listPostTitleItem = null;
    target.tvSystemTag = null;
  }
}
