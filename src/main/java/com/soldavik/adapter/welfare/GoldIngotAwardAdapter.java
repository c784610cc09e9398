/*
 * Shows rebate groups as rows, each with a completion time and a nested list of rebate entries.
 * setData replaces the internal list and refreshes it. Binding a row gives its inner RecyclerView
 * a new GoldIngotInfoAdapter holding that group's entries.
 */
package com.soldavik.adapter.welfare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.welfare.GoldIngotInfoBean;

import java.util.ArrayList;

public class GoldIngotAwardAdapter extends RecyclerView.Adapter<GoldIngotAwardAdapter.GoldIngotHolder> {

    /**
     * Never reassigned, so setData copies entries in rather than keeping the caller's list.
     */
    private ArrayList<GoldIngotInfoBean> mDate = new ArrayList<>();

    @Override
    public GoldIngotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoldIngotHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gold_ingot_rebate,
                null, false));
    }

    public void setData(ArrayList<GoldIngotInfoBean> rebateList) {
        // Clearing before addAll makes each call a full replacement; a null argument would make
        // addAll throw after the list was already cleared.
        mDate.clear();
        mDate.addAll(rebateList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GoldIngotHolder holder, int position) {
        GoldIngotInfoBean goldIngotRebate = mDate.get(position);
        holder.tvRebateDate.setText(goldIngotRebate.completeTime);

        // A fresh inner adapter and layout manager are made on every bind, so a recycled holder
        // drops whatever nested list it showed before.
        GoldIngotInfoAdapter adapter = new GoldIngotInfoAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(holder.itemView.getContext());
        holder.rvRebateHistory.setLayoutManager(manager);
        holder.rvRebateHistory.setAdapter(adapter);
        adapter.setData(goldIngotRebate.infoList);
    }

    @Override
    public int getItemCount() {
        return mDate == null ? 0 : mDate.size();
    }

    static class GoldIngotHolder extends RecyclerView.ViewHolder {

        TextView tvRebateDate;
        RecyclerView rvRebateHistory;

        public GoldIngotHolder(View itemView) {
            super(itemView);
            tvRebateDate = (TextView) itemView.findViewById(R.id.tv_rebate_date);
            rvRebateHistory = (RecyclerView) itemView.findViewById(R.id.rv_rebate_history);
        }
    }
}
