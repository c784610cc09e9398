/*
 * Binds one lead row to the item at the given position: avatar, name, quoted follow note, time and
 * a horizontal tag row. A click on the contact area records an analytics point and opens the
 * item's detail URL. A light sweep animation runs once per data item, tracked by a flag stored on
 * the item itself.
 */
package com.soldavik.hychat.adapter.holder;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.adapter.CommonTagListAdapter;
import com.soldavik.bean.BusinessResponse;
import com.soldavik.bean.TagListBean;
import com.soldavik.utils.LightSweepEffect;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.utils.router.HyPageRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeChatBusinessOpportunitiesListHolder extends RecyclerView.ViewHolder {

    public TextView tv_business_name;
    public LinearLayout ll_call;
    public ImageView iv_head_portrait;
    public TextView tv_contact;
    public TextView tv_wechat_business_opportunities_time;
    public RecyclerView rv_tag_list;
    public TextView tv_follow_detail;
    private Activity mContext;
    private List<BusinessResponse.DataDTO> mData;

    /**
     * Image the sweep effect runs on, together with tv_contact.
     */
    private ImageView lightBar;

    public WeChatBusinessOpportunitiesListHolder(@NonNull View itemView) {
        super(itemView);
        tv_business_name = itemView.findViewById(R.id.tv_business_name);
        ll_call = itemView.findViewById(R.id.ll_call);
        iv_head_portrait = itemView.findViewById(R.id.iv_head_portrait);
        tv_contact = itemView.findViewById(R.id.tv_contact);
        tv_wechat_business_opportunities_time = itemView.findViewById(R.id.tv_wechat_business_opportunities_time);
        lightBar = itemView.findViewById(R.id.light_bar);
        rv_tag_list = itemView.findViewById(R.id.rv_tag_list);
        tv_follow_detail = itemView.findViewById(R.id.tv_follow_detail);
    }

    public void bindData(Activity mContext, List<BusinessResponse.DataDTO> mData, int position) {
        this.mContext = mContext;
        this.mData = mData;
        // The flag lives on the item, not the holder, so a recycled holder bound to an
        // already-swept item does not restart the effect.
        if(!mData.get(position).isHasPlayedSweep()) {
            new LightSweepEffect(tv_contact, lightBar)
                    .start(2000, 0, Animation.INFINITE);
            mData.get(position).setHasPlayedSweep(true);
        }
        GlideUtils.loadNetworkCircleImageWithPlaceholder(mContext, iv_head_portrait, mData.get(position).getUserPhoto(), R.mipmap.icon_head_default);
        tv_business_name.setText(mData.get(position).getUserName());
        String followDetail = mData.get(position).getBocNewestFollowDetail();
        // A null note shows nothing; any other value, even an empty string, is wrapped in curly
        // quotes.
        tv_follow_detail.setText(followDetail == null ? "" : "“" + followDetail + "”");
        tv_wechat_business_opportunities_time.setText(mData.get(position).getShowtime());
        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Capacity 3 matches the three keys added below.
                Map<String, String> wmMap = new HashMap<>(3);
                wmMap.put("pagetype", "weixin_opportunity_list");
                wmMap.put("actiontype", "simulate_opp_click");
                wmMap.put("oppType", "微信商机");
                WMDAUtils.points(2107502257L, mContext, wmMap);
                // The detail URL is read at click time from whatever item is at the bound
                // position.
                HyPageRouterUtils.openPageByUrl(mContext, mData.get(position).getDetailUrl(), new HashMap());
            }
        });
        initTagList(rv_tag_list, position);
    }

    public void initTagList(RecyclerView rv_tag_list, int position) {

        // Built anew on every bind with this item's tags, laid out horizontally.
        List<TagListBean> tagList = mData.get(position).getTags();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        //设置为横向
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tag_list.setLayoutManager(manager);
        //固定条目的大小
        rv_tag_list.setHasFixedSize(true);
        CommonTagListAdapter mAdapter = new CommonTagListAdapter(mContext, tagList);
        rv_tag_list.setAdapter(mAdapter);
    }
}
