/*
 * Binds the guide holder's views: the constructor looks up each TextView in the source view by id
 * and assigns it to the matching holder field. unbind clears those fields and the stored holder
 * reference. unbind can run only once per binding, and a second call throws.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;

public class ChatBusinessAssistantGuideViewHolder_ViewBinding implements Unbinder {
  private ChatBusinessAssistantGuideViewHolder target;

  public ChatBusinessAssistantGuideViewHolder_ViewBinding(ChatBusinessAssistantGuideViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name goes into that error message.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvBusinessGuideTitle = Utils.findRequiredViewAsType(source, R.id.tv_business_guide_title, "field 'tvBusinessGuideTitle'", TextView.class);
    target.tvBusinessGuideDesc = Utils.findRequiredViewAsType(source, R.id.tv_business_guide_desc, "field 'tvBusinessGuideDesc'", TextView.class);
    target.tvBusinessGuideLeft = Utils.findRequiredViewAsType(source, R.id.tv_business_guide_left, "field 'tvBusinessGuideLeft'", TextView.class);
    target.tvBusinessGuideRight = Utils.findRequiredViewAsType(source, R.id.tv_business_guide_right, "field 'tvBusinessGuideRight'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatBusinessAssistantGuideViewHolder target = this.target;
    // The target is nulled right after this check, which is what makes a repeated unbind fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.time = null;
    target.tvBusinessGuideTitle = null;
    target.tvBusinessGuideDesc = null;
    target.tvBusinessGuideLeft = null;
    target.tvBusinessGuideRight = null;
  }
}
