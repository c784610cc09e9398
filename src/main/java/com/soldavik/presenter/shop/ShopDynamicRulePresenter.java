/*
 * Loads the shop's dynamic-post rules through a ShopDynamicRuleModel that reports back via
 * onError, onEmptyData and onSuccess, each forwarded to the view. It also stores and reads,
 * through UserUtils and the activity, whether the user agreed to the rules.
 */
package com.soldavik.presenter.shop;

import android.app.Activity;

import com.soldavik.bean.shop.ShopDynamicRuleBean;
import com.soldavik.contract.shop.ShopDynamicRuleContract;
import com.soldavik.model.shop.ShopDynamicRuleModel;
import com.utils.UserUtils;

import java.util.ArrayList;

public class ShopDynamicRulePresenter implements ShopDynamicRuleContract.Presenter {

    private ShopDynamicRuleContract.View mView;
    private ShopDynamicRuleContract.Model mModel;
    private Activity activity;

    public ShopDynamicRulePresenter(Activity activity,ShopDynamicRuleContract.View view) {
        mView = view;
        this.activity=activity;
        mModel = new ShopDynamicRuleModel(activity,this);
    }

    public ArrayList<ShopDynamicRuleBean> getShopDynamicRuleList() {
        // Returns whatever list the model holds; onSuccess then asks the view to refresh.
        return mModel.getShopDynamicRuleList();
    }

    @Override
    public void getShopDynamicRuleData() {
        String url="https://api.merchant.example/app/shop/dynamic/rulesinfo";
        mModel.loadShopDynamicRuleData(url);
    }

    @Override
    public void saveAgreeDynamicRule() {
        // Only ever writes true; nothing in this presenter withdraws the agreement.
        UserUtils.setAgreeDynamicRulse(activity,true);
    }

    @Override
    public boolean getAgreeDynamicRule() {
        return UserUtils.getAgreeDynamicRulse(activity);
    }

    @Override
    public void onError(String message) {
        mView.showToast(message);
    }

    @Override
    public void onEmptyData() {
        mView.showEmptyView();
    }

    @Override
    public void onSuccess() {
        mView.notifyDataSetChanged();
    }

}
