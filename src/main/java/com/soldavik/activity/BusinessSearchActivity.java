/*
 * Search screen registered under the router key "businessSearch". It inflates its layout and hands
 * all setup to the model supplied by createModel, in this order: views, title bar, listeners, then
 * data.
 */
package com.soldavik.activity;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.business.BusinessSearchModel;
import com.view.base.BaseActivity;
import com.dortefen.huangye.route.annotation.RouterPage;

@RouterPage(key = "businessSearch")
public class BusinessSearchActivity extends BaseActivity<BusinessSearchModel>{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_search);

        initView();
    }

    private void initView() {
        model.initView();
        model.initTitleBar();
        model.initListener();
        model.initData();
    }

    @Override
    public BusinessSearchModel createModel() {
        return new BusinessSearchModel(this);
    }
}
