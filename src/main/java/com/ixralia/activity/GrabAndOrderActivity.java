/*
 * Screen whose layout, title bar, listeners and fragments are all set up by GrabAndOrderModel. It
 * also subscribes on the default EventBus to grab push state events and turns each one into the
 * model's switch button state. The activity registers with the bus during onCreate and unregisters
 * in onDestroy, so the subscription lasts as long as the activity does.
 */
package com.ixralia.activity;

import android.os.Bundle;

import com.utils.eventbus.GrabPushStateEvent;
import com.view.base.BaseActivity;
import com.ixralia.R;
import com.ixralia.model.GrabAndOrderModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GrabAndOrderActivity extends BaseActivity<GrabAndOrderModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_and_order);
        initView();
        initialLayout();
    }

    private void initView() {
        // Registration comes before any model setup, so events posted while the views are being
        // built are already delivered here.
        EventBus.getDefault().register(this);
        model.initView();
        model.initTitleBar();
        model.setListener();
    }

    private void initialLayout() {

        model.createFragment();
        model.initialLayout();

    }


    // 设置分类状态变化的回调
    public void setCategoryStateChangeListener(GrabAndOrderModel.OnCategoryStateChangeListener categoryStateChangeListener) {
        // The listener is only stored in the model's public field; this class never invokes it.
        model.categoryStateChangeListener = categoryStateChangeListener;
    }

    @Subscribe
    public void onEventMainThread(GrabPushStateEvent grabPushMsg) {
        // A data value of "0" turns the switch on; any other value, including null, turns it off,
        // because the equals call is made on the literal.
        if ("0".equals(grabPushMsg.getData())) {
            model.setSwitchButton(true);
        } else {
            model.setSwitchButton(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public GrabAndOrderModel createModel() {
        return new GrabAndOrderModel(this);
    }
}
