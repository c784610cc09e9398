package com.soldavik.activity.mycenter;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.mycenter.ReminderOptimizationActivityModel;
import com.view.base.BaseActivity;

/**
 * 提醒优化：系统通知、手机音量、消息通知设置、绑定公众号四项的状态，回到页面时刷新
 */
public class ReminderOptimizationActivity extends BaseActivity<ReminderOptimizationActivityModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_optimization);
        model.initView();
        model.initData();
        model.setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        model.setNotificationEnabled();
        model.getRemindData();
        model.registerVolumeChangeObserver();
    }

    @Override
    protected void onPause() {
        model.unregisterVolumeChangeObserver();
        super.onPause();
    }

    @Override
    public ReminderOptimizationActivityModel createModel() {
        return new ReminderOptimizationActivityModel(this);
    }
}
