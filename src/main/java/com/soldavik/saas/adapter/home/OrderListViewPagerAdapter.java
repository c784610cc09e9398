/*
 * Supplies pages for a rolling banner of order reminders. The constructor sets up the indicator
 * with one entry per reminder, getView inflates a fresh page, and onBind fills the texts, the
 * first tag, an optional overtime row and the follow-up button label. onBind also wires two click
 * targets. Each click reports an analytics point carrying the remind text, opens the reminder's
 * URL as a web page, and posts a BackFromBannerEventAction on the default EventBus. The list is
 * read by position on every bind and every click, so its entries must stay in place while pages
 * are shown.
 */
package com.soldavik.saas.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.home.HomeOrderRemindListBean;
import com.soldavik.saas.utils.BackFromBannerEventAction;
import com.soldavik.saas.utils.SRouterUtils;
import com.soldavik.saas.widget.SIndicatorView;
import com.utils.DpPxUtil;
import com.utils.maidian.WMDAUtils;
import com.view.rollerview.adapter.StaticPagerAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderListViewPagerAdapter extends StaticPagerAdapter {

    private Context mContext;
    private List<HomeOrderRemindListBean> mShopOwnerBannerBean;
    private List<HomeOrderRemindListBean.RemindTagItemsDTO> dataBeans = new ArrayList<>();
    private OrderListBannerTagListAdapter adapter;



    /**
     * Unlike getCount, this reads the list's size directly, so the list must not be null. Its size
     * at construction sets the indicator count.
     */
    public OrderListViewPagerAdapter( Context mContext, List<HomeOrderRemindListBean> shopOwnerBannerBean, SIndicatorView indicatorView) {
        this.mShopOwnerBannerBean = shopOwnerBannerBean;
        this.mContext = mContext;

        indicatorView.initIndicatorWithDiffWidth(shopOwnerBannerBean.size(),
                DpPxUtil.dip2px(mContext, 10),
                DpPxUtil.dip2px(mContext, 3),
                R.drawable.bg_s_circle_d9d9d9_3,
                R.drawable.bg_s_rectangle_006fff_0099ff_cor_2dot5);
    }





    @Override
    public View getView(ViewGroup container, int position) {
        // Every call inflates a new page from the container's own context. Filling it is left to
        // onBind.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.item_home_order_holder, container, false);
    }

    @Override
    public int getCount() {
        return mShopOwnerBannerBean == null ? 0 : mShopOwnerBannerBean.size();
    }

    @Override
    public void onBind(View view, final int position) {
        // A null entry leaves the page with its layout defaults and no click listeners.
        if(mShopOwnerBannerBean.get(position) == null){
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

        List<HomeOrderRemindListBean.RemindTagItemsDTO> remindTagItems = mShopOwnerBannerBean.get(position).getRemindTagItems();

        // Only the first tag is shown and the rest are ignored. A null or empty tag list leaves
        // the tag view with its layout text.
        if(remindTagItems!=null && remindTagItems.size()>0){
            HomeOrderRemindListBean.RemindTagItemsDTO remindTagItemsDTO = remindTagItems.get(0);
            TextView tv_tag = view.findViewById(R.id.tv_tag);
            tv_tag.setText(remindTagItemsDTO.getTitle());

        }


        TextView tv_service_address = view.findViewById(R.id.tv_service_address);
        tv_service_address.setText(mShopOwnerBannerBean.get(position).getAddress());

        TextView tv_distribution_time = view.findViewById(R.id.tv_distribution_time);
        tv_distribution_time.setText(mShopOwnerBannerBean.get(position).getTime());

        // The overtime label and value show only when both are non-empty. For example, a label
        // with an empty time hides both views.
        if(TextUtils.isEmpty(mShopOwnerBannerBean.get(position).getOverTimeText()) || TextUtils.isEmpty(mShopOwnerBannerBean.get(position).getOverTime())){
            TextView tv_overtime_title = view.findViewById(R.id.tv_overtime_title);
            tv_overtime_title.setVisibility(View.GONE);

            TextView tv_overtime = view.findViewById(R.id.tv_overtime);
            tv_overtime.setVisibility(View.GONE);
        }else{
            TextView tv_overtime_title = view.findViewById(R.id.tv_overtime_title);
            tv_overtime_title.setVisibility(View.VISIBLE);

            TextView tv_overtime = view.findViewById(R.id.tv_overtime);
            tv_overtime.setVisibility(View.VISIBLE);


            tv_overtime_title.setText(mShopOwnerBannerBean.get(position).getOverTimeText());

            tv_overtime.setText(mShopOwnerBannerBean.get(position).getOverTime());
        }




        // An empty remind text keeps the button's layout text rather than clearing it.
        if(!TextUtils.isEmpty(mShopOwnerBannerBean.get(position).getRemindText())){
            TextView tv_follow_up_btn = view.findViewById(R.id.tv_follow_up_btn);
            tv_follow_up_btn.setText(mShopOwnerBannerBean.get(position).getRemindText());
        }


        RelativeLayout rl_container = view.findViewById(R.id.rl_container);
        // The listener captures the final position and reads the list when clicked, so it uses
        // whatever entry sits at that index at click time.
        rl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);

                //订单列表区域点击
                Map<String,String> orderMap = new HashMap<>();
                // The remind text may be null here, and HashMap accepts a null value.
                orderMap.put("comment",mShopOwnerBannerBean.get(position).getRemindText());
                // Card clicks use point 10402 and button clicks use 10401, so the two targets are
                // reported apart.
                WMDAUtils.saasPoints(10402,mContext,orderMap);


                // The web page opens first, then the event is posted, and this happens on every
                // click.
                String web_url = mShopOwnerBannerBean.get(position).getUrl();
                SRouterUtils.openWebPage(mContext,web_url);

                BackFromBannerEventAction backFromBannerEventAction = new BackFromBannerEventAction();
                EventBus.getDefault().post(backFromBannerEventAction);

            }
        });

        TextView tv_follow_up_btn = view.findViewById(R.id.tv_follow_up_btn);
        // If this button sits inside rl_container, its own listener takes the click, so only point
        // 10401 is reported for it.
        tv_follow_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);

                //订单追单按钮区域点击
                Map<String,String> orderMap = new HashMap<>();
                orderMap.put("comment",mShopOwnerBannerBean.get(position).getRemindText());
                WMDAUtils.saasPoints(10401,mContext,orderMap);


                String web_url = mShopOwnerBannerBean.get(position).getUrl();
                SRouterUtils.openWebPage(mContext,web_url);

                BackFromBannerEventAction backFromBannerEventAction = new BackFromBannerEventAction();
                EventBus.getDefault().post(backFromBannerEventAction);

            }
        });


    }
}
