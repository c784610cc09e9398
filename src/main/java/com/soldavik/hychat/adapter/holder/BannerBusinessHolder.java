/*
 * Binds one banner row of a list and reports its traffic. Each bind stores the activity and list,
 * posts a show event on the default EventBus and loads the item's banner image. A tap routes to
 * the item's detail URL and posts a click event. Both events carry the tab name passed in at bind
 * time.
 */
package com.soldavik.hychat.adapter.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.BusinessResponse;
import com.soldavik.router.RouterUtil;
import com.peltavan.RouterCommonBean;
import com.utils.GlideUtils;
import com.utils.eventbus.SourceVersionPointEvent;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BannerBusinessHolder extends RecyclerView.ViewHolder {

    public ImageView iv_business_banner;
    private Activity mContext;
    private List<BusinessResponse.DataDTO> mData;

    public BannerBusinessHolder(View itemView) {
        super(itemView);
        iv_business_banner = itemView.findViewById(R.id.iv_business_banner);
    }

    /**
     * Every call sets the image and listener anew, so a recycled holder keeps no earlier item's
     * click target. Position must be a valid index into mData, or get throws. Because the show
     * event is posted on each bind, a row scrolled back into view reports again.
     */
    public void bindData(Activity mContext, List<BusinessResponse.DataDTO> mData, String mTabName, int position) {
        this.mContext = mContext;
        this.mData = mData;
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("pagetype", "opportunity_list");
        eventParams.put("actiontype", "banner_show");
        eventParams.put("tab_name", mTabName);
        eventParams.put("banner_name", "开启抢单");
        EventBus.getDefault().post(new SourceVersionPointEvent(eventParams, 2107499591L));

        GlideUtils.loadNetworkImage(mContext,iv_business_banner, mData.get(position).getBannerPic());

        iv_business_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The item is looked up at tap time, not bind time, so it is whatever sits at this
                // index in the list object when tapped.
                String detailUrl = mData.get(position).getDetailUrl();
                RouterCommonBean bean = new RouterCommonBean();
                // Only the URL varies per item; state, params and jump type are the same fixed
                // values for every banner.
                bean.setState("1");
                bean.setParams("");
                bean.setJumpType("2");
                bean.setUrl(detailUrl);
                RouterUtil.Companion.pageTrans(mContext, bean);

                Map<String, String> eventParams = new HashMap<>();
                eventParams.put("pagetype", "opportunity_list");
                eventParams.put("actiontype", "banner_click");
                eventParams.put("banner_name", "开启抢单");
                eventParams.put("tab_name", mTabName);
                EventBus.getDefault().post(new SourceVersionPointEvent(eventParams, 2107499592L));
            }
        });
    }
}
