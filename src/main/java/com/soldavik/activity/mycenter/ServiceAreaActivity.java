package com.soldavik.activity.mycenter;

import android.content.Intent;
import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.mycenter.ServiceAreaModel;
import com.view.base.BaseActivity;

/**
 * 服务范围：服务人员、店铺位置（在 ServiceLocationActivity 中修改后带回）和服务状态开关。
 */
public class ServiceAreaActivity extends BaseActivity<ServiceAreaModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_area);
        model.initView();
        model.initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        model.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.destroyView();
    }

    @Override
    public ServiceAreaModel createModel() {
        return new ServiceAreaModel(this);
    }
}
