/*
 * Finds nine views inside the fragment's inflated layout and stores them in the fragment's fields,
 * then clears those fields again on unbind. The constructor does every lookup and unbind() undoes
 * them, so for a given target they are used once each, in that order.
 */
package com.soldavik.hychat.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavik.R;
import com.view.NoScrollRecyclerView;

public class HyWeChatBusinessOpportunitiesFragment_ViewBinding implements Unbinder {

    private HyWeChatBusinessOpportunitiesFragment target;

    /**
     * Each lookup by id throws if source lacks the view, and the typed form also checks its class.
     * A layout missing any of these ids therefore fails here, at bind time, rather than later when
     * the field is first used.
     */
    public HyWeChatBusinessOpportunitiesFragment_ViewBinding(HyWeChatBusinessOpportunitiesFragment target, View source) {
        this.target = target;
        target.rvWechatBusinessOpportunitiesList = Utils.findRequiredViewAsType(source, R.id.rv_wechat_business_opportunities_list, "field 'rvWechatBusinessOpportunitiesList'", RecyclerView.class);
        // These two are kept as plain View, so any view type may carry these ids.
        target.mNoInternetView = Utils.findRequiredView(source, R.id.view_no_internet, "field 'mNoInternetView'");
        target.mNoInternetRefreshView = Utils.findRequiredView(source, R.id.btn_refresh_network, "field 'mNoInternetRefreshView'");
        target.ivAddWeChatPic = Utils.findRequiredViewAsType(source, R.id.iv_add_wechat_pic, "field 'ivAddWeChatPic'", ImageView.class);
        target.rvWhatDoBusinessesSay = Utils.findRequiredViewAsType(source, R.id.rv_what_do_businesses_say, "field 'rvWhatDoBusinessesSay'", NoScrollRecyclerView.class);
        target.btnAddWechatBusiness = Utils.findRequiredViewAsType(source, R.id.btn_add_wechat_business, "field 'btnAddWechatBusiness'", ImageView.class);
        target.llWechatBusinessOpportunitiesBenefit = Utils.findRequiredViewAsType(source, R.id.ll_wechat_business_opportunities_benefit, "field 'llWechatBusinessOpportunitiesBenefit'", LinearLayout.class);
        target.ivBackToTop = Utils.findRequiredViewAsType(source, R.id.iv_back_to_top, "field 'ivBackToTop'", ImageView.class);
        target.svWechatBusiness = Utils.findRequiredViewAsType(source, R.id.sv_wechat_business, "field 'svWechatBusiness'", ScrollView.class);
    }

    @Override
    public void unbind() {
        HyWeChatBusinessOpportunitiesFragment target = this.target;
        // target doubles as the bound flag: a second unbind() finds it null and throws instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, neither the binding nor the fragment keeps a reference to any of the bound
        // views.
        this.target = null;
        target.rvWechatBusinessOpportunitiesList = null;
        target.mNoInternetView = null;
        target.mNoInternetRefreshView = null;
        target.ivAddWeChatPic = null;
        target.rvWhatDoBusinessesSay = null;
        target.btnAddWechatBusiness = null;
        target.llWechatBusinessOpportunitiesBenefit = null;
        target.ivBackToTop = null;
        target.svWechatBusiness = null;
    }
}
