/*
 * Connects the view fields of ChatPostInfoRightViewHolder to the views in its layout and clears
 * them again. ButterKnife.bind finds this class by the holder's name plus _ViewBinding. The
 * constructor looks up each id under source and assigns the matching holder field.
 * Utils.findRequiredViewAsType throws IllegalStateException when a view is missing or has a
 * different type, so the layout must contain all ten ids. unbind nulls every field so the holder
 * no longer references the views.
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

public class ChatPostInfoRightViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor; null means unbind has already run.
     */
    private ChatPostInfoRightViewHolder target;

    public ChatPostInfoRightViewHolder_ViewBinding(ChatPostInfoRightViewHolder target, View source) {
        this.target = target;

        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.rightHead = Utils.findRequiredViewAsType(source, R.id.right_head, "field 'rightHead'", NetworkImageView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
        target.ivPostInfoPic = Utils.findRequiredViewAsType(source, R.id.iv_post_info_pic, "field 'ivPostInfoPic'", ImageView.class);
        target.ivPostInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_info_title, "field 'ivPostInfoTitle'", TextView.class);
        target.ivPostInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_post_info_desc, "field 'ivPostInfoDesc'", TextView.class);
        target.ivPostInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_post_info_price, "field 'ivPostInfoPrice'", TextView.class);
        target.ivPostInfoPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_post_info_price_unit, "field 'ivPostInfoPriceUnit'", TextView.class);
        target.contentItem = Utils.findRequiredViewAsType(source, R.id.content_item, "field 'contentItem'", RelativeLayout.class);
        target.listPostTitleItem = Utils.findRequiredViewAsType(source, R.id.list_post_title_item, "field 'listPostTitleItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChatPostInfoRightViewHolder target = this.target;
        // A second unbind fails fast instead of silently nulling the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call hits the guard above.
        this.target = null;

        target.time = null;
        target.rightHead = null;
        target.status = null;
        target.ivPostInfoPic = null;
        target.ivPostInfoTitle = null;
        target.ivPostInfoDesc = null;
        target.ivPostInfoPrice = null;
        target.ivPostInfoPriceUnit = null;
        target.contentItem = null;
        target.listPostTitleItem = null;
    }
}
