/*
 * Sets the welfare activity layout, then hands view setup, title bar setup and data loading, in
 * that order, to a WelfareActiveModel that createModel builds with this activity.
 */
package com.soldavik.activity.welfare;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.welfare.WelfareActiveModel;
import com.view.base.BaseActivity;

/**
 * @desc  福利活动
 */

public class WelfareActiveActivity extends BaseActivity<WelfareActiveModel> {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfareactive_layout);
        initView();
        initData();
    }
    private void initView() {
        model.initView();
        model.initTitleBar();
    }

    private void initData() {
        model.initData();
    }


    @Override
    public WelfareActiveModel createModel() {
        return new WelfareActiveModel(this);
    }
}
