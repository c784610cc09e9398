/*
 * Success screen that sets up GrabSuccessModel in onCreate, ending with initScreenListener, and
 * calls the model's unregisterScreenReceiver in onDestroy so that setup is undone when the
 * activity goes away.
 */
package com.ixralia.activity;

import android.os.Bundle;

import com.view.base.BaseActivity;
import com.ixralia.R;
import com.ixralia.model.GrabSuccessModel;

public class GrabSuccessActivity extends BaseActivity<GrabSuccessModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actviity_grab_success);
        init();
    }

    private void init() {
        model.initView();
        model.initData();
        model.setListener();
        model.initScreenListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.unregisterScreenReceiver();
    }

    @Override
    public GrabSuccessModel createModel() {
        return new GrabSuccessModel(this);
    }
}
