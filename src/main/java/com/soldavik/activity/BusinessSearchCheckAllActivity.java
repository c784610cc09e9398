/*
 * Screen that gives its setup to BusinessSearchCheckAllModel. onCreate inflates the layout, has
 * the model bind views, the title bar and listeners, and then passes the launching Intent to the
 * model's initData, so views exist before data is loaded.
 */
package com.soldavik.activity;

import android.content.Intent;
import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.business.BusinessSearchCheckAllModel;
import com.view.base.BaseActivity;

public class BusinessSearchCheckAllActivity extends BaseActivity<BusinessSearchCheckAllModel>{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_search_check_all);

        initView();
        initData(getIntent());
    }

    private void initView() {
        model.initView();
        model.initTitleBar();
        model.initListener();
    }

    private void initData(Intent intent) {
        model.initData(intent);
    }

    @Override
    public BusinessSearchCheckAllModel createModel() {
        return new BusinessSearchCheckAllModel(this);
    }
}
