/*
 * Lists the services chosen while editing as icon-and-title cells that a tap removes and a drag
 * reorders. mDatas and the content list of the first element of mBaseAdapter's edit bean are kept
 * in the same order. Every removal and move changes both lists at the same index. After a removal
 * both adapters redraw and the activity rebuilds its edit view.
 */
package com.soldavik.adapter.service;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.soldavik.R;
import com.soldavik.activity.shop.AllServiceActivity;
import com.peltavan.RouterCommonBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Collections;
import java.util.List;

/**
 * 功能内涵：
 * 编辑模式，我的服务的adapter
 */
public class EnableAdapter extends RecyclerView.Adapter<EnableAdapter.MyViewHolder> implements IItemMoveListener {
    private AllServiceActivity mActivity;
    private List<RouterCommonBean> mDatas;
    private AllServiceAdapter mBaseAdapter;

    public List<RouterCommonBean> getmDatas() {
        return mDatas;
    }

    /**
     * Swaps the list reference without notifying; the new list must keep the same order as the
     * edit bean's content, since removal and moves use one index for both.
     */
    public void setmDatas(List<RouterCommonBean> mDatas) {
        this.mDatas = mDatas;
    }

    public EnableAdapter(AllServiceActivity mContext,
                         List<RouterCommonBean> data,
                         AllServiceAdapter allAdapter) {
        this.mActivity = mContext;
        this.mDatas = data;
        this.mBaseAdapter = allAdapter;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mActivity)
                .inflate(R.layout.item_service_enable_recycleview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        Glide.with(mActivity)
                .load(mDatas.get(position).getNorIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.shop_icon_default)
                .error(R.mipmap.shop_icon_default)
                .into(holder.ivIcon);
        holder.tvTitle.setText(mDatas.get(position).getName());
        holder.itemView.setTag(Integer.valueOf(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Reads the live position because onItemMove only calls notifyItemMoved, which
                // does not rebind, so a bind-time position can be stale after a drag. NO_POSITION
                // means the holder is no longer tied to an item.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Removes the same index from both lists, which works only while they stay
                // aligned; both adapters are then fully redrawn.
                mDatas.remove(pos);
                mBaseAdapter.getmEditBean().get(0).getContent().remove(pos);
                notifyDataSetChanged();
                mBaseAdapter.notifyDataSetChanged();
                mActivity.initEditView(null,false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Log.e("AllServiceActivity", "onItemMove()");
        // Moves the item one step at a time. Example: moving from 1 to 3 swaps (1,2) then (2,3),
        // so the item lands at 3 and the two after it each shift up by one. The same swaps run on
        // the edit bean's content to keep it aligned.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mDatas, i, i + 1);
                Collections.swap(mBaseAdapter.getmEditBean().get(0).getContent(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mDatas, i, i - 1);
                Collections.swap(mBaseAdapter.getmEditBean().get(0).getContent(), i, i - 1);
            }
        }
        Log.i("AllServiceActivity", "mDatas:" + new Gson().toJson(mDatas));
        Log.i("AllServiceActivity", "fromPosition:" + fromPosition + ",toPosition" + toPosition);
        // One move notice matches the net effect of the swaps, so the drag can go on without a
        // rebind.
        notifyItemMoved(fromPosition, toPosition);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements ItemDragVHListener {
        private ImageView ivIcon;
        private TextView tvTitle;
        private ImageView ivRemove;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_text);
            ivRemove = itemView.findViewById(R.id.iv_operator);
            ivIcon = itemView.findViewById(R.id.iv_logo);
        }

        /**
         * Empty hooks: starting or ending a drag changes nothing on these cells.
         */
        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemFinished() {
        }
    }
}
