/*
 * Fills the backlog card's inner list with one row per to-do entry, showing its title, service
 * address, demand type, customer name, assign time, next follow-up text and action label. Rows
 * with one particular status also show an overtime block. Tapping a row reports the click through
 * WmdaAgent and opens the entry's jump URL as a web page through SRouterUtils.
 */
package com.ralbevex.tripartitesaas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.bean.home.TSBDTodoOrderCardTodoListBean;
import com.ralbevex.tripartitesaas.utils.SRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class TSShopOwnerBacklogListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so later changes to it show after a notify. A
     * null list counts as zero rows.
     */
    private List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> mData;


    public TSShopOwnerBacklogListAdapter(Context context, List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> bannerList) {
        mContext = context;
        mData = bannerList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, because the view type is ignored.
        View viewBtn = LayoutInflater.from(mContext).inflate(R.layout.ts_item_shop_owner_backlog_list_content, parent, false);
        return new ShopOwnerHeaderHolder(viewBtn);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against a null or empty list. Since getItemCount returns 0 in both cases, this
        // bind is not normally reached then.
        if (mData == null || mData.size() <= 0) return;
        ((ShopOwnerHeaderHolder) holder).tv_customers_to_be_followed_up.setText(mData.get(position).getTitle());
        ((ShopOwnerHeaderHolder) holder).tv_service_address_value.setText(mData.get(position).getServiceAddress());
        ((ShopOwnerHeaderHolder) holder).tv_customers_type.setText(mData.get(position).getDemandTypeName());
        ((ShopOwnerHeaderHolder) holder).tv_customer_name.setText(mData.get(position).getName());
        ((ShopOwnerHeaderHolder) holder).tv_allocate_time_value.setText(mData.get(position).getAssignTime());
        ((ShopOwnerHeaderHolder) holder).tv_next_follow_up_value.setText(mData.get(position).getLatestFollowTimeText());
        ((ShopOwnerHeaderHolder) holder).tv_get_in_touch.setText(mData.get(position).getJumpText());
        // Only status 190102 shows the overtime title and value. Any other status hides the block,
        // which also clears it on a recycled holder that showed it before.
        if (mData.get(position).getTodoStatus() == 190102){
            ((ShopOwnerHeaderHolder) holder).ll_overtime.setVisibility(View.VISIBLE);
            ((ShopOwnerHeaderHolder) holder).tv_overtime_title.setText(mData.get(position).getFollowOverTimeText());
            ((ShopOwnerHeaderHolder) holder).tv_overtime_value.setText(mData.get(position).getFollowOverTime());
        }else {
            ((ShopOwnerHeaderHolder) holder).ll_overtime.setVisibility(View.GONE);
        }
        ((ShopOwnerHeaderHolder) holder).ll_db.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is reported before navigating. A new listener is set on every bind and
                // reads mData at the position captured when this row was bound.
                WmdaAgent.onViewClick(view);
                String jumpUrl = mData.get(position).getJumpUrl();
                SRouterUtils.openWebPage(mContext,jumpUrl);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the row's views once at creation so that binding does no lookups.
     */
    public class ShopOwnerHeaderHolder extends RecyclerView.ViewHolder {

        TextView tv_customers_to_be_followed_up;
        TextView tv_service_address_value;
        TextView tv_customers_type;
        TextView tv_customer_name;
        TextView tv_allocate_time_value;
        TextView tv_next_follow_up_value;
        TextView tv_get_in_touch;
        TextView tv_overtime_title;
        TextView tv_overtime_value;
        LinearLayout ll_overtime;
        LinearLayout ll_db;

        public ShopOwnerHeaderHolder(View v) {
            super(v);
            tv_customers_to_be_followed_up = v.findViewById(R.id.tv_customers_to_be_followed_up);
            tv_service_address_value = v.findViewById(R.id.tv_service_address_value);
            tv_customers_type = v.findViewById(R.id.tv_customers_type);
            tv_customer_name = v.findViewById(R.id.tv_customer_name);
            tv_allocate_time_value = v.findViewById(R.id.tv_allocate_time_value);
            tv_next_follow_up_value = v.findViewById(R.id.tv_next_follow_up_value);
            tv_get_in_touch = v.findViewById(R.id.tv_get_in_touch);
            tv_overtime_title = v.findViewById(R.id.tv_overtime_title);
            tv_overtime_value = v.findViewById(R.id.tv_overtime_value);
            ll_overtime = v.findViewById(R.id.ll_overtime);
            ll_db = v.findViewById(R.id.ll_db);
        }
    }
}
