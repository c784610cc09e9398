/*
 * Binds market entries to item_equity rows. Name, description and icon URL fill the row when
 * present. A corner image URL shows an overlay badge, or the badge is hidden when the URL is
 * empty. A tap on the row container is recorded with WmdaAgent and passed by position to the
 * listener.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.librarys.R;
import com.peltavan.DrawerBean;
import com.utils.GlideUtils;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class MarketListAdapter extends RecyclerView.Adapter<MarketListAdapter.UserStatusHolder>{

    private Context mContext;

    private List<DrawerBean.DataDTO.MarketListDTO> mData;
    /**
     * Called on every tap, so it has to be set before the list is shown.
     */
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public MarketListAdapter(Context context, List<DrawerBean.DataDTO.MarketListDTO> data) {
        this.mContext = context;
        this.mData = data;
    }


    @Override
    public UserStatusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserStatusHolder(LayoutInflater.from(mContext).inflate(R.layout.item_equity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserStatusHolder holder, int position) {
        // A null or empty list leaves the holder untouched.
        if (mData == null || mData.size() <= 0)
            return;
        // Name, description and icon are left as they were when empty, so a recycled row can keep
        // earlier values; only the corner badge is reset both ways.
        if (!TextUtils.isEmpty(mData.get(position).getName())) {
            holder.tv_title.setText(mData.get(position).getName());
        }
        if (!TextUtils.isEmpty(mData.get(position).getDesc())) {
            holder.tv_desc.setText(mData.get(position).getDesc());
        }

        if (!TextUtils.isEmpty(mData.get(position).getIcon())) {
            GlideUtils.loadNetworkImage(mContext, holder.iv_equity, mData.get(position).getIcon());
        }

        // Here the corner is an image URL, not the Boolean flag that equity items use; for
        // example, an empty string gives View.GONE.
        if (!TextUtils.isEmpty(mData.get(position).getCorner())){
            holder.iv_corner.setVisibility(View.VISIBLE);
            GlideUtils.loadNetworkImage(mContext, holder.iv_corner, mData.get(position).getCorner());
        }else {
            holder.iv_corner.setVisibility(View.GONE);
        }
        // The click handler is rebuilt on each bind and captures this bind's position.
        holder.rl_equity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                mListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Null counts as an empty list.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Finds the icon, corner badge, both texts and the clickable container once for each inflated
     * row.
     */
    public static class UserStatusHolder extends RecyclerView.ViewHolder {

        ImageView iv_equity, iv_corner;
        TextView tv_title, tv_desc;
        RelativeLayout rl_equity;

        public UserStatusHolder(View itemView){
            super(itemView);

            iv_equity = itemView.findViewById(R.id.iv_equity);
            iv_corner= itemView.findViewById(R.id.iv_corner);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            rl_equity = itemView.findViewById(R.id.rl_equity);

        }

    }
}
