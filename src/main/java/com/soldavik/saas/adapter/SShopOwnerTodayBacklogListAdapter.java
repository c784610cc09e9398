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

public class SShopOwnerTodayBacklogListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> mData;

    /**
     * The context inflates rows and opens pages on a tap. The list is not copied, so changes to it
     * appear after the adapter is notified.
     */
    public SShopOwnerTodayBacklogListAdapter(Context context, List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopOwnerHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.s_item_shop_owner_today_backlog_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (mData != null && mData.size() > 0) {
            ((ShopOwnerHeaderHolder) holder).tv_customers_to_be_followed_up.setText(mData.get(position).getTitle());
            ((ShopOwnerHeaderHolder) holder).tv_customers_type.setText(mData.get(position).getOrderTypeName());
            ((ShopOwnerHeaderHolder) holder).tv_id.setText(mData.get(position).getPayOrderId());
            ((ShopOwnerHeaderHolder) holder).tv_customer_name.setText(mData.get(position).getCustomerName());
            ((ShopOwnerHeaderHolder) holder).tv_housekeeper.setText(mData.get(position).getAuntName());
            // For status 3002 the amount row shows getOrderAmountName and the registration row is
            // hidden. For 1001 or 2001 it is the reverse, filling in the meet time and the service
            // address, so the address is set only while that row is visible. Comparing
            // getTodoStatus with an int literal unboxes it, so it must not be null.
            if (mData.get(position).getTodoStatus() == 3002) {
                ((ShopOwnerHeaderHolder) holder).ll_amount.setVisibility(View.VISIBLE);
                ((ShopOwnerHeaderHolder) holder).ll_time_of_registration.setVisibility(View.GONE);
                ((ShopOwnerHeaderHolder) holder).tv_amount.setText(mData.get(position).getOrderAmountName());
            } else if (mData.get(position).getTodoStatus() == 1001
                    || mData.get(position).getTodoStatus() == 2001) {
                ((ShopOwnerHeaderHolder) holder).ll_amount.setVisibility(View.GONE);
                ((ShopOwnerHeaderHolder) holder).ll_time_of_registration.setVisibility(View.VISIBLE);
                ((ShopOwnerHeaderHolder) holder).tv_time_of_registration.setText(mData.get(position).getMeetTime());
                ((ShopOwnerHeaderHolder) holder).tv_service_address.setText(mData.get(position).getServiceAddress());
            }
            ((ShopOwnerHeaderHolder) holder).tv_get_in_touch.setText(mData.get(position).getJumpText());
            ((ShopOwnerHeaderHolder) holder).ll_db.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //方法插桩
                    WmdaAgent.onViewClick(view);
                    // The position captured at bind time selects the entry whose jump URL is
                    // opened with the adapter's context.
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
     * Shares its name with the holder in SShopOwnerBacklogListAdapter, but as a separate inner
     * class it caches a different set of views from the today-backlog layout.
     */
    public class ShopOwnerHeaderHolder extends RecyclerView.ViewHolder {

        TextView
                tv_customers_to_be_followed_up,
                tv_customers_type,
                tv_id,
                tv_customer_name,
                tv_housekeeper,
                tv_amount,
                tv_get_in_touch,
                tv_time_of_registration,
                tv_service_address;
        /**
         * ll_amount and ll_time_of_registration are the two rows switched by status, and ll_db is
         * the tap target for the whole row.
         */
        LinearLayout ll_db, ll_time_of_registration, ll_amount;

        public ShopOwnerHeaderHolder(View itemView) {
            super(itemView);
            tv_customers_to_be_followed_up = itemView.findViewById(R.id.tv_customers_to_be_followed_up);
            tv_customers_type = itemView.findViewById(R.id.tv_customers_type);
            tv_id = itemView.findViewById(R.id.tv_id);
            tv_customer_name = itemView.findViewById(R.id.tv_customer_name);
            tv_housekeeper = itemView.findViewById(R.id.tv_housekeeper);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_get_in_touch = itemView.findViewById(R.id.tv_get_in_touch);
            tv_time_of_registration = itemView.findViewById(R.id.tv_time_of_registration);
            tv_service_address = itemView.findViewById(R.id.tv_service_address);
            ll_db = itemView.findViewById(R.id.ll_db);
            ll_time_of_registration = itemView.findViewById(R.id.ll_time_of_registration);
            ll_amount = itemView.findViewById(R.id.ll_amount);
        }
    }
}
