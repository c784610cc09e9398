package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

/**
 * Fills the holder's bound fields from the item view and clears them again on unbind.
 */
public class ChatShopCommonCardRightViewHolder_ViewBinding implements Unbinder {
  private ChatShopCommonCardRightViewHolder target;

  public ChatShopCommonCardRightViewHolder_ViewBinding(ChatShopCommonCardRightViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mAutoChangeView = Utils.findRequiredViewAsType(source, R.id.auto_change_view, "field 'mAutoChangeView'", LinearLayout.class);
    target.rightHead = Utils.findRequiredViewAsType(source, R.id.right_head, "field 'rightHead'", NetworkImageView.class);
  }

  @Override
  public void unbind() {
    ChatShopCommonCardRightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.mAutoChangeView = null;
    target.rightHead = null;
  }
}
