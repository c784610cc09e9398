/*
 * Shop list screen whose model sets up the views, title bar and listeners and fetches the list,
 * then fetches it again whenever a shop save, update or delete event is posted on the default
 * EventBus. Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.soldavik.activity.mycenter;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.mycenter.ShopInfoListActivityModel;
import com.utils.eventbus.ShopDeleteSuccessEvent;
import com.utils.eventbus.ShopSaveSuccessEvent;
import com.utils.eventbus.ShopUpdateSuccessEvent;
import com.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopInfoListActivity extends BaseActivity<ShopInfoListActivityModel>{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info_list);
        init();
        // Registering after init means an event can only trigger getData once the model is fully
        // set up.
        EventBus.getDefault().register(this);
    }

    private void init() {
        model.initView();
        model.initTitleBar();
        model.initData();
        model.initListener();
        model.getData(false);
    }

    /**
     * All three handlers run on the main thread and perform the same reload, so the list reflects
     * the change without this screen tracking which shop changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSavaData(ShopSaveSuccessEvent event){
        model.getData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUpdateData(ShopUpdateSuccessEvent event){
        model.getData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDeleteData(ShopDeleteSuccessEvent event){
        model.getData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public ShopInfoListActivityModel createModel() {
        return new ShopInfoListActivityModel(this);
    }
}
