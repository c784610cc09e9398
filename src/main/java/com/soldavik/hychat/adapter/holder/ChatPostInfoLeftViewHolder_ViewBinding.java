/*
 * Connects ChatPostInfoLeftViewHolder's package-visible view fields to the views in its item
 * layout, and later releases them. The constructor finds each field's view inside source by
 * resource id. ButterKnife's Utils throws an exception naming the field when a view is missing or
 * of the wrong type. unbind sets every field back to null and may run only once.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

public class ChatPostInfoLeftViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private ChatPostInfoLeftViewHolder target;

  public ChatPostInfoLeftViewHolder_ViewBinding(ChatPostInfoLeftViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.leftHead = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'leftHead'", NetworkImageView.class);
    target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
    target.ivPostInfoPic = Utils.findRequiredViewAsType(source, R.id.iv_post_info_pic, "field 'ivPostInfoPic'", ImageView.class);
    target.ivPostInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_info_title, "field 'ivPostInfoTitle'", TextView.class);
    target.ivPostInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_post_info_desc, "field 'ivPostInfoDesc'", TextView.class);
    target.ivPostInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_post_info_price, "field 'ivPostInfoPrice'", TextView.class);
    target.ivPostInfoPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_post_info_price_unit, "field 'ivPostInfoPriceUnit'", TextView.class);
    // contentItem is declared as a plain View, so it is looked up without a type check.
    target.contentItem = Utils.findRequiredView(source, R.id.content_item, "field 'contentItem'");
    target.listPostTitleItem = Utils.findRequiredViewAsType(source, R.id.list_post_title_item, "field 'listPostTitleItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatPostInfoLeftViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.leftHead = null;
    target.leftName = null;
    target.ivPostInfoPic = null;
    target.ivPostInfoTitle = null;
    target.ivPostInfoDesc = null;
    target.ivPostInfoPrice = null;
    target.ivPostInfoPriceUnit = null;
    target.contentItem = null;
    target.listPostTitleItem = null;
  }
}
