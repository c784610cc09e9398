/*
 * Shows a pager of prompt cards, one page per PromptCardBean, each with a circular network icon, a
 * title, content text and an action button that opens the card's prompt URL as a web page. The
 * constructor sizes the indicator view to the list and passes it two dp lengths converted to
 * pixels plus the unselected and selected drawables.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.SMineBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.soldavik.saas.widget.SIndicatorView;
import com.utils.DpPxUtil;
import com.utils.GlideUtils;
import com.view.rollerview.adapter.StaticPagerAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class RATCertifyViewPagerAdapter extends StaticPagerAdapter {
    private List<SMineBean.PromptCardBean> mPromptCardBeans;
    private Context mContext;

    /**
     * promptCardBeans must be non-null because its size is read at once for the indicator.
     * getCount alone treats null as zero pages.
     */
    public RATCertifyViewPagerAdapter(Context context, List<SMineBean.PromptCardBean> promptCardBeans, SIndicatorView indicatorView) {
        mPromptCardBeans = promptCardBeans;
        mContext = context;
        indicatorView.initIndicator(mPromptCardBeans.size(), DpPxUtil.dip2px(context, 15), DpPxUtil.dip2px(context, 2),
                R.drawable.bg_s_certify_unselected, R.drawable.bg_s_certify_selected);
    }

    @Override
    public View getView(ViewGroup container, int position) {
        return LayoutInflater.from(container.getContext()).inflate(R.layout.s_item_certify_content, container, false);
    }

    @Override
    public int getCount() {
        return mPromptCardBeans == null ? 0 : mPromptCardBeans.size();
    }

    @Override
    public void onBind(View view, final int position) {
        // A null card leaves the inflated page unbound, with no texts and no click listener.
        if (mPromptCardBeans.get(position) == null) {
            return;
        }
        ImageView iv_certify_icon = view.findViewById(R.id.iv_certify_icon);
        // The icon is loaded through GlideUtils as a circle, with ic_saas_mine_certify_default
        // passed as the placeholder.
        GlideUtils.loadNetworkCircleImageWithPlaceholder(mContext, iv_certify_icon, mPromptCardBeans.get(position).getPromptIcon(), R.drawable.ic_saas_mine_certify_default);
        TextView tv_certify_title = view.findViewById(R.id.tv_certify_title);
        tv_certify_title.setText(mPromptCardBeans.get(position).getPromptTitle());
        TextView tv_go_certify = view.findViewById(R.id.tv_go_certify);
        tv_go_certify.setText(mPromptCardBeans.get(position).getPromptButtonText());
        TextView tv_certify_content = view.findViewById(R.id.tv_certify_content);
        tv_certify_content.setText(mPromptCardBeans.get(position).getPromptContent());
        // Only the button is clickable, not the whole card. The captured position is read at click
        // time to fetch that card's URL.
        tv_go_certify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                gotoCertify(mPromptCardBeans.get(position).getPromptUrl());
            }
        });
    }

    /**
     * Routes the URL through SRouterUtils to a web page, using the adapter's stored context.
     */
    private void gotoCertify(String url) {
        SRouterUtils.openWebPage(mContext,url);
    }
}
