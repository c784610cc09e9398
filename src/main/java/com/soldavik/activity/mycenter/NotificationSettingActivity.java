/*
 * Notification settings screen that only sets the layout and hands the work to
 * NotificationSettingActivityModel, calling initView, initData and setListener in that order.
 */
package com.soldavik.activity.mycenter;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.mycenter.NotificationSettingActivityModel;
import com.view.base.BaseActivity;
import com.dortefen.huangye.route.annotation.RouterPage;

@RouterPage(key = "notificationSetting")
public class NotificationSettingActivity extends BaseActivity<NotificationSettingActivityModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        init();
    }

    private void init() {
        model.initView();
        model.initData();
        model.setListener();
    }


    @Override
    public NotificationSettingActivityModel createModel() {
        return new NotificationSettingActivityModel(this);
    }

    /**
     * Pointer capture changes are ignored; the override does nothing.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
