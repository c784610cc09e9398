/*
 * Follows the same flow as the service introduction screen and reuses its
 * activity_service_introduction layout, but a ServiceOnlyIntroductionModel drives it, so any
 * difference in content comes from that model.
 */
package com.soldavik.activity.mycenter;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.mycenter.ServiceOnlyIntroductionModel;
import com.view.base.BaseActivity;

public class ServiceOnlyIntroductionActivity extends BaseActivity<ServiceOnlyIntroductionModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_introduction);
        init();
    }

    private void init() {
        model.initView();
        model.initData();
    }

    @Override
    public ServiceOnlyIntroductionModel createModel() {
        return new ServiceOnlyIntroductionModel(this);
    }
}
