/*
 * Shows a loading view with an in-progress login message, then three seconds later toasts the
 * string from the "key" intent extra and finishes the activity.
 */
package com.dortefen.loginsdk.auth.receiver;

import android.os.Bundle;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.activity.LoginBaseActivity;
import com.dortefen.loginsdk.utils.AppToastUtils;
import com.dortefen.loginsdk.views.base.RequestLoadingView;

public class AuthReceiverLoginActivity extends LoginBaseActivity {

    private RequestLoadingView loadingView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginsdk_activity_receiver_auth_login);
        // The layout must be set before initView looks up the loading view, and initView must run
        // before initData uses it.
        initView();
        initData();
    }

    private void initData() {
        loadingView.stateToLoading("登录中...");
        final String value = getIntent().getStringExtra("key");
        // Posting on the view runs the delayed step on the main thread. When the extra is absent,
        // value is null and is passed to the toast as it is.
        loadingView.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppToastUtils.show(value);
                AuthReceiverLoginActivity.this.finish();
            }
        }, 3000);
    }

    private void initView() {
        loadingView = findViewById(R.id.request_loading);
    }
}
