package com.soldavik.hychat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.bean.footprint.TraceYesterdayStatisticResponse;
import com.utils.maidian.WMDAUtils;
import com.view.base.BaseHybridActivity;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * A summary card for visitor statistics with three title and count pairs: the yesterday total and
 * two "+ n" increments, plus a divider. setData stores the data, fills each pair and hides any
 * pair whose section is null. A click anywhere on the sum container always opens a fixed hybrid
 * detail page, and when data has been set it also sends a tracking point with the counts of the
 * sections that are present.
 */
public class VisitorStatisticView extends FrameLayout {
    private Context context;

    private LinearLayout sumContainer;

    private TextView tvYesterdayTitle;

    private TextView tvYesterdaySum;

    private TextView tvVipTitle;

    private TextView tvVipSum;

    private TextView tvEnsureServiceTitle;

    private TextView tvEnsureServiceSum;

    private View divider;

    /**
     * The last value given to setData, read later by the click listener. It stays null until
     * setData is called.
     */
    private TraceYesterdayStatisticResponse.StatisticData data;

    public VisitorStatisticView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public VisitorStatisticView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public VisitorStatisticView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_visitor_statistic, this);
        sumContainer = view.findViewById(R.id.ll_visitor_sum_container);
        tvYesterdayTitle = view.findViewById(R.id.tv_visitor_yesterday_title);
        tvYesterdaySum = view.findViewById(R.id.tv_visitor_yesterday_sum);
        tvVipTitle = view.findViewById(R.id.tv_visitor_vip_title);
        tvVipSum = view.findViewById(R.id.tv_visitor_vip_sum);
        tvEnsureServiceTitle = view.findViewById(R.id.tv_visitor_ensure_title);
        tvEnsureServiceSum = view.findViewById(R.id.tv_visitor_ensure_sum);
        divider = view.findViewById(R.id.view_visitor_divider);

        // The page is opened before the data check, so clicks made before setData still navigate
        // but send no tracking point.
        sumContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The initial capacity of 3 matches the three entries put into the map.
                Map<String, Object> extra = new HashMap<>(3);
                extra.put("isTitleBarShow", "true");
                extra.put("isTitleCloseShow", "true");
                extra.put("url", "https://app.example/app/business/trace/detail/init");
                context.startActivity(BaseHybridActivity.newIntent(context, extra, CommonHybridActicity.class));

                if (data == null) {
                    return;
                }
                // Only the sections that are present get an entry. For example, with only the
                // total present the map holds just "visitor".
                Map<String, String> extra2 = new HashMap<>(3);
                if (data.getTotal() != null) {
                    extra2.put("visitor", data.getTotal().getCount() + "");
                }
                if (data.getWlt() != null) {
                    extra2.put("add_vip", data.getWlt().getCount() + "");
                }
                if (data.getFwbz() != null) {
                    extra2.put("add_58baozhang", data.getFwbz().getCount() + "");
                }
                WMDAUtils.points(10250L, getContext(), extra2);
            }
        });
    }

    /**
     * data must not be null, because it is dereferenced without a check. The null test on
     * tvYesterdayTitle only returns early after the field has already been stored.
     */
    public void setData(TraceYesterdayStatisticResponse.StatisticData data) {
        this.data = data;
        if (tvYesterdayTitle == null) {
            return;
        }
        // Text is written only when the section exists. The visibility lines after it hide both
        // views otherwise, so text from an earlier call is never shown.
        if (data.getTotal() != null) {
            tvYesterdayTitle.setText(data.getTotal().getText());
            tvYesterdaySum.setText(String.valueOf(data.getTotal().getCount()));
        }
        tvYesterdayTitle.setVisibility(data.getTotal() != null ? VISIBLE : GONE);
        tvYesterdaySum.setVisibility(data.getTotal() != null ? VISIBLE : GONE);

        if (data.getWlt() != null) {
            tvVipTitle.setText(data.getWlt().getText());
            // Increments get a "+ " prefix. A count of 5 shows as "+ 5", while the total above
            // shows as just "5".
            tvVipSum.setText(String.format("+ %d", data.getWlt().getCount()));
        }
        tvVipTitle.setVisibility(data.getWlt() != null ? VISIBLE : GONE);
        tvVipSum.setVisibility(data.getWlt() != null ? VISIBLE : GONE);

        if (data.getFwbz() != null) {
            tvEnsureServiceTitle.setText(data.getFwbz().getText());
            tvEnsureServiceSum.setText(String.format("+ %d", data.getFwbz().getCount()));
        }
        tvEnsureServiceTitle.setVisibility(data.getFwbz() != null ? VISIBLE : GONE);
        tvEnsureServiceSum.setVisibility(data.getFwbz() != null ? VISIBLE : GONE);

        // The divider shows when at least one increment section exists. With only the total, or
        // with nothing, it is hidden.
        divider.setVisibility(data.getWlt() != null || data.getFwbz() != null ? VISIBLE : GONE);
    }
}
