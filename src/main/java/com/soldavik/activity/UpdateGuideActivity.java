/*
 * Shows the update guide layout and hands view setup and teardown to the UpdateGuideModel built by
 * createModel.
 */
package com.soldavik.activity;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.UpdateGuideModel;
import com.view.base.BaseActivity;

public class UpdateGuideActivity extends BaseActivity<UpdateGuideModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update_guide);
        initView();
    }

    @Override
    public UpdateGuideModel createModel() {
        return new UpdateGuideModel(this);
    }

    /** 初始化控件 */
    private void initView() {
        model.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The model is released after the base class runs its own teardown.
        model.destroy();
    }
}
