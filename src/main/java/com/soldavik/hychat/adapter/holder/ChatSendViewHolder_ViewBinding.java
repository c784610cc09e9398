/*
 * Connects the views of one sent-message chat row to the fields of a ChatSendViewHolder, and later
 * disconnects them. The constructor finds twelve views by resource id inside the source view and
 * stores each one in the holder field with the matching name. unbind undoes this by setting the
 * same fields to null, and it may run only once for each binding.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.BubbleImageView;
import com.soldavik.hychat.ui.widget.GifTextView;

public class ChatSendViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields the constructor filled. unbind sets it to null, which is how a
     * second unbind call is detected.
     */
    private ChatSendViewHolder target;

    public ChatSendViewHolder_ViewBinding(ChatSendViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has a
        // different class. The quoted description names the field in that error. All twelve fields
        // are set before the constructor returns.
        target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
        target.chatItemHeader = Utils.findRequiredViewAsType(source, R.id.chat_item_header, "field 'chatItemHeader'", ImageView.class);
        target.chatItemContentText = Utils.findRequiredViewAsType(source, R.id.chat_item_content_text, "field 'chatItemContentText'", GifTextView.class);
        target.chatItemContentImage = Utils.findRequiredViewAsType(source, R.id.chat_item_content_image, "field 'chatItemContentImage'", BubbleImageView.class);
        target.chatItemFail = Utils.findRequiredViewAsType(source, R.id.chat_item_fail, "field 'chatItemFail'", ImageView.class);
        target.chatItemProgress = Utils.findRequiredViewAsType(source, R.id.chat_item_progress, "field 'chatItemProgress'", ProgressBar.class);
        target.chatItemVoice = Utils.findRequiredViewAsType(source, R.id.chat_item_voice, "field 'chatItemVoice'", ImageView.class);
        target.chatItemLayoutContent = Utils.findRequiredViewAsType(source, R.id.chat_item_layout_content, "field 'chatItemLayoutContent'", LinearLayout.class);
        target.chatItemVoiceTime = Utils.findRequiredViewAsType(source, R.id.chat_item_voice_time, "field 'chatItemVoiceTime'", TextView.class);
        target.chatItemRLLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'chatItemRLLocation'", RelativeLayout.class);
        target.chatItemIVLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'chatItemIVLocation'", ImageView.class);
        target.chatItemTVLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'chatItemTVLocation'", TextView.class);
    }

    @Override
    public void unbind() {
        // The holder is copied to a local before the field is cleared, so the view fields below
        // can still be reached after the binding drops its own reference.
        ChatSendViewHolder target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field that the constructor set is cleared, so the holder no longer keeps the row's
        // views reachable after unbinding.
        target.chatItemDate = null;
        target.chatItemHeader = null;
        target.chatItemContentText = null;
        target.chatItemContentImage = null;
        target.chatItemFail = null;
        target.chatItemProgress = null;
        target.chatItemVoice = null;
        target.chatItemLayoutContent = null;
        target.chatItemVoiceTime = null;
        target.chatItemRLLocation = null;
        target.chatItemIVLocation = null;
        target.chatItemTVLocation = null;
    }
}
