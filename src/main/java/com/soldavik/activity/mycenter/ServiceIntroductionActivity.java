/*
 * Screen that sets the service-introduction layout and then lets a ServiceIntroductionModel build
 * its views and load its data, in that order.
 */
package com.soldavik.activity.mycenter;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.mycenter.ServiceIntroductionModel;
import com.view.base.BaseActivity;

public class ServiceIntroductionActivity extends BaseActivity<ServiceIntroductionModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init so that the model's view setup runs against an inflated
        // layout.
        setContentView(R.layout.activity_service_introduction);
        init();
    }

    private void init() {
        model.initView();
        model.initData();
    }

    @Override
    public ServiceIntroductionModel createModel() {
        return new ServiceIntroductionModel(this);
    }
}
