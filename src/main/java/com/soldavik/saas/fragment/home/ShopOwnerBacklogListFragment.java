/*
 * A fragment that shows one backlog list, built from a tab index and two lists handed to its
 * model. The lists come in through the constructor and sit in fields, while the tab index goes
 * through the arguments Bundle and is read back in onCreate. onCreateView has the model build its
 * view, then fill its adapter, and returns the model's view. With the no-argument constructor both
 * lists stay null and reach the model as null.
 */
package com.soldavik.saas.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldavik.saas.bean.BDTodoOrderCardTodoListBean;
import com.soldavik.saas.model.ShopOwnerBacklogListModel;
import com.view.base.BaseFragment;

import java.util.List;

public class ShopOwnerBacklogListFragment extends BaseFragment<ShopOwnerBacklogListModel> {

    private static final String TAG = ShopOwnerBacklogListFragment.class.getName();

    /**
     * Stays 1 only when getArguments returns null; a Bundle without the key gives 0 from getInt.
     */
    private int tabIndex = 1;
    private List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> mOrderListData;
    private List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.OptionsDTO> mOrderCategoryListData;

    public ShopOwnerBacklogListFragment(){

    }

    public ShopOwnerBacklogListFragment(List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> orderListData
            , List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.OptionsDTO> orderCategoryListData){
        mOrderListData = orderListData;
        mOrderCategoryListData = orderCategoryListData;
    }

    /**
     * Only the tab index is put in the Bundle, under the key "tabIndex"; the two lists go straight
     * into the constructor and are not stored in the arguments.
     */
    public static ShopOwnerBacklogListFragment getInstance(int tabIndex, List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> orderListData,
                                                           List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.OptionsDTO> orderCategoryListData) {
        Bundle args = new Bundle();
        args.putInt("tabIndex", tabIndex);
        ShopOwnerBacklogListFragment fragment = new ShopOwnerBacklogListFragment(orderListData, orderCategoryListData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabIndex = bundle.getInt("tabIndex");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The model builds its view here, before initAdapter gets the tab index and lists on the
        // next step.
        initialize(inflater, container);

        model.initAdapter(tabIndex, mOrderListData, mOrderCategoryListData);

        return model.getView();
    }

    private void initialize(LayoutInflater inflater, ViewGroup container) {
        model.initView(inflater, container);
    }

    @Override
    protected ShopOwnerBacklogListModel createModel() {
        // The model receives this fragment itself.
        return new ShopOwnerBacklogListModel(this);
    }
}
