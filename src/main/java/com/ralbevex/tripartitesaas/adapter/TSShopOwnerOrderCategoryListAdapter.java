/*
 * Shows order category options as tappable chips whose look follows each option's selected flag. A
 * tap is not handled here: its bound position goes to the OnItemClickListener set through
 * setListener, so setListener must be called before any chip can be tapped. The adapter never
 * changes the flags itself, so a new selection appears only after the flags are updated and the
 * chips are bound again.
 */
package com.ralbevex.tripartitesaas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.bean.home.TSBDTodoOrderCardTodoListBean;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * 类描述：订单分类列表
 */
public class TSShopOwnerOrderCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.OptionsDTO> mData;
    /**
     * Receives tapped positions; it stays null until setListener is called.
     */
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public TSShopOwnerOrderCategoryListAdapter(Context mContext, List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.OptionsDTO> dataBeans) {
        this.mContext = mContext;
        this.mData = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopOwnerOrderCategoryListHolder(LayoutInflater.from(mContext).inflate(R.layout.ts_item_shop_owner_order_category_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A selected option gets the selected background and the ff552e text colour, and any other
        // option gets the unselected background and the 666666 colour. Both branches set both
        // properties, so a recycled chip never keeps the previous option's look.
        if (mData.get(position).isSelectedStatus()) {
            ((ShopOwnerOrderCategoryListHolder) holder).ll_order_category.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ts_shop_order_category_list_selected));
            ((ShopOwnerOrderCategoryListHolder) holder).tv_order_category.setTextColor(mContext.getResources().getColor(R.color.color_ts_ff552e));
        } else {
            ((ShopOwnerOrderCategoryListHolder) holder).ll_order_category.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ts_shop_order_category_list_unselected));
            ((ShopOwnerOrderCategoryListHolder) holder).tv_order_category.setTextColor(mContext.getResources().getColor(R.color.color_ts_666666));
        }
        ((ShopOwnerOrderCategoryListHolder) holder).tv_order_category.setText(mData.get(position).getName());
        ((ShopOwnerOrderCategoryListHolder) holder).tv_order_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The position passed on is the one captured when this holder was bound, not one
                // read from the holder at tap time.
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null option list yields no chips.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Finds the chip's text and background container once when it is inflated.
     */
    public class ShopOwnerOrderCategoryListHolder extends RecyclerView.ViewHolder {

        TextView tv_order_category;
        LinearLayout ll_order_category;

        public ShopOwnerOrderCategoryListHolder(View itemView) {
            super(itemView);
            tv_order_category = (TextView) itemView.findViewById(R.id.tv_order_category);
            ll_order_category = (LinearLayout) itemView.findViewById(R.id.ll_order_category);
        }
    }
}
