/*
 * Shows the shop page's shortcut entries as cards, one per ShopHotEntranceBean in the given list,
 * and reports taps to a single listener. onBindViewHolder picks the card's look from the bean's
 * type. Type 1 draws fixed titles with a red dot. Types 2 to 4 draw titles taken from the bean,
 * with a corner tag image and label, and types 3 and 4 are drawn the same way. The bean's state
 * picks full or reduced text alpha, and its flag toggles the dot or the tag. Each bound bean is
 * stored as the tag of the card's frame, so the click handler reads the bean from the clicked view
 * and passes it to the OnItemClickListener set through setOnItemClickListener.
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldavik.R;
import com.soldavik.bean.shop.ShopHotEntranceBean;
import com.soldavik.ui.glidetransform.GlideRoundTransform;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * Description : 快捷入口
 */

public class ShopHotEntranceAdapter extends RecyclerView.Adapter<ShopHotEntranceAdapter.MyViewHoler> {
    /**
     * Held by reference, not copied, so the adapter shows whatever the caller's list holds, and
     * the caller must send notify calls after changing it. It must not be null, because
     * getItemCount and onBindViewHolder read it without a check.
     */
    List<ShopHotEntranceBean> mData;
    private Context mContext;

    public ShopHotEntranceAdapter(Context context, List<ShopHotEntranceBean> list) {
        mContext = context;
        mData = list;
    }

