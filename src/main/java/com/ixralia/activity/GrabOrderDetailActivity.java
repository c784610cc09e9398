/*
 * Order detail screen whose views, title bar, list and listeners are set up by
 * GrabOrderDetailModel once in onCreate. The data fetch runs in onResume, so it repeats each time
 * the screen comes back to the foreground, and the model gets its own onDestroy call.
 */
package com.ixralia.activity;

import android.os.Bundle;

import com.view.base.BaseActivity;
import com.ixralia.R;
import com.ixralia.model.GrabOrderDetailModel;

public class GrabOrderDetailActivity extends BaseActivity<GrabOrderDetailModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_order_detail);
        initView();
    }

    private void initView() {
        model.initView();
        model.setTitleBar();
        model.setRecyclerView();
        model.setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate's setup on first launch, so the list is ready before data arrives.
        model.getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }

    @Override
    public GrabOrderDetailModel createModel() {
        return new GrabOrderDetailModel(this);
    }
}
