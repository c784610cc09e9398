/*
 * Shows the screen opened after a post is published. It inflates its layout, then has the model
 * set up views, title bar and listeners in that order.
 */
package com.soldavik.activity.card;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.card.PostInfoSuccessModel;
import com.view.base.BaseActivity;

public class PostInfoSuccessActivity extends BaseActivity<PostInfoSuccessModel> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //使用xml创建布局
        setContentView(R.layout.activity_post_info_success);
        initView();
    }

    private void initView() {
        model.initView();
        model.setTitleBar();
        model.setListener();
    }

    @Override
    public PostInfoSuccessModel createModel() {
        return new PostInfoSuccessModel(this);
    }
}
