/*
 * Connects ServiceAccountActivity's five view fields to views in its layout by id, and clears them
 * again. The one-argument constructor passes the window's decor view to the two-argument one,
 * which looks up each id as its expected type. unbind nulls the same fields and drops the target.
 */
package com.soldavik.hychat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.soldavik.R;

public class ServiceAccountActivity_ViewBinding implements Unbinder
{
    private ServiceAccountActivity target;

    @UiThread
    public ServiceAccountActivity_ViewBinding(ServiceAccountActivity target)
    {
        // Searches the whole window, so it only finds the views once the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceAccountActivity_ViewBinding(ServiceAccountActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
        // names the field in that error.
        target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", EasyRecyclerView.class);
        target.mShortCutContainer = Utils.findRequiredViewAsType(source, R.id.ll_short_cut_container, "field 'mShortCutContainer'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.talk_detail_txt, "field 'tvRight'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        ServiceAccountActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind hits the exception above.
        this.target = null;

        target.chatList = null;
        target.mShortCutContainer = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
    }
}
