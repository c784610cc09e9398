/*
 * Detail screen that inflates its layout and then, once during onCreate, runs GrabDetailModel's
 * view setup, data setup, listener setup and data load, in that order.
 */
package com.ixralia.activity;

import android.os.Bundle;

import com.view.base.BaseActivity;
import com.ixralia.R;
import com.ixralia.model.GrabDetailModel;

public class GrabDetailActivity extends BaseActivity<GrabDetailModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_detail);
        init();
    }

    private void init() {
        model.initView();
        model.initData();
        model.setListener();
        // The load runs only here, so the data is not refreshed when the screen returns to the
        // foreground.
        model.getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public GrabDetailModel createModel() {
        return new GrabDetailModel(this);
    }
}
