package com.soldavik.activity.mycenter;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.mycenter.ServiceSearchModel;
import com.view.base.BaseActivity;

/**
 * 服务位置搜索：在当前城市按关键字找地点，选中的地点带回 ServiceLocationActivity。
 */
public class ServiceSearchActivity extends BaseActivity<ServiceSearchModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_search);
        model.initView();
        model.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.destroyView();
    }

    @Override
    public ServiceSearchModel createModel() {
        return new ServiceSearchModel(this);
    }
}
