/*
 * Binds one sales-lead row from the item at the given position: avatar, name, latest follow-up
 * note in quotation marks, display time and a horizontal list of tags. Each bind posts an exposure
 * event on the default EventBus. A tap on the call area posts a matching click event and then
 * opens the item's detail URL. Both events share page type, source id, lead id, activity id,
 * opportunity type, tab name and the position as text, and differ only in action type and event
 * code.
 */
package com.soldavik.hychat.adapter.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.adapter.CommonTagListAdapter;
import com.soldavik.bean.BusinessResponse;
import com.soldavik.bean.TagListBean;
import com.utils.GlideUtils;
import com.utils.eventbus.SourceVersionPointEvent;
import com.utils.router.HyPageRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BusinessOpportunitiesListHolder extends RecyclerView.ViewHolder {

    public TextView tv_business_name;
    public LinearLayout ll_call;
    public ImageView iv_head_portrait;
    public RecyclerView rv_tag_list;
    public TextView tv_follow_detail;
    public TextView tv_wechat_business_opportunities_time;
    private Activity mContext;
    private List<BusinessResponse.DataDTO> mData;

    public BusinessOpportunitiesListHolder(View itemView) {
        super(itemView);
        tv_business_name = itemView.findViewById(R.id.tv_business_name);
        ll_call = itemView.findViewById(R.id.ll_call);
        iv_head_portrait = itemView.findViewById(R.id.iv_head_portrait);
        rv_tag_list = itemView.findViewById(R.id.rv_tag_list);
        tv_follow_detail = itemView.findViewById(R.id.tv_follow_detail);
        tv_wechat_business_opportunities_time = itemView.findViewById(R.id.tv_wechat_business_opportunities_time);
    }

    /**
     * This must run before initTagList, which reads the mData and mContext fields set here.
     * Position must be a valid index into mData, or get throws. Every call rebuilds texts, events,
     * the listener and the tag adapter, so reused rows show only the current item.
     */
    public void bindData(Activity mContext, List<BusinessResponse.DataDTO> mData, String mTabName, int position) {
        this.mContext = mContext;
        this.mData = mData;

        GlideUtils.loadNetworkCircleImageWithPlaceholder(mContext, iv_head_portrait, mData.get(position).getUserPhoto(), R.mipmap.icon_head_default);
        tv_business_name.setText(mData.get(position).getUserName());

        // A lead with no follow-up note yet shows an empty note.
        String followDetail = mData.get(position).getBocNewestFollowDetail();
        // Otherwise the note is wrapped in curly quotation marks: "ok" shows as “ok”, and an empty
        // string shows just “”.
        tv_follow_detail.setText(followDetail == null ? "" : "“" + followDetail + "”");
        tv_wechat_business_opportunities_time.setText(mData.get(position).getShowtime());


        /**曝光埋点*/
        Map eventParams = new HashMap();
        eventParams.put("pagetype", "opportunity_list");
        eventParams.put("actiontype", "simulate_opp_show");
        eventParams.put("sourceId", "qddt11");
        eventParams.put("clue_id", mData.get(position).getMboId());
        eventParams.put("tab_name", mTabName);
        eventParams.put("position", position + "");
        eventParams.put("oppType", "微信商机");
        eventParams.put("activityId", mData.get(position).getActivityId());
        EventBus.getDefault().post(new SourceVersionPointEvent(eventParams , 2107499586L));
        /**曝光埋点*/

        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);

                /**点击按钮埋点*/
                Map map = new HashMap();
                map.put("pagetype", "opportunity_list");
                map.put("position", position + "");
                map.put("actiontype", "simulate_opp_click");
                map.put("sourceId", "qddt11");
                map.put("clue_id", mData.get(position).getMboId());
                map.put("activityId", mData.get(position).getActivityId());
                map.put("oppType", "微信商机");
                map.put("tab_name", mTabName);
                EventBus.getDefault().post(new SourceVersionPointEvent(map, 2107499587L));
                /**点击按钮埋点*/

                HyPageRouterUtils.openPageByUrl(mContext,mData.get(position).getDetailUrl(), new HashMap());
            }
        });
        initTagList(rv_tag_list,position);
    }


    /**
     * Each call installs a fresh horizontal layout manager and tag adapter. setHasFixedSize tells
     * RecyclerView that changes to the adapter's contents do not change the tag list view's own
     * size.
     */
    public void initTagList(RecyclerView rv_tag_list,int position) {
        List<TagListBean> tags = mData.get(position).getTags();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tag_list.setLayoutManager(layoutManager);
        rv_tag_list.setHasFixedSize(true);
        rv_tag_list.setAdapter(new CommonTagListAdapter(mContext, tags));
    }
}
