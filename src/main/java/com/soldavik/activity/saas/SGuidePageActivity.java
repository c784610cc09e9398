/*
 * Inflates the guide page layout, then has the model load its data and request the scan result
 * host, in that order.
 */
package com.soldavik.activity.saas;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.saas.SGuidePageModel;
import com.view.base.BaseActivity;

public class SGuidePageActivity extends BaseActivity<SGuidePageModel> {

    @Override
    public SGuidePageModel createModel() {
        return new SGuidePageModel(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_guide_page_activity);
        model.initData();
        model.requestScanResultHost();

    }

}
