/*
 * Hosts the auto-setting screen. All of its work lives in an AutoSettingModel: the activity
 * inflates the layout, runs the model's setup steps in a fixed order, and passes back presses and
 * destruction on to the model.
 */
package com.ixralia.activity;

import android.os.Bundle;

import com.view.base.BaseActivity;
import com.ixralia.R;
import com.ixralia.model.AutoSettingModel;

public class AutoSettingActivity extends BaseActivity<AutoSettingModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_setting);
        initView();
    }

    private void initView() {
        model.initView();
        model.initTitleData();
        model.initWebViewContainer();
        model.initAUtoSetting();
    }

    @Override
    public void onBackPressed() {
        // Back presses go only to the model and super is not called, so pressing back does not
        // finish the activity through this method.
        model.initSettingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.destoryWebView();
    }

    @Override
    public AutoSettingModel createModel() {
        return new AutoSettingModel(this);
    }
}
