/*
 * Shows a list of label strings in a horizontal RecyclerView nested inside one row. The strings
 * come as the data of the row's SShopOwnerTypeBean, and each bind replaces both the layout manager
 * and the CustomerContentFollowUpLabelAdapter with new instances.
 */
package com.soldavik.saas.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.adapter.CustomerContentFollowUpLabelAdapter;
import com.soldavik.saas.bean.SShopOwnerTypeBean;

import java.util.List;

/**
 * 客户跟进情况
 */
public class CustomerFollowUpLabelViewHolder extends SBaseViewHolder {
    private SHomeActivity mContext;
    private List<String> mLabelBean;
    private RecyclerView rv_follow_up_label;
    private CustomerContentFollowUpLabelAdapter customerContentFollowUpLabelAdapter;

    public CustomerFollowUpLabelViewHolder(View itemView, SHomeActivity context) {
        super(itemView);
        mContext = context;
        rv_follow_up_label = itemView.findViewById(R.id.rv_follow_up_label);
    }

    @Override
    public void onBindView(Context context, SShopOwnerTypeBean typeBean) {

        // Unchecked cast: only the List type is checked at run time, so non-string elements would
        // surface later, when the adapter reads them.
        mLabelBean = (List<String>) typeBean.getData();
        // A null or empty list skips binding and clears the adapter, so no previous labels remain.
        if (mLabelBean != null && mLabelBean.size() > 0){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            // Horizontal orientation lays the labels out in a single row that scrolls sideways
            // instead of stacking.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_follow_up_label.setLayoutManager(linearLayoutManager);
            rv_follow_up_label.setHasFixedSize(true);
            customerContentFollowUpLabelAdapter = new CustomerContentFollowUpLabelAdapter(mContext, mLabelBean);
            rv_follow_up_label.setAdapter(customerContentFollowUpLabelAdapter);

        } else {
            customerContentFollowUpLabelAdapter = null;
            rv_follow_up_label.setAdapter(null);
        }
    }
}
