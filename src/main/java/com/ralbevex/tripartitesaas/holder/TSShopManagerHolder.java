/*
 * Binds a data-manager card. The row data is read as a TSSMManagerCardListBean: its items are
 * copied into a list owned by the holder and shown in a nested vertical list, and the manager and
 * company names go into two text views. A new layout manager and adapter are built on every bind,
 * over the same reused list.
 */
package com.ralbevex.tripartitesaas.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.activity.TSHomeActivity;
import com.ralbevex.tripartitesaas.adapter.TSShopOwnerDataManagerListAdapter;
import com.ralbevex.tripartitesaas.bean.TSShopOwnerTypeBean;
import com.ralbevex.tripartitesaas.bean.home.TSSMManagerCardListBean;

import java.util.ArrayList;
import java.util.List;

public class TSShopManagerHolder extends TSBaseViewHolder {

    private RecyclerView rv_data_manager;
    private TextView tv_data_manager;
    private TextView tv_company_name;
    private List<TSSMManagerCardListBean.ItemsDTO> dataBeans = new ArrayList<>();
    private List<Integer> indexList = new ArrayList<>();
    private TSShopOwnerDataManagerListAdapter tSShopOwnerDataManagerListAdapter;
    /**
     * The activity from the constructor, not the bind context, is used to build the layout manager
     * and the adapter.
     */
    private TSHomeActivity mContext;

    public TSShopManagerHolder(View itemView, TSHomeActivity context) {
        super(itemView);
        rv_data_manager = itemView.findViewById(R.id.rv_data_manager);
        tv_data_manager = itemView.findViewById(R.id.tv_data_manager);
        tv_company_name = itemView.findViewById(R.id.tv_company_name);
        mContext = context;
    }

    @Override
    public void onBindView(Context context, TSShopOwnerTypeBean data) {
        TSSMManagerCardListBean dataValue = (TSSMManagerCardListBean) data.getData();
        // Clearing before addAll keeps a recycled holder from carrying rows over from its previous
        // card. dataValue and its item list must be non-null, or this bind throws.
        dataBeans.clear();
        indexList.clear();
        dataBeans.addAll(dataValue.getItems());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_data_manager.setLayoutManager(linearLayoutManager);
        tSShopOwnerDataManagerListAdapter = new TSShopOwnerDataManagerListAdapter(mContext, dataBeans);
        rv_data_manager.setAdapter(tSShopOwnerDataManagerListAdapter);

        tv_data_manager.setText(dataValue.getDataManager());
        tv_company_name.setText(dataValue.getCompanyName());
    }

    @Override
    public void onRefreshView(TSShopOwnerTypeBean data) {}
}
