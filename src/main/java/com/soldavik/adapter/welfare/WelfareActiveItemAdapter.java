/*
 * Fills one activity's three-column grid, binding each ActiveItem from the list passed in by
 * WelfareActiveAdapter into an image, a title, a formatted value line and a score. Tapping a cell
 * opens WelfareDetailActivity for that item's id. A null list counts as empty.
 */
package com.soldavik.adapter.welfare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldavik.R;
import com.soldavik.activity.welfare.WelfareDetailActivity;
import com.soldavik.application.HyApplication;
import com.soldavik.bean.welfare.WelfareActive;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class WelfareActiveItemAdapter extends RecyclerView.Adapter<WelfareActiveItemAdapter.ViewHolder> {
    private Context context;

    private List<WelfareActive.ActiveItem> activeItems;

    /**
     * Format string loaded once from the application resources and reused for every cell's value
     * line.
     */
    private String valueOfMoney;

    public WelfareActiveItemAdapter(Context context, List<WelfareActive.ActiveItem> activeItems) {
        this.context = context;
        this.activeItems = activeItems;
        valueOfMoney = HyApplication.getApplication().getResources().getString(R.string.welfare_valueof_money);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_welfare_layout_active, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WelfareActive.ActiveItem activeItem = activeItems.get(position);
        // When the item is null, nothing is rebound and no click listener is set, so the holder
        // keeps what its earlier binding left.
        if (activeItem != null) {
                // The same drawable serves as placeholder while loading and as the fallback when
                // the image fails to load.
                Glide.with(context)
                        .load(activeItem.getPic())
                        .placeholder(R.mipmap.info_detail_no_pic)
                        .error(R.mipmap.info_detail_no_pic)
                        .into(holder.ivActiveIcon);

            holder.tvActiveTitle.setText(activeItem.getTitle());
            // getRealValue is inserted into the resource format string rather than shown raw.
            holder.tvActiveDesc.setText(String.format(valueOfMoney, activeItem.getRealValue()));
            holder.tvActiveIntegral.setText(activeItem.getEqualScore());

            holder.rlActiveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    LogUmengAgent.ins().log(LogUmengEnum.FLSC_HD_SP);
                    // The detail Intent is built by WelfareDetailActivity.newIntent from the item
                    // id and started with the adapter's context.
                    context.startActivity(WelfareDetailActivity.newIntent(context, activeItem.getId()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return activeItems == null ? 0 : activeItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlActiveLayout;
        TextView tvActiveTitle;
        ImageView ivActiveIcon;
        TextView tvActiveDesc;
        TextView tvActiveIntegral;

        public ViewHolder(View itemView) {
            super(itemView);
            rlActiveLayout = itemView.findViewById(R.id.rl_welfare_active_layout);
            ivActiveIcon = itemView.findViewById(R.id.iv_welfare_layout_active_icon);
            tvActiveTitle = itemView.findViewById(R.id.tv_welfare_layout_active_title);
            tvActiveDesc = itemView.findViewById(R.id.tv_welfare_layout_active_desc);
            tvActiveIntegral = itemView.findViewById(R.id.tv_welfare_layout_active_integral);
        }
    }
}
