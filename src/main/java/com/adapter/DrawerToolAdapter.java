/*
 * Lists drawer system tools in a RecyclerView. Each row shows a title and a circle-cropped icon
 * loaded from a URL, with a default portrait as placeholder. A tap on the row's LinearLayout sends
 * the position to the listener given through setListener.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.librarys.R;
import com.peltavan.DrawerBean;
import com.utils.GlideUtils;
import com.view.rollerview.OnItemClickListener;

import java.util.List;

public class DrawerToolAdapter extends RecyclerView.Adapter<DrawerToolAdapter.DrawerToolHolder>{

    private Context mContext;
    private List<DrawerBean.DataDTO.SystemToolsDTO> mData;
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public DrawerToolAdapter(Context context, List<DrawerBean.DataDTO.SystemToolsDTO> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public DrawerToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DrawerToolHolder(LayoutInflater.from(mContext).inflate(R.layout.item_drawer_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DrawerToolHolder holder, int position) {

        if (mData != null && mData.size() > 0){

            // Empty titles and image URLs are skipped, not cleared, so a recycled holder keeps the
            // text or icon of the row it showed before.
            if (mData.get(position) != null && !TextUtils.isEmpty(mData.get(position).getTitle())){
                holder.tv_tool_name.setText(mData.get(position).getTitle());
            }

            if (mData.get(position) != null && !TextUtils.isEmpty(mData.get(position).getImg())){
                GlideUtils.loadNetworkCircleImageWithPlaceholder(mContext, holder.iv_tool_icon, mData.get(position).getImg(), R.mipmap.icon_saas_default_portrait);
            }

            // A new lambda is set on each bind and captures this position; mListener must be set
            // before the first tap.
            holder.ll_tool.setOnClickListener((v) -> {
                mListener.onItemClick(position);
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the guard in onBindViewHolder only matters for a list
        // emptied without notifying the adapter.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Finds the row container, icon and name views once for each inflated row.
     */
    public static class DrawerToolHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_tool;
        ImageView iv_tool_icon;
        TextView tv_tool_name;

        public DrawerToolHolder(View itemView){
            super(itemView);
            ll_tool = itemView.findViewById(R.id.ll_tool);
            iv_tool_icon = itemView.findViewById(R.id.iv_tool_icon);
            tv_tool_name = itemView.findViewById(R.id.tv_tool_name);

        }

    }
}
