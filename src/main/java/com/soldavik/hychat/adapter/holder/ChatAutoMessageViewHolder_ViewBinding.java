package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;

/**
 * Fills the holder's bound fields from the item view and clears them again on unbind.
 */
public class ChatAutoMessageViewHolder_ViewBinding implements Unbinder {
  private ChatAutoMessageViewHolder target;

  public ChatAutoMessageViewHolder_ViewBinding(ChatAutoMessageViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mLLQuickMessagebg = Utils.findRequiredViewAsType(source, R.id.ll_quicklist_content, "field 'mLLQuickMessagebg'", LinearLayout.class);
    target.mTVTips = Utils.findRequiredViewAsType(source, R.id.tv_talk_tips, "field 'mTVTips'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_talk_divider, "field 'mVDivider'");
  }

  @Override
  public void unbind() {
    ChatAutoMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.mLLQuickMessagebg = null;
    target.mTVTips = null;
    target.mVDivider = null;
  }
}
