/*
 * Lays out a card's icon items in a five-column grid. onBindView and onRefreshView both store the
 * card and go through refreshUI. onRefreshView takes its context from itemView because it receives
 * none.
 */
package com.soldavik.saas.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.adapter.RATFuncAdapter;
import com.soldavik.saas.bean.RATBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;

import java.util.List;

/**
 * rat功能区
 */
public class RATFuncHolder extends SBaseViewHolder {

    private RecyclerView rv_func;
    private RATFuncAdapter adapter;
    private RATBean.DataDTO.UiCardListDTO cardInfoBean;

    public RATFuncHolder(View itemView, SHomeActivity context) {
        super(itemView);
        rv_func = itemView.findViewById(R.id.rv_func);
    }

    @Override
    public void onBindView(Context context, SShopOwnerTypeBean typeBean) {
        cardInfoBean = (RATBean.DataDTO.UiCardListDTO) typeBean.getData();
        refreshUI(context);
    }


    private void refreshUI(Context context) {

        // A null card, a null icon list or an empty one leaves whatever adapter the grid already
        // had, so a recycled holder keeps its earlier icons.
        if (cardInfoBean != null && cardInfoBean.getIconItemList() != null) {
            List<RATBean.DataDTO.UiCardListDTO.IconItemListListDTO> funcBeans = cardInfoBean.getIconItemList();
            if (funcBeans.size() > 0) {
                // Five icons per row; for example seven icons fill one row of five and a second
                // row of two.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
                rv_func.setLayoutManager(gridLayoutManager);
                rv_func.setHasFixedSize(true);
                adapter = new RATFuncAdapter(context, funcBeans);
                rv_func.setAdapter(adapter);
            }
        }

    }

    @Override
    public void onRefreshView(SShopOwnerTypeBean typeBean) {
        cardInfoBean = (RATBean.DataDTO.UiCardListDTO) typeBean.getData();
        Context context = itemView.getContext();
        refreshUI(context);
    }

}
