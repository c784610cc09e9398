/*
 * Shows the selected services as a grid and lets the user remove them or reorder them by dragging.
 * mDatas is kept in step with entry 0 of the parent's mEditBean: removal deletes the same index
 * from both, and onItemMove swaps the same indices in both, so the two lists must start with the
 * same length and order. After a removal both this adapter and the parent are refreshed and the
 * activity's initEditView is called. onItemMove comes from IItemMoveListener and is driven by the
 * drag handling outside this class.
 */
package com.soldavik.saas.adapter.tools;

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
import com.soldavik.saas.R;
import com.soldavik.saas.activity.AllServiceActivity;
import com.soldavik.saas.bean.tools.CommonBean;
import com.soldavik.saas.utils.IItemMoveListener;
import com.soldavik.saas.utils.ItemDragVHListener;
import com.peltavan.RouterCommonBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Collections;
import java.util.List;

/**
 * 9宫格
 */

public class EnableAdapter extends RecyclerView.Adapter<EnableAdapter.MyViewHolder> implements IItemMoveListener {

    private AllServiceActivity mActivity;
    /**
     * Must mirror the parent's selected list position for position; setmDatas replaces the
     * reference without notifying.
     */
    private List<RouterCommonBean> mDatas;
    private AllServiceAdapter mBaseAdapter;

    public List<RouterCommonBean> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<RouterCommonBean> mDatas) {
        this.mDatas = mDatas;
    }

    public EnableAdapter(AllServiceActivity mContext, List<RouterCommonBean> mDatas, AllServiceAdapter mBaseAdapter) {
        this.mActivity = mContext;
        this.mDatas = mDatas;
        this.mBaseAdapter = mBaseAdapter;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_saas_service_enable_recycleview, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        Glide.with(mActivity).load(mDatas.get(i).getNorIcon()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.shop_icon_default)
                .error(R.mipmap.shop_icon_default).into(myViewHolder.ivIcon);
        myViewHolder.tvTitle.setText(mDatas.get(i).getName());
        myViewHolder.ivRemove.setTag(i);
        myViewHolder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The current adapter position is used instead of the tag, so removal stays
                // correct after drags have moved the item since it was bound.
                int pos = myViewHolder.getAdapterPosition();
                // NO_POSITION means the holder is no longer bound to an item, so the click is
                // ignored.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                mDatas.remove(pos);
                // Removes the same index from the parent's list, relying on both lists having the
                // same order.
                mBaseAdapter.getmEditBean().get(0).getList().remove(pos);
                // Full refreshes rebind every later cell, whose positions have shifted down by
                // one.
                notifyDataSetChanged();
                mBaseAdapter.notifyDataSetChanged();
                mActivity.initEditView(null, false);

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
        // 关键步骤，l两边同步交换位置，mDatas和mBaseAdapter.getmEditBean().get(0).getList()一致，
        // 但是mBaseAdapter.getmBaseBean().get(0).getList()不参与，但是两边保存的数据数据都在改变，
        // 而列表数据位置是根据mBaseAdapter.getmEditBean().get(0).getList()中的位置同步更新的
        if (fromPosition < toPosition) {//向下拖动
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mDatas, i, i + 1);
                Collections.swap(mBaseAdapter.getmEditBean().get(0).getList(), i, i + 1);//互换位置
            }
        } else {//向上拖动
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mDatas, i, i - 1);
                Collections.swap(mBaseAdapter.getmEditBean().get(0).getList(), i, i - 1);
            }
        }
        Log.i("AllServiceActivity", "mDatas:" + new Gson().toJson(mDatas));
        Log.i("AllServiceActivity", "fromPosition:" + fromPosition + ",toPosition" + toPosition);
        // Reports only the two endpoints, which matches the net effect of the swap chain on both
        // lists.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * The drag selection callbacks are empty, so starting or finishing a drag changes nothing on
     * the cell.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements ItemDragVHListener {
        private ImageView ivIcon;
        private TextView tvTitle;
        private ImageView ivRemove;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // '9宫格中的Text'
            tvTitle = itemView.findViewById(R.id.tv_text);
            // 操作按钮(加减)
            ivRemove = itemView.findViewById(R.id.iv_operator);
            // 服务图标
            ivIcon = itemView.findViewById(R.id.iv_logo);


        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemFinished() {

        }
    }


}
