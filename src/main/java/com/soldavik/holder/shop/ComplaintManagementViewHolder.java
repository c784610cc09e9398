/*
 * Binds the complaint-management card. It shows the complaint rate and 30-day complaint count,
 * styles the card by the current state, and wires links to the rules page, the handling page and
 * two detail dialogs. Styles and texts change only for recognised or non-empty values; anything
 * else keeps what the views already show. The card-shown event is sent at most once per holder,
 * guarded by isExposed. The handle click sends its own event tagged with the same state.
 */
package com.soldavik.holder.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.bean.shop.HomeComplaintManagementData;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.holder.BaseViewHolder;
import com.soldavik.ui.ComplaintManagementCountDetailsDialog;
import com.soldavik.ui.ComplaintManagementDataDetailsDialog;
import com.utils.maidian.WMDAUtils;
import com.utils.router.HyPageRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class ComplaintManagementViewHolder extends BaseViewHolder {

    /**
     * The Activity passed to the constructor, stored as a Context. Both the detail dialogs and
     * page navigation are opened on it.
     */
    private Context mContext;

    private TextView tv_check_rules, tv_complaint_rate, tv_complaint_count, tv_complaint_instructions_title, tv_complaint_instructions_desc, tv_to_handle;
    private RelativeLayout rl_complaint_management_risk, rl_complaint_instructions;
    private ImageView iv_complaint_rate_details, iv_complaint_count_details, iv_complaint_management_risk, iv_to_handle_arrow;
    private LinearLayout ll_to_handle;

    /**
     * Set after the first bind with non-null data. The exposure event is therefore sent at most
     * once per holder instance, even if the holder is bound again with different data.
     */
    private boolean isExposed = false;

    public ComplaintManagementViewHolder(View itemView, Activity context) {
        super(itemView);
        mContext = context;
        tv_check_rules = itemView.findViewById(R.id.tv_check_rules);
        tv_complaint_rate = itemView.findViewById(R.id.tv_complaint_rate);
        tv_complaint_count = itemView.findViewById(R.id.tv_complaint_count);
        tv_complaint_instructions_title = itemView.findViewById(R.id.tv_complaint_instructions_title);
        tv_complaint_instructions_desc = itemView.findViewById(R.id.tv_complaint_instructions_desc);
        rl_complaint_management_risk = itemView.findViewById(R.id.rl_complaint_management_risk);
        iv_complaint_rate_details = itemView.findViewById(R.id.iv_complaint_rate_details);
        iv_complaint_count_details = itemView.findViewById(R.id.iv_complaint_count_details);
        iv_complaint_management_risk = itemView.findViewById(R.id.iv_complaint_management_risk);
        ll_to_handle = itemView.findViewById(R.id.ll_to_handle);
        tv_to_handle = itemView.findViewById(R.id.tv_to_handle);
        iv_to_handle_arrow = itemView.findViewById(R.id.iv_to_handle_arrow);
        rl_complaint_instructions = itemView.findViewById(R.id.rl_complaint_instructions);
    }

    @Override
    public void onBindView(ShopPageTypeBean bean) {

        HomeComplaintManagementData dataBean = (HomeComplaintManagementData) bean.getData();

        // With null data nothing on the card is touched, so it keeps whatever it showed before.
        if (dataBean != null) {

            // The handle button is visible only when there is a process URL; its click handler
            // checks the URL again before acting.
            if (!TextUtils.isEmpty(dataBean.getProcessUrl())) {
                ll_to_handle.setVisibility(View.VISIBLE);
            } else {
                ll_to_handle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dataBean.getCurrentState())) {
                // The state string picks one of three styles. State 0 uses the good look with dark
                // text and hides the instructions. State 1 uses the risk look with orange text and
                // shows them. State 2 uses the suppress look with white text on the handle button,
                // a different label, and the instructions shown. Any other value leaves the
                // previous styling untouched.
                switch (dataBean.getCurrentState()) {
                    case "0":
                        rl_complaint_management_risk.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_complaint_management_good));
                        iv_complaint_management_risk.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.icon_complaint_management_good));
                        // The count colour is set per state but its text is set further down. A
                        // bind with an empty count therefore recolours the old number.
                        tv_complaint_count.setTextColor(Color.parseColor("#111111"));
                        ll_to_handle.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_to_handle_good));
                        tv_to_handle.setTextColor(Color.parseColor("#111111"));
                        tv_to_handle.setText("去处理");
                        iv_to_handle_arrow.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.icon_to_handle_arrow_good));
                        rl_complaint_instructions.setVisibility(View.GONE);
                        break;
                    case "1":
                        rl_complaint_management_risk.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_complaint_management_risk));
                        iv_complaint_management_risk.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.icon_complaint_management_risk));
                        tv_complaint_count.setTextColor(Color.parseColor("#FF7700"));
                        ll_to_handle.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_to_handle_risk));
                        tv_to_handle.setTextColor(Color.parseColor("#FF7700"));
                        tv_to_handle.setText("去处理");
                        iv_to_handle_arrow.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.icon_to_handle_arrow_risk));
                        rl_complaint_instructions.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        rl_complaint_management_risk.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.bg_complaint_management_suppress));
                        iv_complaint_management_risk.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.icon_complaint_management_suppress));
                        tv_complaint_count.setTextColor(Color.parseColor("#FF3C00"));
                        ll_to_handle.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_to_handle_suppress));
                        tv_to_handle.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_to_handle.setText("立即处理");
                        iv_to_handle_arrow.setBackground(itemView.getContext().getResources().getDrawable(R.mipmap.icon_to_handle_arrow_suppress));
                        rl_complaint_instructions.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
            // Rate, count, title and description are shown exactly as received; an empty value
            // keeps the previous text.
            if (!TextUtils.isEmpty(dataBean.getVoteRate())) {
                tv_complaint_rate.setText(dataBean.getVoteRate());
            }
            if (!TextUtils.isEmpty(dataBean.getNear30DayVoteNum())) {
                tv_complaint_count.setText(dataBean.getNear30DayVoteNum());
            }
            if (!TextUtils.isEmpty(dataBean.getTitle())) {
                tv_complaint_instructions_title.setText(dataBean.getTitle());
            }
            if (!TextUtils.isEmpty(dataBean.getDesc())) {
                tv_complaint_instructions_desc.setText(dataBean.getDesc());
            }

            // All four listeners are replaced on every bind with data, and each one reads the data
            // bound at that time.
            tv_check_rules.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Without a rule URL, the rules link does nothing beyond the click record.
                    if (!TextUtils.isEmpty(dataBean.getRuleUrl())) {
                        HyPageRouterUtils.openPageByUrl(mContext, dataBean.getRuleUrl(), null);
                    }

                }
            });
            // A tap opens the process URL and then records the click event; with no URL, neither
            // happens.
            ll_to_handle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (!TextUtils.isEmpty(dataBean.getProcessUrl())) {
                        HyPageRouterUtils.openPageByUrl(mContext, dataBean.getProcessUrl(), null);
                        Map<String, String> map = new HashMap<>();
                        map.put("pagetype", "lbg_business_center");
                        map.put("actiontype", "card_complain_click");
                        // The current state string goes into the event as complainStatus as
                        // received, whether or not it matched a known state.
                        map.put("complainStatus", dataBean.getCurrentState());
                        WMDAUtils.points(2107502809L, mContext, map);
                    }
                }
            });

            // The two info icons open separate dialogs, one for the rate and one for the count.
            // Each tap builds a new dialog on the stored Activity, and no data from the bound bean
            // is passed to it.
            iv_complaint_rate_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    ComplaintManagementDataDetailsDialog complaintManagementDataDetailsDialog = new ComplaintManagementDataDetailsDialog(mContext);
                    complaintManagementDataDetailsDialog.show();
                }
            });

            iv_complaint_count_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    ComplaintManagementCountDetailsDialog complaintManagementCountDetailsDialog = new ComplaintManagementCountDetailsDialog(mContext);
                    complaintManagementCountDetailsDialog.show();
                }
            });

            // The exposure event is tagged with the state from the first bind that had data. Later
            // binds with a different state do not send it again.
            if (!isExposed) {
                Log.e("complaint", "isExposed");
                Map<String, String> map = new HashMap<>();
                map.put("pagetype", "lbg_business_center");
                map.put("actiontype", "card_complain_show");
                map.put("complainStatus", dataBean.getCurrentState());
                WMDAUtils.points(2107502808L, mContext, map);
                isExposed = true;
            }
        }
    }

}
