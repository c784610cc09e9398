/*
 * Binds a list of follow-up detail entries into a vertical RecyclerView nested inside one row. The
 * list arrives as the data of the row's SShopOwnerTypeBean. Each bind builds a fresh layout
 * manager and a fresh CustomerContentFollowUpDetailAdapter, so no adapter state carries over from
 * the row a recycled holder showed before.
 */
package com.soldavik.saas.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.adapter.CustomerContentFollowUpDetailAdapter;
import com.soldavik.saas.bean.RATBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;

import java.util.List;

/**
 * 客户跟进情况
 */
public class CustomerFollowUpDetailViewHolder extends SBaseViewHolder {
    /**
     * The activity passed in the constructor, rather than onBindView's context argument, is used
     * for the layout manager and the adapter.
     */
    private SHomeActivity mContext;
    private List<RATBean.DataDTO.UiCardListDTO.CustomerManagementListDTO.CustomerFollowUpContentDTO.CustomerFollowUpDetailDTO> mDetailBean;
    private RecyclerView rv_follow_up_detail;
    private CustomerContentFollowUpDetailAdapter customerContentFollowUpDetailAdapter;

    public CustomerFollowUpDetailViewHolder(View itemView, SHomeActivity context) {
        super(itemView);
        mContext = context;
        rv_follow_up_detail = itemView.findViewById(R.id.rv_follow_up_detail);
    }

    @Override
    public void onBindView(Context context, SShopOwnerTypeBean typeBean) {

        // Unchecked cast: data that is not a List throws ClassCastException here, while a list
        // with elements of another type fails only when the adapter reads an element.
        mDetailBean = (List<RATBean.DataDTO.UiCardListDTO.CustomerManagementListDTO.CustomerFollowUpContentDTO.CustomerFollowUpDetailDTO>) typeBean.getData();
        // A null or empty list skips binding and clears the adapter left from a previous item.
        if (mDetailBean != null && mDetailBean.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_follow_up_detail.setLayoutManager(linearLayoutManager);
            // Tells the RecyclerView that adapter content changes do not alter its own size, so it
            // can skip a full relayout on such changes.
            rv_follow_up_detail.setHasFixedSize(true);
            customerContentFollowUpDetailAdapter = new CustomerContentFollowUpDetailAdapter(mContext, mDetailBean);
            rv_follow_up_detail.setAdapter(customerContentFollowUpDetailAdapter);
        } else {
            customerContentFollowUpDetailAdapter = null;
            rv_follow_up_detail.setAdapter(null);
        }

    }
}
