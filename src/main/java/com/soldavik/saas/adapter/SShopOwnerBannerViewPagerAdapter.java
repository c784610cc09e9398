/*
 * Feeds a banner of reminder cards, one page per OrderRemindCardItemsDTO, and sizes the page
 * indicator to the card count when the adapter is constructed. getView inflates the page layout,
 * and onBind looks up its views by id to fill the name, demand, address and time texts. onBind
 * shows the overtime pair only when both of its texts are present, and it wires the follow-up
 * button to open the card's URL and then post a BackFromBannerEventAction on the default EventBus.
 * A card with tag items gets a horizontal tag list through initTagList, which works on the
 * rv_tag_list field that onBind sets just before calling it.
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
import com.soldavik.saas.bean.OrderRemindCardItemsBean;
import com.soldavik.saas.utils.BackFromBannerEventAction;
import com.soldavik.saas.utils.SRouterUtils;
import com.soldavik.saas.widget.SIndicatorView;
import com.view.rollerview.adapter.StaticPagerAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each banner page shows one reminder card and its tags.
 */
public class SShopOwnerBannerViewPagerAdapter extends StaticPagerAdapter {

    private Context mContext;
    private List<OrderRemindCardItemsBean.OrderRemindCardItemsDTO> mShopOwnerBannerBean;
    private List<OrderRemindCardItemsBean.OrderRemindCardItemsDTO.RemindTagItemsDTO> dataBeans = new ArrayList<>();
    /**
     * Points at the tag list of the page bound most recently. onBind overwrites it each time, so
     * initTagList works on the list of the page being bound.
     */
    private RecyclerView rv_tag_list;
    private SShopOwnerBannerTagListAdapter adapter;

    /**
     * The list is read here without a null check, so both mData and indicator must be non-null.
     * The indicator is sized only once, so later changes to the list do not resize it.
     */
    public SShopOwnerBannerViewPagerAdapter(Context context, List<OrderRemindCardItemsBean.OrderRemindCardItemsDTO> mData, SIndicatorView indicator) {
        this.mShopOwnerBannerBean = mData;
        this.mContext = context;
        indicator.initIndicator(mShopOwnerBannerBean.size());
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
        // A null card leaves the inflated page unfilled, showing the layout's default texts and
        // having no click listener.
        if (mShopOwnerBannerBean.get(position) == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(mShopOwnerBannerBean.get(position).getName());
        ((TextView) view.findViewById(R.id.tv_demand)).setText(mShopOwnerBannerBean.get(position).getType());
        ((TextView) view.findViewById(R.id.tv_service_address)).setText(mShopOwnerBannerBean.get(position).getAddress());
        ((TextView) view.findViewById(R.id.tv_distribution_time)).setText(mShopOwnerBannerBean.get(position).getTime());
        // TextUtils.isEmpty treats null and "" alike, so the pair is shown only when both the
        // title and the value are non-empty. For example, a title with a null value hides both
        // views.
        if (TextUtils.isEmpty(mShopOwnerBannerBean.get(position).getOverTimeText())
                || TextUtils.isEmpty(mShopOwnerBannerBean.get(position).getOverTime())) {
            ((TextView) view.findViewById(R.id.tv_overtime_title)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_overtime)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.tv_overtime_title)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_overtime)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_overtime_title)).setText(mShopOwnerBannerBean.get(position).getOverTimeText());
            ((TextView) view.findViewById(R.id.tv_overtime)).setText(mShopOwnerBannerBean.get(position).getOverTime());
        }
        ((TextView) view.findViewById(R.id.tv_follow_up_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //方法插桩
                WmdaAgent.onViewClick(view);
                String url = mShopOwnerBannerBean.get(position).getUrl();
                SRouterUtils.openWebPage(mContext, url);
                // The event is posted after openWebPage returns; what happens next depends on
                // which EventBus subscribers receive BackFromBannerEventAction.
                EventBus.getDefault().post(new BackFromBannerEventAction());

            }
        });
        rv_tag_list = ((RecyclerView) view.findViewById(R.id.rv_tag_list));
        // Every bound page that has tags gets its tag list filled.
        if (mShopOwnerBannerBean.get(position).getRemindTagItems() != null) {
            initTagList(position);
        }
    }

    /**
     * The method is public, but it reads rv_tag_list, so a call made outside onBind fills the tag
     * list of whichever page was bound last. The position must index a card whose tag items are
     * non-null, because addAll throws a NullPointerException on a null collection.
     */
    public void initTagList(int position) {
        List<OrderRemindCardItemsBean.OrderRemindCardItemsDTO.RemindTagItemsDTO> orderRemindCardItems = mShopOwnerBannerBean.get(position).getRemindTagItems();
        // dataBeans is replaced on each call, so every page's adapter keeps its own tags.
        dataBeans = new ArrayList<>();
        dataBeans.addAll(orderRemindCardItems);
        // A new layout manager is built on each call because a RecyclerView LayoutManager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tag_list.setLayoutManager(layoutManager);
        // setHasFixedSize tells the RecyclerView that changes to the adapter's content do not
        // change its own size, so it can skip laying itself out again.
        rv_tag_list.setHasFixedSize(true);
        adapter = new SShopOwnerBannerTagListAdapter(mContext, dataBeans);
        rv_tag_list.setAdapter(adapter);
    }
}
