/*
 * Turns one follow-up content bean into at most two rows: a label row holding the whole label
 * list, then a detail row holding the whole detail list. Each row is wrapped in SShopOwnerTypeBean
 * with its type code. getItemViewType reads that code, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder gives the holder the activity and the wrapper to draw. A null list
 * gets no row, but an empty non-null list still does.
 */
package com.soldavik.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.bean.RATBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;
import com.soldavik.saas.holder.CustomerFollowUpDetailViewHolder;
import com.soldavik.saas.holder.CustomerFollowUpLabelViewHolder;
import com.soldavik.saas.holder.SBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CustomerContentFollowUpAdapter extends RecyclerView.Adapter<SBaseViewHolder> {

    /**
     * Created eagerly, so getItemCount can read it without a null check.
     */
    private List<SShopOwnerTypeBean> mData = new ArrayList<SShopOwnerTypeBean>();
    /**
     * Type codes stored in each wrapper and used by getViewHolderByViewType to pick the holder.
     */
    public static final int S_FOLLOW_UP_LABEL = 1;
    public static final int S_FOLLOW_UP_DETAIL = 2;
    private SHomeActivity mContext;
    private RATBean.DataDTO.UiCardListDTO.CustomerManagementListDTO.CustomerFollowUpContentDTO
            customerFollowUpContentBean;

    public CustomerContentFollowUpAdapter(SHomeActivity context,
                                          RATBean.DataDTO.UiCardListDTO.CustomerManagementListDTO.CustomerFollowUpContentDTO bean) {
        mContext = context;
        customerFollowUpContentBean = bean;
        chargeData();
    }

    /**
     * With a null bean nothing is added, and the adapter shows zero rows. Otherwise the list is
     * rebuilt from scratch, so rows keep the fixed order label, then detail. For example, null
     * labels with details present give one row of type 2 at position 0.
     */
    private void chargeData() {
        if (customerFollowUpContentBean == null) {
            return;
        }
        mData.clear();
        List<String> customerFollowUpLable = customerFollowUpContentBean.getCustomerFollowUpLable();
        if (customerFollowUpLable != null) {
            SShopOwnerTypeBean<List<String>> customerFollowUpLable1 = new SShopOwnerTypeBean<>();
            customerFollowUpLable1.setData(customerFollowUpLable);
            customerFollowUpLable1.setType(S_FOLLOW_UP_LABEL);
            mData.add(customerFollowUpLable1);
        }

        List<RATBean.DataDTO.UiCardListDTO.CustomerManagementListDTO.CustomerFollowUpContentDTO.
                CustomerFollowUpDetailDTO> customerFollowUpDetail = customerFollowUpContentBean.getCustomerFollowUpDetail();

        if (customerFollowUpDetail != null) {
            SShopOwnerTypeBean<List<RATBean.DataDTO.UiCardListDTO.CustomerManagementListDTO.CustomerFollowUpContentDTO.
                    CustomerFollowUpDetailDTO>> customerFollowUpDetail1 = new SShopOwnerTypeBean<>();
            customerFollowUpDetail1.setData(customerFollowUpDetail);
            customerFollowUpDetail1.setType(S_FOLLOW_UP_DETAIL);
            mData.add(customerFollowUpDetail1);
        }
        notifyDataSetChanged();
    }

    @Override
    public SBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolderByViewType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SBaseViewHolder holder, int position) {
        // The holder does the binding itself from the wrapper's data, so the adapter never reads
        // the row contents.
        holder.onBindView(mContext, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mData != null && mData.size() > 0) {
            return mData.get(position).getType();
        }
        return super.getItemViewType(position);
    }

    /**
     * Only the two codes above are ever written into mData, so one of the two cases matches every
     * row. Both layouts inflate with the activity as context.
     */
    private SBaseViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
        SBaseViewHolder viewHolder = null;
        switch (viewType) {
            case S_FOLLOW_UP_LABEL:
                View chargeView = LayoutInflater.from(mContext).inflate(R.layout.item_customer_follow_up_label, parent, false);
                viewHolder = new CustomerFollowUpLabelViewHolder(chargeView, mContext);
                break;
            case S_FOLLOW_UP_DETAIL:
                View messageView = LayoutInflater.from(mContext).inflate(R.layout.item_customer_follow_up_detail, parent, false);
                viewHolder = new CustomerFollowUpDetailViewHolder(messageView, mContext);
                break;
            default:
                break;
        }
        return viewHolder;
    }
}
