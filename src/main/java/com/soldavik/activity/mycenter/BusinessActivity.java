/*
 * Hands all setup and teardown to BusinessModel. onCreate sets the layout, then has the model
 * build its views, the web view container and the order page, in that order. onDestroy lets the
 * base class finish first, then asks the model to destroy its web view.
 */
package com.soldavik.activity.mycenter;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.mycenter.BusinessModel;
import com.view.base.BaseActivity;

public class BusinessActivity extends BaseActivity<BusinessModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busines);
        init();
    }

    /**
     * The layout is set in onCreate before this runs, so the model's setup steps start after the
     * content view exists.
     */
    private void init() {
        model.initView();
        model.initWebViewContainer();
        model.initOrderPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.destoryWebView();
    }

    @Override
    public BusinessModel createModel() {
        return new BusinessModel(this);
    }
}
