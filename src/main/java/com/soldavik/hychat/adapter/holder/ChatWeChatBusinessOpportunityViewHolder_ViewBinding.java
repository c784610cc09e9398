/*
 * Connects the eight view fields of a ChatWeChatBusinessOpportunityViewHolder to their views in
 * the row layout, found by resource id in the source view. unbind nulls all eight fields and
 * throws if it is called again on the same binding.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

public class ChatWeChatBusinessOpportunityViewHolder_ViewBinding implements Unbinder {
  private ChatWeChatBusinessOpportunityViewHolder target;

  public ChatWeChatBusinessOpportunityViewHolder_ViewBinding(
      ChatWeChatBusinessOpportunityViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // leftHead is looked up as the custom NetworkImageView type, so the layout must declare that
    // class for this id.
    target.leftHead = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'leftHead'", NetworkImageView.class);
    target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
    // The field name tvOrderTitle is bound to the business opportunity title id, so the field name
    // and the id name differ.
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_business_opportunity_title, "field 'tvOrderTitle'", TextView.class);
    target.tvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_creation_time, "field 'tvCreationTime'", TextView.class);
    target.tvBusinessOpportunityName = Utils.findRequiredViewAsType(source, R.id.tv_business_opportunity_name, "field 'tvBusinessOpportunityName'", TextView.class);
    target.tvBusinessOpportunitySource = Utils.findRequiredViewAsType(source, R.id.tv_source_of_business_opportunities, "field 'tvBusinessOpportunitySource'", TextView.class);
    target.tvOrderSearch = Utils.findRequiredViewAsType(source, R.id.tv_consult_order_search, "field 'tvOrderSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatWeChatBusinessOpportunityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind throw instead of clearing the fields twice.
    this.target = null;

    target.time = null;
    target.leftHead = null;
    target.leftName = null;
    target.tvOrderTitle = null;
    target.tvCreationTime = null;
    target.tvBusinessOpportunityName = null;
    target.tvBusinessOpportunitySource = null;
    target.tvOrderSearch = null;
  }
}
