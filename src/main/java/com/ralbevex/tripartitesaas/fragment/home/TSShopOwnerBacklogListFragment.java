/*
 * Shows one tab of the shop owner's to-do list as a fragment. All view building is handed to a
 * TSShopOwnerBacklogListModel created through createModel. getInstance stores the tab index in the
 * arguments Bundle and passes the item and category lists through the constructor. onCreateView
 * builds the model's view first, then fills the adapter with the tab index and both lists.
 * onDestroyView unregisters the model from EventBus when the view goes away.
 */
package com.ralbevex.tripartitesaas.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbevex.tripartitesaas.bean.home.TSBDTodoOrderCardTodoListBean;
import com.ralbevex.tripartitesaas.model.TSShopOwnerBacklogListModel;
import com.view.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TSShopOwnerBacklogListFragment extends BaseFragment<TSShopOwnerBacklogListModel> {
    private static final String TAG = TSShopOwnerBacklogListFragment.class.getName();
    /**
     * The lists are kept only in fields, not in the arguments Bundle; the no-argument constructor
     * leaves them null.
     */
    private List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> mOrderListData;
    private List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.OptionsDTO> mOrderCategoryListData;
    /**
     * Stays 1 unless the arguments Bundle supplies another value.
     */
    private int tabIndex = 1;
    public TSShopOwnerBacklogListFragment(List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> mOrderListData,
                                          List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.OptionsDTO> orderCategoryListData){
        this.mOrderListData = mOrderListData;
        this.mOrderCategoryListData = orderCategoryListData;
    }

    public TSShopOwnerBacklogListFragment(){

    }

    /**
     * Only tabIndex goes into the Bundle, so it is the only value that is restored from arguments
     * in onCreate.
     */
    public static TSShopOwnerBacklogListFragment getInstance(int tabIndex, List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> mOrderListData,
                                                             List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.OptionsDTO> orderCategoryListData){
        Bundle bundle = new Bundle();
        bundle.putInt("tabIndex", tabIndex);
        TSShopOwnerBacklogListFragment fragment = new TSShopOwnerBacklogListFragment(mOrderListData,orderCategoryListData);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView registers the model again with each new view.
        EventBus.getDefault().unregister(model);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 if the key is absent, which replaces the default of 1.
            tabIndex = getArguments().getInt("tabIndex");
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The model's view must exist before the adapter is set on it and before getView returns
        // it.
        initialize(inflater, container);
        // The model keeps copies of these lists, so changes made to them elsewhere show once a
        // refresh event brings them.
        model.initAdapter(tabIndex, mOrderListData, mOrderCategoryListData);
        return model.getView();
    }

    private void initialize(LayoutInflater inflater, ViewGroup container) {
        model.initView(inflater, container);
    }

    @Override
    protected TSShopOwnerBacklogListModel createModel() {
        return new TSShopOwnerBacklogListModel(this);
    }


}
