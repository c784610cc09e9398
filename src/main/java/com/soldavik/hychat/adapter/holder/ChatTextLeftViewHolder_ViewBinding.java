/*
 * Looks up each view field of ChatTextLeftViewHolder in the item's root view, casts it to the
 * field's type, and later clears every field. Each lookup is required, so a layout missing any of
 * these ids throws while the binding is built. unbind works only once: it clears the holder
 * reference first, so a second call throws.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

public class ChatTextLeftViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; unbind sets it to null, which marks the binding as cleared.
     */
    private ChatTextLeftViewHolder target;

    public ChatTextLeftViewHolder_ViewBinding(ChatTextLeftViewHolder target, View source) {
        this.target = target;

        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.leftHead = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'leftHead'", NetworkImageView.class);
        target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
        target.tvLeftMessage = Utils.findRequiredViewAsType(source, R.id.tv_left_message, "field 'tvLeftMessage'", TextView.class);
        target.contentItem = Utils.findRequiredViewAsType(source, R.id.content_item, "field 'contentItem'", LinearLayout.class);
        target.leftItemLayout = Utils.findRequiredViewAsType(source, R.id.left_item_layout, "field 'leftItemLayout'", RelativeLayout.class);
        target.listPostTitleItem = Utils.findRequiredViewAsType(source, R.id.list_post_title_item, "field 'listPostTitleItem'", RelativeLayout.class);
        // quick_reply_reminder is required like the rest, so the layout must contain it even for
        // roles where the holder hides it.
        target.quickReplyReminder = Utils.findRequiredViewAsType(source, R.id.quick_reply_reminder, "field 'quickReplyReminder'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatTextLeftViewHolder target = this.target;
        // This check makes a repeated unbind fail loudly instead of nulling the fields of a holder
        // that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.leftHead = null;
        target.leftName = null;
        target.tvLeftMessage = null;
        target.contentItem = null;
        target.leftItemLayout = null;
        target.listPostTitleItem = null;
        target.quickReplyReminder = null;
    }
}
