package com.soldavik.activity.message;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.message.QuickReplyModel;
import com.utils.eventbus.QuickReplyChangeEvent;
import com.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The quick reply list ("message.QuickReplyActivity", opened from the chat's function panel): the
 * stored replies with a delete each and an add row; a reply added or deleted posts
 * QuickReplyChangeEvent, which reloads the list.
 */
public class QuickReplyActivity extends BaseActivity<QuickReplyModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_reply);
        model.initView();
        model.initData();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuickReplyChangeEvent event) {
        model.refreshData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public QuickReplyModel createModel() {
        return new QuickReplyModel(this);
    }
}
