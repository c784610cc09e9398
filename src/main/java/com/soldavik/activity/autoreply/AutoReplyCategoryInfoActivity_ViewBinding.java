/*
 * Looks up the eight views of an AutoReplyCategoryInfoActivity by ID in a root view and assigns
 * them to the matching fields, then nulls them all on unbind. The one-argument constructor takes
 * the window's decor view as that root. If an ID is missing or has the wrong view type, the lookup
 * fails with a message naming the field, so the layout and these IDs must stay in step.
 */
package com.soldavik.activity.autoreply;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.view.commonview.TitleBar;

public class AutoReplyCategoryInfoActivity_ViewBinding implements Unbinder {
  private AutoReplyCategoryInfoActivity target;

  public AutoReplyCategoryInfoActivity_ViewBinding(AutoReplyCategoryInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoReplyCategoryInfoActivity_ViewBinding(AutoReplyCategoryInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_category_info, "field 'titleBar'", TitleBar.class);
    target.tvCategoryDescription = Utils.findRequiredViewAsType(source, R.id.tv_category_description, "field 'tvCategoryDescription'", TextView.class);
    target.tvCategoryStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_status_title, "field 'tvCategoryStatusTitle'", TextView.class);
    target.tvReplyMsg = Utils.findRequiredViewAsType(source, R.id.tv_repiy_msg, "field 'tvReplyMsg'", TextView.class);
    target.tvRelateIssue = Utils.findRequiredViewAsType(source, R.id.tv_relate_issue, "field 'tvRelateIssue'", TextView.class);
    // The two row containers are bound as plain Views, so any view type with these IDs fits.
    target.rlReplyMsg = Utils.findRequiredView(source, R.id.rl_reply_msg, "field 'rlReplyMsg'");
    target.rlRelateIssue = Utils.findRequiredView(source, R.id.rl_relate_issue, "field 'rlRelateIssue'");
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.btn_toggle, "field 'toggleButton'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    AutoReplyCategoryInfoActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // quietly nulling them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCategoryDescription = null;
    target.tvCategoryStatusTitle = null;
    target.tvReplyMsg = null;
    target.tvRelateIssue = null;
    target.rlReplyMsg = null;
    target.rlRelateIssue = null;
    target.toggleButton = null;
  }
}
