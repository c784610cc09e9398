package com.ralbevex.smartmarketing.activity;

import android.content.Intent;
import android.os.Bundle;

import com.event.OpenDrawerEvent;
import com.ralbevex.smartmarketing.model.SmartMarketingHomePageModel;
import com.soldavik.smartmarketing.R;
import com.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 精准营销首页: the bottom tabs of the "tabList" extra with their web pages, and the side drawer.
 */
public class SmartMarketingHomeActivity extends BaseActivity<SmartMarketingHomePageModel> {
    public static final String FACE = "face";
    public static final String NAME = "name";

    @Override
    public SmartMarketingHomePageModel createModel() {
        return new SmartMarketingHomePageModel(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.sm_home_activity);
        if (savedInstanceState != null) {
            model.clearFragments();
        }
        model.getBottomNavigation();
        model.initDrawerView();
        model.initDrawerListener();
        model.requestDrawerData();
        model.getAppUpdateInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        model.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenDrawerEvent event) {
        model.onDrawerOpenEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
