/*
 * Connects ChatCallRightViewHolder's five view fields to views under a root and later releases
 * them. Each lookup uses Utils.findRequiredViewAsType, which throws when an id is absent or has
 * the wrong class. unbind drops its target before nulling the fields, so calling it twice throws
 * IllegalStateException.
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

public class ChatCallRightViewHolder_ViewBinding implements Unbinder {

    private ChatCallRightViewHolder target;

    public ChatCallRightViewHolder_ViewBinding(ChatCallRightViewHolder target, View source) {
        this.target = target;

        // The quoted field name appears only in the failure message for this lookup.
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.rightHead = Utils.findRequiredViewAsType(source, R.id.right_head, "field 'rightHead'", NetworkImageView.class);
        target.rlContentItem = Utils.findRequiredViewAsType(source, R.id.content_item, "field 'rlContentItem'", RelativeLayout.class);
        target.mCallPic = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'mCallPic'", ImageView.class);
        target.mCallContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_call, "field 'mCallContent'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatCallRightViewHolder target = this.target;
        // This guard makes a repeated unbind fail loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.rightHead = null;
        target.rlContentItem = null;
        target.mCallPic = null;
        target.mCallContent = null;
    }
}
