package com.soldavik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldavik.model.mycenter.PersonCouponListModel;
import com.view.base.BaseFragment;

/**
 * 优惠券列表页：一个卡券状态（1 待领取、2 待使用、3 已过期）一页，列表由 PersonCouponListModel 加载。
 */
public class PersonalCouponListFragment extends BaseFragment<PersonCouponListModel> {

    private static final String CARD_STATE = "cardState";

    public static PersonalCouponListFragment getInstance(int cardState) {
        Bundle bundle = new Bundle();
        bundle.putInt(CARD_STATE, cardState);
        PersonalCouponListFragment fragment = new PersonalCouponListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PersonCouponListModel createModel() {
        return new PersonCouponListModel(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            model.setCardState(getArguments().getInt(CARD_STATE));
        }
        model.initView(inflater, container);
        model.setListener();
        model.initAdapter();
        return model.getView();
    }

    public void refreshList() {
        model.refreshList();
    }
}
