/*
 * Shows member-benefit cards in a RecyclerView that displays at most six until toggleExpand
 * reveals the rest. Each card is styled by the isVip flag given at construction. Each card also
 * shows lock and new badges and a subtitle row from the item's flags and texts, and passes taps to
 * the listener. toggleExpand flips isExpanded and posts a matching insert or remove range. It then
 * reports the new state to the ExpandListener and ignores further toggles for 200 ms through
 * isAnimating.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.librarys.R;
import com.peltavan.DrawerBean;
import com.utils.GlideUtils;
import com.view.rollerview.ExpandListener;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class EquityListAdapter extends RecyclerView.Adapter<EquityListAdapter.MemberBenefitsHolder> {

    private static final int COLLAPSED_ITEMS = 6;  // 收起时显示的项数
    private Context mContext;
    private List<DrawerBean.DataDTO.MemberInfoDTO.EquityListDTO> mData;
    private boolean isExpanded = false; // 是否展开
    private boolean isVip;
    private OnItemClickListener mListener;
    /**
     * True from a toggle until the posted reset 200 ms later; toggleExpand returns at once during
     * that window.
     */
    private boolean isAnimating = false;

    /**
     * isVip is a primitive, so the Boolean argument is unboxed here and must not be null.
     */
    public EquityListAdapter(Context context, List<DrawerBean.DataDTO.MemberInfoDTO.EquityListDTO> data, Boolean isVip) {
        mContext = context;
        this.mData = data;
        this.isVip = isVip;
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public MemberBenefitsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberBenefitsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_member_benefits, parent, false));
    }

    @Override
    public void onBindViewHolder(MemberBenefitsHolder holder, final int position) {

        if (mData != null && mData.size() > 0){

            // Both branches set the background, both text colours and the arrow, so a recycled
            // holder never keeps the other palette.
            if (isVip){
                holder.rl_benefits_container.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_benefits_item_vip));
                holder.tv_benefits_title.setTextColor(Color.parseColor("#5C410E"));
                holder.tv_benefits_subtitle.setTextColor(Color.parseColor("#5C410E"));
                holder.iv_benefits_arrow.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_benefits_unlocked_arrow));
            }else {
                holder.rl_benefits_container.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_benefits_item_not_vip));
                holder.tv_benefits_title.setTextColor(Color.parseColor("#53545C"));
                holder.tv_benefits_subtitle.setTextColor(Color.parseColor("#53545C"));
                holder.iv_benefits_arrow.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_benefits_locked_arrow));
            }

            // Lock and corner are Boolean objects; null counts as false and hides the badge.
            if (mData.get(position).getLock()!=null && mData.get(position).getLock()) {
                holder.iv_benefits_lock.setVisibility(View.VISIBLE);
            }else {
                holder.iv_benefits_lock.setVisibility(View.GONE);
            }

            if (mData.get(position).getCorner()!=null && mData.get(position).getCorner()){
                holder.tv_new_product.setVisibility(View.VISIBLE);
            }else {
                holder.tv_new_product.setVisibility(View.GONE);
            }

            // Name and icon are only set when present, so a recycled card can keep earlier values;
            // the subtitle row, by contrast, is hidden when desc is empty.
            if (!TextUtils.isEmpty(mData.get(position).getName())){
                holder.tv_benefits_title.setText(mData.get(position).getName());
            }

            if (!TextUtils.isEmpty(mData.get(position).getIcon())){
                GlideUtils.loadNetworkImage(mContext, holder.iv_benefits, mData.get(position).getIcon());
            }

            if (!TextUtils.isEmpty(mData.get(position).getDesc())){
                holder.ll_benefits_sub.setVisibility(View.VISIBLE);
                holder.tv_benefits_subtitle.setText(mData.get(position).getDesc());
            }else {
                holder.ll_benefits_sub.setVisibility(View.GONE);
            }

            // The listener captures this bind's position and must be set before a card is tapped.
            holder.rl_benefits_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    mListener.onItemClick(position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // 如果列表大小小于等于6，则返回列表大小
        if (mData.size() <= COLLAPSED_ITEMS) {
            return mData.size();
        }
        // 如果isExpanded为true，则返回整个列表大小，否则返回COLLAPSED_ITEMS的值
        return isExpanded ? mData.size() : COLLAPSED_ITEMS;

    }

    // 这是更改展开收起状态的方法
    public void toggleExpand(ExpandListener listener) {

        /**
         * 动画中则不执行展开或者收起
         */
        if (isAnimating) {
            return;
        }
        isAnimating = true;
        // The count is read before the flag flips. For example, with 10 items collapsed it is 6,
        // so expanding inserts 4 rows at index 6. Collapsing from 10 reads 10 and removes 4 rows
        // starting at index 6.
        int itemCount = getItemCount();
        isExpanded = !isExpanded;
        if (isExpanded) {
            /**
             * 通知更改UI
             */
            int difference = mData.size() - itemCount;
            notifyItemRangeInserted(itemCount, difference);
        } else {
            /**
             * 通知更改UI
             */
            int difference = itemCount - COLLAPSED_ITEMS;
            notifyItemRangeRemoved(COLLAPSED_ITEMS, difference);
        }
        /**
         * 通知展开状态变化
         */
        listener.onExpandClick(isExpanded);
        /**
         * 延迟200毫秒，解除动画状态
         */
        new Handler().postDelayed(() -> isAnimating = false, 200);

    }

    /**
     * Caches the card's views, each found by id once per inflated row.
     */
    public static class MemberBenefitsHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_benefits, rl_benefits_container;
        LinearLayout ll_benefits_sub;
        ImageView iv_benefits, iv_benefits_arrow, iv_benefits_lock;
        TextView tv_benefits_title, tv_benefits_subtitle, tv_new_product;

        public MemberBenefitsHolder(View itemView){
            super(itemView);

            rl_benefits = itemView.findViewById(R.id.rl_benefits);
            rl_benefits_container= itemView.findViewById(R.id.rl_benefits_container);
            ll_benefits_sub = itemView.findViewById(R.id.ll_benefits_sub);
            iv_benefits = itemView.findViewById(R.id.iv_benefits);
            tv_benefits_title = itemView.findViewById(R.id.tv_benefits_title);
            tv_benefits_subtitle = itemView.findViewById(R.id.tv_benefits_subtitle);
            iv_benefits_arrow = itemView.findViewById(R.id.iv_benefits_arrow);
            iv_benefits_lock = itemView.findViewById(R.id.iv_benefits_lock);
            tv_new_product = itemView.findViewById(R.id.tv_new_product);

        }

    }

}
