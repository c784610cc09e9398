/*
 * Feeds a rolling pager with one reminder card per order-remind item. getView inflates an empty
 * card page, and onBind fills that page from the item at its position. onBind stores the page's
 * tag RecyclerView in rv_tag_list and then calls initTagList, which reads that field, so
 * initTagList depends on onBind having set it for the same page first. The follow-up button opens
 * the item's URL as a web page and then posts a TSBackFromBannerEventAction on the default
 * EventBus.
 */
package com.ralbevex.tripartitesaas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.bean.home.TSOrderRemindCardItemsBean;
import com.ralbevex.tripartitesaas.utils.SRouterUtils;
import com.ralbevex.tripartitesaas.utils.TSBackFromBannerEventAction;
import com.soldavik.saas.widget.SIndicatorView;
import com.view.rollerview.adapter.StaticPagerAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：店长端上侧轮播适配器
 */
public class TSShopOwnerBannerViewPagerAdapter extends StaticPagerAdapter {

    /**
     * Card items, one pager page each; getCount reports 0 when this is null.
     */
    private List<TSOrderRemindCardItemsBean.OrderRemindCardItemsDTO> mShopOwnerBannerBean;
    private Context mContext;
    /**
     * Tag adapter built by the latest initTagList call; each call replaces it with a new one.
     */
    private TSShopOwnerBannerTagListAdapter adapter;
    /**
     * Tag list view of the page bound last; onBind sets it before initTagList reads it.
     */
    private RecyclerView rv_tag_list;

    /**
     * The tag list of the page bound last. Each initTagList call replaces it with a new list, so
     * every tag adapter built here keeps its own page's tags.
     */
    private List<TSOrderRemindCardItemsBean.OrderRemindCardItemsDTO.RemindTagItemsDTO> dataBeans = new ArrayList<>();

    @Override
    public View getView(ViewGroup container, int position) {
        // Inflated with attachToRoot false so the pager adds the page itself; the card stays empty
        // until onBind fills it.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.ts_item_shop_owner_banner_content, container, false);
    }

    /**
     * The indicator is sized once here from the list's current size; later changes to the list are
     * not passed on to it.
     */
    public TSShopOwnerBannerViewPagerAdapter(Context context, List<TSOrderRemindCardItemsBean.OrderRemindCardItemsDTO> shopOwnerBannerBean, SIndicatorView indicator) {
        this.mShopOwnerBannerBean = shopOwnerBannerBean;
        this.mContext = context;
        indicator.initIndicator(mShopOwnerBannerBean.size());
    }

    @Override
    public int getCount() {
        return mShopOwnerBannerBean == null ? 0 : mShopOwnerBannerBean.size();
    }

    @Override
    public void onBind(View view, final int position) {
        // A null item leaves the page as inflated, with no text, click listener or tags.
        if (mShopOwnerBannerBean.get(position) == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(mShopOwnerBannerBean.get(position).getName());
        ((TextView) view.findViewById(R.id.tv_demand)).setText(mShopOwnerBannerBean.get(position).getType());
        ((TextView) view.findViewById(R.id.tv_service_address)).setText(mShopOwnerBannerBean.get(position).getAddress());
        ((TextView) view.findViewById(R.id.tv_distribution_time)).setText(mShopOwnerBannerBean.get(position).getTime());
        // The overtime label and value are shown only when both strings are non-empty; if either
        // is null or empty both views are hidden, so the label never appears without its value.
        if (TextUtils.isEmpty(mShopOwnerBannerBean.get(position).getOverTimeText()) || TextUtils.isEmpty(mShopOwnerBannerBean.get(position).getOverTime())) {
            ((TextView) view.findViewById(R.id.tv_overtime_title)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_overtime)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.tv_overtime_title)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_overtime)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_overtime_title)).setText(mShopOwnerBannerBean.get(position).getOverTimeText());
            ((TextView) view.findViewById(R.id.tv_overtime)).setText(mShopOwnerBannerBean.get(position).getOverTime());
        }
        ((RelativeLayout) view.findViewById(R.id.rl_follow_up_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The URL is read when the button is tapped, from the item at the position
                // captured at bind time.
                String url = mShopOwnerBannerBean.get(position).getUrl();
                SRouterUtils.openWebPage(mContext, url);
                // Posted after the web page is opened, so subscribers of
                // TSBackFromBannerEventAction hear of the tap only after navigation has started.
                EventBus.getDefault().post(new TSBackFromBannerEventAction());
            }
        });

        // Kept in the field because initTagList uses rv_tag_list rather than taking the view as an
        // argument.
        rv_tag_list = (RecyclerView) view.findViewById(R.id.rv_tag_list);
        // Every bound page that has tags gets its tag list filled.
        if (mShopOwnerBannerBean.get(position).getRemindTagItems() != null) {
            initTagList(position);
        }

    }

    public void initTagList(int position) {
        // onBind calls this only when the list is non-null, which addAll below needs.
        List<TSOrderRemindCardItemsBean.OrderRemindCardItemsDTO.RemindTagItemsDTO> remindTagItems = mShopOwnerBannerBean.get(position).getRemindTagItems();
        dataBeans = new ArrayList<>();
        dataBeans.addAll(remindTagItems);

        // A horizontal LinearLayoutManager puts the page's tags in one scrolling row.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tag_list.setLayoutManager(manager);
        rv_tag_list.setHasFixedSize(true);
        adapter = new TSShopOwnerBannerTagListAdapter(mContext, dataBeans);
        rv_tag_list.setAdapter(adapter);
    }
}
