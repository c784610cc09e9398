/*
 * Renders order category options as selectable chips. Each option's selectedStatus picks the
 * selected or unselected background and text color, and a tap on the chip text passes the option's
 * position to the listener given to setListener. The adapter only reports the tap and changes no
 * selection itself, so the receiver must update selectedStatus on the options and refresh the
 * adapter for the highlight to move. setListener must be called before any chip is tapped, because
 * the click handler calls the listener without a null check.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.BDTodoOrderCardTodoListBean;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class SShopOwnerOrderCategoryListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.OptionsDTO> mData;
    private OnItemClickListener mListener;

    /**
     * Replaces any earlier listener, since the adapter holds only one.
     */
    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public SShopOwnerOrderCategoryListAdapter(Context context, List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.OptionsDTO> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopOwnerOrderCategoryListHolder(LayoutInflater.from(mContext).inflate(R.layout.s_item_shop_owner_order_category_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both branches set the background and the text color together, because a recycled holder
        // would otherwise keep the previous option's look.
        if (mData.get(position).isSelectedStatus()) {
            ((ShopOwnerOrderCategoryListHolder) holder).ll_order_category.setBackground(mContext.getResources().getDrawable(R.drawable.bg_s_shop_order_category_list_selected));
            ((ShopOwnerOrderCategoryListHolder) holder).tv_order_category.setTextColor(mContext.getResources().getColor(R.color.color_s_ff552e));
        } else {
            ((ShopOwnerOrderCategoryListHolder) holder).ll_order_category.setBackground(mContext.getResources().getDrawable(R.drawable.bg_s_shop_order_category_list_unselected));
            ((ShopOwnerOrderCategoryListHolder) holder).tv_order_category.setTextColor(mContext.getResources().getColor(R.color.color_s_666666));
        }
        ((ShopOwnerOrderCategoryListHolder) holder).tv_order_category.setText(mData.get(position).getName());
        ((ShopOwnerOrderCategoryListHolder) holder).tv_order_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //方法插桩
                WmdaAgent.onViewClick(view);
                // The position passed is the one captured at bind time, which the receiver can use
                // to index the same options list.
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ShopOwnerOrderCategoryListHolder extends RecyclerView.ViewHolder {

        TextView tv_order_category;
        LinearLayout ll_order_category;

        public ShopOwnerOrderCategoryListHolder(View itemView) {
            super(itemView);
            tv_order_category = itemView.findViewById(R.id.tv_order_category);
            ll_order_category = itemView.findViewById(R.id.ll_order_category);
        }
    }
}
