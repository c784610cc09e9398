/*
 * Lists management cards, each made of a title and a nested grid of that card's management items.
 * Every time a row is bound, onBindViewHolder builds a new GridLayoutManager and a new
 * TSShopDataManagerDetailAdapter that holds that row's item list, and when the list is missing it
 * clears the grid.
 */
package com.ralbevex.tripartitesaas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.bean.home.TSSMManagerCardListBean;

import java.util.List;

/**
 * 类描述：店长列表
 */
public class TSShopOwnerDataManagerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows to show; getItemCount treats null as empty.
     */
    private List<TSSMManagerCardListBean.ItemsDTO> mData;
    private Context mContext;
    /**
     * Detail adapter of the row bound last; each bind replaces it.
     */
    private TSShopDataManagerDetailAdapter adapter;

    public TSShopOwnerDataManagerListAdapter(Context mContext, List<TSSMManagerCardListBean.ItemsDTO> dataBeans) {
        this.mContext = mContext;
        this.mData = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopManagerHolder(LayoutInflater.from(mContext).inflate(R.layout.ts_item_shop_owner_data_manager_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A row whose management items are null or empty gets its title and an empty grid.
        ((ShopManagerHolder) holder).tv_manager_name.setText(mData.get(position).getManagementType());
        // Rows are recycled, so the else branch clears the adapter; without it a row with no items
        // would show the grid of the row this holder showed before.
        if (mData.get(position).getManagementItems() != null && mData.get(position).getManagementItems().size() > 0) {
            // The span count equals the item count, so all items sit in one grid line: 4 items
            // give a span of 4 and one line of 4 columns. The size check above keeps the span at 1
            // or more, which GridLayoutManager requires.
            GridLayoutManager manager = new GridLayoutManager(mContext, mData.get(position).getManagementItems().size(), GridLayoutManager.VERTICAL, false);
            ((ShopManagerHolder) holder).rv_manager.setLayoutManager(manager);
            ((ShopManagerHolder) holder).rv_manager.setHasFixedSize(true);
            adapter = new TSShopDataManagerDetailAdapter(mContext, mData.get(position).getManagementItems());
            ((ShopManagerHolder) holder).rv_manager.setAdapter(adapter);
        } else {
            ((ShopManagerHolder) holder).rv_manager.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Finds the title view and nested grid once per inflated row so binds only set values.
     */
    public class ShopManagerHolder extends RecyclerView.ViewHolder {

        TextView tv_manager_name;
        RecyclerView rv_manager;

        public ShopManagerHolder(View itemView) {
            super(itemView);
            tv_manager_name = (TextView) itemView.findViewById(R.id.tv_manager_name);
            rv_manager = (RecyclerView) itemView.findViewById(R.id.rv_manager);
        }
    }

}
