/*
 * Renders a shop-page data card that shows one reporting period at a time, either the yesterday
 * figures or the seven-day figures, across rows for actual consumption, total calls, other
 * business and an optional total call cost. onBindView reads the page bean's data, writes the
 * yesterday period through setData and styles the two period tabs. It then installs click
 * listeners that switch periods by calling setData again. The selected tab is not stored anywhere
 * else: it is read back from the tabs' current text colors, where color_s_ff552e marks the active
 * tab and color_999 the inactive one.
 */
package com.soldavik.holder.shop;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.bean.shop.DataDisclosureBean;
import com.soldavik.bean.shop.DataDisclosureDataBean;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.holder.BaseViewHolder;
import com.soldavik.utils.AuthCheckUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class DataDisclosureHolder extends BaseViewHolder {

    private TextView tv_data_disclosure_time;
    private TextView tv_actual_consume;
    private TextView tv_actual_consume_increase;
    private TextView tv_actual_consume_contrast;
    private TextView tv_actual_consume_title;

    private TextView tv_total_call;
    private TextView tv_total_call_increase;
    private TextView tv_total_call_contrast;
    private TextView tv_total_call_title;

    private TextView tv_other_business;
    private TextView tv_other_business_increase;
    private TextView tv_other_business_contrast;
    private TextView tv_other_business_title;

    private TextView tv_data_disclosure_yesterday;
    private TextView tv_data_disclosure_last_seven_days;
    private TextView tv_data_disclosure_name;
    private TextView tv_data_disclosure_more;

    private LinearLayout ll_total_call_cost;
    private TextView tv_total_call_cost_title;
    private TextView tv_total_call_cost;
    private TextView tv_total_call_cost_increase;
    private TextView tv_total_call_cost_contrast;

    /**
     * Shared scratch value for the tint of an increase label; each increase block in setData
     * overwrites it before using it, so nothing depends on its value between calls.
     */
    private int color;

    /**
     * Looks up every view once from the inflated card; the casts assume the layout declares these
     * ids with these widget types.
     */
    public DataDisclosureHolder(View itemView) {
        super(itemView);
        tv_data_disclosure_time = (TextView) itemView.findViewById(R.id.tv_data_disclosure_time);

        tv_actual_consume = (TextView) itemView.findViewById(R.id.tv_actual_consume);
        tv_actual_consume_increase = (TextView) itemView.findViewById(R.id.tv_actual_consume_increase);
        tv_actual_consume_contrast = (TextView) itemView.findViewById(R.id.tv_actual_consume_contrast);
        tv_actual_consume_title = (TextView) itemView.findViewById(R.id.tv_actual_consume_title);

        tv_total_call = (TextView) itemView.findViewById(R.id.tv_total_call);
        tv_total_call_increase = (TextView) itemView.findViewById(R.id.tv_total_call_increase);
        tv_total_call_contrast = (TextView) itemView.findViewById(R.id.tv_total_call_contrast);
        tv_total_call_title = (TextView) itemView.findViewById(R.id.tv_total_call_title);

        tv_other_business = (TextView) itemView.findViewById(R.id.tv_other_business);
        tv_other_business_increase = (TextView) itemView.findViewById(R.id.tv_other_business_increase);
        tv_other_business_contrast = (TextView) itemView.findViewById(R.id.tv_other_business_contrast);
        tv_other_business_title = (TextView) itemView.findViewById(R.id.tv_other_business_title);

        tv_data_disclosure_yesterday = (TextView) itemView.findViewById(R.id.tv_data_disclosure_yesterday);
        tv_data_disclosure_last_seven_days = (TextView) itemView.findViewById(R.id.tv_data_disclosure_last_seven_days);
        tv_data_disclosure_name = (TextView) itemView.findViewById(R.id.tv_data_disclosure_name);
        tv_data_disclosure_more = (TextView) itemView.findViewById(R.id.tv_data_disclosure_more);

        ll_total_call_cost = (LinearLayout) itemView.findViewById(R.id.ll_total_call_cost);
        tv_total_call_cost_title = (TextView) itemView.findViewById(R.id.tv_total_call_cost_title);
        tv_total_call_cost = (TextView) itemView.findViewById(R.id.tv_total_call_cost);
        tv_total_call_cost_increase = (TextView) itemView.findViewById(R.id.tv_total_call_cost_increase);
        tv_total_call_cost_contrast = (TextView) itemView.findViewById(R.id.tv_total_call_cost_contrast);
    }

    @Override
    public void onBindView(final ShopPageTypeBean bean) {
        // The cast assumes this view type always carries a DataDisclosureBean; when the data is
        // null the whole method does nothing and the views keep whatever an earlier bind left in
        // them.
        final DataDisclosureBean dataBean = (DataDisclosureBean) bean.getData();
        if (dataBean != null) {
            DataDisclosureDataBean yesterday = dataBean.getYesterday();
            // Each bind resets the card to the yesterday tab, so a recycled holder does not keep a
            // seven-day selection from another item. With no yesterday data, the period values and
            // the tab styling are left as they were.
            if (yesterday != null) {
                setData(yesterday, dataBean.isShowTotalCallCost());
                tv_data_disclosure_yesterday.setTextColor(itemView.getContext().getResources().getColor(R.color.color_s_ff552e));
                tv_data_disclosure_last_seven_days.setTextColor(itemView.getContext().getResources().getColor(R.color.color_999));
                tv_data_disclosure_yesterday.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_data_disclosure_last_seven_days.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            tv_data_disclosure_name.setText(dataBean.getTitle());
            tv_data_disclosure_more.setText(dataBean.getSubTitle());
            // Listeners are replaced on every bind and capture this bind's dataBean, so clicks act
            // on the item currently shown.
            tv_data_disclosure_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // Passes the auth parameters and target url to AuthCheckUtils, then reports
                    // the click with a fixed event id and a three-entry parameter map.
                    AuthCheckUtils.authCheck(view.getContext(),dataBean.getAuthCheckParam(),dataBean.getUrl());
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("page_mode", "");
                    map.put("pagetype", "main");
                    map.put("actiontype", "data_report_card_more_tag_click");
                    WMDAUtils.points(2107505251L, tv_data_disclosure_more.getContext(), map);
                }
            });

            tv_data_disclosure_yesterday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Acts only while this tab is styled inactive, so tapping the already active
                    // tab neither restyles it nor rewrites the values. The test works because the
                    // inactive tab's text color is set from this same color resource.
                    if (tv_data_disclosure_yesterday.getCurrentTextColor() == itemView.getContext().getResources().getColor(R.color.color_999)) {
                        tv_data_disclosure_yesterday.setTextColor(itemView.getContext().getResources().getColor(R.color.color_s_ff552e));
                        tv_data_disclosure_last_seven_days.setTextColor(itemView.getContext().getResources().getColor(R.color.color_999));
                        tv_data_disclosure_yesterday.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv_data_disclosure_last_seven_days.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        setData(dataBean.getYesterday(), dataBean.isShowTotalCallCost());
                    }
                }
            });

            tv_data_disclosure_last_seven_days.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Same inactive-color test as the yesterday tab, plus a null check on the
                    // seven-day data: without week data the tap is ignored and the yesterday tab
                    // stays selected.
                    if (tv_data_disclosure_last_seven_days.getCurrentTextColor() == itemView.getContext().getResources().getColor(R.color.color_999) && dataBean.getWeek() != null) {
                        tv_data_disclosure_yesterday.setTextColor(itemView.getContext().getResources().getColor(R.color.color_999));
                        tv_data_disclosure_last_seven_days.setTextColor(itemView.getContext().getResources().getColor(R.color.color_s_ff552e));
                        tv_data_disclosure_last_seven_days.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv_data_disclosure_yesterday.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        setData(dataBean.getWeek(), dataBean.isShowTotalCallCost());
                    }
                }
            });

            try {
                // Loads the font from assets on every bind and applies it to the four value views;
                // any failure is swallowed and those views keep their current typeface.
                Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/don58-Medium_V1.31.ttf");
                tv_actual_consume.setTypeface(typeface);
                tv_total_call.setTypeface(typeface);
                tv_other_business.setTypeface(typeface);
                tv_total_call_cost.setTypeface(typeface);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Writes one period into the card. Any empty or null field other than the actual consumption
     * value leaves the view's previous text untouched. After a tab switch, another value missing
     * from the new period still shows the other period's number.
     */
    private void setData(DataDisclosureDataBean dataBean, boolean showTotalCallCost) {
        if (!TextUtils.isEmpty(dataBean.getDate())) {
            tv_data_disclosure_time.setText(dataBean.getDate());
        }
        // One comparison label is written to all four metric rows, including the total call cost
        // row even while that row is hidden.
        if (!TextUtils.isEmpty(dataBean.getTypeFlag())) {
            tv_actual_consume_contrast.setText(dataBean.getTypeFlag());
            tv_total_call_contrast.setText(dataBean.getTypeFlag());
            tv_other_business_contrast.setText(dataBean.getTypeFlag());
            tv_total_call_cost_contrast.setText(dataBean.getTypeFlag());
        }
        // Unlike every other field, an empty actual consumption value clears its view, so the main
        // figure never shows a number left over from the other period.
        if (!TextUtils.isEmpty(dataBean.getActualConsume())) {
            tv_actual_consume.setText(dataBean.getActualConsume());
        } else {
            tv_actual_consume.setText("");
        }
        if (!TextUtils.isEmpty(dataBean.getActualConsumeTitle())) {
            tv_actual_consume_title.setText(dataBean.getActualConsumeTitle());
        }
        if (!TextUtils.isEmpty(dataBean.getConsumeIncrease())) {
            tv_actual_consume_increase.setText(dataBean.getConsumeIncrease());
            // Tint rule, repeated for each increase label: any '+' gives color_s_ff552e, a '-' in
            // a string longer than one character gives color_09A867, and anything else gives
            // color_999. For example '+12%' gets color_s_ff552e and '-3%' gets color_09A867, while
            // a bare '-' or '0%' gets color_999. A string containing both signs takes the '+'
            // branch because that test runs first.
            if (dataBean.getConsumeIncrease().contains("+")) {
                color = itemView.getContext().getResources().getColor(R.color.color_s_ff552e);
            } else if (dataBean.getConsumeIncrease().contains("-") && dataBean.getConsumeIncrease().length() > 1) {
                color = itemView.getContext().getResources().getColor(R.color.color_09A867);
            } else {
                color = itemView.getContext().getResources().getColor(R.color.color_999);
            }
            tv_actual_consume_increase.setTextColor(color);
        }
        if (!TextUtils.isEmpty(dataBean.getTotalCall())) {
            tv_total_call.setText(dataBean.getTotalCall());
        }
        if (!TextUtils.isEmpty(dataBean.getTotalCallTitle())) {
            tv_total_call_title.setText(dataBean.getTotalCallTitle());
        }
        // Same tint rule as the consumption increase, applied to the call increase.
        if (!TextUtils.isEmpty(dataBean.getCallIncrease())) {
            tv_total_call_increase.setText(dataBean.getCallIncrease());
            if (dataBean.getCallIncrease().contains("+")) {
                color = itemView.getContext().getResources().getColor(R.color.color_s_ff552e);
            } else if (dataBean.getCallIncrease().contains("-") && dataBean.getCallIncrease().length() > 1) {
                color = itemView.getContext().getResources().getColor(R.color.color_09A867);
            } else {
                color = itemView.getContext().getResources().getColor(R.color.color_999);
            }
            tv_total_call_increase.setTextColor(color);
        }
        if (!TextUtils.isEmpty(dataBean.getWlBusiness())) {
            tv_other_business.setText(dataBean.getWlBusiness());
        }
        if (!TextUtils.isEmpty(dataBean.getWlBusinessTitle())) {
            tv_other_business_title.setText(dataBean.getWlBusinessTitle());
        }
        // Same tint rule, applied to the other business increase.
        if (!TextUtils.isEmpty(dataBean.getWlBusinessIncrease())) {
            tv_other_business_increase.setText(dataBean.getWlBusinessIncrease());
            if (dataBean.getWlBusinessIncrease().contains("+")) {
                color = itemView.getContext().getResources().getColor(R.color.color_s_ff552e);
            } else if (dataBean.getWlBusinessIncrease().contains("-") && dataBean.getWlBusinessIncrease().length() > 1) {
                color = itemView.getContext().getResources().getColor(R.color.color_09A867);
            } else {
                color = itemView.getContext().getResources().getColor(R.color.color_999);
            }
            tv_other_business_increase.setTextColor(color);
        }

        // Visibility is set on every call, so a tab switch reapplies the flag from the parent
        // bean. The values inside are written only while the row is shown, so a hidden row keeps
        // its last text until it appears again.
        if (showTotalCallCost) {
            ll_total_call_cost.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(dataBean.getTotalCallCost())) {
                tv_total_call_cost.setText(dataBean.getTotalCallCost());
            }
            if (!TextUtils.isEmpty(dataBean.getTotalCallCostTitle())) {
                tv_total_call_cost_title.setText(dataBean.getTotalCallCostTitle());
            }
            if (!TextUtils.isEmpty(dataBean.getTotalCallCostIncrease())) {
                tv_total_call_cost_increase.setText(dataBean.getTotalCallCostIncrease());
                // Same tint rule, applied to the total call cost increase.
                if (dataBean.getTotalCallCostIncrease().contains("+")) {
                    color = itemView.getContext().getResources().getColor(R.color.color_s_ff552e);
                } else if (dataBean.getTotalCallCostIncrease().contains("-") && dataBean.getTotalCallCostIncrease().length() > 1) {
                    color = itemView.getContext().getResources().getColor(R.color.color_09A867);
                } else {
                    color = itemView.getContext().getResources().getColor(R.color.color_999);
                }
                tv_total_call_cost_increase.setTextColor(color);
            }

        } else {
            ll_total_call_cost.setVisibility(View.GONE);
        }
    }
}
