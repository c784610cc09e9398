/*
 * Runs a login with no screen of its own. It reads the launching intent into a Request, hands it
 * to a LoginDelegate, and forwards resume, activity-result and destroy events to that delegate.
 * The delegate reports back through the listener, which dispatches success, failure or cancel for
 * the same request and then closes the activity. onCreate must run first, because it creates the
 * delegate; the later hooks skip the call while it is null.
 */
package com.dortefen.loginsdk.activity.account;

import android.content.Intent;
import android.os.Bundle;

import com.dortefen.loginsdk.activity.LoginBaseFragmentActivity;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.Dispatcher;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.internal.LoginDelegate;
import com.dortefen.loginsdk.log.LOGGER;

public class ThirdLoginNoUIActivity extends LoginBaseFragmentActivity {
    private Request request;
    private LoginDelegate loginHelper;

    /**
     * Each callback does nothing once the activity is finishing or destroyed, so a result that
     * arrives after teardown starts dispatches nothing and does not call finish again.
     */
    LoginDelegate.LoginStateListener mThirdLoginCallback = new LoginDelegate.LoginStateListener() {

        @Override
        public void onLoginSuccess() {
            if (!isFinishing() && !isDestroyed()) {
                LoginResultDispatcher.createSuccessBean(ThirdLoginNoUIActivity.this, "登录成功", request);
                finish();
            }
        }

        @Override
        public void onLoginFailed() {
            if (!isFinishing() && !isDestroyed()) {
                LoginResultDispatcher.dispatchFailure("登录失败", request);
                finish();
            }
        }

        @Override
        public void onLoginCanceled() {
            if (!isFinishing() && !isDestroyed()) {
                LoginResultDispatcher.dispatchCancel("登录取消", request);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is parsed before the delegate starts, because every listener callback passes
        // this same request to the dispatcher.
        request = LoginResultDispatcher.parseRequest(getIntent());
        loginHelper = new LoginDelegate(this);
        loginHelper.startLogin(request, mThirdLoginCallback);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (loginHelper != null) {
            loginHelper.onResume();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LOGGER.d("ThirdLoginNoUIActivity", "resultcode" + resultCode);
        // Every result is passed through unfiltered, and any requestCode matching is left to the
        // delegate.
        if (loginHelper != null) {
            loginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginHelper != null) {
            loginHelper.onDestroy();
        }
    }
}