    @Override
    public MyViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card inflates the same layout; all differences between entry types are applied at
        // bind time.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_shop_hot_entrance, null);
        return new MyViewHoler(view);
    }

    @Override
    public void onBindViewHolder(MyViewHoler holder, int position) {
        // Holders are recycled, so each branch below sets the visibility of every view it relies
        // on. A bean whose type is not 1 to 4 matches no branch, so its card keeps the images,
        // texts and colors of the bean last bound to that holder, and only its click tag is
        // updated.
        ShopHotEntranceBean shopHotEntranceBean = mData.get(position);
        // Type 1 uses fixed title texts and the footmark background, and hides the corner tag
        // because it uses the red dot instead.
        if (shopHotEntranceBean.getType() == 1) {
            Glide.with(mContext)
                    .load(R.mipmap.shop_footmark)
                    .asBitmap()
                    .transform(new GlideRoundTransform(mContext, 2))
                    .into(holder.ivBackground);
            holder.ivFlagImage.setVisibility(View.GONE);
            holder.tvFlagText.setVisibility(View.GONE);

            // For this type, state 1 gives text with alpha byte FF in the #AARRGGBB form, and any
            // other state uses alpha 4C. Types 2 to 4 test for state 0 instead to get full alpha.
            if (shopHotEntranceBean.getState() == 1) {
                holder.tvBigTitle.setTextColor(Color.parseColor("#FF632767"));
                holder.tvBigTitle.setText("访客足迹");
                holder.tvSmallTitle.setTextColor(Color.parseColor("#FF632767"));
                holder.tvSmallTitle.setText("获取实时客源");
            } else {
                // 半透明文字
                holder.tvBigTitle.setTextColor(Color.parseColor("#4C632767"));
                holder.tvBigTitle.setText("访客足迹");
                holder.tvSmallTitle.setTextColor(Color.parseColor("#4C632767"));
                holder.tvSmallTitle.setText("获取实时客源");
            }

            // Flag 0 is the only value that hides the dot; any other value shows it.
            if (shopHotEntranceBean.getFlag() == 0) {
                holder.tvRedDot.setVisibility(View.GONE);
            } else {
                holder.tvRedDot.setVisibility(View.VISIBLE);
            }
        } else if (shopHotEntranceBean.getType() == 2) {
            Glide.with(mContext)
                    .load(R.mipmap.shop_marketing)
                    .asBitmap()
                    .transform(new GlideRoundTransform(mContext, 2))
                    .into(holder.ivBackground);
            holder.ivFlagImage.setVisibility(View.VISIBLE);
            holder.ivFlagImage.setImageResource(R.drawable.shop_marketing_flag);
            holder.tvFlagText.setText("最新");
            // This check overwrites the visibility set a few lines above. Flag 0 shows both the
            // tag image and the label, and any other flag hides both.
            if (shopHotEntranceBean.getFlag() == 0) {
                holder.tvFlagText.setVisibility(View.VISIBLE);
                holder.ivFlagImage.setVisibility(View.VISIBLE);
            } else {
                holder.tvFlagText.setVisibility(View.GONE);
                holder.ivFlagImage.setVisibility(View.GONE);
            }
            // For type 2, the titles come from the bean, unlike type 1, whose titles are fixed.
            holder.tvBigTitle.setText(shopHotEntranceBean.getBigTitle());
            holder.tvSmallTitle.setText(shopHotEntranceBean.getSmallTitle());

            if (shopHotEntranceBean.getState() == 0) {
                holder.tvBigTitle.setTextColor(Color.parseColor("#FF75480B"));
                holder.tvSmallTitle.setTextColor(Color.parseColor("#FF75480B"));
            } else {
                holder.tvBigTitle.setTextColor(Color.parseColor("#4c75480B"));
                holder.tvSmallTitle.setTextColor(Color.parseColor("#4c75480B"));
            }
            // Hidden explicitly because a recycled holder may still show the dot from a type 1
            // card.
            holder.tvRedDot.setVisibility(View.GONE);
        } else if (shopHotEntranceBean.getType() == 3) {
            // Type 3 follows the same steps as type 2, using the invitation background, its tag
            // drawable and the label HOT. The dot is hidden first for the same recycling reason.
            holder.tvRedDot.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(R.mipmap.shop_invication)
                    .asBitmap()
                    .transform(new GlideRoundTransform(mContext, 2))
                    .into(holder.ivBackground);
            holder.ivFlagImage.setImageResource(R.drawable.shop_invication_flag);
            holder.tvFlagText.setText("HOT");

            if (shopHotEntranceBean.getFlag() == 0) {
                holder.ivFlagImage.setVisibility(View.VISIBLE);
                holder.tvFlagText.setVisibility(View.VISIBLE);
            } else {
                holder.ivFlagImage.setVisibility(View.GONE);
                holder.tvFlagText.setVisibility(View.GONE);
            }

            holder.tvSmallTitle.setText(shopHotEntranceBean.getSmallTitle());
            holder.tvBigTitle.setText(shopHotEntranceBean.getBigTitle());

            if (shopHotEntranceBean.getState() == 0) {
                holder.tvBigTitle.setTextColor(Color.parseColor("#FF0B628A"));
                holder.tvSmallTitle.setTextColor(Color.parseColor("#FF0B628A"));
            } else {
                holder.tvBigTitle.setTextColor(Color.parseColor("#4C0B628A"));
                holder.tvSmallTitle.setTextColor(Color.parseColor("#4C0B628A"));
            }
        } else if (shopHotEntranceBean.getType() == 4) {
            // Type 4 is bound exactly like type 3, so the two cards differ only in the titles that
            // come from the bean.
            holder.tvRedDot.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(R.mipmap.shop_invication)
                    .asBitmap()
                    .transform(new GlideRoundTransform(mContext, 2))
                    .into(holder.ivBackground);
            holder.ivFlagImage.setImageResource(R.drawable.shop_invication_flag);
            holder.tvFlagText.setText("HOT");

            if (shopHotEntranceBean.getFlag() == 0) {
                holder.ivFlagImage.setVisibility(View.VISIBLE);
                holder.tvFlagText.setVisibility(View.VISIBLE);
            } else {
                holder.ivFlagImage.setVisibility(View.GONE);
                holder.tvFlagText.setVisibility(View.GONE);
            }

            holder.tvSmallTitle.setText(shopHotEntranceBean.getSmallTitle());
            holder.tvBigTitle.setText(shopHotEntranceBean.getBigTitle());

            if (shopHotEntranceBean.getState() == 0) {
                holder.tvBigTitle.setTextColor(Color.parseColor("#FF0B628A"));
                holder.tvSmallTitle.setTextColor(Color.parseColor("#FF0B628A"));
            } else {
                holder.tvBigTitle.setTextColor(Color.parseColor("#4C0B628A"));
                holder.tvSmallTitle.setTextColor(Color.parseColor("#4C0B628A"));
            }
        }
        // Rewritten on every bind, so after recycling the click handler reads the bean shown now,
        // not the bean the holder first displayed.
        holder.flHotEntrance.setTag(shopHotEntranceBean);
        // A new listener is created on each bind and replaces the previous one on the frame.
        holder.flHotEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to WmdaAgent before any other step, whether or not a
                // listener is set.
                WmdaAgent.onViewClick(v);
                ShopHotEntranceBean shopHotEntranceBean = (ShopHotEntranceBean) v.getTag();
                Log.i("ShopHotEntranceAdapter", "type:" + shopHotEntranceBean);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, shopHotEntranceBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * May be called before or after items are bound, because the click handler reads the field
     * only when a tap happens.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the card's views once per holder, so binding does not repeat findViewById calls.
     * flHotEntrance is the frame that receives taps.
     */
    class MyViewHoler extends RecyclerView.ViewHolder {
        private final ImageView ivBackground;
        private final ImageView ivFlagImage;
        private final TextView tvFlagText;
        private final TextView tvBigTitle;
        private final TextView tvSmallTitle;
        private final TextView tvRedDot;
        private final FrameLayout flHotEntrance;

        public MyViewHoler(View itemView) {
            super(itemView);
            ivBackground = itemView.findViewById(R.id.iv_background);
            ivFlagImage = itemView.findViewById(R.id.iv_flag_image);
            tvFlagText = itemView.findViewById(R.id.tv_flag_txt);
            tvBigTitle = itemView.findViewById(R.id.tv_big_title);
            tvSmallTitle = itemView.findViewById(R.id.tv_small_title);
            tvRedDot = itemView.findViewById(R.id.tv_red_dot);
            flHotEntrance = itemView.findViewById(R.id.fl_shop_hot_entrance);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, ShopHotEntranceBean shopHotEntranceBean);
    }

    /**
     * Null until setOnItemClickListener is called; taps then only log and report the click.
     */
    private OnItemClickListener mOnItemClickListener;
}
