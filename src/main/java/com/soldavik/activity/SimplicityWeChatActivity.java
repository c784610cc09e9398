/*
 * Displays the WeChat-style screen and hands all setup to SimplicityWeChatModel. After the layout
 * is set, the model finds its views, creates a fragment manager and fragments, and shows the
 * visitor fragment first.
 */
package com.soldavik.activity;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.SimplicityWeChatModel;
import com.view.base.BaseActivity;

public class SimplicityWeChatActivity extends BaseActivity<SimplicityWeChatModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before model.initView, and the fragment manager and fragments
        // must exist before the visitor fragment is shown.
        setContentView(R.layout.activity_simplicity_we_chat);
        model.initView();
        model.createFragmentManager();
        model.createFragment();
        model.showVisitorFragment();
    }

    @Override
    public SimplicityWeChatModel createModel() {
        return new SimplicityWeChatModel(this);
    }
}
