/*
 * Connects a ChatCard6LeftViewHolder's view fields to the views with matching ids inside a given
 * source view, and clears them again on unbind. Utils.findRequiredViewAsType looks up each id and
 * casts the result to the stated class. The quoted field name is used in its error when a view is
 * missing or has another type.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

public class ChatCard6LeftViewHolder_ViewBinding implements Unbinder {
  private ChatCard6LeftViewHolder target;

  public ChatCard6LeftViewHolder_ViewBinding(ChatCard6LeftViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.leftHead = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'leftHead'", NetworkImageView.class);
    target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
    target.tvCardContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_content_title, "field 'tvCardContentTitle'", TextView.class);
    target.tvCardContentSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_content_subtitle, "field 'tvCardContentSubTitle'", TextView.class);
    target.tvCardContent = Utils.findRequiredViewAsType(source, R.id.tv_card_content, "field 'tvCardContent'", TextView.class);
    target.tvCardSubContent = Utils.findRequiredViewAsType(source, R.id.tv_card_sub_content, "field 'tvCardSubContent'", TextView.class);
    target.llBtnContainer = Utils.findRequiredViewAsType(source, R.id.rl_card_btn_container, "field 'llBtnContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatCard6LeftViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the bound views, so they are no
    // longer held through this target.
    target.time = null;
    target.leftHead = null;
    target.leftName = null;
    target.tvCardContentTitle = null;
    target.tvCardContentSubTitle = null;
    target.tvCardContent = null;
    target.tvCardSubContent = null;
    target.llBtnContainer = null;
  }
}
