/*
 * Looks up each view field of ChatTelInvitationLeftViewHolder in the item's root view, casts it to
 * the field's type, and later clears every field. Each lookup is required, so a layout missing one
 * of these ids throws as soon as the binding is built. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

public class ChatTelInvitationLeftViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; it is set to null by unbind, which marks the binding as
     * cleared.
     */
    private ChatTelInvitationLeftViewHolder target;

    public ChatTelInvitationLeftViewHolder_ViewBinding(ChatTelInvitationLeftViewHolder target, View source) {
        this.target = target;

        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.leftHead = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'leftHead'", NetworkImageView.class);
        target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
        target.busiTitle = Utils.findRequiredViewAsType(source, R.id.tv_busi_title, "field 'busiTitle'", TextView.class);
        // line is looked up without a type cast because the field is a plain View.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.busiDesc = Utils.findRequiredViewAsType(source, R.id.tv_busi_desc, "field 'busiDesc'", TextView.class);
        target.recInfoList = Utils.findRequiredViewAsType(source, R.id.rv_recInfoList, "field 'recInfoList'", RecyclerView.class);
        target.busiCall = Utils.findRequiredViewAsType(source, R.id.iv_busi_call, "field 'busiCall'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatTelInvitationLeftViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call throw instead of silently
        // nulling the fields again.
        this.target = null;

        target.time = null;
        target.leftHead = null;
        target.leftName = null;
        target.busiTitle = null;
        target.line = null;
        target.busiDesc = null;
        target.recInfoList = null;
        target.busiCall = null;
    }
}
