/*
 * Draws each management tag as a chip whose background and text color follow the item's selected
 * flag. A tap logs the click with WmdaAgent and reports the chip's position to the listener. The
 * adapter never changes the flag itself; a caller must update isSelectedStatus on the items and
 * refresh the adapter for the look to change. The list is held by reference.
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
import com.soldavik.saas.bean.RATBean;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class CustomerTagListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<RATBean.DataDTO.UiCardListDTO.CustomerManagementListDTO.ManagementTagItemsDTO> mData;
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * data may be null, in which case getItemCount returns zero.
     */
    public CustomerTagListAdapter(Context context, List<RATBean.DataDTO.UiCardListDTO.CustomerManagementListDTO.ManagementTagItemsDTO> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BusinessTagListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_customer_tag_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both branches set the background and the color, so a recycled chip never keeps the other
        // state's style.
        if (mData.get(position).isSelectedStatus()) {
            ((BusinessTagListHolder) holder).ll_tag.setBackground(mContext.getResources().getDrawable
                    (R.drawable.bg_s_rat_order_category_list_selected));
            ((BusinessTagListHolder) holder).tv_tag.setTextColor(mContext.getResources().getColor(R.color.color_s_ff552e));
        } else {
            ((BusinessTagListHolder) holder).ll_tag.setBackground(mContext.getResources().getDrawable
                    (R.drawable.bg_s_rat_order_category_list_unselected));
            ((BusinessTagListHolder) holder).tv_tag.setTextColor(mContext.getResources().getColor(R.color.color_s_666666));
        }
        ((BusinessTagListHolder) holder).tv_tag.setText(mData.get(position).getTitle());
        ((BusinessTagListHolder) holder).ll_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // setListener must be called before a tap. The position is the one from this bind.
                mListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Holds the chip container, which takes the click and the background, and its title text.
     */
    public class BusinessTagListHolder extends RecyclerView.ViewHolder {
        TextView tv_tag;
        LinearLayout ll_tag;

        public BusinessTagListHolder(View itemView) {
            super(itemView);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            ll_tag = (LinearLayout) itemView.findViewById(R.id.ll_tag);
        }
    }
}
