package com.soldavik.activity.mycenter;

import android.content.Intent;
import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.mycenter.ServiceLocationModel;
import com.view.base.BaseActivity;

/**
 * 服务位置：地图上选店铺位置（附近地点、搜索 ServiceSearchActivity 带回的地点），确认后提交并带回地址。
 */
public class ServiceLocationActivity extends BaseActivity<ServiceLocationModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_location);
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
    public ServiceLocationModel createModel() {
        return new ServiceLocationModel(this);
    }
}
