/*
 * Shows the home grid of function entries in five columns. onBindView and onRefreshView both store
 * the bean and call refreshUI, which builds a grid layout manager and a new adapter only when the
 * bean's list is non-empty. Otherwise the previous grid stays as it was. Both paths take the
 * context from the item view.
 */
package com.soldavik.saas.holder.home;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.adapter.home.KinkongAdapter;
import com.soldavik.saas.bean.home.BaseHomeDataBean;
import com.soldavik.saas.bean.home.HomeKinKongDataBean;
import com.soldavik.saas.bean.home.HomeKinKongListBean;

import java.util.List;

public class KinkongHolder extends SHomeBaseViewHolder {
    private RecyclerView rv_func;
    private KinkongAdapter adapter;
    private HomeKinKongDataBean cardInfoBean;

    public KinkongHolder(@NonNull View itemView) {
        super(itemView);
        rv_func = itemView.findViewById(R.id.rv_func);
    }

    @Override
    public void onRefreshView(BaseHomeDataBean homeBean) {
        this.cardInfoBean = (HomeKinKongDataBean) homeBean;
        refreshUI(itemView.getContext());
    }

    @Override
    public void onBindView(Context context, BaseHomeDataBean dataBean) {
        cardInfoBean = (HomeKinKongDataBean) dataBean;
        refreshUI(itemView.getContext());
    }

    private void refreshUI(Context context) {
        if (cardInfoBean != null && cardInfoBean.getData() != null) {
            List<HomeKinKongListBean> data = cardInfoBean.getData();
            if (data.size() > 0) {
                // Five items per row: ten entries give two full rows, and seven give a row of five
                // and a row of two.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
                rv_func.setLayoutManager(gridLayoutManager);
                // Fixed size tells RecyclerView that adapter changes do not alter the list's own
                // size.
                rv_func.setHasFixedSize(true);
                adapter = new KinkongAdapter(context, data);
                rv_func.setAdapter(adapter);
            }
        }




    }


}
