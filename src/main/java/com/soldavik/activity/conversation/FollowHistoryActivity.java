/*
 * Shows follow-record history through FollowHistoryModel, with the views set up before the intent
 * data is read. The model is registered on the event bus after loading and unregistered in
 * onDestroy. Each CallDetailFollowRecordEvent makes the model reload the records and scroll back
 * to the top.
 */
package com.soldavik.activity.conversation;

import android.content.Intent;
import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.conversation.FollowHistoryModel;
import com.utils.eventbus.CallDetailFollowRecordEvent;
import com.view.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowHistoryActivity extends BaseActivity<FollowHistoryModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_history);
        initView();
        initData(getIntent());
    }


    private void initView() {
        model.initView();
        model.setTitleBar();
        model.setListener();
    }

    private void initData(Intent intent) {
        model.initData(intent);
        // Registration comes after initData and is paired with unRegisterEventBus in onDestroy, so
        // the subscription lasts only as long as the activity.
        model.registerEventBus();
    }

    @Override
    public FollowHistoryModel createModel() {
        return new FollowHistoryModel(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.unRegisterEventBus();
    }

    /**
     * Delivered on the main thread because scrolling to the top touches the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallDetailFollowRecordEvent callDetailFollowRecordEvent){
        model.loadFollowRecordData();
        model.scrollToTop();
    }
}
