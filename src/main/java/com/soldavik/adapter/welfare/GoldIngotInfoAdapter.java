/*
 * Lists single rebate entries, each row showing a description and a score with the 通宝 unit
 * appended. setData replaces the contents in place and redraws them; GoldIngotAwardAdapter calls
 * it once per bound group.
 */
package com.soldavik.adapter.welfare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.welfare.GoldIngotInfoResponse;

import java.util.ArrayList;

public class GoldIngotInfoAdapter extends RecyclerView.Adapter<GoldIngotInfoAdapter.GoldIngotInfoHolder> {
    private ArrayList<GoldIngotInfoResponse> mDate = new ArrayList<>();

    @Override
    public GoldIngotInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoldIngotInfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gold_ingot_info,
                null, false));
    }

    /**
     * Copies the given entries into the adapter's own list after clearing it, so later changes to
     * the caller's list are not seen.
     */
    public void setData(ArrayList<GoldIngotInfoResponse> list) {
        mDate.clear();
        mDate.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GoldIngotInfoHolder holder, int position) {
        GoldIngotInfoResponse goldIngot = mDate.get(position);
        holder.tvRebateDesc.setText(goldIngot.description);
        // String concatenation turns the score into text first, so a score of 50 shows as 50通宝.
        holder.tvRebateScore.setText(goldIngot.score + "通宝");
    }

    @Override
    public int getItemCount() {
        return mDate == null ? 0 : mDate.size();
    }

    static class GoldIngotInfoHolder extends RecyclerView.ViewHolder {
        private TextView tvRebateDesc;
        private TextView tvRebateScore;

        public GoldIngotInfoHolder(View itemView) {
            super(itemView);
            tvRebateDesc = (TextView) itemView.findViewById(R.id.tv_rebate_desc);
            tvRebateScore = (TextView) itemView.findViewById(R.id.tv_rebate_score);
        }
    }
}
