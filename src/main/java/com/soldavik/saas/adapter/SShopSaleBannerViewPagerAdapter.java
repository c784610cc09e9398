/*
 * Builds the pages of a banner pager, one page per order remind card. getView only inflates the
 * page layout; onBind then fills in the name, type, address and time, plus an overtime pair shown
 * only when both parts are present. onBind also wires the follow-up button and, when the card has
 * tags, calls initTagList to give that page's RecyclerView a horizontal
 * SShopSaleBannerTagListAdapter. rv_tag_list, dataBeans and adapter are shared fields that are
 * overwritten as pages are bound. Tapping follow-up opens the card's URL and then posts a
 * BackFromBannerEventAction on the default EventBus.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.SMOrderRemindCardBean;
import com.soldavik.saas.utils.BackFromBannerEventAction;
import com.soldavik.saas.utils.SRouterUtils;
import com.soldavik.saas.widget.SIndicatorView;
import com.view.rollerview.adapter.StaticPagerAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 店主销售管理页面(底部Banner)
 */

public class SShopSaleBannerViewPagerAdapter extends StaticPagerAdapter {

    private List<SMOrderRemindCardBean.OrderRemindCardItemsDTO> mShopOwnerBannerBean;
    private Context mContext;
    /**
     * Set by onBind to the tag list of the page being bound, then read by initTagList.
     */
    private RecyclerView rv_tag_list;
    private List<SMOrderRemindCardBean.OrderRemindCardItemsDTO.RemindTagItemsDTO> dataBeans = new ArrayList<>();
    private SShopSaleBannerTagListAdapter adapter;

    /**
     * The list must be non-null because size() is called here. This adapter calls initIndicator
     * only once, at construction, so later changes to the list do not reach the indicator.
     */
    public SShopSaleBannerViewPagerAdapter(Context mContext, List<SMOrderRemindCardBean.OrderRemindCardItemsDTO> shopOwnerBannerBean, SIndicatorView mIndicatorView) {
        this.mShopOwnerBannerBean = shopOwnerBannerBean;
        this.mContext = mContext;
        mIndicatorView.initIndicator(shopOwnerBannerBean.size());
    }


    @Override
    public View getView(ViewGroup container, final int position) {
        return LayoutInflater.from(container.getContext()).inflate(R.layout.s_item_shop_sale_banner_content, container, false);
    }

    @Override
    public int getCount() {
        return mShopOwnerBannerBean == null ? 0 : mShopOwnerBannerBean.size();
    }

    @Override
    public void onBind(View view, final int position) {

        // A null card leaves the freshly inflated page unfilled, with no click listener and no
        // tags.
        if (mShopOwnerBannerBean.get(position) == null) {
            return;
        }

        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(mShopOwnerBannerBean.get(position).getName());

        TextView tv_demand = view.findViewById(R.id.tv_demand);
        tv_demand.setText(mShopOwnerBannerBean.get(position).getType());

        TextView tv_service_address = view.findViewById(R.id.tv_service_address);
        tv_service_address.setText(mShopOwnerBannerBean.get(position).getAddress());

        TextView tv_distribution_time = view.findViewById(R.id.tv_distribution_time);
        tv_distribution_time.setText(mShopOwnerBannerBean.get(position).getTime());

        // The overtime title and value are shown only when both are non-empty. If either one is
        // empty, both are hidden; for example, a title with an empty time hides the pair.
        if (!TextUtils.isEmpty(mShopOwnerBannerBean.get(position).getOverTimeText()) && !TextUtils.isEmpty(mShopOwnerBannerBean.get(position).getOverTime())) {
            ((TextView) view.findViewById(R.id.tv_overtime_title)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_overtime)).setVisibility(View.VISIBLE);

            ((TextView) view.findViewById(R.id.tv_overtime_title)).setText(mShopOwnerBannerBean.get(position).getOverTimeText());
            ((TextView) view.findViewById(R.id.tv_overtime)).setText(mShopOwnerBannerBean.get(position).getOverTime());
        } else {
            ((TextView) view.findViewById(R.id.tv_overtime_title)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_overtime)).setVisibility(View.GONE);
        }

        TextView tv_follow_up_btn = view.findViewById(R.id.tv_follow_up_btn);
        // position is captured here, and the card is read again from the list when the click
        // happens.
        tv_follow_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                String url = mShopOwnerBannerBean.get(position).getUrl();
                SRouterUtils.openWebPage(mContext, url);

                // Posted after openWebPage returns, so subscribers are notified once the page has
                // been requested.
                EventBus.getDefault().post(new BackFromBannerEventAction());

            }
        });

        rv_tag_list = view.findViewById(R.id.rv_tag_list);
        // Tags are filled for every bound page that has a tag list.
        if (mShopOwnerBannerBean.get(position).getRemindTagItems() != null) {
            initTagList(position);
        }

    }

    /**
     * Must run after onBind has set rv_tag_list for the same page, because it configures whichever
     * view that field holds. The card's tag list must be non-null for addAll; onBind checks this
     * before calling.
     */
    public void initTagList(int position) {
        List<SMOrderRemindCardBean.OrderRemindCardItemsDTO.RemindTagItemsDTO> remindTagBean = mShopOwnerBannerBean.get(position).getRemindTagItems();
        // dataBeans is replaced on each call, so every page's adapter keeps its own tags.
        dataBeans = new ArrayList<>();
        dataBeans.addAll(remindTagBean);

        // Each call creates a new LayoutManager because a LayoutManager can be attached to only
        // one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tag_list.setLayoutManager(linearLayoutManager);
        rv_tag_list.setHasFixedSize(true);

        adapter = new SShopSaleBannerTagListAdapter(mContext, dataBeans);
        rv_tag_list.setAdapter(adapter);

    }
}
