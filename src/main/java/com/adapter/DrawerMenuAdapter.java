/*
 * Shows drawer menu items in a RecyclerView, each with an icon loaded from a URL (a default shop
 * icon stands in until it loads) and a title, and reports taps by adapter position to the listener
 * given through setListener.
 */
package com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.librarys.R;
import com.peltavan.DrawerBean;
import com.utils.GlideUtils;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuAdapter.DrawerMenuHolder>{

    private Context mContext;
    private List<DrawerBean.DataDTO.ListDTO> mData;
    /**
     * Must be set before any row can be tapped, because the click handler calls it directly.
     */
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public DrawerMenuAdapter(Context context, List<DrawerBean.DataDTO.ListDTO> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public DrawerMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DrawerMenuHolder(LayoutInflater.from(mContext).inflate(R.layout.item_drawer_smart_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DrawerMenuHolder holder, final int position) {
        // A null list or a null item leaves the recycled holder exactly as it was last bound.
        if (mData == null || mData.size() == 0) return;
        DrawerBean.DataDTO.ListDTO s = mData.get(position);
        if (s == null) return;

        GlideUtils.loadNetworkImageWithPlaceholder(mContext,holder.mIvIcon,s.getImg(), R.mipmap.ic_shop_icon_default);
        // An empty title clears the text the recycled holder last showed.
        if (!TextUtils.isEmpty(s.getTitle())){
            holder.mTvTitle.setText(s.getTitle());
        } else {
            holder.mTvTitle.setText("");
        }
        // The click handler is replaced on every bind and captures this bind's position, so a row
        // that moves without being rebound reports its old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the click with the analytics agent before it is dispatched to the
                // listener.
                WmdaAgent.onViewClick(view);
                mListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, and onBindViewHolder is then never called.
        if (mData == null){
            return 0;
        }

        return mData.size();
    }

    public static class DrawerMenuHolder extends RecyclerView.ViewHolder {

        ImageView mIvIcon;
        TextView mTvTitle;

        public DrawerMenuHolder(View itemView){
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_menu_icon);
            mTvTitle = itemView.findViewById(R.id.tv_menu_name);
        }

    }
}
