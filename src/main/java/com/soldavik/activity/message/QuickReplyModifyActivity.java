/*
 * Opens the quick-reply editing screen: it sets the layout, then lets QuickReplyModifyModel build
 * the views before loading data, and the model's initData takes no intent.
 */
package com.soldavik.activity.message;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.message.QuickReplyModifyModel;
import com.view.base.BaseActivity;

public class QuickReplyModifyActivity extends BaseActivity<QuickReplyModifyModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_reply_modify);
        model.initView();
        model.initData();
    }

    @Override
    public QuickReplyModifyModel createModel() {
        return new QuickReplyModifyModel(this);
    }
}
