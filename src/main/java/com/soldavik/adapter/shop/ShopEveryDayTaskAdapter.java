/*
 * Binds a list of daily shop tasks to rows, each showing an icon, a title, a tip and a status
 * button. How a row looks depends on its module code ("DPDT" or "QD") together with a matching
 * process code. Its state string then sets the button: "2" gives the done label and disables the
 * button, and "1" gives the action label. Every bind attaches two click listeners that capture the
 * bound item. The status button acts only in state "1", while the whole row acts in both states.
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.activity.shop.ShopDynamicListActivity;
import com.soldavik.activity.shop.ShopDynamicRuleActivity;
import com.soldavik.activity.welfare.SignInActivity;
import com.soldavik.bean.shop.ShopTaskStateBean;
import com.utils.JumpWelfareAction;
import com.utils.PageSwitchUtils;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopEveryDayTaskAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<ShopTaskStateBean> list;
    /**
     * Hold the last bound QD and DPDT items; each bind of such a row overwrites the matching
     * field.
     */
    private ShopTaskStateBean qdTask;
    private ShopTaskStateBean dpdtTask;

    /**
     * The list is kept by reference, so changes to it show after notifyDataSetChanged; a null list
     * makes getCount throw.
     */
    public ShopEveryDayTaskAdapter(Context context, List<ShopTaskStateBean> list) {
        this.context = context;
        this.list = list;
        mInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the anonymous click listeners below capture this exact item, which
        // keeps a recycled row acting on its current task.
        final ShopTaskStateBean info = list.get(position);
        GridHolder holder;
        // Inflates a row only when no recycled view is offered and caches its child views in the
        // view's tag, so later binds skip findViewById.
        if (convertView == null) {
            holder = new GridHolder();
            convertView = mInflater.inflate(R.layout.item_shop_everydaytask, null);
            holder.ivIcon = (ImageView)convertView.findViewById(R.id.iv_everydaytask_bg);
            holder.tvTips = (TextView)convertView.findViewById(R.id.tv_everydaytask_tips);
            holder.tvName = (TextView)convertView.findViewById(R.id.tv_everydaytask_title);
            holder.tvStatus = (TextView)convertView.findViewById(R.id.tv_everydaytask_status);
            convertView.setTag(holder);
        } else {
            holder = (GridHolder) convertView.getTag();
        }
        // Only state "2" disables the button; any other value, including null, leaves it clickable
        // and enabled.
        if ("2".equals(info.getState())) {
            holder.tvStatus.setClickable(false);
            holder.tvStatus.setEnabled(false);
        } else {
            holder.tvStatus.setClickable(true);
            holder.tvStatus.setEnabled(true);
        }
        // A String switch throws NullPointerException on a null module code. A code other than
        // DPDT or QD leaves a recycled row showing the previous item's icon, texts and colours.
        switch (info.getModuleCode()) {
            case "DPDT":
                if ("DPDTSU".equals(info.getProcessCode())) {
                    holder.ivIcon.setImageResource(R.mipmap.shop_shopdynamic_bg);
                    holder.tvName.setText("店铺动态");
                    holder.tvName.setTextColor(Color.parseColor("#704625"));
                    holder.tvTips.setText("每天发布动态，吸引互动");
                    holder.tvTips.setTextColor(Color.parseColor("#977357"));
                    holder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.shop_shopdynamic_selector));
                    holder.tvStatus.setTextColor(context.getResources().getColorStateList(R.color.shop_shopdynamic_publish_txt));
                    // Only states "1" and "2" set a label; any other value keeps whatever label
                    // the recycled view had, and a null state throws.
                    switch (info.getState()) {
                        case "1":
                            holder.tvStatus.setText("发布");
                            break;
                        case "2":
                            holder.tvStatus.setText("已发布");
                            break;
                    }
                }
                // Assigned even when the process code did not match, so it tracks the last DPDT
                // row bound, not the last one drawn.
                dpdtTask = info;
                break;
            case "QD":
                if ("LXQD".equals(info.getProcessCode())) {
                    holder.ivIcon.setImageResource(R.mipmap.shop_doeveryday_bg);
                    holder.tvName.setText("每日签到");
                    holder.tvName.setTextColor(Color.parseColor("#395C43"));
                    holder.tvTips.setText("连续7日签到，可获得更多通宝");
                    holder.tvTips.setTextColor(Color.parseColor("#64846D"));
                    holder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.shop_everydaysign_selector));
                    holder.tvStatus.setTextColor(context.getResources().getColorStateList(R.color.shop_everyday_sign_txt));
                    switch (info.getState()) {
                        case "1":
                            holder.tvStatus.setText("签到");
                            break;
                        case "2":
                            holder.tvStatus.setText("已签到");
                            break;
                    }
                }
                qdTask = info;
                break;
        }
        // Each bind replaces the previous listener, so a reused button never keeps a stale item.
        holder.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                switch (info.getModuleCode()) {
                    case "DPDT":
                        LogUmengAgent.ins().log(LogUmengEnum.DP_FBDT_MRRWQY);
                        if ("DPDTSU".equals(info.getProcessCode())) {
                            switch (info.getState()) {
                                case "1":
                                    // The flag from UserUtils.getAgreeDynamicRulse chooses the
                                    // page: true opens the dynamic list directly, false opens the
                                    // rule page first.
                                    if (UserUtils.getAgreeDynamicRulse(context)) {
                                        PageSwitchUtils.goToActivity(context, ShopDynamicListActivity.class);
                                    } else {
                                        PageSwitchUtils.goToActivity(context, ShopDynamicRuleActivity.class);
                                    }
                                    break;
                                // In state "2" the button is already disabled, so this branch does
                                // nothing.
                                case "2":
                                    break;
                            }
                        }
                        break;
                    case "QD":
                        LogUmengAgent.ins().log(LogUmengEnum.DP_MRQD_MRRWQY);
                        if ("LXQD".equals(info.getProcessCode())) {
                            switch (info.getState()) {
                                case "1":
                                    PageSwitchUtils.goToActivity(context, SignInActivity.class);
                                    break;
                                case "2":
                                    break;
                            }
                        }
                        break;
                }
            }
        });
        // Unlike the status button, a tap on the row navigates in both states: DPDT always opens
        // the dynamic list, and a finished QD task posts a welfare jump event instead of reopening
        // sign-in.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                switch (info.getModuleCode()) {
                    case "DPDT":
                        LogUmengAgent.ins().log(LogUmengEnum.DP_FBDT_MRRWQY);
                        if ("DPDTSU".equals(info.getProcessCode())) {
                            switch (info.getState()) {
                                case "1":
                                case "2":
                                    ShopDynamicListActivity.startThisActivity(context);
                                    break;
                            }
                        }
                        break;
                    case "QD":
                        LogUmengAgent.ins().log(LogUmengEnum.DP_MRQD_MRRWQY);
                        if ("LXQD".equals(info.getProcessCode())) {
                            switch (info.getState()) {
                                case "1":
                                    PageSwitchUtils.goToActivity(context, SignInActivity.class);
                                    break;
                                case "2":
                                    // Posted on the default EventBus with the tag "welfare";
                                    // whichever subscriber handles JumpWelfareAction performs the
                                    // jump.
                                    EventBus.getDefault().post(new JumpWelfareAction("welfare"));
                                    break;
                            }
                        }
                        break;
                }
            }
        });

        return convertView;
    }

    private static class GridHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvTips;
        TextView tvStatus;
    }
}
