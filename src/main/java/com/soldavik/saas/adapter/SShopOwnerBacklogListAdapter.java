/*
 * Binds backlog to-do entries into the rows of a RecyclerView, with one DataDTO per row.
 * onCreateViewHolder inflates the row layout, and its holder looks up every view once.
 * onBindViewHolder then fills the title, address, demand type, name, assign time, next follow-up
 * text and action label, and it shows the overtime strip only for one status code. Tapping the
 * row's ll_db container reports the click and opens the entry's jump URL as a web page. The
 * adapter keeps the list passed to its constructor by reference and does not copy it.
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
import com.soldavik.saas.utils.SRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class SShopOwnerBacklogListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> mData;

    /**
     * The same context inflates rows and is passed to SRouterUtils.openWebPage on a tap. Because
     * the list is stored as given, later changes to it appear only after the adapter is notified.
     */
    public SShopOwnerBacklogListAdapter(Context context, List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopOwnerHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.s_item_shop_owner_backlog_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (mData != null && mData.size() > 0) {
            ((ShopOwnerHeaderHolder) holder).tv_customers_to_be_followed_up.setText(mData.get(position).getTitle());
            ((ShopOwnerHeaderHolder) holder).tv_service_address_value.setText(mData.get(position).getServiceAddress());
            ((ShopOwnerHeaderHolder) holder).tv_customers_type.setText(mData.get(position).getDemandTypeName());
            ((ShopOwnerHeaderHolder) holder).tv_customer_name.setText(mData.get(position).getName());
            ((ShopOwnerHeaderHolder) holder).tv_allocate_time_value.setText(mData.get(position).getAssignTime());
            ((ShopOwnerHeaderHolder) holder).tv_next_follow_up_value.setText(mData.get(position).getLatestFollowTimeText());
            ((ShopOwnerHeaderHolder) holder).tv_get_in_touch.setText(mData.get(position).getJumpText());
            if (mData.get(position).getTodoStatus().intValue() == 190102) {
                ((ShopOwnerHeaderHolder) holder).ll_overtime.setVisibility(View.VISIBLE);
                ((ShopOwnerHeaderHolder) holder).tv_overtime_title.setText(mData.get(position).getFollowOverTimeText());
                ((ShopOwnerHeaderHolder) holder).tv_overtime_value.setText(mData.get(position).getFollowOverTime());
            } else {
                ((ShopOwnerHeaderHolder) holder).ll_overtime.setVisibility(View.GONE);
            }
            ((ShopOwnerHeaderHolder) holder).ll_db.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //方法插桩
                    WmdaAgent.onViewClick(view);
                    // The entry is read at tap time using the position captured at bind time, so
                    // the URL comes from whatever entry the list holds at that index when the row
                    // is tapped.
                    String url = mData.get(position).getJumpUrl();
                    SRouterUtils.openWebPage(mContext, url);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up every row view by id once, when the row is inflated, so each later bind only sets
     * text and visibility. An id missing from the layout leaves its field null.
     */
    public class ShopOwnerHeaderHolder extends RecyclerView.ViewHolder {

        TextView
                tv_customers_to_be_followed_up,
                tv_overtime_title,
                tv_overtime_value,
                tv_service_address_value,
                tv_customers_type,
                tv_customer_name,
                tv_allocate_time_value,
                tv_next_follow_up_value,
                tv_get_in_touch;
        /**
         * ll_db is the tap target for the whole row, and ll_overtime is the strip whose visibility
         * depends on the status.
         */
        LinearLayout ll_db, ll_overtime;

        public ShopOwnerHeaderHolder(View itemView) {
            super(itemView);
            tv_customers_to_be_followed_up = itemView.findViewById(R.id.tv_customers_to_be_followed_up);
            tv_service_address_value = itemView.findViewById(R.id.tv_service_address_value);
            tv_customers_type = itemView.findViewById(R.id.tv_customers_type);
            tv_customer_name = itemView.findViewById(R.id.tv_customer_name);
            tv_allocate_time_value = itemView.findViewById(R.id.tv_allocate_time_value);
            tv_next_follow_up_value = itemView.findViewById(R.id.tv_next_follow_up_value);
            tv_get_in_touch = itemView.findViewById(R.id.tv_get_in_touch);
            tv_overtime_title = itemView.findViewById(R.id.tv_overtime_title);
            tv_overtime_value = itemView.findViewById(R.id.tv_overtime_value);
            ll_db = itemView.findViewById(R.id.ll_db);
            ll_overtime = itemView.findViewById(R.id.ll_overtime);
        }
    }
}
