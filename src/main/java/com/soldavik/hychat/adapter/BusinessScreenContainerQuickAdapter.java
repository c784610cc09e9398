/*
 * Renders the quick-switch chips of the business list filter. Each option becomes one row with its
 * name, an optional network icon and a selected or unselected style. The style is read from
 * isSelectedStatus at bind time. The list passed to the constructor is kept as is, so the rows
 * reflect the current state of those option objects. A tap on the name reports the row position to
 * the listener given to setListener.
 */
package com.soldavik.hychat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.BusinessScreenResponse;
import com.utils.GlideUtils;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * 商机列表筛选项快捷切换
 */
public class BusinessScreenContainerQuickAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * The same list object the caller passed in; a null list gives zero rows.
     */
    private List<BusinessScreenResponse.DataDTO.OptionsDTO> mData;

    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public BusinessScreenContainerQuickAdapter(Context context, List<BusinessScreenResponse.DataDTO.OptionsDTO> mOptionsList) {
        this.mContext = context;
        this.mData = mOptionsList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the item gets its layout params from
        // the RecyclerView while the RecyclerView adds the view itself.
        return new BusinessScreenContainerQuickHolder(LayoutInflater.from(mContext).inflate(R.layout.item_business_screen_container_quick_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Type "2" or "3" uses the special backgrounds and type "1" the plain ones; in both cases
        // the text is color_s_ff552e when selected and color_9E9E9E otherwise. An empty type or
        // any other type sets neither background nor text color, so the row keeps whatever an
        // earlier bind left on the recycled view.
        if (!TextUtils.isEmpty(mData.get(position).getType())) {
            String optionsType = mData.get(position).getType();
            if (optionsType.equals("2") || optionsType.equals("3")) {
                if (mData.get(position).isSelectedStatus()) {
                    ((BusinessScreenContainerQuickHolder) holder).ll_screen_category.setBackground(mContext.getResources().getDrawable(R.drawable.bg_business_screen_quick_special_selected));
                    ((BusinessScreenContainerQuickHolder) holder).tv_screen_category.setTextColor(mContext.getResources().getColor(R.color.color_s_ff552e));
                } else {
                    ((BusinessScreenContainerQuickHolder) holder).ll_screen_category.setBackground(mContext.getResources().getDrawable(R.drawable.bg_business_screen_quick_special_unselected));
                    ((BusinessScreenContainerQuickHolder) holder).tv_screen_category.setTextColor(mContext.getResources().getColor(R.color.color_9E9E9E));
                }
            } else if (optionsType.equals("1")) {
                if (mData.get(position).isSelectedStatus()) {
                    ((BusinessScreenContainerQuickHolder) holder).ll_screen_category.setBackground(mContext.getResources().getDrawable(R.drawable.bg_business_screen_quick_selected));
                    ((BusinessScreenContainerQuickHolder) holder).tv_screen_category.setTextColor(mContext.getResources().getColor(R.color.color_s_ff552e));
                } else {
                    ((BusinessScreenContainerQuickHolder) holder).ll_screen_category.setBackground(mContext.getResources().getDrawable(R.drawable.bg_business_screen_quick_unselected));
                    ((BusinessScreenContainerQuickHolder) holder).tv_screen_category.setTextColor(mContext.getResources().getColor(R.color.color_9E9E9E));
                }
            }
        }
        ((BusinessScreenContainerQuickHolder) holder).tv_screen_category.setText(mData.get(position).getName());

        // Rows without an icon URL hide the image with GONE so the text takes its space. A
        // recycled row is made visible again when its new option has an icon.
        if (!TextUtils.isEmpty(mData.get(position).getIcon())) {
            ((BusinessScreenContainerQuickHolder) holder).iv_screen_category.setVisibility(View.VISIBLE);
            GlideUtils.loadNetworkImage(mContext, ((BusinessScreenContainerQuickHolder) holder).iv_screen_category, mData.get(position).getIcon());
        } else {
            ((BusinessScreenContainerQuickHolder) holder).iv_screen_category.setVisibility(View.GONE);
        }

        ((BusinessScreenContainerQuickHolder) holder).tv_screen_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the WMDA agent before the listener runs.
                WmdaAgent.onViewClick(v);
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the three views looked up once per inflated row, so binding does not search the layout
     * again.
     */
    public class BusinessScreenContainerQuickHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_screen_category;

        TextView tv_screen_category;

        ImageView iv_screen_category;

        public BusinessScreenContainerQuickHolder(@NonNull View itemView) {
            super(itemView);

            tv_screen_category = itemView.findViewById(R.id.tv_screen_category);
            ll_screen_category = itemView.findViewById(R.id.ll_screen_category);
            iv_screen_category = itemView.findViewById(R.id.iv_screen_category);
        }
    }
}
