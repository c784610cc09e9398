/*
 * Shows the business-opportunity block of a search result. It has an optional header, a vertical
 * list and a "check all" button. The constructor fixes the search key and the source. The source
 * decides both whether the header shows and the mode string given to the list adapter. The adapter
 * is created once and receives new data on each bind. The click handler keeps the label bean from
 * the bind that set it and uses it to jump to the full result list for that module type.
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
import com.soldavik.bean.BusinessResponse;
import com.soldavik.bean.BusinessSearchBean;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.holder.BaseViewHolder;
import com.soldavik.hychat.adapter.BusinessListAdapter;
import com.soldavik.utils.BusinessSearchRequestUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessSearchBocHolder extends BaseViewHolder {
    private String mSearchKey;
    private Activity mContext;
    private String mFrom;

    private BusinessSearchBean.Data mLabelBean;
    private BusinessListAdapter businessListAdapter;
    private RelativeLayout rl_label;
    private TextView tv_label_title;
    private RecyclerView rv_business_search_boc;
    private LinearLayout ll_label_check_all;

    public BusinessSearchBocHolder(View itemView, Activity context, String searchKey,String from) {
        super(itemView);
        mContext = context;
        mSearchKey = searchKey;
        mFrom = from;
        initView(itemView);
    }

    private void initView(View itemView) {
        rl_label = itemView.findViewById(R.id.rl_label);
        // The source must not be null, since equals is called on it. Only "searchList" shows the
        // header, and any other value hides it.
        rl_label.setVisibility(mFrom.equals("searchList") ? View.VISIBLE : View.GONE);
        tv_label_title = itemView.findViewById(R.id.tv_label_title);
        rv_business_search_boc = itemView.findViewById(R.id.rv_business_search_boc);
        ll_label_check_all = itemView.findViewById(R.id.ll_label_check_all);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_business_search_boc.setLayoutManager(layoutManager);
        rv_business_search_boc.setHasFixedSize(true);
        // The adapter is built once per holder, with "search" for the "searchList" source and
        // "search_result" otherwise. Binds feed it data rather than replacing it.
        businessListAdapter = new BusinessListAdapter(mContext, mFrom.equals("searchList")?"search":"search_result");
        rv_business_search_boc.setAdapter(businessListAdapter);
    }

    @Override
    public void onBindView(ShopPageTypeBean pageTypeBean) {
        // The page bean's data must be a BusinessSearchBean.Data, otherwise the cast throws. Null
        // data leaves the views unchanged.
        mLabelBean = (BusinessSearchBean.Data) pageTypeBean.getData();

        if (null != mLabelBean) {
            // An empty module name keeps whatever title the view already had, possibly from an
            // earlier bind of this recycled holder.
            if (!TextUtils.isEmpty(mLabelBean.getModuleName())) {
                tv_label_title.setText(mLabelBean.getModuleName());
            }
            List<BusinessResponse.DataDTO> list = mLabelBean.getBocList();

            // The button is only made visible here and this method never hides it. A null or empty
            // list also leaves the adapter's earlier data and the earlier listener in place.
            if (null != list && 0 != list.size()) {
                ll_label_check_all.setVisibility(View.VISIBLE);
                businessListAdapter.adapterData(list, "businessList", "");
                // The listener is registered only after the list is known to be non-empty,
                // together with showing the button.
                initListener(list);
            }

        }

    }

    private void initListener(List<BusinessResponse.DataDTO> list) {
        final BusinessSearchBean.Data labelBean = mLabelBean;
        ll_label_check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                Map<String, String> map = new HashMap<>(4);

                map.put("pagetype", "search_biz_opp");
                map.put("actiontype", "item_click");
                map.put("module_name", "shangji");
                map.put("item_name", "chakanquanbu");
                // A click sends the tracking event with its four fields before jumping, so the
                // event is logged even if the jump fails.
                WMDAUtils.points(90082L, mContext, map);
                // The label bean is captured when the listener is set, so the module type of the
                // bind that showed this button is used.
                BusinessSearchRequestUtils.jumpCheckAll(mContext, labelBean.getModuleType(), mSearchKey);
            }
        });
    }
}
