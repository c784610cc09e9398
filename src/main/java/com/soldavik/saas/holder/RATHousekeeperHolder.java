/*
 * Binds a card's housekeeper management list into a vertical RecyclerView nested in the row. Every
 * bind creates a new layout manager and RATHouseKeeperAdapter and passes the list through
 * adapterData before the adapter is attached.
 */
package com.soldavik.saas.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.adapter.RATHouseKeeperAdapter;
import com.soldavik.saas.bean.RATBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;

/**
 * 客服信息(管家)
 */
public class RATHousekeeperHolder extends SBaseViewHolder {

    private SHomeActivity mContext;
    /**
     * Looked up under the same view id that RATCustomerHolder uses for its list.
     */
    private RecyclerView rv_customer;
    private RATHouseKeeperAdapter ratHouseKeeperAdapter;
    private RATBean.DataDTO.UiCardListDTO cardInfoBean;

    public RATHousekeeperHolder(View itemView, SHomeActivity context) {
        super(itemView);
        rv_customer = itemView.findViewById(R.id.rv_customer);
        mContext = context;
    }

    @Override
    public void onBindView(Context context, SShopOwnerTypeBean typeBean) {
        // The row's data must be a non-null UiCardListDTO, since getHousekeeperManagementList is
        // called on it below without a check.
        cardInfoBean = (RATBean.DataDTO.UiCardListDTO) typeBean.getData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_customer.setLayoutManager(linearLayoutManager);
        ratHouseKeeperAdapter = new RATHouseKeeperAdapter(mContext);
        ratHouseKeeperAdapter.adapterData(cardInfoBean.getHousekeeperManagementList());
        rv_customer.setAdapter(ratHouseKeeperAdapter);

    }
}
