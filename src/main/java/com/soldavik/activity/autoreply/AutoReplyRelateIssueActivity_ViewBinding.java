/*
 * Binds the list, title bar, two buttons, button container and empty-state view of the
 * relate-issue layout onto AutoReplyRelateIssueActivity's fields. The constructor assigns them
 * from a source view, and unbind nulls the same six fields once.
 */
package com.soldavik.activity.autoreply;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;

public class AutoReplyRelateIssueActivity_ViewBinding implements Unbinder {
  private AutoReplyRelateIssueActivity target;

  public AutoReplyRelateIssueActivity_ViewBinding(AutoReplyRelateIssueActivity target) {
    // Without a source, the window's decor view is the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AutoReplyRelateIssueActivity_ViewBinding(AutoReplyRelateIssueActivity target, View source) {
    this.target = target;

    // The list must be an XRecyclerView; any other view type under this id fails here.
    target.mXrvList = Utils.findRequiredViewAsType(source, R.id.rv_relate_issue, "field 'mXrvList'", XRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_relate_issue, "field 'titleBar'", TitleBar.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.bt_relate_issue_cancel, "field 'mCancel'", Button.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.bt_relate_issue_save, "field 'mSave'", Button.class);
    // The container is typed as LinearLayout, so the layout must use that class or a subclass for
    // this id.
    target.mButtonContainer = Utils.findRequiredViewAsType(source, R.id.ll_button_container, "field 'mButtonContainer'", LinearLayout.class);
    // The empty-state view is fetched with findRequiredView, which checks only that it is present,
    // not its type, so the field holds a plain View.
    target.ivEmptyView = Utils.findRequiredView(source, R.id.view_common_dataempty, "field 'ivEmptyView'");
  }

  @Override
  public void unbind() {
    AutoReplyRelateIssueActivity target = this.target;
    // A second call fails because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is released before its fields are cleared.
    this.target = null;

    target.mXrvList = null;
    target.titleBar = null;
    target.mCancel = null;
    target.mSave = null;
    target.mButtonContainer = null;
    target.ivEmptyView = null;
  }
}
