/*
 * Shows a pager of reminder cards, one page per item in the list given to the constructor, and
 * sizes the given indicator view to that count. getView inflates an empty card page, and onBind
 * fills it from the item at that position: titles, name, type, address, time, an optional overtime
 * pair and the follow-up button text. A tap on the card body or on the follow-up button logs an
 * analytics point, opens the item's URL as a web page and posts a BackFromBannerEventAction on the
 * default EventBus. onBind stores the page's tag RecyclerView in a field before calling
 * initTagList, which reads that field to attach a horizontal tag adapter.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.RATBean;
import com.soldavik.saas.utils.BackFromBannerEventAction;
import com.soldavik.saas.utils.SRouterUtils;
import com.soldavik.saas.widget.SIndicatorView;
import com.utils.maidian.WMDAUtils;
import com.view.rollerview.adapter.StaticPagerAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RATBannerViewPagerAdapter extends StaticPagerAdapter {
    private List<RATBean.DataDTO.UiCardListDTO.ItemsDTO> mShopOwnerBannerBean;
    private Context mContext;
    private RATBannerTagListAdapter adapter;
    private List<RATBean.DataDTO.UiCardListDTO.ItemsDTO.RemindTagItemsDTO> dataBeans = new ArrayList<>();
    /**
     * Holds the tag RecyclerView of the page bound most recently. It is only meaningful for the
     * initTagList call that follows its assignment in onBind.
     */
    private RecyclerView rv_tag_list;

    /**
     * bannerBean must be non-null here because its size is read at once to size the indicator.
     * getCount, by contrast, returns 0 for a null list.
     */
    public RATBannerViewPagerAdapter(Context context, List<RATBean.DataDTO.UiCardListDTO.ItemsDTO> bannerBean, SIndicatorView indicatorView) {
        mShopOwnerBannerBean = bannerBean;
        mContext = context;
        indicatorView.initIndicator(mShopOwnerBannerBean.size());
    }

    @Override
    public View getView(ViewGroup container, int position) {
        return LayoutInflater.from(container.getContext()).inflate(R.layout.s_item_shop_owner_banner_content, container, false);
    }

    @Override
    public int getCount() {
        return mShopOwnerBannerBean == null ? 0 : mShopOwnerBannerBean.size();
    }

    @Override
    public void onBind(View view, final int position) {
        // A null item leaves the inflated page exactly as the layout defines it, with no texts and
        // no click listeners.
        if (mShopOwnerBannerBean.get(position) == null) {
            return;
        }
        TextView tv_service_address_title = view.findViewById(R.id.tv_service_address_title);
        tv_service_address_title.setText(mShopOwnerBannerBean.get(position).getTitleFirst());
        TextView tv_distribution_time_title = view.findViewById(R.id.tv_distribution_time_title);
        tv_distribution_time_title.setText(mShopOwnerBannerBean.get(position).getTitleSecond());
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(mShopOwnerBannerBean.get(position).getName());
        TextView tv_demand = view.findViewById(R.id.tv_demand);
        tv_demand.setText(mShopOwnerBannerBean.get(position).getType());
        TextView tv_service_address = view.findViewById(R.id.tv_service_address);
        tv_service_address.setText(mShopOwnerBannerBean.get(position).getAddress());
        TextView tv_distribution_time = view.findViewById(R.id.tv_distribution_time);
        tv_distribution_time.setText(mShopOwnerBannerBean.get(position).getTime());
        // The overtime row shows only when both its label and its value are non-empty. For
        // example, a non-empty label with an empty value hides both views, and the else branch
        // makes them visible again on a reused page.
        if (TextUtils.isEmpty(mShopOwnerBannerBean.get(position).getOverTimeText())||TextUtils.isEmpty(mShopOwnerBannerBean.get(position).getOverTime())){
            ((TextView)view.findViewById(R.id.tv_overtime_title)).setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.tv_overtime)).setVisibility(View.GONE);
        }else {
            ((TextView)view.findViewById(R.id.tv_overtime_title)).setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(R.id.tv_overtime)).setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(R.id.tv_overtime_title)).setText(mShopOwnerBannerBean.get(position).getOverTimeText());
            ((TextView)view.findViewById(R.id.tv_overtime)).setText(mShopOwnerBannerBean.get(position).getOverTime());
        }
        // With empty remind text the button keeps whatever text the layout gives it. The click
        // handlers below are attached either way.
        if (!TextUtils.isEmpty(mShopOwnerBannerBean.get(position).getRemindText())){
            TextView tv_follow_up_btn=view.findViewById(R.id.tv_follow_up_btn);
            tv_follow_up_btn.setText(mShopOwnerBannerBean.get(position).getRemindText());
        }
        RelativeLayout rl_container=view.findViewById(R.id.rl_container);
        // Both listeners read the list at click time through the captured position, so they act on
        // whatever item sits at that index when tapped.
        rl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Map<String, String> map = new HashMap<>();
                map.put("comment", mShopOwnerBannerBean.get(position).getRemindText());
                // The body tap logs point 10402 and the button tap logs 10401; apart from that
                // number the two handlers do the same work.
                WMDAUtils.saasPoints(10402, mContext, map);
                String url = mShopOwnerBannerBean.get(position).getUrl();
                SRouterUtils.openWebPage(mContext,url);
                // The event is posted after the web page is opened, for any EventBus subscriber of
                // BackFromBannerEventAction.
                EventBus.getDefault().post(new BackFromBannerEventAction());
            }
        });
        TextView tv_follow_up_btn=view.findViewById(R.id.tv_follow_up_btn);
        tv_follow_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Map<String, String> map = new HashMap<>();
                map.put("comment", mShopOwnerBannerBean.get(position).getRemindText());
                WMDAUtils.saasPoints(10401, mContext, map);
                String url = mShopOwnerBannerBean.get(position).getUrl();
                SRouterUtils.openWebPage(mContext,url);
                EventBus.getDefault().post(new BackFromBannerEventAction());
            }
        });
        // Must be assigned before initTagList runs, because initTagList reads this field instead
        // of taking the view as a parameter.
        rv_tag_list = view.findViewById(R.id.rv_tag_list);
        // Every bound page gets its own tag list.
        initTagList(position);
    }

    /**
     * Copies the page's tags into a new dataBeans list, so every page's adapter keeps its own
     * tags. A null tag list returns early and leaves the current adapter in place.
     */
    public void initTagList(int mPosition) {
        if (mShopOwnerBannerBean.get(mPosition).getRemindTagItems() == null) {
            return;
        }
        final List<RATBean.DataDTO.UiCardListDTO.ItemsDTO.RemindTagItemsDTO> remindTagItems = mShopOwnerBannerBean.get(mPosition).getRemindTagItems();
        dataBeans = new ArrayList<>();
        dataBeans.addAll(remindTagItems);
        // A new horizontal LinearLayoutManager and adapter are set on each call, replacing
        // whatever the RecyclerView held before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_tag_list.setLayoutManager(layoutManager);
        rv_tag_list.setHasFixedSize(true);
        adapter = new RATBannerTagListAdapter(mContext, dataBeans);
        rv_tag_list.setAdapter(adapter);
    }
}
