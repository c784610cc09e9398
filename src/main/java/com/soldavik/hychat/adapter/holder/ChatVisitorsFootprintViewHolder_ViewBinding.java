/*
 * Connects the view fields of a ChatVisitorsFootprintViewHolder to the child views of its row
 * layout, and disconnects them later. The constructor looks up each field by its resource id
 * inside the source view. unbind sets the same seven fields back to null, so the holder no longer
 * refers to those views. Each binding can be cleared only once.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;

public class ChatVisitorsFootprintViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private ChatVisitorsFootprintViewHolder target;

  public ChatVisitorsFootprintViewHolder_ViewBinding(ChatVisitorsFootprintViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class, and the quoted field description appears in that error.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvNewestFootprintContent = Utils.findRequiredViewAsType(source, R.id.tv_newest_footprint_content, "field 'tvNewestFootprintContent'", TextView.class);
    target.tvFootprintUnfold = Utils.findRequiredViewAsType(source, R.id.tv_history_footprint_unfold, "field 'tvFootprintUnfold'", TextView.class);
    target.rlFootprintContainer = Utils.findRequiredViewAsType(source, R.id.rl_footprint_container, "field 'rlFootprintContainer'", RelativeLayout.class);
    target.rlNewestFootprintContainer = Utils.findRequiredViewAsType(source, R.id.rl_newest_footprint_container, "field 'rlNewestFootprintContainer'", RelativeLayout.class);
    target.rlHistoryFootprintContainer = Utils.findRequiredViewAsType(source, R.id.rl_history_footprint_container, "field 'rlHistoryFootprintContainer'", RelativeLayout.class);
    target.rvHistoryFootprintList = Utils.findRequiredViewAsType(source, R.id.rv_history_footprint_list, "field 'rvHistoryFootprintList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatVisitorsFootprintViewHolder target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even a partly finished unbind
    // counts as done.
    this.target = null;

    target.time = null;
    target.tvNewestFootprintContent = null;
    target.tvFootprintUnfold = null;
    target.rlFootprintContainer = null;
    target.rlNewestFootprintContainer = null;
    target.rlHistoryFootprintContainer = null;
    target.rvHistoryFootprintList = null;
  }
}
