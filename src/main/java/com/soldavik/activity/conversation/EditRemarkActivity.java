/*
 * Hosts the remark-editing screen as a thin shell: it sets the layout, gives the launching intent
 * to EditRemarkModel first, and then has the model build its views, title bar and listeners.
 * Back-key presses and the closing of the model's dialog in onDestroy are also passed on to the
 * model.
 */
package com.soldavik.activity.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.soldavik.R;
import com.soldavik.model.conversation.EditRemarkModel;
import com.view.base.BaseActivity;

public class EditRemarkActivity extends BaseActivity<EditRemarkModel> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonedetail_desc);
        initData(getIntent());
        initView();
    }

    private void initData(Intent intent) {
        model.initData(intent);
    }

    private void initView() {
        model.initView();
        model.setTitleBar();
        model.setListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key the super call is skipped, so the model's onBackPressed alone decides
        // what back does; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            model.onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        model.destroyDialog();
    }

    @Override
    public EditRemarkModel createModel() {
        return new EditRemarkModel(this);
    }
}
