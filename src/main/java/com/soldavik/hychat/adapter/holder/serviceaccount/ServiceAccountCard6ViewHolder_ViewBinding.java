/*
 * Assigns the card-6 holder's six view fields from the views with matching ids under source, and
 * nulls them again on unbind. Utils.findRequiredViewAsType fails, naming the quoted field, when a
 * view is missing or has the wrong type. unbind may run only once: a second call finds target null
 * and throws IllegalStateException.
 */
package com.soldavik.hychat.adapter.holder.serviceaccount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;

public class ServiceAccountCard6ViewHolder_ViewBinding implements Unbinder {
    private ServiceAccountCard6ViewHolder target;

    public ServiceAccountCard6ViewHolder_ViewBinding(ServiceAccountCard6ViewHolder target, View source) {
        this.target = target;

        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.tvCardContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_content_title, "field 'tvCardContentTitle'", TextView.class);
        target.tvCardContentSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_content_subtitle, "field 'tvCardContentSubTitle'", TextView.class);
        target.tvCardContent = Utils.findRequiredViewAsType(source, R.id.tv_card_content, "field 'tvCardContent'", TextView.class);
        target.tvCardSubContent = Utils.findRequiredViewAsType(source, R.id.tv_card_sub_content, "field 'tvCardSubContent'", TextView.class);
        target.llBtnContainer = Utils.findRequiredViewAsType(source, R.id.rl_card_btn_container, "field 'llBtnContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ServiceAccountCard6ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what lets a repeated unbind be detected.
        this.target = null;

        target.time = null;
        target.tvCardContentTitle = null;
        target.tvCardContentSubTitle = null;
        target.tvCardContent = null;
        target.tvCardSubContent = null;
        target.llBtnContainer = null;

    }
}
