/*
 * Shop location screen reachable through the router key "shoplocation"; its model builds the whole
 * view, title bar and listeners before loading data, and is told to release its view when the
 * activity is destroyed.
 */
package com.soldavik.activity.mycenter;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.mycenter.ShopLocationActivityModel;
import com.view.base.BaseActivity;
import com.dortefen.huangye.route.annotation.RouterPage;

@RouterPage(key = "shoplocation")
public class ShopLocationActivity extends BaseActivity<ShopLocationActivityModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_location);
        init();
    }

    private void init() {
        model.initWholeView();
        model.initTitleBar();
        model.initListener();
        model.initData();
    }

    @Override
    public ShopLocationActivityModel createModel() {
        return new ShopLocationActivityModel(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so the model tears down its view as the last step of
        // destruction.
        model.destroyView();
    }
}
