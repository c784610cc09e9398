/*
 * Connects the seven view fields of ChatPreSendCard1ViewHolder to their layout views and clears
 * them again. The constructor looks up each id under source and assigns the matching holder field.
 * Utils.findRequiredViewAsType throws IllegalStateException when a view is missing or has a
 * different type. unbind drops the views so the holder stops referencing them.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.soldavik.hychat.ui.widget.NetworkImageView;

public class ChatPreSendCard1ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor; null means unbind has already run.
     */
    private ChatPreSendCard1ViewHolder target;

    public ChatPreSendCard1ViewHolder_ViewBinding(ChatPreSendCard1ViewHolder target, View source) {
        this.target = target;

        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.ivCardPic = Utils.findRequiredViewAsType(source, R.id.iv_card_pic, "field 'ivCardPic'", NetworkImageView.class);
        target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
        target.tvCardContent = Utils.findRequiredViewAsType(source, R.id.tv_card_content, "field 'tvCardContent'", TextView.class);
        target.tvCardFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_final_price, "field 'tvCardFinalPrice'", TextView.class);
        target.tvCardOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_original_price, "field 'tvCardOriginalPrice'", TextView.class);
        target.tvCardSend = Utils.findRequiredViewAsType(source, R.id.tv_card_send, "field 'tvCardSend'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatPreSendCard1ViewHolder target = this.target;
        // Calling unbind twice throws instead of silently clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call hits the guard above.
        this.target = null;

        target.time = null;
        target.ivCardPic = null;
        target.tvCardTitle = null;
        target.tvCardContent = null;
        target.tvCardFinalPrice = null;
        target.tvCardOriginalPrice = null;
        target.tvCardSend = null;
    }
}
