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
public class ChatShopCommonCardLeftViewHolder_ViewBinding implements Unbinder {
  private ChatShopCommonCardLeftViewHolder target;

  public ChatShopCommonCardLeftViewHolder_ViewBinding(ChatShopCommonCardLeftViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mAutoChangeView = Utils.findRequiredViewAsType(source, R.id.auto_change_view, "field 'mAutoChangeView'", LinearLayout.class);
    target.leftHead = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'leftHead'", NetworkImageView.class);
    target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatShopCommonCardLeftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.mAutoChangeView = null;
    target.leftHead = null;
    target.leftName = null;
  }
}
