/*
 * Opens the screen routed under the "openshop" key. It inflates its layout, then has the model
 * from createModel set up views, title bar, listeners and data in that order, and stops the model
 * in onStop.
 */
package com.soldavik.activity.business;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.business.BusinessAddInfoActivityModel;
import com.view.base.BaseActivity;
import com.dortefen.huangye.route.annotation.RouterPage;

@RouterPage(key = "openshop")
public class BusinessAddInfoActivity extends BaseActivity<BusinessAddInfoActivityModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //使用xml创建布局
        setContentView(R.layout.activity_business_add_info);
        // Runs only after setContentView, so the model can find the inflated views.
        init();
    }

    private void init() {
        model.initView();
        model.initTitleBar();
        model.initListener();
        model.initData();
    }

    @Override
    public BusinessAddInfoActivityModel createModel() {
        return new BusinessAddInfoActivityModel(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Lets the model halt its work whenever the screen leaves the foreground.
        model.stop();
    }
}
