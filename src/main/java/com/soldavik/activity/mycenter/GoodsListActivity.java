/*
 * Goods list screen that hands all view and data work to GoodsListModel, created in createModel.
 * Setup runs initView and then initData, and the model registers for events afterwards. Publish,
 * update, put-away and sold-out success events each call model.getData(true) on the main thread.
 */
package com.soldavik.activity.mycenter;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.mycenter.GoodsListModel;
import com.utils.eventbus.GoodsPublishSuccessEvent;
import com.utils.eventbus.GoodsUpdateSuccessEvent;
import com.utils.eventbus.PutAwaySuccessEvent;
import com.utils.eventbus.SoldOutSuccessEvent;
import com.view.base.BaseActivity;
import com.dortefen.huangye.route.annotation.RouterPage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物资列表展示
 */
@RouterPage(key = "postGoods")
public class GoodsListActivity extends BaseActivity<GoodsListModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        init();
        model.registerEventBus();
    }

    private void init() {
        model.initView();
        model.initData();
    }

    /**
     * Four handlers with different event types share one action, so any of these changes reloads
     * the data in the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItemData(PutAwaySuccessEvent event) {
        model.getData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItemData(SoldOutSuccessEvent event) {
        model.getData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(GoodsPublishSuccessEvent event) {
        model.getData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItemData(GoodsUpdateSuccessEvent event) {
        model.getData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The model unregisters here, after super.onDestroy has run.
        model.unRegisterEventBus();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public GoodsListModel createModel() {
        return new GoodsListModel(this);
    }
}
