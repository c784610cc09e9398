/*
 * Shows a row of transition choices in a RecyclerView and keeps single selection in the
 * TransitItemInfo objects themselves. setData hands the list in, onCreateViewHolder inflates
 * item_transit_view, and the full bind fills in the name, check state, image and background. A tap
 * clears every selected item and selects the tapped one. Each changed row is notified with the
 * string payload refresh_select_status, so only its check state and background are redrawn. The
 * owner learns of the choice through OnTransitSelectedListener.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.transit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.wbvideoandroidapp.common.thirdparty.ImageUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.R;
import com.dortefen.wbvideoandroidapp.commonbussiness.transit.model.TransitItemInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class TransitAdapter extends RecyclerView.Adapter<TransitViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setData. Selection flags live in the items,
     * not in the adapter.
     */
    private List<TransitItemInfo> mTransitList = new ArrayList<>();
    private Context mContext;
    private OnTransitSelectedListener mTransitSelectedListener;

    public TransitAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, so selection changes made by taps show up in the
     * caller's items. A full refresh then rebinds every row.
     */
    public void setData(List<TransitItemInfo> list){
        mTransitList = list;
        notifyDataSetChanged();
    }

    @Override
    public TransitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_transit_view, parent, false);
        return new TransitViewHolder(view);
    }


    @Override
    public void onBindViewHolder(TransitViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            //payloads 是局部刷新的重要参数
            //为空说明这是普通刷新
            onBindViewHolder(holder, position);
        } else {
            String type = payloads.get(0).toString();
            TransitItemInfo transitItemInfo = mTransitList.get(position);
            switch (type) {
                case "refresh_select_status":
                    //只刷新转场的选中状态
                    holder.transitNameRb.setChecked(transitItemInfo.isSelect());
                    changeTransitBg(holder,transitItemInfo);
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    public void onBindViewHolder(final TransitViewHolder holder, final int position) {
        // Full bind. Index 0 gets a static image at its own size. Any other index loads its
        // resource as a GIF that fills the frame, with transit_fade passed as the last argument.
        final TransitItemInfo transitItemInfo = mTransitList.get(position);
        holder.transitNameRb.setText(transitItemInfo.getTransitResName());
        holder.transitNameRb.setChecked(transitItemInfo.isSelect());
        ViewGroup.LayoutParams layoutParams = holder.transitImage.getLayoutParams();
        if(transitItemInfo.getIndex() == 0){
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.transitImage.setImageResource(transitItemInfo.getTransitResId());
        }else{
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ImageUtil.getInstance().loadGifImage(mContext,holder.transitImage  , transitItemInfo.getTransitResId(),R.drawable.transit_fade);

        }
        // setLayoutParams makes the view take up the width and height that were changed in place
        // above.
        holder.transitImage.setLayoutParams(layoutParams);
        changeTransitBg(holder,transitItemInfo);
        // The listener captures position and item at bind time. Example: with item 1 selected,
        // tapping item 3 clears item 1 and notifies row 1, then selects item 3 and notifies row 3,
        // then reports (3, item). The reset must come before setSelect(true), or the tapped item
        // would be cleared too.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                resetTransitSelectStatus();
                transitItemInfo.setSelect(true);
                notifyItemChanged(position, "refresh_select_status");
                if(mTransitSelectedListener != null){
                    mTransitSelectedListener.onTransitSelected(position, transitItemInfo);
                }
            }
        });
    }

    /**
     * The background depends on both index and selection: gray corner drawables for index 0, and
     * transit_corner_selected or transparent for the rest.
     */
    private void changeTransitBg(TransitViewHolder holder,TransitItemInfo transitItemInfo) {
        if(transitItemInfo.getIndex() == 0){
            if(transitItemInfo.isSelect()){
                holder.transitFl.setBackgroundResource(R.drawable.transit_empty_corner_gray_select);
            }else{
                holder.transitFl.setBackgroundResource(R.drawable.transit_empty_corner_gray_normal);
            }
        }else{
            if(transitItemInfo.isSelect()){
                holder.transitFl.setBackgroundResource(R.drawable.transit_corner_selected);
            }else{
                holder.transitFl.setBackgroundResource(R.drawable.transparent);
            }
        }
    }

    /**
     * Clears every selected flag, not just the first, and notifies only the rows that actually
     * changed, each with the partial payload.
     */
    private void resetTransitSelectStatus(){
        for(int i = 0 ; i < mTransitList.size() ; i++){
            TransitItemInfo transitItemInfo = mTransitList.get(i);
            if(transitItemInfo.isSelect()){
                transitItemInfo.setSelect(false);
                notifyItemChanged(i,"refresh_select_status");
            }
        }
    }


    @Override
    public int getItemCount() {
        return mTransitList.size();
    }


    public void setTransitSelectedListener(OnTransitSelectedListener listener) {
        this.mTransitSelectedListener = listener;
    }


    /**
     * Called after every tap, including a tap on the row that is already selected.
     */
    public interface OnTransitSelectedListener {
        void onTransitSelected(int position, TransitItemInfo info);
    }
}
