package com.soldavik.activity.mycenter;

import android.content.Intent;
import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.mycenter.ShopAddInfoActivityModel;
import com.view.base.BaseActivity;

/**
 * 店铺信息编辑：新增分店或修改已有店铺（见 ShopAddInfoActivityModel.newIntent）。
 * 返回时先确认是否放弃编辑；店铺地址在地图页（ShopLocationActivity）选好后带回。
 */
public class ShopAddInfoActivity extends BaseActivity<ShopAddInfoActivityModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_add_info);
        model.initView();
        model.initTitleBar();
        model.initListener();
        model.initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        model.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        model.close();
    }

    @Override
    public ShopAddInfoActivityModel createModel() {
        return new ShopAddInfoActivityModel(this);
    }
}
