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
import com.ralbevex.tripartitesaas.utils.SRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * 类描述：今日待办列表
 */
public class TSShopOwnerTodayBacklogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * To-do items; getItemCount returns 0 when this is null.
     */
    private List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> mData;

    public TSShopOwnerTodayBacklogListAdapter(Context mContext, List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> dataBeans) {
        this.mContext = mContext;
        this.mData = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopOwnerHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.ts_item_shop_owner_today_backlog_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // When the list is null or empty nothing is bound, not even the click listener.
        if (mData != null && mData.size() > 0) {
            ((ShopOwnerHeaderHolder) holder).tv_customers_to_be_followed_up.setText(mData.get(position).getTitle());
            ((ShopOwnerHeaderHolder) holder).tv_customers_type.setText(mData.get(position).getOrderTypeName());
            ((ShopOwnerHeaderHolder) holder).tv_id.setText(mData.get(position).getPayOrderId());
            ((ShopOwnerHeaderHolder) holder).tv_customer_name.setText(mData.get(position).getCustomerName());
            ((ShopOwnerHeaderHolder) holder).tv_housekeeper.setText(mData.get(position).getAuntName());
            // Status 3002 shows the amount row with the order amount name and hides the
            // registration row. Status 1001 or 2001 does the reverse and also fills the meet time
            // and service address. Any other status changes neither row's visibility nor its text,
            // so a recycled card keeps what its previous item left there.
            if (mData.get(position).getTodoStatus() == 3002) {
                ((ShopOwnerHeaderHolder) holder).ll_amount.setVisibility(View.VISIBLE);
                ((ShopOwnerHeaderHolder) holder).ll_time_of_registration.setVisibility(View.GONE);
                ((ShopOwnerHeaderHolder) holder).tv_amount.setText(mData.get(position).getOrderAmountName());
            } else if (mData.get(position).getTodoStatus() == 1001 || mData.get(position).getTodoStatus() == 2001) {
                ((ShopOwnerHeaderHolder) holder).ll_amount.setVisibility(View.GONE);
                ((ShopOwnerHeaderHolder) holder).ll_time_of_registration.setVisibility(View.VISIBLE);
                ((ShopOwnerHeaderHolder) holder).tv_time_of_registration.setText(mData.get(position).getMeetTime());
                ((ShopOwnerHeaderHolder) holder).tv_service_address.setText(mData.get(position).getServiceAddress());
            }

            ((ShopOwnerHeaderHolder) holder).tv_get_in_touch.setText(mData.get(position).getJumpText());
            ((ShopOwnerHeaderHolder) holder).ll_db.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // The URL is read on tap from the item at the position captured when the card
                    // was bound.
                    String jumpUrl = mData.get(position).getJumpUrl();
                    SRouterUtils.openWebPage(mContext, jumpUrl);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Finds every card view once when the card is created, so each bind only sets values and
     * visibility.
     */
    public class ShopOwnerHeaderHolder extends RecyclerView.ViewHolder {

        TextView tv_customers_to_be_followed_up;
        TextView tv_customers_type;
        TextView tv_id;
        TextView tv_customer_name;
        TextView tv_housekeeper;
        TextView tv_amount;
        TextView tv_get_in_touch;
        TextView tv_time_of_registration;
        TextView tv_service_address;
        /**
         * ll_db receives the click listener that opens the item's jump URL.
         */
        LinearLayout ll_db;
        LinearLayout ll_time_of_registration;
        LinearLayout ll_amount;

        public ShopOwnerHeaderHolder(View itemView) {
            super(itemView);
            tv_customers_to_be_followed_up = (TextView) itemView.findViewById(R.id.tv_customers_to_be_followed_up);
            tv_customers_type = (TextView) itemView.findViewById(R.id.tv_customers_type);
            tv_id = (TextView) itemView.findViewById(R.id.tv_id);
            tv_customer_name = (TextView) itemView.findViewById(R.id.tv_customer_name);
            tv_housekeeper = (TextView) itemView.findViewById(R.id.tv_housekeeper);
            tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
            tv_get_in_touch = (TextView) itemView.findViewById(R.id.tv_get_in_touch);
            tv_time_of_registration = (TextView) itemView.findViewById(R.id.tv_time_of_registration);
            tv_service_address = (TextView) itemView.findViewById(R.id.tv_service_address);
            ll_db = (LinearLayout) itemView.findViewById(R.id.ll_db);
            ll_time_of_registration = (LinearLayout) itemView.findViewById(R.id.ll_time_of_registration);
            ll_amount = (LinearLayout) itemView.findViewById(R.id.ll_amount);
        }
    }
}
