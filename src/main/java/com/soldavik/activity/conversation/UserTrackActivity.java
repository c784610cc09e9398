/*
 * Displays the user-track screen by delegating to UserTrackModel: views, title bar, explanatory
 * text and listeners are set up first, and only then is the launching intent handed to the model.
 */
package com.soldavik.activity.conversation;

import android.content.Intent;
import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.conversation.UserTrackModel;
import com.view.base.BaseActivity;

public class UserTrackActivity extends BaseActivity<UserTrackModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before any model call, so its views exist when the model sets them up.
        setContentView(R.layout.activity_user_track);
        initView();
        initData(getIntent());
    }

    private void initView() {
        model.initView();
        model.setTitleBar();
        model.setExplainContent();
        model.setListener();
    }

    private void initData(Intent intent) {
        model.initData(intent);
    }

    @Override
    public UserTrackModel createModel() {
        return new UserTrackModel(this);
    }
}
