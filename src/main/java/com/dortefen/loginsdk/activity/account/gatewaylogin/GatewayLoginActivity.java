package com.dortefen.loginsdk.activity.account.gatewaylogin;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.activity.account.UserLoginBaseActivity;
import com.dortefen.loginsdk.external.OnBackListener;
import com.dortefen.loginsdk.router.Router;

/**
 * 运营商一键登录页（operate 33）的 {@link Fragment} 容器，页面取自 Router
 */
public class GatewayLoginActivity extends UserLoginBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginsdk_account_fragment_group);
        // After recreation the fragment manager restores the page itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, Router.get().getGatewayLoginFragmentPage())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (!(fragment instanceof OnBackListener) || !((OnBackListener) fragment).onBack()) {
            super.onBackPressed();
        }
    }
}
