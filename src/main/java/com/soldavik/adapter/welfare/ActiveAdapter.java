/*
 * Binds a list of welfare activity items to RecyclerView rows, each showing a Glide-loaded image,
 * a title, a formatted price, an optional price note and an equivalent score. The constructor
 * keeps the caller's list and reads a money format string once. onCreateViewHolder inflates one
 * item layout, and onBindViewHolder fills it from the item at that position. Tapping a row reports
 * the click to two analytics agents, then opens the detail screen for that item's id.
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

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.soldavik.R;
import com.soldavik.activity.welfare.WelfareDetailActivity;
import com.soldavik.application.HyApplication;
import com.soldavik.bean.welfare.WelfareActive;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * Description:福利活动列表适配器
 */
public class ActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so the rows show whatever the caller's list holds; a null
     * list counts as zero items.
     */
    private List<WelfareActive.ActiveItem> welfareActiveItemList;
    private static final int NORMAL_TYPE = 0;
    private static final int END_TYPE = 1;
    /**
     * Format pattern read once from application resources; onBindViewHolder fills it with each
     * item's real value.
     */
    private String valueOfMoney;

    public ActiveAdapter(Context context, List<WelfareActive.ActiveItem> welfareActiveItemList) {
        this.context = context;
        this.welfareActiveItemList = welfareActiveItemList;
        valueOfMoney = HyApplication.getApplication().getResources().getString(R.string.welfare_valueof_money);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is inflated whatever viewType is passed; it is attached to parent only
        // for its layout params.
        return new ActiveViewHolder(LayoutInflater.from(context).inflate(R.layout.item_welfareactive_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ActiveViewHolder) {
            // Declared final so the click listener below captures the item bound at this moment,
            // not one later bound to this recycled holder.
            final WelfareActive.ActiveItem welfareActiveItem = welfareActiveItemList.get(position);
            // The same no-picture image serves as the placeholder while loading and as the
            // fallback if the load fails.
            DrawableRequestBuilder<String> builder = Glide.with(context)
                    .load(welfareActiveItem.getPic())
                    .placeholder(R.mipmap.info_detail_no_pic)
                    .error(R.mipmap.info_detail_no_pic);

            ActiveViewHolder activeHolder = (ActiveViewHolder) holder;
            builder.into(activeHolder.ivWelfareActiveIcon);

            activeHolder.tvWelfareactiveTitle.setText(welfareActiveItem.getTitle());
            activeHolder.tvWelfareactivePrice.setText(String.format(valueOfMoney, welfareActiveItem.getRealValue()));
            // Comparing from the literal keeps a null status from throwing. Only status "1" shows
            // the price note and every other value hides it; setting visibility in both branches
            // clears state left on a recycled holder.
            if ("1".equals(welfareActiveItem.getStatus())) {
                activeHolder.tvWelfareactivePricedesc.setVisibility(View.VISIBLE);
            } else {
                activeHolder.tvWelfareactivePricedesc.setVisibility(View.GONE);
            }
            activeHolder.tvWelfareactiveIntegral.setText(welfareActiveItem.getEqualScore());
            // Each bind replaces the previous listener on this row, so a reused holder opens the
            // item it now shows.
            activeHolder.rlWelfareactiveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both analytics calls run before the detail activity starts, so the click is
                    // logged even if startActivity fails.
                    WmdaAgent.onViewClick(view);
                    LogUmengAgent.ins().log(LogUmengEnum.FLSC_HDLB_SP);
                    context.startActivity(WelfareDetailActivity.newIntent(context, welfareActiveItem.getId()));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return welfareActiveItemList == null ? 0 : welfareActiveItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int index = welfareActiveItemList != null && welfareActiveItemList.size() > 0 ? welfareActiveItemList.size() : 0;
        if (position == index) {
            return END_TYPE;
        } else {
            return NORMAL_TYPE;
        }
    }

    class ActiveViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlWelfareactiveLayout;
        /**
         * 活动图标
         */
        ImageView ivWelfareActiveIcon;
        /**
         * 活动名称
         */
        TextView tvWelfareactiveTitle;
        /**
         * 价格
         */
        TextView tvWelfareactivePrice;
        /**
         * 价格说明
         */
        TextView tvWelfareactivePricedesc;
        /**
         * 等值积分
         */
        TextView tvWelfareactiveIntegral;

        /**
         * Looks up every child view once per inflated row, so binding does not repeat
         * findViewById.
         */
        public ActiveViewHolder(final View view) {
            super(view);
            rlWelfareactiveLayout = (RelativeLayout) view.findViewById(R.id.rl_welfareactive_layout);
            ivWelfareActiveIcon = (ImageView) view.findViewById(R.id.iv_welfareactive_layout_icon);
            tvWelfareactiveTitle = (TextView) view.findViewById(R.id.tv_welfareactive_layout_title);
            tvWelfareactivePrice = (TextView) view.findViewById(R.id.tv_welfareactive_layout_price);
            tvWelfareactivePricedesc = (TextView) view.findViewById(R.id.tv_welfareactive_layout_pricedesc);
            tvWelfareactiveIntegral = (TextView) view.findViewById(R.id.tv_welfareactive_layout_integral);
        }
    }
}
