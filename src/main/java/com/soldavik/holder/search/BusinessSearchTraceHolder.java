/*
 * Shows the visitor-footprint block of a search result. It has an optional header, a vertical list
 * and a "check all" button. The constructor sets the search key and the source, and the source
 * controls header visibility and the adapter's mode string. Each bind with a non-empty trace list
 * attaches a new adapter and sets the click listener again. The click logs tracking and jumps to
 * the full list using the label bean stored at that moment.
 */
package com.soldavik.holder.search;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.BusinessSearchBean;
import com.soldavik.bean.footprint.VisitorsFootprintBean;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.holder.BaseViewHolder;
import com.soldavik.hychat.adapter.HyVisitorListAdapter;
import com.soldavik.utils.BusinessSearchRequestUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果 访客 ViewHolder
 */
public class BusinessSearchTraceHolder extends BaseViewHolder {
    private String mSearchKey;
    private Activity mContext;
    /**
     * The constructor replaces this default before initView calls equals on it, so a null source
     * argument throws there.
     */
    private String mFrom = "";

    private BusinessSearchBean.Data mLabelBean;
    private HyVisitorListAdapter visitorListAdapter;
    private RelativeLayout rl_label;
    private TextView tv_label_title;
    private RecyclerView rv_business_search_trace;
    private LinearLayout ll_label_check_all;

    public BusinessSearchTraceHolder(View itemView, Activity context, String searchKey,String from) {
        super(itemView);
        mContext = context;
        mSearchKey = searchKey;
        mFrom = from;
        initView(itemView);
    }

    private void initView(View itemView) {
        rl_label = itemView.findViewById(R.id.rl_label);
        // The header shows only when the source equals "searchList".
        rl_label.setVisibility(mFrom.equals("searchList") ? View.VISIBLE : View.GONE);
        tv_label_title = itemView.findViewById(R.id.tv_label_title);
        rv_business_search_trace = itemView.findViewById(R.id.rv_business_search_trace);
        ll_label_check_all = itemView.findViewById(R.id.ll_label_check_all);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_business_search_trace.setLayoutManager(layoutManager);
        // The list has a layout manager but no adapter until a bind with visitor data arrives.
        rv_business_search_trace.setHasFixedSize(true);
    }

    @Override
    public void onBindView(ShopPageTypeBean pageTypeBean) {
        // The data must be a BusinessSearchBean.Data, otherwise the cast throws. Null data leaves
        // the fields and views from the previous bind untouched.
        BusinessSearchBean.Data data = (BusinessSearchBean.Data) pageTypeBean.getData();
        if (null != data) {
            mLabelBean = data;
            if (!TextUtils.isEmpty(mLabelBean.getModuleName())) {
                tv_label_title.setText(mLabelBean.getModuleName());
            }
            List<VisitorsFootprintBean> list = mLabelBean.getTraceList();
            // The button is never hidden in this class, so once a bind has shown it, a later empty
            // bind leaves it visible with its earlier listener and adapter.
            if (null != list && 0 != list.size()) {
                ll_label_check_all.setVisibility(View.VISIBLE);
                // A new adapter is created per bind from the trace list, in "search" mode for the
                // "searchList" source and "search_result" otherwise.
                visitorListAdapter = new HyVisitorListAdapter(list, mFrom.equals("searchList") ? "search" : "search_result");
                rv_business_search_trace.setAdapter(visitorListAdapter);
                initListener();
            }
        }
    }

    private void initListener() {
        ll_label_check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                Map<String, String> map = new HashMap<>(4);
                map.put("pagetype", "search_biz_opp");
                map.put("actiontype", "item_click");
                map.put("module_name", "fangke");
                map.put("item_name", "chakanquanbu");

                WMDAUtils.points(90082L, mContext, map);
                // The module type comes from the field at click time, so it follows the most
                // recent bind that had non-null data.
                BusinessSearchRequestUtils.jumpCheckAll(mContext, mLabelBean.getModuleType(), mSearchKey);
            }
        });
    }
}
